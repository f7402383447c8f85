package disposal;

import disposables.Handle;

/** Stand-in for RxJava's DisposableHelper (invented name): DISPOSED marks a slot whose owner is disposed. */
public enum DisposalState implements Handle {
    DISPOSED;

    @Override
    public void dispose() {
    }
}
