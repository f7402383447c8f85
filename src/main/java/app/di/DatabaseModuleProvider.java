/*
 * Supplies one of five bindings to dependency injection, chosen by providerId at construction.
 * They are a one-element SourceList wrapping an analytics logger, the favorite-photo DAO, a review
 * manager, the single Room database, or the unlocked-photo DAO. Each branch pulls its input from
 * the one upstream provider, null-checks the module and that input, then builds or returns the
 * result. Every constructor branch stores the same two fields, so providerId alone decides what
 * get() returns.
 */
package app.di;

import android.content.Context;

import app.analytics.AnalyticsEventLogger;

import com.google.android.play.core.review.ReviewManagerFactory;

import art.splashy.splashy.data.database.SplashyDatabase;

import app.db.dao.PhotoDao;
import app.db.dao.UnlockedPhotoDao;

import intrinsics.KotlinIntrinsics;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.migrations.Migration10To11;
import app.db.migrations.Migration11To12;
import app.db.migrations.Migration12To13;
import app.db.migrations.Migration7To8;
import app.db.migrations.Migration8To9;
import app.db.migrations.Migration9To10;

import javax.inject.Provider;

import app.di3.SourceList;

import java.util.Objects;

public final class DatabaseModuleProvider implements Provider {
    /**
     * Its declared type fits case 0 only. The other cases cast what it returns to a database or a
     * Context, so the provider passed in must supply the type that providerId expects.
     */
    public final Provider<AnalyticsEventLogger> contextProvider;
    public final int providerId;
    public final AppModule module;

    public DatabaseModuleProvider(AppModule module, Provider contextProvider, int providerId) {
        this.providerId = providerId;
        switch (providerId) {
            case 0:
                this.module = module;
                this.contextProvider = contextProvider;
                return;
            case 1:
                this.module = module;
                this.contextProvider = contextProvider;
                return;
            case 2:
                this.module = module;
                this.contextProvider = contextProvider;
                return;
            case 3:
                this.module = module;
                this.contextProvider = contextProvider;
                return;
            case 4:
                this.module = module;
                this.contextProvider = contextProvider;
                return;
            default:
                this.module = module;
                this.contextProvider = contextProvider;
                return;
        }
    }

    // providerId selects which binding get() supplies; the provider hands in a tracker, database or context accordingly
    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                AppModule module = this.module;
                AnalyticsEventLogger analyticsEventLogger = this.contextProvider.get();
                // getClass() on the module throws NullPointerException if the module is null.
                // Nothing uses the result.
                module.getClass();
                KotlinIntrinsics.checkNotNullParameter(analyticsEventLogger, "firebaseTracker");
                return new SourceList(java.util.Collections.singletonList(analyticsEventLogger));
            case 1:
                AppModule module2 = this.module;
                SplashyDatabase splashyDatabase = (SplashyDatabase) (Object) this.contextProvider.get();
                module2.getClass();
                KotlinIntrinsics.checkNotNullParameter(splashyDatabase, "database");
                PhotoDao favoritePhotoDao = splashyDatabase.favoritePhotoDao();
                // requireNonNull throws NullPointerException with this message when the database
                // hands back no DAO, rather than passing null onward.
                Objects.requireNonNull(favoritePhotoDao, "Cannot return null from a non-@Nullable @Provides method");
                return favoritePhotoDao;
            case 2:
                AppModule module3 = this.module;
                Context context = (Context) (Object) this.contextProvider.get();
                module3.getClass();
                KotlinIntrinsics.checkNotNullParameter(context, "context");
                // getApplicationContext can return null, so the injected context is kept as the
                // fallback.
                Context context2 = context.getApplicationContext();
                if (context2 != null) {
                    context = context2;
                }
                return ReviewManagerFactory.create(context);
            case 3:
                AppModule module4 = this.module;
                Context context3 = (Context) (Object) this.contextProvider.get();
                module4.getClass();
                KotlinIntrinsics.checkNotNullParameter(context3, "context");
                SplashyDatabase.Companion companion = SplashyDatabase.Companion;
                SplashyDatabase splashyDatabase2 = SplashyDatabase.instance;
                // This is double-checked locking. The unlocked read skips the lock once the
                // database exists, and the reread under the lock stops two racing threads from
                // both building one.
                if (splashyDatabase2 == null) {
                    synchronized (companion) {
                        splashyDatabase2 = SplashyDatabase.instance;
                        if (splashyDatabase2 == null) {
                            // Building from the application context keeps the long-lived database
                            // from holding a shorter-lived context.
                            RoomDatabase.Builder builder = Room.databaseBuilder(context3.getApplicationContext(), SplashyDatabase.class, "splashy.db");
                            // The migration objects from 7To8 through 12To13 let Room upgrade an
                            // existing file step by step. createFromAsset seeds a new file from a
                            // bundled database.
                            builder.addMigrations(Migration7To8.INSTANCE, Migration8To9.INSTANCE, Migration9To10.INSTANCE, Migration10To11.INSTANCE, Migration11To12.INSTANCE, Migration12To13.INSTANCE);
                            builder.createFromAsset("splashy_init.db");
                            splashyDatabase2 = (SplashyDatabase) builder.build();
                            // Once stored, the instance is returned by every later call here and
                            // is seen by any other reader of SplashyDatabase.instance.
                            SplashyDatabase.instance = splashyDatabase2;
                        }
                    }
                }
                return splashyDatabase2;
            default:
                AppModule module5 = this.module;
                SplashyDatabase splashyDatabase3 = (SplashyDatabase) (Object) this.contextProvider.get();
                module5.getClass();
                KotlinIntrinsics.checkNotNullParameter(splashyDatabase3, "database");
                UnlockedPhotoDao unlockedPhotoDao = splashyDatabase3.unlockedPhotosDao();
                Objects.requireNonNull(unlockedPhotoDao, "Cannot return null from a non-@Nullable @Provides method");
                return unlockedPhotoDao;
        }
    }
}
