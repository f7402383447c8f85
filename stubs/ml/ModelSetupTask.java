package ml;

/** Stand-in for the Facebook SDK's task that sets up its on-device models (invented name); the models come from the SDK's server, which is not reachable here, so there is nothing to set up. */
public final class ModelSetupTask implements Runnable {
    public static final ModelSetupTask INSTANCE = new ModelSetupTask();

    private ModelSetupTask() {
    }

    @Override
    public void run() {
    }
}
