package app.ui;

import xn.r_2;

/**
 * Shared do-nothing action that showSnackbar uses for flag bit 16.
 */
public final class NoOpSnackbarAction extends jo.j_2 implements io.a_2 {

	public static final NoOpSnackbarAction instance;

	public NoOpSnackbarAction() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpSnackbarAction();
	}
}
