/*
 * Holds one SourceList, fixed at construction, for injection elsewhere.
 */
package app.di3;

import bf.i_2;

public final class DispatcherHolder {
    public final SourceList dispatcher;

    public DispatcherHolder(SourceList dispatcher) {
        i_2.f(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
    }
}
