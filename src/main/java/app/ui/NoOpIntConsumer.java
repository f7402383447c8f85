package app.ui;

import xn.r_2;

/**
 * Ignores its argument, but the cast means a non-Number throws ClassCastException.
 */
public final class NoOpIntConsumer extends jo.j_2 implements io.l_2 {

	public static final NoOpIntConsumer instance;

	public NoOpIntConsumer() {
		super(1);
	}

	@Override
	public Object l(Object p1) {
		((Number) p1).intValue();
		return r_2.a;
	}
	
	static {
		instance = new NoOpIntConsumer();
	}
}
