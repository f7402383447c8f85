package instrument;

import android.content.Context;

import java.io.File;

/** Stand-in for the Facebook SDK's instrument report files (invented name; the SDK is not served): the directory reports are kept in, and sending them. */
public final class ReportFiles {
    private ReportFiles() {
    }

    public static File getReportDir() {
        Context context = cd.s_2.context;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** Sends the reports to the Graph API, which cannot be reached here: the callback gets no response. */
    public static void sendReports(String key, org.json.JSONArray reports, com.facebook.c_2.b_2 callback) {
        callback.a(null);
    }
}
