/*
 * Opens the photo details screen once a transition on the grid activity finishes. On transition
 * end it pairs the activity's placeholder view with that view's transition name and builds scene
 * transition options from the pair. It then starts PhotoDetailsActivity with the photo's URL and
 * the source type wrapped in an Args extra, passing the options bundle so the placeholder view
 * animates as a shared element into the new screen. The remaining listener callbacks come from
 * TransitionListenerAdapter and do nothing.
 */
package app.dispatch;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.model.FeedPhoto;

import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import kotlinjvm.KotlinIntrinsics;

import androidx.transition.Transition;


public final class PhotoDetailsTransition extends TransitionListenerAdapter {
    @Override
    public void onTransitionEnd(final Transition transition) {
        KotlinIntrinsics.checkNotNullParameter(transition, "transition");
        Pair<View, String> pair = new Pair<>(activity.getBinding().fakeTransitionView, activity.getBinding().fakeTransitionView.getTransitionName());
        Pair[] sharedElements = new Pair[] { pair };
        Pair[] pairs = new Pair[1];
        // Copies the one-element pair array into the platform Pair array that scene transition
        // options take.
        for (int i = 0; i < 1; i++) {
            pairs[i] = Pair.create((View) sharedElements[i].first, (String) sharedElements[i].second);
        }
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
        Activity context = activity;
        PhotoDetailsActivity.Args args = new PhotoDetailsActivity.Args(photo.photoUrl, sourceType);
        Bundle bundle = options.toBundle();
        KotlinIntrinsics.checkNotNullParameter(context, "activity");
        Intent intent = new Intent(context, PhotoDetailsActivity.class);
        // Changing this key would require changing whatever reads the Args back from the intent.
        intent.putExtra("PhotoDetailsActivity::args", args);
        context.startActivity(intent, bundle);
    }

    /**
     * Captures the activity, photo and source type, all of which are read only when the transition
     * ends.
     */
    public PhotoDetailsTransition(final BaseGridActivity baseGridActivity, final FeedPhoto feedPhoto, final SourceType sourceType) {
        super();
        this.activity = baseGridActivity;
        this.photo = feedPhoto;
        this.sourceType = sourceType;
    }
    public final BaseGridActivity activity;
    public final FeedPhoto photo;
    public final SourceType sourceType;
}
