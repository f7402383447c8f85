/*
 * Binds a list of image-resource pairs to preview cells in a RecyclerView. onCreateViewHolder
 * inflates the cell layout and checks that each required child view exists. onBindViewHolder shows
 * the loader, builds a Glide request for the pair's first value signed with the app version and
 * night mode, and attaches a PreviewLoadListener that hides the loader once the image arrives.
 * Version signatures are cached per package in a static map shared by every adapter instance.
 */
package app.preview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.a0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;

import bf.i_2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ui.ViewKt;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Key;

import kotlin.Pair;

public final class PreviewAdapter extends RecyclerView.Adapter {

    /**
     * Only each pair's first value, the image resource, is read in this adapter.
     */
    public final ArrayList<Pair<Integer, Integer>> cells;

    // Glide's per-package app version signatures (ApplicationVersionSignature's cache, inlined here).
    public static final ConcurrentMap<String, Key> VERSION_SIGNATURES = new ConcurrentHashMap<>();

    public PreviewAdapter(ArrayList<Pair<Integer, Integer>> arrayList) {
        this.cells = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.cells.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        i_2.f(previewViewHolder, "holder");
        Object cell = this.cells.get(position);
        i_2.e(cell, "cells[position]");
        Pair model = (Pair) cell;
        i_2.f(model, "model");
        // The loader is shown before every load, because a recycled holder may have hidden it for
        // its previous item.
        previewViewHolder.setLoading(true);
        RequestManager requestManager = com.bumptech.glide.Glide.with(previewViewHolder.binding.p());
        Integer imageRes = (Integer) model.getFirst();
        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        request = request.load((Object) imageRes);
        Context context = previewViewHolder.binding.p().getContext();
        // The request is signed with the app version (cached per package) and the night mode
        ConcurrentMap<String, Key> versionSignatures = VERSION_SIGNATURES;
        String packageName = context.getPackageName();
        Key versionSignature = versionSignatures.get(packageName);
        // On a cache miss the package's version is looked up and stored, so later binds reuse the
        // same key.
        if (versionSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        android.support.v4.media.b_2.a("Cannot resolve info for").append(context.getPackageName())
                        .toString(), e);
                packageInfo = null;
            }
            // Without package info a random UUID is used; once cached it stays fixed for this
            // map's lifetime but differs in each new process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newSignature = new ObjectKey(version);
            // putIfAbsent returns the key another thread stored first, so concurrent binds share
            // one key; null means this thread's key was stored.
            versionSignature = versionSignatures.putIfAbsent(packageName, newSignature);
            if (versionSignature == null) {
                versionSignature = newSignature;
            }
        }
        // Masking uiMode with 0x30 keeps only the night-mode bits, so switching dark mode produces
        // a different signature and forces a fresh load.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        // The combined key matches a cached entry only when both the night mode and the version
        // signature are equal.
        Key signature = new ObjectKey(java.util.Arrays.asList(nightMode, versionSignature));
        RequestBuilder<Drawable> signedRequest = request.apply(com.bumptech.glide.request.RequestOptions.signatureOf(signature));
        // The listener is registered before into so that it receives the callback for this load.
        signedRequest.listener(new PreviewLoadListener(previewViewHolder));
        signedRequest.into((ImageView) previewViewHolder.binding.v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i_2.f(viewGroup, "parent");
        // The cell is inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself.
        View view = androidx.activity.i_2.e(viewGroup).inflate(R.layout.cell_locked_sources_preview, viewGroup, false);
        // missingId starts at image and moves to imageLoader once the image is found, so the final
        // throw names the first required view that is absent.
        int missingId = R.id.image;
        ImageView imageView = (ImageView) androidx.activity.i_2.c(view, R.id.image);
        if (imageView != null) {
            missingId = R.id.imageLoader;
            View loaderView = androidx.activity.i_2.c(view, R.id.imageLoader);
            if (loaderView != null) {
                // The animation view is looked up inside the loader view rather than the cell
                // root.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.activity.i_2.c(loaderView, R.id.lottieLoadView);
                if (lottieAnimationView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(loaderView.getResources().getResourceName(R.id.lottieLoadView)));
                }
                return new PreviewViewHolder(new androidx.navigation.h_2((ConstraintLayout) view, imageView, new a0_2((ConstraintLayout) loaderView, lottieAnimationView)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {

        public final androidx.navigation.h_2 binding;

        public PreviewViewHolder(androidx.navigation.h_2 binding) {
            super(binding.p());
            this.binding = binding;
        }

        /**
         * Fades the loader overlay's root view in when loading is true and out when it is false.
         */
        public final void setLoading(boolean loading) {
            a0_2 loaderBinding = (a0_2) this.binding.w;
            ConstraintLayout constraintLayout;
            switch (loaderBinding.t) {
                case 4:
                    constraintLayout = (ConstraintLayout) loaderBinding.v;
                    break;
                default:
                    constraintLayout = (ConstraintLayout) loaderBinding.u;
                    break;
            }
            i_2.e(constraintLayout, "binding.imageLoader.root");
            ViewKt.animateAlpha(constraintLayout, loading, 0L, null, 6);
        }
    }
}
