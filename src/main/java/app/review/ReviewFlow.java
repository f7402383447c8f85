package app.review;

import android.app.Activity;

import app.callback.MultiCallback;

import bf.i_2;

import java.util.concurrent.Executor;

import ki.e_2;
import ki.g_2;
import ki.k_2;

public final class ReviewFlow {
    public final hi.a_2 reviewManager;

    public ReviewFlow(hi.a_2 reviewManager) {
        i_2.f(reviewManager, "reviewManager");
        this.reviewManager = reviewManager;
    }

    public final void launchReviewFlow(final Activity activity) {
        rr.a_2.a("showReviewFlow");
        k_2 reviewInfo = reviewManager.b();
        i_2.e(reviewInfo, "reviewManager.requestReviewFlow()");
        // MultiCallback receives both this flow and the activity, so the result handling can reach
        // both.
        MultiCallback callback = new MultiCallback(this, activity);
        Executor executor = e_2.a;
        // The callback is attached before e() is called on the request.
        reviewInfo.b.a(new g_2(executor, callback));
        reviewInfo.e();
    }
}
