/*
 * Wraps a small layout whose ConstraintLayout root holds one Chip, binding either to an existing
 * view or to a freshly inflated one. Both inflate overloads end in bind, so the missing-view check
 * applies on every path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import de.metro.alex.customer.priterix.makro.R;

public final class CategoriesChipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Chip categoriesChip;

    private CategoriesChipBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Chip categoriesChip) {
        this.rootLayout = rootLayout;
        this.categoriesChip = categoriesChip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CategoriesChipBinding bind(@NonNull View rootView) {
        int id;
        // If the chip lookup returns null, control leaves this block with id set to the chip's id,
        // which the lines below turn into a resource name for the exception.
        missingId: {
            id = R.id.categoriesChip;
            Chip categoriesChip = ViewBindings.findChildViewById(rootView, id);
            if (categoriesChip == null) {
                break missingId;
            }

            return new CategoriesChipBinding((ConstraintLayout) rootView, categoriesChip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CategoriesChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a non-null parent still
        // supplies layout parameters; attaching happens below only on request, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.order_list_categories_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesChipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no container layout parameters are derived and nothing is attached.
        return inflate(inflater, null, false);
    }
}
