package ae;

import android.app.Dialog;
import android.view.View;

/**
 * Stand-in for a library dialog fragment that an R8 jumble (app.ui.DialogClickListener, kind 2) reaches into; only the
 * members it calls: v0 builds the content view, A0 is the dialog, P0 the pending state and C0 applies it.
 */
public class f_2 {
    public Dialog A0;
    public n_2.d_2 P0;
    public View contentView;

    public View v0(boolean attach) {
        return contentView;
    }

    public void C0(n_2.d_2 state) {
        P0 = state;
    }
}
