package app.ui;

import xn.r_2;

/**
 * Stateless no-op pause callback; one shared instance serves every caller.
 */
public final class NoOpAnimPause extends jo.j_2 implements io.a_2 {

	public static final NoOpAnimPause instance;

	public NoOpAnimPause() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpAnimPause();
	}
}
