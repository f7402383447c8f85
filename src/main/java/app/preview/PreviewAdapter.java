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
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;

import app.ui.ViewKt;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import sb.d_2;

import wa.c_2;

import xn.j_2;

/**
 * Only the t value of each cell is read, as a drawable resource id.
 */
public final class PreviewAdapter extends RecyclerView.e_2 {

    public final ArrayList<j_2<Integer, Integer>> cells;

    public PreviewAdapter(ArrayList<j_2<Integer, Integer>> arrayList) {
        this.cells = arrayList;
    }

    @Override
    public int c() {
        return this.cells.size();
    }

    @Override
    public void g(RecyclerView.b0_2 viewHolder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        i_2.f(previewViewHolder, "holder");
        // position must be below cells.size(), otherwise get throws IndexOutOfBoundsException.
        Object cell = this.cells.get(position);
        i_2.e(cell, "cells[position]");
        j_2 model = (j_2) cell;
        i_2.f(model, "model");
        // The loader is shown before every bind, because a recycled holder may still show the
        // previous image.
        previewViewHolder.setLoading(true);
        h_2 requestManager = com.bumptech.glide.b_2.f(previewViewHolder.binding.p());
        Integer imageRes = (Integer) model.t;
        Objects.requireNonNull(requestManager);
        g_2 request = new g_2<>(requestManager.t, requestManager, Drawable.class, requestManager.u);
        request.Y = imageRes;
        request.c0 = true;
        Context context = request.T;
        // The request is signed with the app version (cached per package) and the night mode
        ConcurrentMap<String, c_2> versionSignatures = sb.b_2.a;
        String packageName = context.getPackageName();
        // The signature is cached per package name, so the package info is read once per process.
        c_2 versionSignature = (c_2) ((ConcurrentHashMap) sb.b_2.a).get(packageName);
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
            // If the package info cannot be read, a random UUID is used instead, so entries signed
            // earlier no longer match once this value is cached.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d_2 newSignature = new d_2(version);
            // putIfAbsent keeps the first stored value when two binds race, so every request uses
            // the same signature instance.
            versionSignature = (c_2) ((ConcurrentHashMap) sb.b_2.a).putIfAbsent(packageName, newSignature);
            if (versionSignature == null) {
                versionSignature = newSignature;
            }
        }
        // 0x30 is the Configuration night mask, giving 0x10 for light or 0x20 for dark, so each
        // mode gets its own cache entry.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        sb.a_2 signature = new sb.a_2(nightMode, versionSignature);
        g_2 signedRequest = request.a((pb.g_2) new pb.g_2().p(signature));
        signedRequest.w(new PreviewLoadListener(previewViewHolder));
        signedRequest.B((ImageView) previewViewHolder.binding.v);
    }

    @Override
    public RecyclerView.b0_2 h(ViewGroup viewGroup, int viewType) {
        i_2.f(viewGroup, "parent");
        View view = androidx.activity.i_2.e(viewGroup).inflate(R.layout.cell_locked_sources_preview, viewGroup, false);
        // missingId tracks which lookup failed, so the exception names the missing view.
        int missingId = R.id.image;
        ImageView imageView = (ImageView) androidx.activity.i_2.c(view, R.id.image);
        if (imageView != null) {
            missingId = R.id.imageLoader;
            View loaderView = androidx.activity.i_2.c(view, R.id.imageLoader);
            if (loaderView != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.activity.i_2.c(loaderView, R.id.lottieLoadView);
                if (lottieAnimationView == null) {
                    // The animation view is looked up inside the loader view, not the cell root,
                    // and its error uses the loader's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(loaderView.getResources().getResourceName(R.id.lottieLoadView)));
                }
                return new PreviewViewHolder(new androidx.navigation.h_2((ConstraintLayout) view, imageView, new a0_2((ConstraintLayout) loaderView, lottieAnimationView)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class PreviewViewHolder extends RecyclerView.b0_2 {

        public final androidx.navigation.h_2 binding;

        public PreviewViewHolder(androidx.navigation.h_2 binding) {
            super(binding.p());
            this.binding = binding;
        }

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
            // The loader root fades in or out instead of switching visibility at once.
            ViewKt.animateAlpha(constraintLayout, loading, 0L, null, 6);
        }
    }
}
