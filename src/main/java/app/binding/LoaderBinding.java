/*
 * Holds a root ConstraintLayout and a LoaderView, each stored as passed with no null check.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.commons.custom.views.LoaderView;

public final class LoaderBinding {
    public final LoaderView loader;
    public final ConstraintLayout root;

    public LoaderBinding(ConstraintLayout root, LoaderView loader, ImageView imageView) {
        this.root = root;
        this.loader = loader;
    }

}
