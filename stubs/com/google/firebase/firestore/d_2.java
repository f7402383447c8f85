package com.google.firebase.firestore;

/** Stand-in for a Firestore internal (R8 name; firebase-firestore is not served) that the jumble app.dispatch.TaskRunnable (kind 5) calls: the completion listener of a write. */
public interface d_2 {
    void onComplete(Object result);
}
