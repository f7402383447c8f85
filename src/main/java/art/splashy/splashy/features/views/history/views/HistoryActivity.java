/*
 * Shows the history screen. A lazily inflated binding supplies the root view that onCreate sets as
 * content. On a fresh start, a HistoryFragment is added to the binding's container with its args
 * in a bundle. Back presses do nothing until ready is true, then close the screen with a
 * slide-to-right animation.
 */
package art.splashy.splashy.features.views.history.views;

import app.dispatch.BaseGridActivity;
import app.binding.FragmentHostBinding;
import app.history2.HistoryFragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.SourceType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryActivity extends BaseGridActivity {

    /**
     * Built on the first getValue call, which happens in onCreate, so the layout is inflated once
     * per activity instance.
     */
    public final Lazy<FragmentHostBinding> binding2 = LazyKt.lazy(new BindingInflater());

    private final class BindingInflater extends Lambda<FragmentHostBinding> implements Function0<FragmentHostBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public FragmentHostBinding invoke() {
            View inflate = getLayoutInflater
                ().inflate(R.layout.activity_history, null, false);
            int id = R.id.historyFragmentContainer;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) androidx.activity.i_2
                .c(inflate, id);
            // A null result means the inflated layout lacks the container id, so inflation fails
            // at once with the id's resource name.
            if (fragmentContainerView == null) {
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new FragmentHostBinding((ConstraintLayout) inflate, fragmentContainerView);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConstraintLayout root = binding2.getValue().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // When state is restored, the fragment manager brings back the fragment added earlier, so
        // adding one here would put a second copy in the container.
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        String argsKey = "BaseGridFragment::args";
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable(argsKey, new HistoryFragment.HistoryArgs(SourceType.HISTORY, -1));
        HistoryFragment baseGridFragment = new HistoryFragment();
        // Keeps this fragment instance across configuration changes instead of rebuilding it.
        baseGridFragment.setRetainInstance(true);
        baseGridFragment.setArguments(bundle2);
        int i = R.id.historyFragmentContainer;
        // opcode 1 adds the fragment to the container
        transaction.add(i, baseGridFragment, null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Until the inherited ready flag is true, back presses are swallowed and the activity
        // stays open.
        if (!ready) {
            return;
        }
        super.onBackPressed();
        // Runs after super so this slide pair replaces the default transition for the closing
        // screen.
        overridePendingTransition(R.anim.slide_in_from_left_partial, R.anim.slide_out_to_right);
    }
}
