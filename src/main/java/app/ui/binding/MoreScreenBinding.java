/*
 * Gives typed access to the views of a screen layout: many TextView rows, several divider views,
 * two SwitchCompat toggles, a LinearLayout container, and two nested bindings for the toolbar and
 * the what's-new indicator. Only bind is offered, so the caller supplies an already-inflated view
 * tree. bind resolves each child by id in a fixed order and returns one instance with every field
 * set, or throws, naming the first id it could not find. The two nested views are wrapped by their
 * own binding classes, so their inner children are reached through the toolbar and whatsNew
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Generated class from viewBinding to replace findViewById<T> for its layout.
 * This class holds a reference to each view with an `id` under the root layout file.
 */
public final class MoreScreenBinding implements ViewBinding {
    /**
     * The rootView passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Field names drop the more prefix and the TextView suffix of their ids: this field comes from
     * moreAppsFeedbackDivider and appsHeaderText comes from moreAppsHeaderTextView; the pairing
     * between each field and its id exists only in bind.
     */
    @NonNull
    public final View appsFeedbackDivider;

    @NonNull
    public final TextView appsHeaderText;

    @NonNull
    public final TextView contactUsText;

    @NonNull
    public final TextView countrySelectionText;

    @NonNull
    public final View debugDivider;

    @NonNull
    public final TextView debugHeader;

    @NonNull
    public final TextView debugLogText;

    @NonNull
    public final TextView debugMenuText;

    @NonNull
    public final TextView imprint;

    @NonNull
    public final TextView invoiceAndReceiptsSettings;

    @NonNull
    public final TextView invoicesText;

    @NonNull
    public final TextView kickback;

    @NonNull
    public final View latestUpdatesDivider;

    @NonNull
    public final TextView latestUpdatesText;

    @NonNull
    public final TextView legal;

    @NonNull
    public final TextView notificationSettings;

    @NonNull
    public final TextView dallaBex;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView privacyAG;

    @NonNull
    public final TextView privacySettings;

    @NonNull
    public final TextView reportErrorText;

    @NonNull
    public final TextView fendeMex;

    @NonNull
    public final TextView searchText;

    /**
     * Typed as SwitchCompat, so the view under moreSettingsEndpointSwitch must be a SwitchCompat
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat endpointSwitch;

    /**
     * Looked up on its own from moreSettingsEndpointSwitchContainer; bind searches all descendants
     * of the root for each id, so this field does not depend on endpointSwitch or
     * endpointSwitchText being nested inside it.
     */
    @NonNull
    public final LinearLayout endpointSwitchContainer;

    @NonNull
    public final TextView endpointSwitchText;

    @NonNull
    public final SwitchCompat trackingSwitch;

    @NonNull
    public final TextView storeLocator;

    @NonNull
    public final TextView termOfUse;

    /**
     * Holds a binding object rather than a view: bind finds the view under moreToolbar and wraps
     * it with SearchBarHeadlineToolbarBinding.bind, so the toolbar's own children are reached
     * through this object.
     */
    @NonNull
    public final SearchBarHeadlineToolbarBinding toolbar;

    @NonNull
    public final TextView versionText;

    /**
     * A nested binding over the view found under moreWhatsNewTextView; although the id ends in
     * TextView, only the WhatsNewIndicatorBinding wrapper is kept, not the raw view.
     */
    @NonNull
    public final WhatsNewIndicatorBinding whatsNew;

    /**
     * Private, and bind is its only caller; it takes all thirty-three references in field order
     * and stores them, so every instance has each field set.
     */
    private MoreScreenBinding(@NonNull ConstraintLayout root, @NonNull View appsFeedbackDivider,
            @NonNull TextView appsHeaderText, @NonNull TextView contactUsText,
            @NonNull TextView countrySelectionText, @NonNull View debugDivider,
            @NonNull TextView debugHeader, @NonNull TextView debugLogText,
            @NonNull TextView debugMenuText, @NonNull TextView imprint,
            @NonNull TextView invoiceAndReceiptsSettings, @NonNull TextView invoicesText,
            @NonNull TextView kickback, @NonNull View latestUpdatesDivider,
            @NonNull TextView latestUpdatesText, @NonNull TextView legal,
            @NonNull TextView notificationSettings, @NonNull TextView dallaBex,
            @NonNull TextView privacy, @NonNull TextView privacyAG,
            @NonNull TextView privacySettings, @NonNull TextView reportErrorText,
            @NonNull TextView fendeMex, @NonNull TextView searchText,
            @NonNull SwitchCompat endpointSwitch, @NonNull LinearLayout endpointSwitchContainer,
            @NonNull TextView endpointSwitchText, @NonNull SwitchCompat trackingSwitch,
            @NonNull TextView storeLocator, @NonNull TextView termOfUse,
            @NonNull SearchBarHeadlineToolbarBinding toolbar, @NonNull TextView versionText,
            @NonNull WhatsNewIndicatorBinding whatsNew) {
        this.root = root;
        this.appsFeedbackDivider = appsFeedbackDivider;
        this.appsHeaderText = appsHeaderText;
        this.contactUsText = contactUsText;
        this.countrySelectionText = countrySelectionText;
        this.debugDivider = debugDivider;
        this.debugHeader = debugHeader;
        this.debugLogText = debugLogText;
        this.debugMenuText = debugMenuText;
        this.imprint = imprint;
        this.invoiceAndReceiptsSettings = invoiceAndReceiptsSettings;
        this.invoicesText = invoicesText;
        this.kickback = kickback;
        this.latestUpdatesDivider = latestUpdatesDivider;
        this.latestUpdatesText = latestUpdatesText;
        this.legal = legal;
        this.notificationSettings = notificationSettings;
        this.dallaBex = dallaBex;
        this.privacy = privacy;
        this.privacyAG = privacyAG;
        this.privacySettings = privacySettings;
        this.reportErrorText = reportErrorText;
        this.fendeMex = fendeMex;
        this.searchText = searchText;
        this.endpointSwitch = endpointSwitch;
        this.endpointSwitchContainer = endpointSwitchContainer;
        this.endpointSwitchText = endpointSwitchText;
        this.trackingSwitch = trackingSwitch;
        this.storeLocator = storeLocator;
        this.termOfUse = termOfUse;
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.whatsNew = whatsNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up thirty-two children in a fixed order, wraps two of them in nested bindings, and
     * returns an instance only when every lookup succeeds.
     */
    @NonNull
    public static MoreScreenBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, when a break leaves the labelled block, it names
        // the lookup that failed.
        int id;
        missingId: {
            id = R.id.moreAppsFeedbackDivider;
            // findChildViewById searches all descendants of rootView, not only direct children,
            // and returns null when none carries the id; the generic result is cast at the
            // assignment, so a view of the wrong type throws ClassCastException instead of
            // breaking out.
            View appsFeedbackDivider = ViewBindings.findChildViewById(rootView, id);
            if (appsFeedbackDivider == null) {
                break missingId;
            }

            id = R.id.moreAppsHeaderTextView;
            TextView appsHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (appsHeaderText == null) {
                break missingId;
            }

            id = R.id.moreContactUsTextView;
            TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
            if (contactUsText == null) {
                break missingId;
            }

            id = R.id.moreCountrySelectionTextView;
            TextView countrySelectionText = ViewBindings.findChildViewById(rootView, id);
            if (countrySelectionText == null) {
                break missingId;
            }

            id = R.id.moreDebugDivider;
            View debugDivider = ViewBindings.findChildViewById(rootView, id);
            if (debugDivider == null) {
                break missingId;
            }

            id = R.id.moreDebugHeader;
            TextView debugHeader = ViewBindings.findChildViewById(rootView, id);
            if (debugHeader == null) {
                break missingId;
            }

            id = R.id.moreDebugLogTextView;
            TextView debugLogText = ViewBindings.findChildViewById(rootView, id);
            if (debugLogText == null) {
                break missingId;
            }

            id = R.id.moreDebugMenuTextView;
            TextView debugMenuText = ViewBindings.findChildViewById(rootView, id);
            if (debugMenuText == null) {
                break missingId;
            }

            id = R.id.moreImprint;
            TextView imprint = ViewBindings.findChildViewById(rootView, id);
            if (imprint == null) {
                break missingId;
            }

            id = R.id.moreInvoiceAndReceiptsSettings;
            TextView invoiceAndReceiptsSettings = ViewBindings.findChildViewById(rootView, id);
            if (invoiceAndReceiptsSettings == null) {
                break missingId;
            }

            id = R.id.moreInvoicesTextView;
            TextView invoicesText = ViewBindings.findChildViewById(rootView, id);
            if (invoicesText == null) {
                break missingId;
            }

            id = R.id.moreKickback;
            TextView kickback = ViewBindings.findChildViewById(rootView, id);
            if (kickback == null) {
                break missingId;
            }

            id = R.id.moreLatestUpdatesDivider;
            View latestUpdatesDivider = ViewBindings.findChildViewById(rootView, id);
            if (latestUpdatesDivider == null) {
                break missingId;
            }

            id = R.id.moreLatestUpdatesTextView;
            TextView latestUpdatesText = ViewBindings.findChildViewById(rootView, id);
            if (latestUpdatesText == null) {
                break missingId;
            }

            id = R.id.moreLegal;
            TextView legal = ViewBindings.findChildViewById(rootView, id);
            if (legal == null) {
                break missingId;
            }

            id = R.id.moreNotificationSettings;
            TextView notificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettings == null) {
                break missingId;
            }

            id = R.id.moreDallaBex;
            TextView dallaBex = ViewBindings.findChildViewById(rootView, id);
            if (dallaBex == null) {
                break missingId;
            }

            id = R.id.morePrivacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.morePrivacyAG;
            TextView privacyAG = ViewBindings.findChildViewById(rootView, id);
            if (privacyAG == null) {
                break missingId;
            }

            id = R.id.morePrivacySettings;
            TextView privacySettings = ViewBindings.findChildViewById(rootView, id);
            if (privacySettings == null) {
                break missingId;
            }

            id = R.id.moreReportErrorTextView;
            TextView reportErrorText = ViewBindings.findChildViewById(rootView, id);
            if (reportErrorText == null) {
                break missingId;
            }

            id = R.id.moreFendeMex;
            TextView fendeMex = ViewBindings.findChildViewById(rootView, id);
            if (fendeMex == null) {
                break missingId;
            }

            id = R.id.moreSearchTextView;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.moreSettingsEndpointSwitch;
            // The same type rule applies at moreSettingsTrackingSwitch below; a different widget
            // class under either id throws at its assignment rather than being reported as
            // missing.
            SwitchCompat endpointSwitch = ViewBindings.findChildViewById(rootView, id);
            if (endpointSwitch == null) {
                break missingId;
            }

            id = R.id.moreSettingsEndpointSwitchContainer;
            LinearLayout endpointSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (endpointSwitchContainer == null) {
                break missingId;
            }

            id = R.id.moreSettingsEndpointSwitchText;
            TextView endpointSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (endpointSwitchText == null) {
                break missingId;
            }

            id = R.id.moreSettingsTrackingSwitch;
            SwitchCompat trackingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (trackingSwitch == null) {
                break missingId;
            }

            id = R.id.moreStoreLocator;
            TextView storeLocator = ViewBindings.findChildViewById(rootView, id);
            if (storeLocator == null) {
                break missingId;
            }

            id = R.id.moreTermOfUse;
            TextView termOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termOfUse == null) {
                break missingId;
            }

            id = R.id.moreToolbar;
            // Found as a plain View because only the nested binding needs its concrete type; a
            // null result breaks out with id still set to moreToolbar.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The nested bind runs on the toolbar view before versionText and whatsNew are looked
            // up, so anything it raises surfaces before those two lookups.
            SearchBarHeadlineToolbarBinding toolbar = SearchBarHeadlineToolbarBinding.bind(toolbarView);

            id = R.id.moreVersionTextView;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.moreWhatsNewTextView;
            // Same pattern as the toolbar: the found view is handed to
            // WhatsNewIndicatorBinding.bind, and only that wrapper is stored.
            View whatsNewView = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewView == null) {
                break missingId;
            }
            WhatsNewIndicatorBinding whatsNew = WhatsNewIndicatorBinding.bind(whatsNewView);

            // The root cast happens here, after all lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException only once every child has been found.
            return new MoreScreenBinding((ConstraintLayout) rootView, appsFeedbackDivider,
                    appsHeaderText, contactUsText, countrySelectionText, debugDivider, debugHeader,
                    debugLogText, debugMenuText, imprint, invoiceAndReceiptsSettings, invoicesText,
                    kickback, latestUpdatesDivider, latestUpdatesText, legal, notificationSettings,
                    dallaBex, privacy, privacyAG, privacySettings, reportErrorText, fendeMex,
                    searchText, endpointSwitch, endpointSwitchContainer, endpointSwitchText,
                    trackingSwitch, storeLocator, termOfUse, toolbar, versionText, whatsNew);
        }
        // Only a missing view reaches here; getResourceName turns the int id into its
        // package:type/entry name. Because lookups stop at the first null, if both moreLegal and
        // moreStoreLocator were absent, only moreLegal would be reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
