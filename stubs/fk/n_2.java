package fk;

import om.l0_2;

/** Stand-in for a Firestore gRPC step (R8 name; Firestore is not served): makes a new channel the provider's channel. */
public final class n_2 implements Runnable {
    private final o_2 provider;
    private final l0_2 channel;

    public n_2(o_2 provider, l0_2 channel, int kind) {
        this.provider = provider;
        this.channel = channel;
    }

    @Override
    public void run() {
        provider.channel = channel;
    }
}
