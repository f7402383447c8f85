/*
 * Builds the mandatory-update screen: a description, a Lottie animation, a titled toolbar and an
 * update button. The layout is inflated lazily into a binding the first time getBinding is called,
 * which onCreate does before touching any view. Clicks on the update button go to a
 * CallbackDispatcher holding this activity, and each resume makes an analytics call with the
 * screen name.
 */
package art.splashy.splashy.features.views.mandatory_update.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsProvider;
import appcontext.AppContextHolder;
import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;

import databinding.ActivityMandatoryUpdateBinding;

import defaults.DefaultErrorHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.callbacks.CallbackDispatcher;

import kotlin.jvm.functions.Function0;

import app.ui.ViewKt;

public final class MandatoryUpdateActivity extends BaseActivity {
    public final Lazy binding;

    public MandatoryUpdateActivity() {
        // The lazy block runs once, on first getValue, so every getBinding call after it returns
        // the same inflated views.
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                // Inflated with no parent and without attaching, because onCreate attaches the
                // root itself through setContentView.
                View view = MandatoryUpdateActivity.this.getLayoutInflater().inflate(R.layout.activity_mandatory_update, null, false);
                // Tracks the view id that is looked up, so a missing view can be reported by name.
                int id = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) androidx.activity.i_2.c(view, R.id.descriptionTextView);
                if(descriptionTextView != null) {
                    id = R.id.mandatoryUpdateLottie;
                    LottieAnimationView mandatoryUpdateLottie = (LottieAnimationView) androidx.activity.i_2.c(view, R.id.mandatoryUpdateLottie);
                    if(mandatoryUpdateLottie != null) {
                        id = R.id.toolbar;
                        SplashyToolbar toolbar = (SplashyToolbar) androidx.activity.i_2.c(view, R.id.toolbar);
                        if(toolbar != null) {
                            id = R.id.updateButton;
                            Button updateButton = (Button) androidx.activity.i_2.c(view, R.id.updateButton);
                            if(updateButton != null) {
                                return new ActivityMandatoryUpdateBinding(((ConstraintLayout)view), descriptionTextView, mandatoryUpdateLottie, toolbar, updateButton);
                            }
                        }
                    }
                }
                // Reached when any lookup above returns null; id then holds the first missing
                // view, so the message names that one resource.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        });
    }

    public final ActivityMandatoryUpdateBinding getBinding() {
        return (ActivityMandatoryUpdateBinding)this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call here is what inflates the layout, so it must come before the
        // toolbar and button are read below.
        this.setContentView(this.getBinding().root);
        this.getBinding().toolbar.getTitle().setText(this.getString(R.string.mandatory_update_activity_title));
        Button updateButton = this.getBinding().updateButton;
        // Errors from the click stream go to the shared default consumer, so a failing click does
        // not crash the activity.
        ViewKt.clicks(updateButton).subscribe(new CallbackDispatcher(this), DefaultErrorHandler.ERROR_CONSUMER, DefaultErrorHandler.EMPTY_ACTION);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen repeats the analytics call.
        k_2.h(AnalyticsProvider.getFirebaseAnalytics(AppContextHolder.INSTANCE), "MandatoryUpdate", "MandatoryUpdate");
    }
}
