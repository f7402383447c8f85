package disposables;

import callbacks.Command;

/** Stand-in for RxJava's ActionDisposable (invented name): disposing it runs the command once. */
public final class CommandHandle extends ReferenceHandle<Command> {
    public CommandHandle(Command command) {
        super(command);
    }

    @Override
    protected void onDisposed(Command command) {
        command.run();
    }
}
