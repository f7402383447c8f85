/*
 * Shows a photo sized to the screen's aspect ratio, from a layout with a card and an overlay. The
 * constructor inflates the layout and checks that card, overlay, seventeen named children inside
 * overlay, parentConstraintLayout and photo all exist. It throws a NullPointerException naming the
 * first one missing. Only the photo is kept, exposed through image and getImage; the overlay
 * children are checked for presence but not stored.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import art.splashy.splashy.R;

import java.util.Arrays;

public final class ZenlaVanView extends FrameLayout {
    public final ImageView image;

    public ZenlaVanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = androidx.activity.i_2.e(this).inflate(R.layout.layout_blur_preview_image, this, false);
        addView(view);
        // Every required child view is checked; the first missing one is reported.
        int missingId = R.id.card;
        // break missingView jumps to the throw after this block, which reports missingId against
        // the root view.
        missingView:
        {
            if (androidx.activity.i_2.c(view, R.id.card) == null) {
                break missingView;
            }
            missingId = R.id.overlay;
            View overlay = androidx.activity.i_2.c(view, R.id.overlay);
            if (overlay == null) {
                break missingView;
            }
            // Overlay children use their own ID variable and error path, resolved through
            // overlay's resources. A missing child is therefore named correctly even though
            // missingId still holds the overlay ID.
            int missingOverlayId = R.id.barrierDots;
            missingOverlayView:
            {
                if (androidx.activity.i_2.c(overlay, R.id.barrierDots) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.battery;
                if (androidx.activity.i_2.c(overlay, R.id.battery) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.bottomBarrier;
                if (androidx.activity.i_2.c(overlay, R.id.bottomBarrier) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.browser;
                if (androidx.activity.i_2.c(overlay, R.id.browser) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.cellular;
                if (androidx.activity.i_2.c(overlay, R.id.cellular) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.circle1;
                if (androidx.activity.i_2.c(overlay, R.id.circle1) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.circle2;
                if (androidx.activity.i_2.c(overlay, R.id.circle2) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.circle3;
                if (androidx.activity.i_2.c(overlay, R.id.circle3) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.clock;
                if (androidx.activity.i_2.c(overlay, R.id.clock) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.four;
                if (androidx.activity.i_2.c(overlay, R.id.four) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.navView;
                if (androidx.activity.i_2.c(overlay, R.id.navView) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.notificationBar;
                if (androidx.activity.i_2.c(overlay, R.id.notificationBar) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.one;
                if (androidx.activity.i_2.c(overlay, R.id.one) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.player;
                if (androidx.activity.i_2.c(overlay, R.id.player) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.three;
                if (androidx.activity.i_2.c(overlay, R.id.three) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.two;
                if (androidx.activity.i_2.c(overlay, R.id.two) == null) {
                    break missingOverlayView;
                }
                missingOverlayId = R.id.wifi;
                if (androidx.activity.i_2.c(overlay, R.id.wifi) == null) {
                    break missingOverlayView;
                }
                // Back on the root view, so failures from here break to the outer throw.
                missingId = R.id.parentConstraintLayout;
                ConstraintLayout parentConstraintLayout = (ConstraintLayout) androidx.activity.i_2.c(view, R.id.parentConstraintLayout);
                if (parentConstraintLayout == null) {
                    break missingView;
                }
                missingId = R.id.photo;
                ImageView photo = (ImageView) androidx.activity.i_2.c(view, R.id.photo);
                if (photo == null) {
                    break missingView;
                }
                this.image = photo;
                // Give the photo the aspect ratio of the screen.
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                int heightPixels = getResources().getDisplayMetrics().heightPixels;
                ConstraintSet constraintSet = new ConstraintSet();
                // For a 1080 by 2340 screen this gives "1080:2340", width before height, which is
                // the order dimensionRatio reads.
                String format = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(widthPixels), Integer.valueOf(heightPixels)}, 2));
                // The set copies the layout's current constraints and changes only the photo's
                // ratio, and applyTo writes them back, so the photo's other constraints are kept.
                constraintSet.clone(parentConstraintLayout);
                constraintSet.getConstraint(this.image.getId()).layout.dimensionRatio = format;
                constraintSet.applyTo(parentConstraintLayout);
                return;
            }
            // Reached only when one of the seventeen overlay children is missing.
            String resourceName = overlay.getResources().getResourceName(missingOverlayId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ImageView getImage() {
        return this.image;
    }
}
