/*
 * Provides a base activity that places whatever content a subclass sets inside a shared frame
 * layout. That layout also holds a transition image view and a placeholder view used for
 * shared-element animations. The layout binding is inflated lazily on first access and then
 * reused, so setContentView and every later getBinding call see the same views. The public margin
 * and size fields hold a rectangle that other code reads when positioning the transition image.
 */
package app.dispatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import art.splashy.splashy.R;

import app.binding.ImageCellBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinjvm.KotlinIntrinsics;

public class BaseGridActivity extends AppCompatActivity {
    public final Lazy binding = LazyKt.lazy(new Function0<ImageCellBinding>() {
        @Override
        public ImageCellBinding invoke() {
            // Inflates the layout and binds its required child views.
            View view = getLayoutInflater().inflate(R.layout.activity_base_grid_fragment_container, null, false);
            // id is updated before each lookup so that, when a lookup returns null, the exception
            // below names the view that was missing.
            int id = R.id.container;
            // Each required child is looked up in turn, and the chain stops at the first one that
            // is absent.
            FrameLayout container = (FrameLayout) androidx.activity.i_2.c(view, R.id.container);
            if (container != null) {
                id = R.id.fakeTransitionView;
                View fakeTransitionView = androidx.activity.i_2.c(view, R.id.fakeTransitionView);
                if (fakeTransitionView != null) {
                    id = R.id.transitionImageView;
                    ImageView transitionImageView = (ImageView) androidx.activity.i_2.c(view, R.id.transitionImageView);
                    if (transitionImageView != null) {
                        return new ImageCellBinding((FrameLayout) view, container, fakeTransitionView, transitionImageView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    public final ImageCellBinding getBinding() {
        return (ImageCellBinding) binding.getValue();
    }

    public int leftMargin;
    public int topMargin;
    public int width;
    public int height;
    public boolean ready = true;

    @Override
    public void setContentView(final View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // The wrapper root becomes the window content and the caller's view is nested in its
        // container, so content set through this method ends up inside the wrapper beside the
        // transition views.
        super.setContentView(getBinding().root);
        getBinding().container.addView(view);
    }
}
