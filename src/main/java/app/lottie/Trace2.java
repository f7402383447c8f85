/*
 * Keeps a static trace depth and two shared network delegates.
 */
package app.lottie;

import app.lottie.network.LottieNetworkCache;
import app.lottie.network.NetworkFetcher;

/** Tracks the trace section depth. */
public class Trace2 {

    public static int traceDepth;
    public static volatile LottieNetworkCache imageAssetDelegate;
    public static volatile NetworkFetcher fontAssetDelegate;

    /**
     * Lowers traceDepth by one but never below 0, ignores str, and always returns 0.
     */
    public static float endSection(String str) {
        int i2 = traceDepth;
        if (i2 > 0) {
            traceDepth = i2 - 1;
        }
        return 0.0f;
    }
}
