/*
 * Gives one class many behaviours through a kind number fixed at construction, so its shared
 * instances can act as RxJava functions and consumers, toggle callbacks, cursor functions, JSON
 * value readers and value mappers. accept logs errors, treating one known migration message as a
 * debug note. onCompleted either runs a background task or collects, sorts and uploads stored
 * error reports. apply reads a lock flag, a client token, a user or a long from a cursor. read
 * ignores kind.
 */
package app.support2;

import android.database.Cursor;
import android.util.JsonReader;

import app.wallpaper3.UserHolder;
import art.splashy.splashy.data.billing.models.api.responses.CreateClientTokenResponse;

import checks.KotlinChecks;
import kotlin.collections.CollectionsKt;
import datastore.ValueMapper;
import encoding.PayloadEncoding;
import errors.ErrorReport;
import errors.ErrorReportComparator;
import errors.ErrorReportFileFilter;
import events.BackgroundTask;
import features.FeatureToggles;
import instrument.ReportFiles;
import json.JsonValues;
import logging.AppLog;
import mapping.Mapper;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import sdk.AppContext;
import sdk.UploadCallback;
import sqlite.SupportDatabase;
import store.EventStore;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public final class ReportCallback implements Mapper, Function, Consumer, FeatureToggles.Callback, EventStore.CursorFunction, JsonValues.ValueReader, ValueMapper {
    /**
     * Nine shared instances, for kinds 0 to 8.
     */
    public static final ReportCallback ZERO = new ReportCallback(0);
    public static final ReportCallback ONE = new ReportCallback(1);
    public static final ReportCallback TWO = new ReportCallback(2);
    public static final ReportCallback THREE = new ReportCallback(3);
    public static final ReportCallback FOUR = new ReportCallback(4);
    public static final ReportCallback FIVE = new ReportCallback(5);
    public static final ReportCallback SIX = new ReportCallback(6);
    public static final ReportCallback SEVEN = new ReportCallback(7);
    public static final ReportCallback EIGHT = new ReportCallback(8);
    // The names under which callers use the error-logging kinds.
    public static final ReportCallback ON_ALBUM_ERROR = TWO;
    public static final ReportCallback ON_ERROR = FOUR;
    public final int kind;
    public ReportCallback(int kind) {
        this.kind = kind;
    }
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 2:
                AppLog.error((Throwable) value);
                break;
            case 3:
                Throwable error = (Throwable) value;
                // Kind 3 compares the exact message. Only "No favorites to migrate" is logged at
                // debug level; any other message, or a null one, is logged as a failed migration.
                if (KotlinChecks.areEqual(error.getMessage(), "No favorites to migrate")) {
                    AppLog.debug("No favorites to migrate");
                } else {
                    AppLog.errorWithMessage(error, "Failed to migrate favorites");
                }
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
        return JsonValues.readValue(jsonReader);
    }

    @Override
    public void onCompleted(boolean enabled) {
        switch (this.kind) {
            case 7:
                // Kind 7 runs BackgroundTask on the app executor when the toggle is on. Any
                // exception from getting the executor or submitting the task is swallowed.
                if (enabled) {
                    try {
                        AppContext appContext = AppContext.INSTANCE;
                        AppContext.getExecutor().execute(BackgroundTask.INSTANCE);
                    } catch (Exception e) {
                        AppContext appContext2 = AppContext.INSTANCE;
                        AppContext appContext3 = AppContext.INSTANCE;
                    }
                    break;
                }
                break;
            default:
                // Every other kind, when the toggle is on, auto logging is on and the d_2.A()
                // check is false, loads the error reports on disk and sends them.
                if (enabled) {
                    AppContext appContext4 = AppContext.INSTANCE;
                    if (AppContext.isAutoLoggingEnabled() && !com.facebook.internal.d_2.A()) {
                        File reportDir = ReportFiles.getReportDir();
                        File[] reportFiles = reportDir == null ? new File[0] : reportDir.listFiles(ErrorReportFileFilter.INSTANCE);
                        KotlinChecks.checkExpressionNotNull(reportFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        ArrayList reports = new ArrayList();
                        for (File file : reportFiles) {
                            ErrorReport report = new ErrorReport(file);
                            // A report is sent only when it has both a message and a timestamp.
                            boolean isValid = report.message != null && report.timestamp != null;
                            if (isValid) {
                                reports.add(report);
                            }
                        }
                        // Sorting happens before the cap below, so ErrorReportComparator's order
                        // decides which reports are put in the array.
                        CollectionsKt.sortWith(reports, ErrorReportComparator.INSTANCE);
                        JSONArray reportArray = new JSONArray();
                        // At most 1000 reports are sent at once.
                        for (int index = 0; index < reports.size() && index < 1000; index++) {
                            reportArray.put(reports.get(index));
                        }
                        // The array holds at most 1000 reports, but the UploadCallback receives
                        // the full list. For example, 1200 valid reports send the first 1000 in
                        // sorted order and pass all 1200 to the callback.
                        ReportFiles.sendReports("error_reports", reportArray, new UploadCallback(reports));
                    }
                    break;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SupportDatabase database = (SupportDatabase) obj;
                // Kind 0 reports whether the current thread holds the database lock.
                return database.isDbLockedByCurrentThread();
            case 1:
                return ((CreateClientTokenResponse) obj).getToken();
            case 6:
                return ((UserHolder) obj).user;
            case 9:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Kind 9 moves to the next row and returns its first column as a Long, or null
                // when no rows remain.
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            default:
                // The remaining kinds read column 0 of the current row without moving the cursor,
                // so the caller must already have placed the cursor on a row.
                return ((Cursor) obj).getLong(0);
        }
    }
}
