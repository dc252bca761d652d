/*
 * Binds a linear layout that holds a product description title and text. bindView looks up the
 * text first and the title second among the root's children and returns a binding only if both are
 * found. Otherwise it reports the first missing id by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ProductDescriptionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView productDescriptionText;

    @NonNull
    public final TextView productDescriptionTitle;

    private ProductDescriptionBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView productDescriptionText,
                                      @NonNull TextView productDescriptionTitle) {
        this.rootView = rootView;
        this.productDescriptionText = productDescriptionText;
        this.productDescriptionTitle = productDescriptionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ProductDescriptionBinding bindView(@NonNull View rootView) {
        // Holds the id being searched, so the error path after the block reports the view whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.productDescriptionText;
            TextView productDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionText == null) {
                break missingId;
            }

            id = R.id.productDescriptionTitle;
            TextView productDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type fails here with
            // ClassCastException, even after both lookups succeed.
            return new ProductDescriptionBinding((LinearLayout) rootView, productDescriptionText,
                    productDescriptionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
