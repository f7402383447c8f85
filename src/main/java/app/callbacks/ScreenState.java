/*
 * Holds one immutable flag telling whether the screen is round, set at construction.
 */
package app.callbacks;

import android.content.res.Configuration;

public final class ScreenState {
    public final boolean isRound;

    public ScreenState(boolean isRound) {
        this.isRound = isRound;
    }

    public ScreenState(boolean isRound, Configuration newConfig) {
        this.isRound = isRound;
    }
}
