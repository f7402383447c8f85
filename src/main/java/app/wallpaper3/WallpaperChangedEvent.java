/*
 * Value-style event carrying an optional FeedPhoto; the no-argument form carries null. equals and
 * hashCode depend only on the photo, so two events with equal photos, or with null in both,
 * compare equal.
 */
package app.wallpaper3;

import androidx.annotation.NonNull;

import app.model.FeedPhoto;

import kotlinsupport.KotlinIntrinsics;

public final class WallpaperChangedEvent {
	public final FeedPhoto photo;

	public WallpaperChangedEvent() {
		this.photo = null;
	}

	public WallpaperChangedEvent(FeedPhoto photo) {
		this.photo = photo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return !(other instanceof WallpaperChangedEvent) ? false : KotlinIntrinsics.areEqual(this.photo, ((WallpaperChangedEvent)other).photo);
		}
	}

	@Override
	public int hashCode() {
		FeedPhoto photo = this.photo;
		int hash;
		// A null photo hashes to 0, which agrees with equals treating two null photos as equal.
		if (photo == null) {
			hash = 0;
		} else {
			hash = photo.hashCode();
		}

		return hash;
	}

	@NonNull
	@Override
	public String toString() {
		StringBuilder builder = android.support.v4.media.b_2.a("WallpaperChangedEvent(photo=");
		builder.append(this.photo);
		builder.append(')');
		return builder.toString();
	}
}
