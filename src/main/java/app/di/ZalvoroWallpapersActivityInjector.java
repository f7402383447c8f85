/*
 * Sets up a ZalvoroWallpapersActivity without any providers. inject reads the session store from
 * the component and builds a ZalvoroWallpapersViewModelFactory from it with new live data and
 * disposables, the same construction as SwitchingProvider's default branch. It then gives the
 * activity a PreviewAdapter over five wallpaper resource pairs.
 */
package app.di;

import androidx.lifecycle.MutableLiveData;
import art.splashy.splashy.R;
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;
import app.zalvoro.ZalvoroWallpapersModule;
import autochangingfactory.ZalvoroWallpapersViewModelFactory;
import app.preview.PreviewAdapter;
import app.security.EncryptedPrefsStore;
import io.reactivex.disposables.CompositeDisposable;
import injector.AndroidInjector;
import intrinsics.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Sets the view model factory and preview adapter on an ZalvoroWallpapersActivity; nothing is
 * cached, so each inject builds new ones.
 */
public final class ZalvoroWallpapersActivityInjector implements AndroidInjector {

    public final AppComponent component;

    /**
     * The module received from the factory; inject only checks it for null and does not call into
     * it.
     */
    public final ZalvoroWallpapersModule factory;

    /**
     * The activity argument is not kept; inject works on whatever object it is passed.
     */
    public ZalvoroWallpapersActivityInjector(AppComponent component, ZalvoroWallpapersModule factory, ZalvoroWallpapersActivity instance) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    public void inject(Object o) {
        ZalvoroWallpapersActivity instance = (ZalvoroWallpapersActivity) o;
        ZalvoroWallpapersModule module = this.factory;
        EncryptedPrefsStore sharedPreferencesHelper = this.component.sessionStore.get();
        // If the module were null, this throws before either activity field is set.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        instance.viewModelFactory = new ZalvoroWallpapersViewModelFactory(new MutableLiveData<>(), new CompositeDisposable(), sharedPreferencesHelper);
        Objects.requireNonNull(this.factory);
        // Each entry pairs a wallpaper with its blurred version.
        ArrayList list = new ArrayList<>();
        // Entries run from wallpaper 1 to 5, giving the adapter five pairs.
        list.add(new Pair(R.drawable.wallpaper_1, R.drawable.wallpaper_1_blur));
        list.add(new Pair(R.drawable.wallpaper_2, R.drawable.wallpaper_2_blur));
        list.add(new Pair(R.drawable.wallpaper_3, R.drawable.wallpaper_3_blur));
        list.add(new Pair(R.drawable.wallpaper_4, R.drawable.wallpaper_4_blur));
        list.add(new Pair(R.drawable.wallpaper_5, R.drawable.wallpaper_5_blur));
        instance.adapter = new PreviewAdapter(list);
    }

}
