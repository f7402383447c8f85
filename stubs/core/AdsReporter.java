package core;

import android.content.Context;
import android.os.Bundle;

import callbacks.IndexedCallback;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.MainScreenBinding reaches in its ad branch: the SDK's event reporter; with no ad service here, report records nothing. */
public class AdsReporter {
    public static void report(Context context, String versionName, String channel, Bundle params, IndexedCallback callback) {
    }
}
