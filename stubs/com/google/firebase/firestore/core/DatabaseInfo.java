package com.google.firebase.firestore.core;

/** Stand-in for what identifies a Firestore database (Firestore is not served): its id, persistence key, host and TLS flag. */
public final class DatabaseInfo {
    public final Object databaseId;
    public final String persistenceKey;
    public final String host;
    public final boolean sslEnabled;

    public DatabaseInfo(Object databaseId, String persistenceKey, String host, boolean sslEnabled) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
        this.host = host;
        this.sslEnabled = sslEnabled;
    }
}
