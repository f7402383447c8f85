package yj;

/** Stand-in for a Firestore internal (R8 name; firebase-firestore is not served) that the jumble app.dispatch.TaskRunnable (kind 5) calls: a write batch. */
public class g_2 {
}
