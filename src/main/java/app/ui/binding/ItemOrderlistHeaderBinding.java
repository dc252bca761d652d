/*
 * Wraps the item_orderlist_header layout, whose one bound child is the category title TextView
 * under a ConstraintLayout root; inflate creates the view tree and passes it to bind, which
 * resolves that child or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Generated class from viewBinding to replace findViewById<T> for view `R.layout.item_orderlist_header`.
 * This class holds a reference to each view with an `id` under the root layout file.
 */
public final class ItemOrderlistHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Filled from the id textViewCategoryTitle, not from an id named categoryTitle, so a search by
     * field name will not find it in the layout.
     */
    @NonNull
    public final TextView categoryTitle;

    private ItemOrderlistHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull TextView categoryTitle) {
        this.root = root;
        this.categoryTitle = categoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOrderlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps its layout params for the root without attaching it;
        // addView attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_orderlist_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderlistHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textViewCategoryTitle;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemOrderlistHeaderBinding((ConstraintLayout) rootView, categoryTitle);
        }
        // Reached only when the title lookup returned null; id still holds textViewCategoryTitle,
        // whose full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
