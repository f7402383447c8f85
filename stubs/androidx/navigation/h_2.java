package androidx.navigation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An R8 jumble under this library name: a view binding of three slots (root, a view, a second view or nested
 * binding), shared by the loader-with-text view (v loader, w message) and the preview cell (v image, w loader binding).
 */
public final class h_2 {
    public final ConstraintLayout u;
    public final View v;
    public final Object w;

    public h_2(ConstraintLayout root, View v, Object w) {
        this.u = root;
        this.v = v;
        this.w = w;
    }

    public ConstraintLayout p() {
        return u;
    }
}
