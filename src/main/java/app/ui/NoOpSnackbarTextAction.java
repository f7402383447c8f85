package app.ui;

import xn.r_2;

/**
 * Shared do-nothing action that showSnackbarWithText uses for flag bit 16.
 */
public final class NoOpSnackbarTextAction extends jo.j_2 implements io.a_2 {

	public static final NoOpSnackbarTextAction instance;

	public NoOpSnackbarTextAction() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpSnackbarTextAction();
	}
}
