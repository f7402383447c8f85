/*
 * Hosts the sources list as a child fragment. onCreateView inflates a FrameLayout container and
 * returns it. onViewCreated then either adopts the child fragment already in that container or
 * commits a new retained SourcesFragment into it, keeping a reference in sourcesFragment.
 */
package views.main.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sources.cells.SourcesFragment;

import art.splashy.splashy.R;

import bindings.RootViewHolder;

import runtime.KotlinIntrinsics;

import java.util.Objects;

public final class SourcesParentFragment extends Fragment {

    /**
     * Set in onViewCreated. It stays null on a fresh instance if the container already holds a
     * fragment of some other type.
     */
    public SourcesFragment sourcesFragment;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_sources_parent_container, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        // The layout's root must be a FrameLayout; any other root fails this cast.
        FrameLayout frameLayout = (FrameLayout) inflate;
        FrameLayout rootLayout = (FrameLayout) new RootViewHolder<>(frameLayout, frameLayout).root;
        KotlinIntrinsics.checkExpressionNotNull(rootLayout, "binding.root");
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull(view, "view");
        // A new SourcesFragment is built only when the container holds no fragment; a restored
        // one, or the source preview opened over it, stays.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (existing != null) {
            // A reference is kept only when the existing child is a SourcesFragment. Either way no
            // new fragment is added, which avoids stacking a duplicate over a restored one.
            if (existing instanceof SourcesFragment) {
                this.sourcesFragment = (SourcesFragment) existing;
            }
            return;
        }
        SourcesFragment newFragment = new SourcesFragment();
        this.sourcesFragment = newFragment;
        // A retained SourcesFragment keeps its instance across configuration changes instead of
        // being rebuilt.
        newFragment.setRetainInstance(true);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SourcesFragment fragment = this.sourcesFragment;
        if (fragment != null) {
            transaction.replace(R.id.fragmentContainer, fragment);
            // The add is recorded as an unnamed back-stack entry, so popping the child back stack
            // can undo it.
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }
        KotlinIntrinsics.throwUninitialized("sourcesFragment");
        throw null;
    }
}
