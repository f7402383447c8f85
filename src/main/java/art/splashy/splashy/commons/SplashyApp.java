package art.splashy.splashy.commons;

import android.app.Application;

import app.ads.RewardedAdManager;
import app.di.AppComponent;
import app.di.AppModule;
import app.di.HistoryModule;
import app.di.ViewModelModule;
import app.images.ReleaseLogTree;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import rewarded.RewardedAdCallback;
import timber.log.Timber;

/**
 * The application: starts Firebase, the release log tree and the Facebook SDK, builds the object graph
 * (AppComponent) that AndroidInjection hands every screen, dialog and the live wallpaper service, and starts
 * loading the rewarded ad once the ads SDK is ready.
 */
public class SplashyApp extends Application implements HasAndroidInjector {
    public AppComponent appComponent;
    public RewardedAdManager rewardedAdLoaderUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Timber.plant(new ReleaseLogTree());
        // The app id and client token come from the manifest's meta-data.
        FacebookSdk.sdkInitialize(this);
        appComponent = new AppComponent(new AppModule(this), new HistoryModule(), new ViewModelModule());
        rewardedAdLoaderUseCase = appComponent.premiumDao.get();
        MobileAds.initialize(this, new RewardedAdCallback(this));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return appComponent.injectorMap();
    }
}
