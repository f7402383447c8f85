/*
 * Stores one of four layouts or a session service bundle in the same six Object fields, and kind
 * records which constructor ran. Constructors map their arguments onto fields whose names fit only
 * the kind 0 layout, so readers must check kind before casting.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callbacks.IndexedCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.dp_2;

import core.SessionClock;
import core.SessionConfig;
import core.SessionNotifier;
import core.SessionState;

// Shared holder for several layouts and one service bundle; kind tells which one is stored.
public class GenericBinding {
    /**
     * kind is 0 for the layout with the duck image, 2 for the one with a guideline, 1 for the
     * coordinator layout, 4 for the empty holder and 5 for the session bundle.
     */
    public final int kind;
    public Object root;
    public Object button;
    public Object titleTextView;
    public Object duckImageView;
    public Object lottieAnimationView;
    public Object subtitleTextView;

    /**
     * Kind 4 leaves every field null for later assignment, which works because the fields are not
     * final.
     */
    public GenericBinding() {
        kind = 4;
    }

    /**
     * Both branches cast root to ConstraintLayout, so this suits kinds 0 and 2. Kind 4 returns
     * null, and kinds 1 and 5 hold another type in root and throw ClassCastException.
     */
    public ConstraintLayout getRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public GenericBinding(ConstraintLayout root, Button button, TextView titleTextView, ImageView duckImageView,
            LottieAnimationView lottieAnimationView, TextView subtitleTextView) {
        kind = 0;
        this.root = root;
        this.button = button;
        this.titleTextView = titleTextView;
        this.duckImageView = duckImageView;
        this.lottieAnimationView = lottieAnimationView;
        this.subtitleTextView = subtitleTextView;
    }

    /**
     * Kind 2 puts the inner layout in subtitleTextView and the guideline in duckImageView.
     */
    public GenericBinding(ConstraintLayout root, ConstraintLayout innerLayout, Guideline guideline, Button button,
            TextView titleTextView, LottieAnimationView lottieAnimationView) {
        kind = 2;
        this.root = root;
        this.subtitleTextView = innerLayout;
        this.duckImageView = guideline;
        this.button = button;
        this.titleTextView = titleTextView;
        this.lottieAnimationView = lottieAnimationView;
    }

    /**
     * Kind 1 has a CoordinatorLayout root. The edit text sits in subtitleTextView, the d_2 image
     * view in duckImageView and the inner layout in lottieAnimationView.
     */
    public GenericBinding(CoordinatorLayout root, Button button, EditText editText,
            androidx.appcompat.app.d_2 imageView, CoordinatorLayout innerLayout, TextView titleTextView) {
        kind = 1;
        this.root = root;
        this.button = button;
        this.subtitleTextView = editText;
        this.duckImageView = imageView;
        this.lottieAnimationView = innerLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * Kind 5 holds services rather than views: state in titleTextView, config in root, notifier in
     * subtitleTextView, clock in button, callback in duckImageView and options in
     * lottieAnimationView.
     */
    public GenericBinding(SessionState state, SessionConfig config, SessionNotifier notifier, SessionClock clock,
            IndexedCallback callback, dp_2 options) {
        kind = 5;
        this.titleTextView = state;
        this.root = config;
        this.subtitleTextView = notifier;
        this.button = clock;
        this.duckImageView = callback;
        this.lottieAnimationView = options;
    }
}
