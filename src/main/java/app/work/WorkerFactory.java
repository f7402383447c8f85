/*
 * Creates workers by reflection: it loads the class by name, requires a ListenableWorker subclass,
 * and calls its (Context, WorkerParameters) constructor. Lookup and construction failures are
 * logged and produce null. The only error thrown to the caller is an already-used worker.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerFactory {

    public static final String TAG = Logger2.createTag("WorkerFactory");

    public final ListenableWorker instantiateWorker(Context context, String workerClassName, WorkerParameters workerParams) {
        ListenableWorker worker = null;
        Class<? extends ListenableWorker> workerClass = null;
        try {
            // asSubclass throws ClassCastException for classes that are not ListenableWorkers;
            // catching Throwable turns that, like a missing class, into a logged null.
            workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable error) {
            Logger2.getInstance().error(TAG, Intrinsics.stringPlus("Invalid class: ", workerClassName), error);
        }
        if (workerClass != null) {
            try {
                // A missing constructor, a non-accessible constructor, or an exception inside it
                // is logged here, leaving worker null.
                worker = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParams);
            } catch (Throwable error) {
                Logger2.getInstance().error(TAG, Intrinsics.stringPlus("Could not instantiate ", workerClassName), error);
            }
        }
        // A worker that has already been started must not be handed out again, so reuse fails
        // immediately instead of returning it.
        boolean isUsed = worker != null && worker.isUsed();
        if (isUsed) {
            String message = String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.",
                    getClass().getName(), workerClassName);
            throw new IllegalStateException(message);
        }
        return worker;
    }
}
