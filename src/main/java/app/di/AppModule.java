/*
 * Holds the application object that module providers receive as their module.
 */
package app.di;

import art.splashy.splashy.commons.SplashyApp;

public final class AppModule {
    public final SplashyApp app;

    public AppModule(SplashyApp app) {
        this.app = app;
    }
}
