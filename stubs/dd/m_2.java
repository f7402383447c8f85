package dd;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Stand-in for the Facebook SDK's app-event logger (R8 name of an SDK internal that the jumble inlines): b(event, params) puts an event in
 * the queue (h_2). c is its companion; e the executor for its background steps.
 */
public final class m_2 {
    public static final a_2 c = new a_2();
    public static final ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(1);

    public final Context context;
    public final String applicationId;

    public m_2(Context context, String applicationId, AccessToken accessToken) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public static final class a_2 {
    }

    public void b(String event, Bundle params) {
        h_2.a.add(event, params);
    }
}
