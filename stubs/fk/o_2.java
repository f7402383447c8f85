package fk;

import android.content.Context;

import com.google.firebase.firestore.core.DatabaseInfo;

/**
 * Stand-in for Firestore's gRPC call provider (R8 name; Firestore is not served): b its work queue, c the call options
 * for its channel, e the app context, f the database it reaches, g the call credentials, channel the channel in use.
 */
public final class o_2 {
    public final gk.a_2 b;
    public om.c_2 c;
    public final Context e;
    public final DatabaseInfo f;
    public final om.b_2 g;
    public om.l0_2 channel;

    public o_2(gk.a_2 queue, Context context, DatabaseInfo databaseInfo, om.b_2 credentials) {
        this.b = queue;
        this.e = context;
        this.f = databaseInfo;
        this.g = credentials;
    }
}
