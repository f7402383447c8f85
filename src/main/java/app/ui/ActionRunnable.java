package app.ui;

/**
 * Adapts an action to run(); its return value is discarded.
 */
public final class ActionRunnable implements io.reactivex.functions.Action {

	public final io.a_2 action;

	public ActionRunnable(io.a_2 action) {
		this.action = action;
	}

	@Override
	public final void run() {
		
		bf.i_2.f(action, "$action");
		action.b();
		
	}
	
	
}
