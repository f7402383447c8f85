/*
 * Immutable wrapper holding one SplashyUser reference, which may be null.
 */
package app.wallpaper3;

import art.splashy.splashy.data.models.firebase.SplashyUser;

public final class UserHolder {
	public final SplashyUser user;
	public UserHolder(SplashyUser user) {
		this.user = user;
	}
}
