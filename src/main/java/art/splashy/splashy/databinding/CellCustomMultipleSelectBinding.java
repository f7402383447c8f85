/*
 * Holds the root, text and icon of one option row of cell_custom_multiple_select. The private
 * constructor leaves the static inflate as the only way in: it inflates the layout, finds both
 * required children in turn and returns a binding only when both exist. Otherwise it throws,
 * naming the first missing child.
 */
package art.splashy.splashy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.splashy.splashy.R;

/** View binding of cell_custom_multiple_select: one option row of CustomMultipleChoicesPicker. */
public final class CellCustomMultipleSelectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;
    public final ImageView imageView;

    private CellCustomMultipleSelectBinding(ConstraintLayout root, TextView textView, ImageView imageView) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CellCustomMultipleSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cell_custom_multiple_select, parent, attachToParent);
        // id always holds the view being looked up, so the exception below names whichever lookup
        // failed first: textView when that is absent, else imageView.
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                return new CellCustomMultipleSelectBinding((ConstraintLayout) view, textView, imageView);
            }
        }
        // Reached only when one of the two lookups returned null, because each success path
        // returns before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
