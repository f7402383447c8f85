package com.google.firebase;

/** Stand-in for Firebase's common registrar (Firebase is not served): a makes a value safe for a user agent (spaces and slashes become underscores). */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
