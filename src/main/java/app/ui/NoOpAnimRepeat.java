package app.ui;

import xn.r_2;

/**
 * Stateless no-op repeat callback; one shared instance serves every caller.
 */
public final class NoOpAnimRepeat extends jo.j_2 implements io.a_2 {

	public static final NoOpAnimRepeat instance;

	public NoOpAnimRepeat() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpAnimRepeat();
	}
}
