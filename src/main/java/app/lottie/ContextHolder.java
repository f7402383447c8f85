/*
 * Stores the Context passed at construction in a public final field and implements
 * ContextProvider.
 */
package app.lottie;

import android.content.Context;

import app.lottie.network.ContextProvider;

/** Holds a context. */
public class ContextHolder implements ContextProvider {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
