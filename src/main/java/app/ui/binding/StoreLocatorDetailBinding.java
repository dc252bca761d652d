/*
 * Gathers typed references to the views of an already inflated layout with a LinearLayout root. It
 * finds twelve views by id: a divider, seven text views, an image, a button and two nested
 * LinearLayouts. bind runs the lookups in declaration order and constructs the object only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 * No inflate method is offered, so the caller owns inflation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class StoreLocatorDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Declared as a plain View, so the lookup accepts any view type at this id.
     */
    @NonNull
    public final View additionalInfoDivider;

    @NonNull
    public final TextView additionalInfoTitle;

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView companyAddress;

    @NonNull
    public final TextView makeCall;

    @NonNull
    public final TextView openMap;

    @NonNull
    public final ImageView openingHoursDays;

    @NonNull
    public final TextView route;

    /**
     * The field name differs from its layout id: bind finds this button under
     * R.id.storeLocatorChooseStoreButton, so a search for the id will not match the field name.
     */
    @NonNull
    public final MaterialButton chooseStoreButton;

    @NonNull
    public final TextView storeLocatorOfChoiceTextView;

    /**
     * Two separate LinearLayouts are bound, each by its own id; bind does not check how they
     * relate in the hierarchy.
     */
    @NonNull
    public final LinearLayout storeLocatorOpeningHoursContainer;

    @NonNull
    public final LinearLayout storeLocatorOpeningHoursParentContainer;

    /**
     * Only bind calls this, after all twelve lookups returned non-null views, which keeps the
     * NonNull annotations true.
     */
    private StoreLocatorDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull View additionalInfoDivider, @NonNull TextView additionalInfoTitle,
            @NonNull TextView company, @NonNull TextView companyAddress,
            @NonNull TextView makeCall, @NonNull TextView openMap,
            @NonNull ImageView openingHoursDays, @NonNull TextView route,
            @NonNull MaterialButton chooseStoreButton,
            @NonNull TextView storeLocatorOfChoiceTextView,
            @NonNull LinearLayout storeLocatorOpeningHoursContainer,
            @NonNull LinearLayout storeLocatorOpeningHoursParentContainer) {
        this.rootLayout = rootLayout;
        this.additionalInfoDivider = additionalInfoDivider;
        this.additionalInfoTitle = additionalInfoTitle;
        this.company = company;
        this.companyAddress = companyAddress;
        this.makeCall = makeCall;
        this.openMap = openMap;
        this.openingHoursDays = openingHoursDays;
        this.route = route;
        this.chooseStoreButton = chooseStoreButton;
        this.storeLocatorOfChoiceTextView = storeLocatorOfChoiceTextView;
        this.storeLocatorOpeningHoursContainer = storeLocatorOpeningHoursContainer;
        this.storeLocatorOpeningHoursParentContainer = storeLocatorOpeningHoursParentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StoreLocatorDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a null result breaks out with id naming the
        // missing view. For example, if everything up to company resolves but companyAddress is
        // absent, the exception reports that id's resource name and no later lookups run.
        missingId: {
            id = R.id.additionalInfoDivider;
            View additionalInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoDivider == null) {
                break missingId;
            }

            id = R.id.additionalInfoTitle;
            TextView additionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoTitle == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            id = R.id.companyAddress;
            TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
            if (companyAddress == null) {
                break missingId;
            }

            id = R.id.makeCall;
            TextView makeCall = ViewBindings.findChildViewById(rootView, id);
            if (makeCall == null) {
                break missingId;
            }

            id = R.id.openMap;
            TextView openMap = ViewBindings.findChildViewById(rootView, id);
            if (openMap == null) {
                break missingId;
            }

            id = R.id.openingHoursDays;
            ImageView openingHoursDays = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursDays == null) {
                break missingId;
            }

            id = R.id.route;
            TextView route = ViewBindings.findChildViewById(rootView, id);
            if (route == null) {
                break missingId;
            }

            // Here the id and the local variable name diverge; the result still fills the
            // chooseStoreButton position in the constructor.
            id = R.id.storeLocatorChooseStoreButton;
            MaterialButton chooseStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreButton == null) {
                break missingId;
            }

            id = R.id.storeLocatorOfChoiceTextView;
            TextView storeLocatorOfChoiceTextView = ViewBindings.findChildViewById(rootView, id);
            if (storeLocatorOfChoiceTextView == null) {
                break missingId;
            }

            id = R.id.storeLocatorOpeningHoursContainer;
            LinearLayout storeLocatorOpeningHoursContainer = ViewBindings.findChildViewById(rootView, id);
            if (storeLocatorOpeningHoursContainer == null) {
                break missingId;
            }

            id = R.id.storeLocatorOpeningHoursParentContainer;
            LinearLayout storeLocatorOpeningHoursParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (storeLocatorOpeningHoursParentContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs only
            // after every child lookup has succeeded.
            return new StoreLocatorDetailBinding((LinearLayout) rootView, additionalInfoDivider,
                    additionalInfoTitle, company, companyAddress, makeCall, openMap,
                    openingHoursDays, route, chooseStoreButton, storeLocatorOfChoiceTextView,
                    storeLocatorOpeningHoursContainer, storeLocatorOpeningHoursParentContainer);
        }
        // Converts the numeric id left by the break into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
