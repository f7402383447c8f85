package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

	public ActionClickListener(io.a_2 action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	// every kind runs the same action
	@Override
	public final void onClick(View v) {
		// Every branch does the same thing, so kind only records where the listener was built; an
		// unknown kind falls to default.
		switch (kind) {
			case 0:
			default:
				bf.i_2.f(action, "$action");
				action.b();
				break;
			case 1:
				bf.i_2.f(action, "$action");
				action.b();
				break;
			case 2:
				bf.i_2.f(action, "$action");
				action.b();
				break;
			case 3:
				bf.i_2.f(action, "$action");
				action.b();
				break;
		}
	}
	
	public final int kind;	
	
	public final io.a_2 action;
	
}
