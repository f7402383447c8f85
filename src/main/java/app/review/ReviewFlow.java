/*
 * Asks the ReviewManager for review information. The result goes to a MultiCallback, which
 * receives this flow and the calling activity.
 */
package app.review;

import android.app.Activity;

import app.callback.MultiCallback;

import bf.i_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.concurrent.Executor;

public final class ReviewFlow {
    public final ReviewManager reviewManager;

    public ReviewFlow(ReviewManager reviewManager) {
        i_2.f(reviewManager, "reviewManager");
        this.reviewManager = reviewManager;
    }

    /**
     * The method returns at once. The outcome reaches only the callback, after the request
     * completes.
     */
    public final void launchReviewFlow(final Activity activity) {
        rr.a_2.a("showReviewFlow");
        Task<ReviewInfo> reviewInfo = reviewManager.requestReviewFlow();
        i_2.e(reviewInfo, "reviewManager.requestReviewFlow()");
        // The callback gets both this object and the activity, so the completion handler can use
        // the same activity that started the request.
        MultiCallback callback = new MultiCallback(this, activity);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The callback runs on the main thread once the request completes.
        reviewInfo.addOnCompleteListener(executor, callback);
    }
}
