package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.BaseGridFragment;

import app.di.AppComponent;
import app.network.ServerAddress;
import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.database.SplashyDatabase;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/**
 * The app as a person runs it: the server replacement on this machine, the Keystore stand-in, screens started
 * through SplashyApp and its graph, and the main looper run (its clock moving) while the io threads work.
 */
public final class AppRun implements AutoCloseable {
    public final ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public AppRun() throws IOException {
        AndroidKeyStoreStandIn.install();
        server = ApiServer.start(0);
        System.setProperty(ServerAddress.SETTING, server.url());
    }

    public static AppComponent graph() {
        return ((SplashyApp) RuntimeEnvironment.getApplication()).appComponent;
    }

    public <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Pauses and resumes a screen that open started, as leaving it and coming back does. */
    public void leaveAndComeBack(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
        run();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never came: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    /**
     * Scrolls a grid so that its first row starts at the position, and lays it out at once, as a person's swipe
     * does; returns the first visible position plus the cards shown.
     */
    public static int scroll(BaseGridFragment<?, ?> grid, int position) {
        RecyclerView list = (RecyclerView) grid.getBinding().mainRecyclerView;
        grid.getGridLayoutManager().scrollToPositionWithOffset(position, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return grid.getGridLayoutManager().findFirstVisibleItemPosition() + grid.getGridLayoutManager().getChildCount();
    }

    /** Lets the io threads and the main looper run for a while, for checks that nothing more comes. */
    public static void run() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The graph's database is one per process: it closes once the screens are gone, and the next test gets a new one. */
    @Override
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
        if (SplashyDatabase.instance != null) {
            SplashyDatabase.instance.close();
            SplashyDatabase.instance = null;
        }
    }
}
