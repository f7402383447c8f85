package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An R8 jumble under this library name; here its binding of a ConstraintLayout row with one child view, as the
 * settings and preview adapters build it: kind t is 4, v the root, u the child. Plain code doing what the callers need.
 */
public final class a0_2 {
    public final int t;
    public Object u;
    public Object v;

    public a0_2(ConstraintLayout root, View child) {
        this.t = 4;
        this.v = root;
        this.u = child;
    }
}
