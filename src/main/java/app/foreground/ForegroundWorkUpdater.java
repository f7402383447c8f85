/*
 * Runnable that loads one work spec by id from the work database and, when that spec reports it
 * requires tracking, registers it with the foreground dispatcher's tracking state.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import workstore.WorkSpecQueriesImpl;
import workstore.WorkSpecRecord;

public class ForegroundWorkUpdater implements Runnable {
	public final SystemForegroundDispatcher processor;
	public final WorkDatabase database;
	public final String workSpecId;

	public ForegroundWorkUpdater(SystemForegroundDispatcher processor, WorkDatabase database, String workSpecId) {
		this.processor = processor;
		this.database = database;
		this.workSpecId = workSpecId;
	}

	@Override
	public void run() {
		WorkSpecQueriesImpl mWorkSpecDao = (WorkSpecQueriesImpl) database.u();
		WorkSpecRecord workSpec = mWorkSpecDao.findWorkSpec(workSpecId);
		// A spec that is missing (null) or needs no tracking is ignored and nothing on the
		// dispatcher changes.
		if (workSpec != null && workSpec.requiresTracking()) {
			// The put, the add and the call passing A all happen inside one synchronized block, so
			// other holders of the same lock see them as one step.
			synchronized (processor.w) {
				processor.z.put(workSpecId, workSpec);
				processor.A.add(workSpec);
				processor.B.b(processor.A);
			}
		}
	}
}
