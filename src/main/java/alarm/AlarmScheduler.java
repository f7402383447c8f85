/*
 * Schedules and cancels exact alarms for work specs, each keyed by an integer system id. setAlarm
 * looks up the id stored for the spec. If one exists, it cancels the old alarm and sets a new one
 * under that id. Otherwise it takes an id from a counter kept under the key next_alarm_manager_id,
 * records the spec-to-id pairing, then sets the alarm. cancelAlarm and setExactAlarm build their
 * pending intents from the same request code and intent, so a cancel matches an alarm set earlier
 * for that pair.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import work.WorkLogger;

import workmanager.WorkManagerCore;

import workmodel.KeyValueDao;
import workmodel.KeyValueDaoImpl;
import workmodel.KeyValueEntry;
import workmodel.SystemIdDaoImpl;
import workmodel.SystemIdEntry;

import workutil.IdGenerator;

public class AlarmScheduler {
    public static final String TAG = WorkLogger.createTag("Alarms");

    // Reuses the system id stored for the work spec, or allocates the next free one, then sets the alarm.
    public static void setAlarm(Context context, WorkManagerCore workManager, String workSpecId, long triggerAtMillis) {
        WorkDatabase database = workManager.workDatabase;
        SystemIdDaoImpl systemIdDao = (SystemIdDaoImpl) database.r();
        SystemIdEntry entry = systemIdDao.find(workSpecId);
        if (entry != null) {
            // Cancel then set with the same id, so a spec keeps one system id across reschedules.
            cancelAlarm(context, workSpecId, entry.systemId);
            setExactAlarm(context, workSpecId, entry.systemId, triggerAtMillis);
        } else {
            int alarmId;
            // Locking on IdGenerator.class keeps the counter read and the write of its successor
            // together, so callers that lock the same class cannot draw the same id.
            synchronized (IdGenerator.class) {
                database.a();
                database.i();
                try {
                    Long storedId = ((KeyValueDaoImpl) database.q()).getLong("next_alarm_manager_id");
                    // Example: a stored 5 gives alarmId 5 and stores 6. No stored value gives 0
                    // and stores 1. Integer.MAX_VALUE gives that id and stores 0.
                    if (storedId != null) {
                        alarmId = storedId.intValue();
                    } else {
                        alarmId = 0;
                    }
                    // Wraps around to 0 once the id space is exhausted
                    int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
                    KeyValueDao keyValueDao = database.q();
                    KeyValueEntry nextEntry = new KeyValueEntry("next_alarm_manager_id", nextId);
                    ((KeyValueDaoImpl) keyValueDao).insert(nextEntry);
                    database.n();
                } finally {
                    database.j();
                }
            }
            systemIdDao.insert(new SystemIdEntry(workSpecId, alarmId));
            setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), 603979776);
        // Nothing is cancelled when getService yields no intent or the alarm service is
        // unavailable.
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger.get().debug(TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId,
                    Integer.valueOf(alarmId)));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), 201326592);
        // Without the alarm service the call returns quietly and no alarm is set.
        if (alarmManager != null) {
            alarmManager.setExact(0, triggerAtMillis, pendingIntent);
        }
    }
}
