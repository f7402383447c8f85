package art.splashy.splashy.commons;

import android.app.Application;

public class SplashyApp extends Application {
}
