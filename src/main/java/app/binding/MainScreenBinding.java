/*
 * Stores one of five unrelated sets in seven final Object fields plus one mutable field, and kind
 * tells which is held. The sets are a MaterialCalendar style set (4), the main screen layout (0),
 * a player control layout (1), or ad loader modules (2 and 3). The calendar constructor resolves
 * the calendar style from the theme and turns its styleable entries into stored values.
 * sendNoAdsFallback and createAdLoader use no stored state: one reports through the shared
 * AdsClient, the other builds a loader from a context and request.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import callbacks.IndexedCallback;

import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.fb_2;
import com.google.android.gms.internal.ads.ji_2;
import com.google.android.gms.internal.ads.qc_2;

import core.AdListenerModule;
import core.AdLoaderConfig;
import core.AdLoaderModule;
import core.AdsClient;
import core.AdsReporter;
import core.EventModule;
import core.FormatModule;
import core.HostModule;
import core.MediaModule;
import core.MediaOptionsModule;
import core.OptionsModule;
import core.PlacementModule;
import core.RenderModule;
import core.RequestState;
import core.UserModule;
import core.ViewModule;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import java.util.Objects;

// Shared holder for several layouts, calendar styles and ad modules; kind tells which one is stored.
public final class MainScreenBinding {
    /**
     * kind is set once by the constructor and decides the runtime type of every field.
     */
    public final int kind;
    public final Object root;
    public final Object pullToRefresher;
    public final Object pausedLayout;
    public final Object contentFrameLayout;
    public final Object dimmingView;
    public final Object mainRecyclerView;
    public final Object stickeredImageView;
    public Object splashyToolbar;

    /**
     * Kind 4. resolveOrThrow looks up materialCalendarStyle in the context's theme and throws if
     * it is missing. Missing resource ids read as 0 before being passed to b_2.a.
     */
    public MainScreenBinding(Context context) {
        kind = 4;
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
        root = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(3, 0));
        pullToRefresher = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(1, 0));
        pausedLayout = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(2, 0));
        contentFrameLayout = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(4, 0));
        // The color list is read before the Paint exists, and only its default color is kept, on
        // the Paint stored in splashyToolbar.
        ColorStateList textColor = MaterialResources.getColorStateList(context, array, 6);
        dimmingView = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(8, 0));
        mainRecyclerView = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(7, 0));
        stickeredImageView = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        splashyToolbar = paint;
        paint.setColor(textColor.getDefaultColor());
        // Recycled last because a TypedArray must not be read after recycle.
        array.recycle();
    }

    // Reports a no_ads_fallback event for the given flow.
    public static void sendNoAdsFallback(Context context, String flow) {
        // The bundle carries the fixed action no_ads_fallback and the caller's flow string.
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        AdsClient client = AdsClient.INSTANCE;
        AdsReporter reporter = client.reporter;
        String versionName = client.versionInfo.versionName;
        // Throws NullPointerException before anything is sent if the shared client has no
        // reporter. report itself is called statically.
        Objects.requireNonNull(reporter);
        AdsReporter.report(context, versionName, "gmob-apps", bundle, new IndexedCallback(2));
    }

    /**
     * Suits kinds 0 and 1, whose root is a ConstraintLayout. Kinds 2 and 3 store a loader config
     * or request state in root and fail the cast.
     */
    public ConstraintLayout getRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Kind 0 stores the main screen views under their own field names.
     */
    public MainScreenBinding(ConstraintLayout root, FrameLayout contentFrameLayout, View dimmingView,
            RecyclerView mainRecyclerView, androidx.appcompat.app.d_2 stickeredImageView,
            ConstraintLayout pausedLayout, SwipeRefreshLayout pullToRefresher, SplashyToolbar splashyToolbar) {
        kind = 0;
        this.root = root;
        this.contentFrameLayout = contentFrameLayout;
        this.dimmingView = dimmingView;
        this.mainRecyclerView = mainRecyclerView;
        this.stickeredImageView = stickeredImageView;
        this.pausedLayout = pausedLayout;
        this.pullToRefresher = pullToRefresher;
        this.splashyToolbar = splashyToolbar;
    }

    /**
     * Kind 1 reuses the fields for player controls: pauseButton in contentFrameLayout, progressBar
     * in pullToRefresher and closeListButton in splashyToolbar, for example.
     */
    public MainScreenBinding(ConstraintLayout root, ImageButton pauseButton, ImageButton favoriteButton,
            ImageButton optionsButton, ImageView roundImageView, ConstraintLayout playerView, ProgressBar progressBar,
            ImageButton closeListButton) {
        kind = 1;
        this.root = root;
        this.contentFrameLayout = pauseButton;
        this.dimmingView = favoriteButton;
        this.mainRecyclerView = optionsButton;
        this.stickeredImageView = roundImageView;
        this.pausedLayout = playerView;
        this.pullToRefresher = progressBar;
        this.splashyToolbar = closeListButton;
    }

    /**
     * Kind 2 leaves splashyToolbar null. The loader module goes into pausedLayout and the media
     * options module into pullToRefresher.
     */
    public MainScreenBinding(AdLoaderConfig loaderConfig, AdLoaderModule loaderModule,
            AdListenerModule listenerModule, MediaModule mediaModule, RenderModule renderModule,
            EventModule eventModule, MediaOptionsModule mediaOptionsModule) {
        kind = 2;
        this.root = loaderConfig;
        this.pausedLayout = loaderModule;
        this.contentFrameLayout = listenerModule;
        this.dimmingView = mediaModule;
        this.mainRecyclerView = renderModule;
        this.stickeredImageView = eventModule;
        this.pullToRefresher = mediaOptionsModule;
    }

    /**
     * Kind 3 fills all eight fields, with the host module in splashyToolbar.
     */
    public MainScreenBinding(RequestState requestState, ji_2 options, ViewModule viewModule,
            FormatModule formatModule, OptionsModule optionsModule, PlacementModule placementModule,
            UserModule userModule, HostModule hostModule) {
        kind = 3;
        this.root = requestState;
        this.pausedLayout = options;
        this.contentFrameLayout = viewModule;
        this.dimmingView = formatModule;
        this.mainRecyclerView = optionsModule;
        this.stickeredImageView = placementModule;
        this.pullToRefresher = userModule;
        this.splashyToolbar = hostModule;
    }

    /**
     * Reads no fields, so it works for any kind. The result of the d call is cast to qc_2.
     */
    public qc_2 createAdLoader(Context context, fb_2 request) {
        return (qc_2) new e6_2(context, request).d(context, false);
    }
}
