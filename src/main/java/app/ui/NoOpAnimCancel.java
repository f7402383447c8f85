package app.ui;

import xn.r_2;

/**
 * Stateless no-op cancel callback; one shared instance serves every caller.
 */
public final class NoOpAnimCancel extends jo.j_2 implements io.a_2 {

	public static final NoOpAnimCancel instance;

	public NoOpAnimCancel() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpAnimCancel();
	}
}
