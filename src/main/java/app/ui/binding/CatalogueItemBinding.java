/*
 * Wraps a promotion catalogue item layout whose FrameLayout root contains one included promotion
 * item. inflate creates the layout and passes it to bind. bind finds the included view, binds it
 * through PromotionItemBinding and exposes the result as innerItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class CatalogueItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PromotionItemBinding innerItem;

    private CatalogueItemBinding(@NonNull FrameLayout rootView,
            @NonNull PromotionItemBinding innerItem) {
        this.rootView = rootView;
        this.innerItem = innerItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent, while
        // parent still supplies the layout params. When attachToParent is true, parent must be
        // non-null for addView to succeed.
        View root = inflater.inflate(R.layout.promotion_catalogue_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogueItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.catalogueInnerItem;
            View innerItem = ViewBindings.findChildViewById(rootView, id);
            if (innerItem == null) {
                break missingId;
            }
            // The inner view that was found becomes the root handed to PromotionItemBinding.bind.
            PromotionItemBinding binding_innerItem = PromotionItemBinding.bind(innerItem);

            return new CatalogueItemBinding((FrameLayout) rootView, binding_innerItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
