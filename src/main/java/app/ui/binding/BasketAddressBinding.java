/*
 * Binds a linear layout that holds an address button and a recycler view of addresses, and checks
 * that both children exist before it creates the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class BasketAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton addressButton;

    @NonNull
    public final RecyclerView addressRecyclerView;

    private BasketAddressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addressButton,
            @NonNull RecyclerView addressRecyclerView) {
        this.rootView = rootView;
        this.addressButton = addressButton;
        this.addressRecyclerView = addressRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketAddressBinding bind(@NonNull View rootView) {
        int id;
        // The button is looked up first, so when both views are missing the error names the
        // button's id.
        missingId: {
            id = R.id.basketAddressButton;
            MaterialButton addressButton = ViewBindings.findChildViewById(rootView, id);
            if (addressButton == null) {
                break missingId;
            }

            id = R.id.basketAddressRecyclerView;
            RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (addressRecyclerView == null) {
                break missingId;
            }

            // Field names differ from the layout ids: basketAddressButton fills addressButton and
            // basketAddressRecyclerView fills addressRecyclerView. The root must be a
            // LinearLayout, or the cast throws.
            return new BasketAddressBinding((LinearLayout) rootView, addressButton,
                    addressRecyclerView);
        }
        // Reached only through break, with id left on the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
