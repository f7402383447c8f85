package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The R8 name of ViewModelProvider.Factory's default create(modelClass, extras), which the decompiled factories call: it creates through create(modelClass). */
public final class t0_2 {
    private t0_2() {
    }

    public static <T extends ViewModel> T b(ViewModelProvider.Factory factory, Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass);
    }
}
