package xg;

/** Stand-in for a Firestore internal (R8 name; firebase-firestore is not served) that the jumble app.dispatch.TaskRunnable (kind 5) calls: a document holder; a is its data. */
public class j_2 {
    public Object a;
}
