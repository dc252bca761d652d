/*
 * Defines the fixed set of entries that can be offered as navigation items, each tying a Feature
 * to a title string resource, an icon drawable and the class to start. Gson's @SerializedName
 * values let a JSON list of names such as "search" become constants directly, and
 * associatedFeature links each entry back to the Feature enum so callers can check it. This enum
 * and HomeUrl both implement HomeFeatureNavigationItem, so one list of that type can hold these
 * fixed entries alongside URL-based ones.
 */
package com.pelratro.app.companion.data.storages.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.pelratro.app.companion.domain.models.HomeFeatureNavigationItem
import com.pelratro.app.companion.ui.contactus.ContactUsActivity
import com.pelratro.app.companion.ui.invoice.InvoiceActivity
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.orderlists.OrderListsActivity
import com.pelratro.app.companion.ui.dallabex.DallaBexActivity
import com.pelratro.app.companion.ui.search.SearchActivity
import com.pelratro.app.companion.ui.signupfork.SignUpForkActivity

import de.metro.alex.customer.priterix.makro.R

import app.shoppinglist.ShoppingListActivity

/**
 * launchActivity is typed Class<*>, so the compiler does not check that it can be started as an
 * Activity. Gson's enum adapter turns a string matching no serialized name into null rather than a
 * constant, so lists read from JSON can contain nulls.
 */
enum class HomeFeature(
    val associatedFeature: Feature, @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val launchActivity: Class<*>
) : HomeFeatureNavigationItem {
    @SerializedName("shopping-list")
    ShoppingList(
        associatedFeature = Feature.ShoppingList,
        titleResId = R.string.ShoppingList_Title,
        iconResId = R.drawable.ic_home_shopping_list,
        launchActivity = ShoppingListActivity::class.java
    ),
    /**
     * Shares its icon with ShoppingList, so only the title and the launch class tell the two
     * apart.
     */
    @SerializedName("order-lists")
    OrderLists(
        associatedFeature = Feature.OrderLists,
        titleResId = R.string.FSDLists_Title,
        iconResId = R.drawable.ic_home_shopping_list,
        launchActivity = OrderListsActivity::class.java
    ),
    @SerializedName("invoices")
    Invoices(
        associatedFeature = Feature.Invoices,
        titleResId = R.string.Invoices_Title,
        iconResId = R.drawable.ic_home_invoices,
        launchActivity = InvoiceActivity::class.java
    ),
    /**
     * Kickback and several later entries all launch NavigationActivity, so the launch class alone
     * does not show which of them was chosen.
     */
    @SerializedName("kickback")
    Kickback(
        associatedFeature = Feature.Kickback,
        titleResId = R.string.Kickback_Title,
        iconResId = R.drawable.ic_home_kickback,
        launchActivity = NavigationActivity::class.java
    ),
    @SerializedName("customer-support")
    CustomerSupport(
        associatedFeature = Feature.CustomerSupport,
        titleResId = R.string.Feedback_ContactForm_Title,
        iconResId = R.drawable.ic_home_send_feedback,
        launchActivity = ContactUsActivity::class.java
    ),
    @SerializedName("search")
    Search(
        associatedFeature = Feature.Search,
        titleResId = R.string.Search_Title,
        iconResId = R.drawable.ic_home_search,
        launchActivity = SearchActivity::class.java
    ),
    @SerializedName("metro-plus-de")
    MetroPlus(
        associatedFeature = Feature.MetroPlus,
        titleResId = R.string.MetroPlusDE_Title,
        iconResId = R.drawable.ic_external_site,
        launchActivity = NavigationActivity::class.java
    ),
    @SerializedName("signup")
    SignUp(
        associatedFeature = Feature.Signup,
        titleResId = R.string.SignUp_Title,
        iconResId = R.drawable.ic_home_signup,
        launchActivity = NavigationActivity::class.java
    ),
    @SerializedName("new-customer-registration")
    NewCustomerRegistration(
        associatedFeature = Feature.NewCustomerRegistration,
        titleResId = R.string.Login_Welcome_BecomeCustomer,
        iconResId = R.drawable.ic_home_registration,
        launchActivity = NavigationActivity::class.java
    ),
    /**
     * Uses the same title and icon as SignUp but starts SignUpForkActivity instead of
     * NavigationActivity.
     */
    @SerializedName("signup-fork")
    SignUpFork(
        associatedFeature = Feature.SignUpFork,
        titleResId = R.string.SignUp_Title,
        iconResId = R.drawable.ic_home_signup,
        launchActivity = SignUpForkActivity::class.java
    ),
    @SerializedName("shopping-allowance-de")
    ShoppingAllowanceGermany(
        associatedFeature = Feature.ShoppingAllowanceGermany,
        titleResId = R.string.Home_Allowance_Share_Action,
        iconResId = R.drawable.ic_invite_me_send,
        launchActivity = NavigationActivity::class.java
    ),
    @SerializedName("money-on-card-be")
    MoneyOnCardBelgium(
        associatedFeature = Feature.MoneyOnCardBelgium,
        titleResId = R.string.MoneyOnCard_Title,
        iconResId = R.drawable.ic_external_site,
        launchActivity = NavigationActivity::class.java
    ),
    @SerializedName("mshop-click-and-collect")
    MShopVelraLix(
        associatedFeature = Feature.MShopVelraLix,
        titleResId = R.string.VelraLix_Title,
        iconResId = R.drawable.ic_click_and_collect,
        launchActivity = VelraLixActivity::class.java
    ),
    /**
     * The constant name differs from its Feature, ScanGo, but the serialized name "scan-go"
     * matches that Feature's key, so the JSON name and the Feature link agree.
     */
    @SerializedName("scan-go")
    FendeMex(
        associatedFeature = Feature.ScanGo,
        titleResId = R.string.ScanGo_Title,
        iconResId = R.drawable.ic_scan_go,
        launchActivity = NavigationActivity::class.java
    ),
    /**
     * Opens its own activity, unlike the entries that are launched through NavigationActivity.
     */
    @SerializedName("price-checker")
    DallaBex(
        associatedFeature = Feature.DallaBex,
        titleResId = R.string.DallaBex_Home_Button,
        iconResId = R.drawable.ic_price_checker,
        launchActivity = DallaBexActivity::class.java
    )
}
