package views.main.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.b_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.q_2;

import app.sources.cells.SourcesFragment;

import art.splashy.splashy.R;

import bindings.RootViewHolder;

import runtime.KotlinIntrinsics;

import java.util.Objects;

/**
 * Container fragment whose only child is a SourcesFragment placed in R.id.fragmentContainer.
 */
public final class SourcesParentFragment extends q_2 {

    public SourcesFragment sourcesFragment;

    @Override
    public View L(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull(layoutInflater, "inflater");
        // The layout root must be a FrameLayout, or the cast below throws ClassCastException.
        View inflate = layoutInflater.inflate(R.layout.fragment_sources_parent_container, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        FrameLayout frameLayout = (FrameLayout) inflate;
        FrameLayout rootLayout = (FrameLayout) new RootViewHolder<>(frameLayout, frameLayout).root;
        KotlinIntrinsics.checkExpressionNotNull(rootLayout, "binding.root");
        return rootLayout;
    }

    @Override
    public void Y(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull(view, "view");
        // A new SourcesFragment is built every time Y() runs, and the field always points to the
        // latest one, replacing any earlier instance.
        SourcesFragment newFragment = new SourcesFragment();
        this.sourcesFragment = newFragment;
        newFragment.l0(true);
        c0_2 fragmentManager = k();
        j0_2 transaction = new b_2(fragmentManager);
        SourcesFragment fragment = this.sourcesFragment;
        // Always non-null here because it was assigned just above; the throw only keeps the
        // lateinit contract.
        if (fragment != null) {
            transaction.g(R.id.fragmentContainer, fragment);
            transaction.c(null);
            transaction.d();
            return;
        }
        KotlinIntrinsics.throwUninitialized("sourcesFragment");
        throw null;
    }
}
