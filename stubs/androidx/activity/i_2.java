package androidx.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

/** An R8 jumble under this library name: the view helpers the decompiled bindings and views call, handed on to the real code. */
public final class i_2 {
    private i_2() {
    }

    public static View c(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static LayoutInflater e(View view) {
        return LayoutInflater.from(view.getContext());
    }

    /** Enables or disables the view and everything inside it. */
    public static void b(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                b(group.getChildAt(i), enabled);
            }
        }
    }
}
