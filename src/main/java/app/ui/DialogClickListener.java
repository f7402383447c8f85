package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	public DialogClickListener(io.l_2 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.fragment = null;
	}
	
	public DialogClickListener(ae.f_2 fragment) {
		this.kind = 2;
		this.callback = null;
		this.fragment = fragment;
	}


	@Override
	public final void onClick(DialogInterface dialog, int type) {
		// Kinds 0 and 1 pass the clicked button to the callback; any other kind rebuilds the
		// fragment's view.
		switch (kind) {
			case 0:
				bf.i_2.f(callback, "$handleClick");
				callback.l(type);
				break;
			case 1:
				bf.i_2.f(callback, "$handleClick");
				callback.l(type);
				break;
			default:
				// rebuild the fragment's view and put it into its dialog
				bf.i_2.f(fragment, "this$0");
				View view = fragment.v0(false);
				Dialog dialogLocal = fragment.A0;
				// Without a dialog the new view is built but never shown.
				if (dialogLocal != null)
					dialogLocal.setContentView(view);
				
				ae.n_2.d_2 lcVersion = fragment.P0;
				if (lcVersion != null)
					fragment.C0(lcVersion);
				
				break;
		}
	}
	
	
	public final int kind;	
	
	public final io.l_2 callback;
	public final ae.f_2 fragment;
	
}
