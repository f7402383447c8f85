/*
 * Gives one class many behaviours through a kind number fixed at construction, so it can serve as
 * an RxJava Consumer, a feature-toggle callback, a Mapper, an event-store cursor function, a
 * version extractor and a JSON value reader. accept logs errors or a success message. onCompleted
 * enables event tracking, or installs crash handling and uploads crash-shield reports, when a
 * toggle resolves. apply either reads a database path or joins blob rows from a cursor. read and
 * extract ignore kind.
 */
package app.support2;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;

import checks.KotlinChecks;
import crash.CrashHandler;
import encoding.PayloadEncoding;
import features.FeatureToggles;
import instrument.CrashShieldFileFilter;
import instrument.CrashShieldFlag;
import instrument.InstrumentReport;
import instrument.ReportFiles;
import json.JsonValues;
import kotlin.Unit;
import logging.AppLog;
import mapping.Mapper;
import io.reactivex.functions.Consumer;
import sdk.AppContext;
import sdk.RequestBatch;
import sdk.UploadCallback;
import sqlite.SupportDatabase;
import store.EventStore;
import threads.ThreadCheckHandler;
import tracking.EventTracker;
import tracking.TrackingFeature;
import versions.LibraryVersions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchCallback implements Mapper, Consumer, FeatureToggles.Callback, EventStore.CursorFunction, LibraryVersions.VersionExtractor, JsonValues.ValueReader {
    /**
     * Eleven shared instances, for kinds 0 to 10.
     */
    public static final DispatchCallback ZERO = new DispatchCallback(0);
    public static final DispatchCallback ONE = new DispatchCallback(1);
    public static final DispatchCallback TWO = new DispatchCallback(2);
    public static final DispatchCallback THREE = new DispatchCallback(3);
    public static final DispatchCallback FOUR = new DispatchCallback(4);
    public static final DispatchCallback FIVE = new DispatchCallback(5);
    public static final DispatchCallback SIX = new DispatchCallback(6);
    public static final DispatchCallback SEVEN = new DispatchCallback(7);
    public static final DispatchCallback EIGHT = new DispatchCallback(8);
    public static final DispatchCallback NINE = new DispatchCallback(9);
    public static final DispatchCallback TEN = new DispatchCallback(10);
    // The name under which a caller uses the kind that ignores a successful Unit.
    public static final DispatchCallback ON_SUCCESS = ONE;
    public final int kind;
    public DispatchCallback(int kind) {
        this.kind = kind;
    }
    @Override
    public void accept(Object value) {
        // Kinds 1 and 3 only cast the value, to Unit and Integer, and do nothing more. Kind 2 logs
        // a migration success. Every other kind logs the value as an error.
        switch (this.kind) {
            case 1:
                value = (Unit) value;
                break;
            case 2:
                value = (Unit) value;
                AppLog.info("Successfully migrated favorites");
                break;
            case 3:
                value = (Integer) value;
                break;
            case 4:
                AppLog.error((Throwable) value);
                break;
            default:
                AppLog.error((Throwable) value);
                break;
        }
    }

    @Override
    public Object read(JsonReader jsonReader) {
        // Delegates to JsonValues.readValue whatever the kind.
        return JsonValues.readValue(jsonReader);
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        // Asks the package manager which package installed this app. A null answer becomes an
        // empty string, so callers never receive null.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public void onCompleted(boolean enabled) {
        switch (this.kind) {
            // Kind 6 copies the toggle's state into EventTracker.enabled, so a disabled toggle
            // also turns tracking off.
            case 6:
                TrackingFeature trackingFeature = TrackingFeature.INSTANCE;
                if (enabled) {
                    EventTracker eventTracker = EventTracker.INSTANCE;
                    EventTracker.enabled.set(true);
                } else {
                    EventTracker eventTracker2 = EventTracker.INSTANCE;
                    EventTracker.enabled.set(false);
                }
                break;
            default:
                // Every other kind does nothing when the toggle is off. When it is on, it installs
                // the crash handler and then, if the CrashShield feature is on, uploads stored
                // crash-shield reports.
                if (enabled) {
                    CrashHandler.Companion companion = CrashHandler.Companion;
                    // Under the companion's lock, pending reports are uploaded when auto logging
                    // is on. The handler is installed at most once, and later calls only log a
                    // warning.
                    synchronized (companion) {
                        AppContext appContext = AppContext.INSTANCE;
                        if (AppContext.isAutoLoggingEnabled()) {
                            companion.uploadPendingReports();
                        }
                        if (CrashHandler.instance != null) {
                            CrashHandler.Companion companion2 = CrashHandler.Companion;
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            // The new handler receives the current default handler, and is then
                            // installed as the new default.
                            CrashHandler.instance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), null);
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
                        }
                    }
                    FeatureToggles featureToggles = FeatureToggles.INSTANCE;
                    if (FeatureToggles.isEnabled(FeatureToggles.Feature.CrashShield)) {
                        CrashShieldFlag.enabled = true;
                        if (AppContext.isAutoLoggingEnabled() && !com.facebook.internal.d_2.A()) {
                            File reportDir = ReportFiles.getReportDir();
                            // A missing directory, or a listFiles call that returns null, becomes
                            // an empty array, so no requests are built.
                            File[] reportFiles = reportDir != null ? reportDir.listFiles(CrashShieldFileFilter.INSTANCE) : null;
                            if (reportFiles == null) {
                                reportFiles = new File[0];
                            }
                            ArrayList<com.facebook.c_2> requests = new ArrayList<>();
                            for (File file : reportFiles) {
                                InstrumentReport report = InstrumentReport.Loader.load(file);
                                // Only reports that pass isValid become requests. A report whose
                                // JSON payload cannot be built is skipped, and the loop goes on.
                                if (report.isValid()) {
                                    JSONObject payload = new JSONObject();
                                    try {
                                        payload.put("crash_shield", report.toString());
                                        com.facebook.c_2.c_3 requestFactory = com.facebook.c_2.j;
                                        AppContext appContext2 = AppContext.INSTANCE;
                                        // The path is the application id followed by /instruments.
                                        // For example, id 123 gives 123/instruments.
                                        String path = String.format("%s/instruments", Arrays.copyOf(new Object[]{AppContext.getApplicationId()}, 1));
                                        KotlinChecks.checkExpressionNotNull(path, "java.lang.String.format(format, *args)");
                                        requests.add(requestFactory.i(null, path, payload, new UploadCallback(report)));
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                            // All requests go out together in one batch, and no batch is sent when
                            // no report qualified.
                            if (!requests.isEmpty()) {
                                RequestBatch batch = new RequestBatch(requests);
                                com.facebook.c_2.j.d(batch);
                            }
                        }
                        ThreadCheckHandler threadCheckHandler = ThreadCheckHandler.INSTANCE;
                        ThreadCheckHandler threadCheckHandler2 = ThreadCheckHandler.INSTANCE;
                    }
                    FeatureToggles featureToggles2 = FeatureToggles.INSTANCE;
                    FeatureToggles.isEnabled(FeatureToggles.Feature.ThreadCheck);
                    break;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the database's path.
                return ((SupportDatabase) obj).getPath();
            default:
                // Every other kind joins column 0 of each remaining row, in row order, into one
                // array. For example, rows of 3 and 2 bytes give a 5-byte array, and no rows give
                // an empty array.
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                int index = 0;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // The first pass collects the chunks and totals their lengths so the result can be
                // allocated once at its exact size.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                while (index < chunks.size()) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                    index++;
                }
                return result;
        }
    }
}
