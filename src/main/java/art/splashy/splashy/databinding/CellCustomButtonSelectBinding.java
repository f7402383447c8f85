/*
 * Holds the two views of one button row of cell_custom_button_select. Only the static inflate
 * builds it, since the constructor is private: inflate inflates the layout, looks up the required
 * button child and wraps the root and button together. The caller then reads button to set its
 * text and click handling.
 */
package art.splashy.splashy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.splashy.splashy.R;

/** View binding of cell_custom_button_select: the button row of CustomMultipleChoicesPicker. */
public final class CellCustomButtonSelectBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button button;

    private CellCustomButtonSelectBinding(FrameLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * A missing button child fails at once with a NullPointerException naming the resource, so a
     * binding never holds a null button.
     */
    public static CellCustomButtonSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cell_custom_button_select, parent, attachToParent);
        Button button = ViewBindings.findChildViewById(view, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button)));
        }
        // The cast expects the layout's root view to be a FrameLayout.
        return new CellCustomButtonSelectBinding((FrameLayout) view, button);
    }
}
