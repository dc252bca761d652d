/*
 * Binds a Toolbar root to the basket item and headline text inside it, or throws a
 * NullPointerException naming the first child it could not find. The root Toolbar is stored twice,
 * as root and as toolbar, so both fields refer to one instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.basket.BasketToolbarItem;

import de.metro.alex.customer.priterix.makro.R;

public final class PromotionsToolbarBinding implements ViewBinding {

    @NonNull
    private final Toolbar root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final BasketToolbarItem basketToolbarItem;

    @NonNull
    public final TextView searchBarHeadline;

    private PromotionsToolbarBinding(@NonNull Toolbar root, @NonNull Toolbar toolbar,
            @NonNull BasketToolbarItem basketToolbarItem, @NonNull TextView searchBarHeadline) {
        this.root = root;
        this.toolbar = toolbar;
        this.basketToolbarItem = basketToolbarItem;
        this.searchBarHeadline = searchBarHeadline;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return root;
    }

    @NonNull
    public static PromotionsToolbarBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a Toolbar fails with
        // ClassCastException even when both children exist.
        Toolbar toolbar = (Toolbar) rootView;
        int id;
        missingId:
        {
            // From here id always holds the lookup in progress, so a failure below reports the
            // right resource name.
            id = R.id.promotionsBasketToolbarItem;
            BasketToolbarItem basketToolbarItem = ViewBindings.findChildViewById(rootView, id);
            if (basketToolbarItem != null) {
                id = R.id.searchBarHeadline;
                TextView searchBarHeadline = ViewBindings.findChildViewById(rootView, id);
                if (searchBarHeadline != null) {
                    return new PromotionsToolbarBinding(
                            (Toolbar) rootView,
                            toolbar,
                            basketToolbarItem,
                            searchBarHeadline
                    );
                }
                // Reached only when the headline is missing. id still holds
                // R.id.searchBarHeadline, so the message names it, the same result as falling off
                // the end of the block.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
