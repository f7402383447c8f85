package androidx.appcompat.app;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An R8 jumble under this library name: the analytics parameter builder (kind 27: u is the Bundle, F and E put a
 * value) and the binding of the included loader layout (u is its root). Plain code doing what the callers need.
 */
public class d_2 {
    public final Object u;

    public d_2(int kind) {
        this.u = new Bundle();
    }

    public d_2(ConstraintLayout root) {
        this.u = root;
    }

    public void F(String key, String value) {
        ((Bundle) u).putString(key, value);
    }

    public void E(String key, long value) {
        ((Bundle) u).putLong(key, value);
    }
}
