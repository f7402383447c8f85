package zj;

import android.content.Context;

/** Stand-in for a Firestore internal (R8 name; firebase-firestore is not served) that the jumble app.dispatch.TaskRunnable (kind 5) calls: a writer; a commits the batch and reports to the listener. */
public class m_2 {
    public void a(Context context, yj.g_2 batch, com.google.firebase.firestore.d_2 listener) {
        listener.onComplete(batch);
    }
}
