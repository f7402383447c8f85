package app.ui;

import xn.r_2;

/**
 * Stateless no-op start callback; one shared instance serves every caller.
 */
public final class NoOpAnimStart extends jo.j_2 implements io.a_2 {

	public static final NoOpAnimStart instance;

	public NoOpAnimStart() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpAnimStart();
	}
}
