/*
 * Resolves layout resource ids and root-view tags to the matching ViewDataBinding classes for the
 * data binding library. A static table first turns a resource id into a dense local id from 1 to
 * 22. getDataBinder then compares the view's tag with the single string expected for that layout,
 * and either constructs the binding or throws when the tag is missing or different. getLayoutId
 * works the other way, from a tag string to the resource id, and convertBrIdToString turns
 * binding-variable ids into names. collectDependencies adds the base adapters mapper alongside
 * this one.
 */
package com.pelratro.app.companion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.PriteRixRefreshBinding;
import app.ui.binding.ProgressButtonBinding;
import app.ui.binding.CortexScanBinding;
import app.ui.binding.ScanFragmentBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.ScanScreenBinding;
import app.ui.binding.SearchCategoryChipBindingImpl;
import app.ui.binding.PriteRixBinding3;
import app.ui.binding.PriteRixFragmentBinding2;
import app.ui.binding.OnboardingBindingImpl;
import app.ui.binding.SummaryCardBindingImpl;
import app.ui.binding.ScanResultBinding;
import app.ui.binding.PriteRixToolbarBindingImpl;
import app.ui.binding.InvoiceScreenBindingImpl;
import app.ui.binding.PriteRixLoginBinding;
import app.ui.binding.FendeMexBottomSheetBindingImpl;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.ScanScreenBinding2;
import app.ui.binding.ChipBinding;
import app.ui.binding.PriteRixPhotoBinding;
import app.ui.binding.SearchBarBindingImpl;
import app.ui.binding.FendeMexIntroductionFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Dense local ids used only inside this class, running from 1 to 22. Zero is left free because
     * SparseIntArray.get returns 0 for a key it does not hold, so 0 can mean "not one of these
     * layouts".
     */
    private static final int LAYOUT_CLICKANDCOLLECTONBOARDINGFRAGMENT = 1;
    private static final int LAYOUT_DIGITALCARDCONTENT = 2;
    private static final int LAYOUT_DIGITALCARDFRAGMENT = 3;
    private static final int LAYOUT_DIGITALCARDFRAGMENTTOOLBAR = 4;
    private static final int LAYOUT_DIGITALCARDLOGIN = 5;
    private static final int LAYOUT_DIGITALCARDPHOTOVERIFIER = 6;
    private static final int LAYOUT_DIGITALCARDREFRESH = 7;
    private static final int LAYOUT_INVOICEFRAGMENT = 8;
    private static final int LAYOUT_INVOICESETTINGSFRAGMENT = 9;
    private static final int LAYOUT_MRINVOICEPRINTOUTFRAGMENT = 10;
    private static final int LAYOUT_NATIVESIGNUPFRAGMENT = 11;
    private static final int LAYOUT_PENDINGORNOBUSINESSHINT = 12;
    private static final int LAYOUT_PRICECHECKERSCANNINGFRAGMENT = 13;
    private static final int LAYOUT_SCANANDGOBASKETFRAGMENT = 14;
    private static final int LAYOUT_SCANANDGOBOTTOMSHEETFRAGMENT = 15;
    private static final int LAYOUT_SCANANDGOINTRODUCTIONFRAGMENT = 16;
    private static final int LAYOUT_SCANANDGOSCANSCALEFRAGMENT = 17;
    private static final int LAYOUT_SCANANDGOSCANNINGFRAGMENT = 18;
    private static final int LAYOUT_SCANANDGOTROLLEYSCANFRAGMENT = 19;
    private static final int LAYOUT_SEARCHCATEGORYCHIP = 20;
    private static final int LAYOUT_SEARCHPROMOTIONSCHIP = 21;
    /**
     * The highest local id equals the entry count, 22, which both lookup tables use as their
     * initial capacity.
     */
    private static final int LAYOUT_SEARCHTOOLBAR = 22;

    /**
     * Maps each resource layout id to its local id. getDataBinder reads it first, and an id not
     * put here comes back as 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(22);

    static {
        // Each registration pairs one resource id with one local id. A layout added here also
        // needs its own switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or
        // the three lookups fall out of step.
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.click_and_collect_onboarding_fragment, LAYOUT_CLICKANDCOLLECTONBOARDINGFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.digital_card_content, LAYOUT_DIGITALCARDCONTENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.digital_card_fragment, LAYOUT_DIGITALCARDFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.digital_card_fragment_toolbar, LAYOUT_DIGITALCARDFRAGMENTTOOLBAR);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.digital_card_login, LAYOUT_DIGITALCARDLOGIN);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.digital_card_photo_verifier, LAYOUT_DIGITALCARDPHOTOVERIFIER);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.digital_card_refresh, LAYOUT_DIGITALCARDREFRESH);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.invoice_fragment, LAYOUT_INVOICEFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.invoice_settings_fragment, LAYOUT_INVOICESETTINGSFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.mr_invoice_printout_fragment, LAYOUT_MRINVOICEPRINTOUTFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.native_sign_up_fragment, LAYOUT_NATIVESIGNUPFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.pending_or_no_business_hint, LAYOUT_PENDINGORNOBUSINESSHINT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.price_checker_scanning_fragment, LAYOUT_PRICECHECKERSCANNINGFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_basket_fragment, LAYOUT_SCANANDGOBASKETFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_bottom_sheet_fragment, LAYOUT_SCANANDGOBOTTOMSHEETFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_introduction_fragment, LAYOUT_SCANANDGOINTRODUCTIONFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_scan_scale_fragment, LAYOUT_SCANANDGOSCANSCALEFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_scanning_fragment, LAYOUT_SCANANDGOSCANNINGFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_trolley_scan_fragment, LAYOUT_SCANANDGOTROLLEYSCANFRAGMENT);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.search_category_chip, LAYOUT_SEARCHCATEGORYCHIP);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.search_promotions_chip, LAYOUT_SEARCHPROMOTIONSCHIP);
        layoutIds.put(de.metro.alex.customer.priterix.makro.R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one entry, the base adapters mapper from the data binding
        // library, so bindings this class does not know can be resolved by that mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout never registered above this yields 0, which skips the tag check and the
        // switch and ends in the null return at the bottom.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout must have a tagged root before any case is chosen, so a null tag
            // throws even though the layout id matched.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case below either returns a binding or throws, so the switch never falls
            // through to the final return for a registered layout.
            switch (localizedLayoutId) {
                // Trace: the resource id for click_and_collect_onboarding_fragment maps to local
                // id 1, lands here, and with the tag
                // "layout/click_and_collect_onboarding_fragment_0" yields an
                // OnboardingBindingImpl.
                case LAYOUT_CLICKANDCOLLECTONBOARDINGFRAGMENT: {
                    // equals is called on the literal, so a tag that is not a String just fails
                    // the match and reaches the throw, with no ClassCastException.
                    if ("layout/click_and_collect_onboarding_fragment_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    // Reached when the layout id is known but the root carries some other tag. The
                    // message names the expected layout and echoes the tag it received.
                    throw new IllegalArgumentException("The tag for click_and_collect_onboarding_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DIGITALCARDCONTENT: {
                    if ("layout/digital_card_content_0".equals(tag)) {
                        return new PriteRixBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_card_content is invalid. Received: " + tag);
                }
                // The expected tag is the layout name with a "layout/" prefix and an "_0" suffix,
                // the same string kept as a key in InnerLayoutIdLookup.
                case LAYOUT_DIGITALCARDFRAGMENT: {
                    if ("layout/digital_card_fragment_0".equals(tag)) {
                        return new PriteRixFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_card_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DIGITALCARDFRAGMENTTOOLBAR: {
                    if ("layout/digital_card_fragment_toolbar_0".equals(tag)) {
                        return new PriteRixToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_card_fragment_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_DIGITALCARDLOGIN: {
                    if ("layout/digital_card_login_0".equals(tag)) {
                        return new PriteRixLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_card_login is invalid. Received: " + tag);
                }
                case LAYOUT_DIGITALCARDPHOTOVERIFIER: {
                    if ("layout/digital_card_photo_verifier_0".equals(tag)) {
                        return new PriteRixPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_card_photo_verifier is invalid. Received: " + tag);
                }
                case LAYOUT_DIGITALCARDREFRESH: {
                    if ("layout/digital_card_refresh_0".equals(tag)) {
                        return new PriteRixRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digital_card_refresh is invalid. Received: " + tag);
                }
                // Trace: invoice_fragment maps to local id 8. A matching tag builds an
                // InvoiceScreenBindingImpl, and any other tag throws IllegalArgumentException.
                case LAYOUT_INVOICEFRAGMENT: {
                    if ("layout/invoice_fragment_0".equals(tag)) {
                        return new InvoiceScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for invoice_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_INVOICESETTINGSFRAGMENT: {
                    if ("layout/invoice_settings_fragment_0".equals(tag)) {
                        return new NotificationSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for invoice_settings_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_MRINVOICEPRINTOUTFRAGMENT: {
                    if ("layout/mr_invoice_printout_fragment_0".equals(tag)) {
                        return new ProgressButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mr_invoice_printout_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_NATIVESIGNUPFRAGMENT: {
                    if ("layout/native_sign_up_fragment_0".equals(tag)) {
                        return new SignUpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_sign_up_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_PENDINGORNOBUSINESSHINT: {
                    if ("layout/pending_or_no_business_hint_0".equals(tag)) {
                        return new SummaryCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pending_or_no_business_hint is invalid. Received: " + tag);
                }
                // Local id 13 pairs the price checker scanning layout with ScanScreenBinding2,
                // while id 19 further down uses ScanScreenBinding. The two are separate classes
                // chosen by layout id.
                case LAYOUT_PRICECHECKERSCANNINGFRAGMENT: {
                    if ("layout/price_checker_scanning_fragment_0".equals(tag)) {
                        return new ScanScreenBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for price_checker_scanning_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCANANDGOBASKETFRAGMENT: {
                    if ("layout/scan_and_go_basket_fragment_0".equals(tag)) {
                        return new ScanResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_and_go_basket_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCANANDGOBOTTOMSHEETFRAGMENT: {
                    if ("layout/scan_and_go_bottom_sheet_fragment_0".equals(tag)) {
                        return new FendeMexBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_and_go_bottom_sheet_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCANANDGOINTRODUCTIONFRAGMENT: {
                    if ("layout/scan_and_go_introduction_fragment_0".equals(tag)) {
                        return new FendeMexIntroductionFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_and_go_introduction_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCANANDGOSCANSCALEFRAGMENT: {
                    if ("layout/scan_and_go_scan_scale_fragment_0".equals(tag)) {
                        return new CortexScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_and_go_scan_scale_fragment is invalid. Received: " + tag);
                }
                // Cases 16 to 19 differ only in the tag string and the binding class, so a wrong
                // tag on one of these layouts is reported by layout name rather than by class.
                case LAYOUT_SCANANDGOSCANNINGFRAGMENT: {
                    if ("layout/scan_and_go_scanning_fragment_0".equals(tag)) {
                        return new ScanFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_and_go_scanning_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SCANANDGOTROLLEYSCANFRAGMENT: {
                    if ("layout/scan_and_go_trolley_scan_fragment_0".equals(tag)) {
                        return new ScanScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_and_go_trolley_scan_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHCATEGORYCHIP: {
                    if ("layout/search_category_chip_0".equals(tag)) {
                        return new SearchCategoryChipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_category_chip is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHPROMOTIONSCHIP: {
                    if ("layout/search_promotions_chip_0".equals(tag)) {
                        return new ChipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_promotions_chip is invalid. Received: " + tag);
                }
                // Last case, local id 22. No local id above 22 is ever stored in layoutIds, so no
                // value can reach the switch without a case.
                case LAYOUT_SEARCHTOOLBAR: {
                    if ("layout/search_toolbar_0".equals(tag)) {
                        return new SearchBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Only reached when layoutIds had no entry for the given id, leaving the caller to try
        // another mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 at once, because HashMap allows a null key and null must not be
        // looked up as if it were a real tag.
        if (tag == null) {
            return 0;
        }
        // Touching InnerLayoutIdLookup here first loads the nested class and runs its static
        // block, so the map is built on first use. A tag that is not a key returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, because the tag is read from
        // views[0].
        if (views == null || views.length == 0) {
            return null;
        }
        // Like the single-view overload, a registered layout whose first view has no tag throws.
        // Apart from that throw, every path through this method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id it does not hold, so only 0 and 1 resolve to
        // names.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holder class whose table is built only on the first call to convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 maps to "_all" and id 1 maps to "viewModel"; these two entries are the whole
            // table.
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Holder for the reverse map from tag string to resource layout id, used by getLayoutId and
     * built on its first call.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Each key is the tag that getDataBinder expects for the same layout, so a tag
            // returned there and looked up here refers to one layout.
            sKeys.put("layout/click_and_collect_onboarding_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.click_and_collect_onboarding_fragment);
            sKeys.put("layout/digital_card_content_0", de.metro.alex.customer.priterix.makro.R.layout.digital_card_content);
            sKeys.put("layout/digital_card_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.digital_card_fragment);
            sKeys.put("layout/digital_card_fragment_toolbar_0", de.metro.alex.customer.priterix.makro.R.layout.digital_card_fragment_toolbar);
            sKeys.put("layout/digital_card_login_0", de.metro.alex.customer.priterix.makro.R.layout.digital_card_login);
            sKeys.put("layout/digital_card_photo_verifier_0", de.metro.alex.customer.priterix.makro.R.layout.digital_card_photo_verifier);
            sKeys.put("layout/digital_card_refresh_0", de.metro.alex.customer.priterix.makro.R.layout.digital_card_refresh);
            sKeys.put("layout/invoice_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.invoice_fragment);
            sKeys.put("layout/invoice_settings_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.invoice_settings_fragment);
            sKeys.put("layout/mr_invoice_printout_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.mr_invoice_printout_fragment);
            sKeys.put("layout/native_sign_up_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.native_sign_up_fragment);
            sKeys.put("layout/pending_or_no_business_hint_0", de.metro.alex.customer.priterix.makro.R.layout.pending_or_no_business_hint);
            sKeys.put("layout/price_checker_scanning_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.price_checker_scanning_fragment);
            sKeys.put("layout/scan_and_go_basket_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_basket_fragment);
            sKeys.put("layout/scan_and_go_bottom_sheet_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_bottom_sheet_fragment);
            sKeys.put("layout/scan_and_go_introduction_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_introduction_fragment);
            sKeys.put("layout/scan_and_go_scan_scale_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_scan_scale_fragment);
            sKeys.put("layout/scan_and_go_scanning_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_scanning_fragment);
            sKeys.put("layout/scan_and_go_trolley_scan_fragment_0", de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_trolley_scan_fragment);
            sKeys.put("layout/search_category_chip_0", de.metro.alex.customer.priterix.makro.R.layout.search_category_chip);
            sKeys.put("layout/search_promotions_chip_0", de.metro.alex.customer.priterix.makro.R.layout.search_promotions_chip);
            // Last of the 22 entries, matching the count registered in layoutIds.
            sKeys.put("layout/search_toolbar_0", de.metro.alex.customer.priterix.makro.R.layout.search_toolbar);
        }
    }
}
