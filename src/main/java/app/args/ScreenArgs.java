package app.args;

import android.os.Parcelable;

/** The arguments a screen is started with: parcelled into its intent extras or fragment arguments under the screen's key. */
public interface ScreenArgs extends Parcelable {
}
