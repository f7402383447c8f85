package z1;

import android.content.Context;

import dd.m_2;

/** Stand-in for the Facebook SDK's start-up logging step (R8 name of an SDK internal that the jumble inlines): logs that the app was activated. */
public final class a_2 implements Runnable {
    private final m_2 logger;

    public a_2(Context context, m_2 logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.b("activate_app", null);
    }
}
