/*
 * Inflates or wraps a store_locator_open_hours_item row whose LinearLayout root holds a days text
 * and a time text, and exposes both as fields. inflate builds the view and passes it to bind,
 * which throws a NullPointerException naming whichever child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class StoreOpeningHoursItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView openingHoursDays;

    @NonNull
    public final TextView openingHoursTime;

    private StoreOpeningHoursItemBinding(@NonNull LinearLayout rootView, @NonNull TextView openingHoursDays,
            @NonNull TextView openingHoursTime) {
        this.root = rootView;
        this.openingHoursDays = openingHoursDays;
        this.openingHoursTime = openingHoursTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoreOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params while still returning the row itself. Attaching with true would return the
        // parent, and bind would then search and cast the wrong view.
        View view = inflater.inflate(R.layout.store_locator_open_hours_item, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static StoreOpeningHoursItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a failure reports the first missing child.
        int id;
        missingId:
        {
            id = R.id.storeLocatorOpeningHoursDays;
            TextView openingHoursDays = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursDays != null) {
                id = R.id.storeLocatorOpeningHoursTime;
                TextView openingHoursTime = ViewBindings.findChildViewById(rootView, id);
                if (openingHoursTime != null) {
                    // rootView must be a LinearLayout, or this cast throws ClassCastException
                    // after both lookups have succeeded.
                    return new StoreOpeningHoursItemBinding((LinearLayout) rootView, openingHoursDays,
                            openingHoursTime);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
