package injection;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/** An invented name under which a decompiled dialog calls dagger-android's AndroidSupportInjection.inject(fragment). */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
