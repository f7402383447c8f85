package tg;

/** Stand-in for a library's internal error reporter (R8 name, no public counterpart) that the jumble app.base.TaskAdapter calls: o logs the error. */
public final class e4_2 {
    private e4_2() {
    }

    public static void o(Throwable error) {
        timber.log.Timber.e(error);
    }
}
