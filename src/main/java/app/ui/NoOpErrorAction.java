package app.ui;

import xn.r_2;

/**
 * Shared do-nothing error callback that openUrl uses for mask bit 2.
 */
public final class NoOpErrorAction extends jo.j_2 implements io.a_2 {

	public static final NoOpErrorAction instance;

	public NoOpErrorAction() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpErrorAction();
	}
}
