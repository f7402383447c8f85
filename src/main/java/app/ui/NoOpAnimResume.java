package app.ui;

import xn.r_2;

/**
 * Stateless no-op resume callback; one shared instance serves every caller.
 */
public final class NoOpAnimResume extends jo.j_2 implements io.a_2 {

	public static final NoOpAnimResume instance;

	public NoOpAnimResume() {
		super(0);
	}

	@Override
	public Object b() {
		return r_2.a;
	}
	
	static {
		instance = new NoOpAnimResume();
	}
}
