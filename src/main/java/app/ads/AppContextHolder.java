/*
 * Holds one non-null Context in a final field; RewardedAdManager reads it to look up string
 * resources.
 */
package app.ads;

import android.content.Context;

import runtime.KotlinIntrinsics;

public final class AppContextHolder {

    public final Context context;

    public AppContextHolder(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
