package app.ui;

import xn.r_2;

/**
 * Stateless no-op end callback; one shared instance serves every caller.
 */
public final class NoOpAnimEnd extends jo.j_2 implements io.a_2 {

	public static final NoOpAnimEnd instance;

	public NoOpAnimEnd() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpAnimEnd();
	}
}
