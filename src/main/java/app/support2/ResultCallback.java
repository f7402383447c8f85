/*
 * Selects behaviour with a kind number fixed at construction, for accept and the one-argument
 * apply. The two-argument apply, onCompleted and then ignore kind. The two-argument apply marks
 * source cells as selected from a list of ids, and accept logs errors. The one-argument apply runs
 * update statements, turns an API success flag into a Single, or reads users and cursor values.
 * onCompleted starts model setup when enabled, and then turns a task of a ValueResult into a task
 * of its inner value.
 */
package app.support2;

import android.database.Cursor;

import app.wallpaper3.UserHolder;
import art.splashy.splashy.data.models.api.responses.BasicApiResponse;
import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import checks.KotlinChecks;
import kotlin.collections.CollectionsKt;
import datastore.ValueMapper;
import features.FeatureToggles;
import kotlin.Unit;
import location.LocationQuery;
import logging.AppLog;
import mapping.Mapper;
import ml.ModelSetupTask;
import ml.PredictionModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;

import results.ValueResult;
import sqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResultCallback implements Mapper, Function, Consumer, BiFunction, FeatureToggles.Callback, Continuation, ValueMapper {
    /**
     * Eleven shared instances, for kinds 0 to 10.
     */
    public static final ResultCallback ZERO = new ResultCallback(0);
    public static final ResultCallback ONE = new ResultCallback(1);
    public static final ResultCallback TWO = new ResultCallback(2);
    public static final ResultCallback THREE = new ResultCallback(3);
    public static final ResultCallback FOUR = new ResultCallback(4);
    public static final ResultCallback FIVE = new ResultCallback(5);
    public static final ResultCallback SIX = new ResultCallback(6);
    public static final ResultCallback SEVEN = new ResultCallback(7);
    public static final ResultCallback EIGHT = new ResultCallback(8);
    public static final ResultCallback NINE = new ResultCallback(9);
    public static final ResultCallback TEN = new ResultCallback(10);
    // The names under which callers use the error-logging kinds.
    public static final ResultCallback INSTANCE = TWO;
    public static final ResultCallback ON_FAVORITE_ERROR = THREE;
    public final int kind;
    public ResultCallback(int kind) {
        this.kind = kind;
    }
    @Override
    public Object apply(Object obj, Object obj2) {
        List sources = (List) obj;
        List selectedIds = (List) obj2;
        KotlinChecks.checkExpressionNotNull(sources, "sources");
        ArrayList arr = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
        for (SourcesRecyclerViewCell cell : (Iterable<SourcesRecyclerViewCell>) sources) {
            int id;
            if (cell instanceof SourcesRecyclerViewCell.OldSources) {
                id = cell.getSourceType().getId();
                // For example, selected ids [2, 5] select an old-source cell of type id 5 and
                // deselect one of type id 3.
                cell.setSelected(selectedIds.contains(id));
            } else if (cell instanceof SourcesRecyclerViewCell.AlbumSources) {
                id = ((SourcesRecyclerViewCell.AlbumSources) cell).getAlbumId();
                cell.setSelected(selectedIds.contains(id));
            }
            arr.add(Unit.INSTANCE);
        }
        return sources;
    }

    @Override
    public void accept(Object value) {
        // Every kind, including the default, logs the value as an error.
        switch (this.kind) {
            case 2:
                AppLog.error((Throwable) value);
                break;
            case 3:
                AppLog.error((Throwable) value);
                break;
            case 4:
                Throwable error = (Throwable) value;
                int defaultValue = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                AppLog.error(error);
                break;
            default:
                AppLog.error((Throwable) value);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns what executeUpdateDelete yields for the statement.
                return ((SqliteStatement) obj).executeUpdateDelete();
            case 1:
                BasicApiResponse response = (BasicApiResponse) obj;
                Single single;
                // Kind 1 succeeds with Unit only for an explicit true flag. A false or null flag
                // gives a SingleError built from a new Throwable.
                if (response.getSuccess() != null && response.getSuccess()) {
                    Unit unit = Unit.INSTANCE;
                    single = new SingleJust<>(unit);
                } else {
                    Throwable failure = new Throwable();
                    fn.a_2.h_2 supplier = new fn.a_2.h_2<>(failure);
                    single = new SingleError<>((Callable) supplier);
                }
                return single;
            case 5:
                // Kinds 5 and 7 both return the holder's user.
                return ((UserHolder) obj).user;
            case 7:
                return ((UserHolder) obj).user;
            default:
                int state = LocationQuery.STATE;
                // Every other kind reads column 0 of the current row, so the cursor must already
                // be on a row.
                return ((Cursor) obj).getLong(0);
        }
    }


    @Override
    public void onCompleted(boolean enabled) {
        // Whatever the kind, an enabled toggle passes ModelSetupTask to d_2.I, and a disabled one
        // does nothing.
        if (enabled) {
            PredictionModel predictionModel = PredictionModel.INSTANCE;
            com.facebook.internal.d_2.I(ModelSetupTask.INSTANCE);
        }
    }

    @Override
    public Object then(Task task) {
        // A successful task gives a completed task holding the ValueResult's inner value. A failed
        // one gives a failed task with the same exception.
        if (task.isSuccessful()) {
            ValueResult result = (ValueResult) task.getResult();
            return Tasks.forResult(result.getValue());
        }
        return Tasks.forException(task.getException());
    }
}
