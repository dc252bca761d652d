/*
 * Shows customer support contact options (phone, styled phone panel, call costs, email and opening
 * hours) from reactive Singles supplied by the view model, and turns taps into dial or email
 * intents. getSubscriptions ties each Single to a view's visibility or text. The phone and email
 * Singles also fill the phoneNumbers and emailAddresses fields, which the click handlers read
 * later, so those handlers depend on their Singles having emitted first. onViewCreated reads the
 * tracking source, tells the view model the screen is shown and triggers a survey, and onDestroy
 * reports the close to the view model.
 */
package app.contactus

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.ui.binding.ContactUsBinding
import app.user.CountryManager
import app.user.UserManagerCompanion
import app.user.QualtricsSurveyManager
import app.extensions.ViewUtils
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.viewbinding.viewbinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ContactUsFragment : BaseFragment(R.layout.contact_us_fragment) {

    companion object {
        fun newInstance() = ContactUsFragment()
    }

    /**
     * Binds against requireView(), so it may only be read while the fragment's view exists;
     * reading it before creation or after destruction throws.
     */
    private val binding: ContactUsBinding by viewbinding { fragment -> ContactUsBinding.bind(fragment.requireView()) }
    private val viewModel: ContactUsViewModel by inject()
    private val settingsStore: CountryManager by inject()

    private val customerRepository: UserManagerCompanion by inject()
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var trackingSource: String

    /**
     * Both the plain and the styled phone containers lead to the same dial path, so either one
     * dials the same first number.
     */
    override fun initViews() {
        with(binding) {
            contactUsPhoneContainer.setOnClickListener {
                dialPhoneNumber()
            }
            contactUsPhoneStyledContainer.setOnClickListener {
                dialPhoneNumber()
            }
            contactUsSendEmailButton.setOnClickListener {
                sendEmail()
            }
        }
    }

    /**
     * Both lists start empty and are replaced only when phoneDataSingle or emailDataSingle emits.
     */
    private var phoneNumbers: List<String> = listOf()
    private var emailAddresses: List<String> = listOf()

    private fun dialPhoneNumber() {
        viewModel.onPhoneClicked()
        // Requires at least one number and uses only the first, e.g. ["0800 111", "0800 222"]
        // dials "tel:0800 111".
        val phoneNumber = phoneNumbers[0]
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(dialIntent)
    }

    private fun sendEmail() {
        viewModel.onEmailClicked()

        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed
        // before the intent starts.
        viewLifecycleOwner.lifecycleScope.launch {
            val emailSubject = getString(R.string.Feedback_ContactForm_Email_Subject, getString(R.string.Main_Company_Name))

            // The customer is looked up only when a card is selected; otherwise name, barcode and
            // business name all fall back to empty strings.
            val customerCard = if (customerRepository.isCustomerCardSelected()) customerRepository.fetchSelectedCustomer() else null

            val name = customerCard?.fullname ?: ""
            val barcode = customerCard?.selectedCard?.barcodeNumber ?: ""
            val businessName = customerCard?.selectedCard?.businessName ?: ""

            val phone = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
            val os = "${android.os.Build.VERSION.RELEASE} API ${android.os.Build.VERSION.SDK_INT}"
            // Gives a value such as "en_GB (" followed by the Debug_Language string and ")".
            val defaultLocale = java.util.Locale.getDefault().toString() + " (" + getString(R.string.Debug_Language) + ")"

            val selectedCountry = settingsStore.getCurrentCompanyName() ?: getString(R.string.General_NotAvailable_Abbreviation)

            // The arguments must stay in this order (name, barcode, business name, build string,
            // device, OS, locale, country) to match the format placeholders of the body string
            // resource.
            val emailBody = getString(
                    R.string.Feedback_ContactForm_Email_Body,
                    name,
                    barcode,
                    businessName,
                    "3.44.1 / 31444",
                    phone,
                    os,
                    defaultLocale,
                    selectedCountry)

            // SENDTO with a bare "mailto:" URI limits handlers to email apps, while recipients,
            // subject and body travel as extras; EXTRA_EMAIL expects an array, hence toTypedArray.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, emailAddresses.toTypedArray())
                putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                putExtra(Intent.EXTRA_TEXT, emailBody)
            }

            startActivity(emailIntent)
        }
    }

    /**
     * Every Single switches to the main thread before touching views, because each subscriber
     * changes visibility, text or layout.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
                //Email
                viewModel.hasEmailSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ViewUtils.show(binding.contactUsSendEmailButton, it) },
                viewModel.emailDataSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { emailAddresses = it },
                //Phone
                viewModel.hasPhoneSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The cost divider is shown or hidden together with the phone
                            // container.
                            ViewUtils.show(binding.contactUsPhoneContainer, it)
                            ViewUtils.show(binding.contactUsCostInfoDivider, it)
                        },
                viewModel.phoneDataSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Stored for dialPhoneNumber; the first entry is also shown in both
                            // the plain and the styled number views, so this too needs a non-empty
                            // list.
                            phoneNumbers = it
                            binding.contactUsPhoneNumberTextView.text = phoneNumbers[0]
                            binding.contactUsPhoneStyledNumber.text = phoneNumbers[0]
                        },
                //Phone Costs
                viewModel.hasPhoneCostsSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ViewUtils.show(binding.contactUsCostInfoTextView, it) },
                viewModel.phoneCostsDataSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The first cost text goes into both the plain cost view and the
                            // styled panel.
                            binding.contactUsCostInfoTextView.text = it[0]
                            binding.contactUsPhoneStyledCosts.text = it[0]
                        },
                //Opening Hours
                viewModel.openingHoursDataSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Each opening hour inflates one element into the container. Because
                            // inflate with a root attaches the element and returns the root, the
                            // cast targets the container itself, and the text lands on the
                            // container's second-to-last child.
                            it.forEach { openingHour ->
                                val view = LayoutInflater.from(context)
                                        .inflate(R.layout.contact_us_opening_hour_element, binding.contactUsOpeningHourContainer)
                                ((view as LinearLayout).getChildAt(view.childCount - 2) as TextView).text = openingHour
                            }
                        },
                viewModel.hasOpeningHoursSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ViewUtils.show(binding.contactUsOpeningHourContainer, it) },
                //Phone Styling
                viewModel.phoneStyleSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { setPhoneStyle(it) },
                viewModel.phoneAvailableSingle
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ViewUtils.show(binding.contactUsPhoneStyledContainer, it) }

        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs from onDestroy, not onDestroyView, so the close is reported once when the fragment
        // instance is destroyed.
        viewModel.onCloseClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "unknown" when there is no host activity or the intent lacks the extra.
        trackingSource = activity?.intent?.getStringExtra("SourceForTracking") ?: "unknown"
        checkForVeldeVo(Feature.CustomerSupport)
        viewModel.showContactUs(trackingSource)
        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.CUSTOMER_SUPPORT_PRESENTED)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse; a value like
     * "#1A73E8" parses to an opaque color.
     */
    private fun setPhoneStyle(phoneStyle: ConfigurationModel.CustomerSupport.PhoneStyle) {
        // Set phone background color
        binding.contactUsStyledPhoneBackgroundView.setPhoneBackgroundColor(Color.parseColor(phoneStyle.phoneBackgroundColor))
        // The costs area gets its own background color, separate from the number area above.
        binding.contactUsStyledPhoneBackgroundView.setPhoneCostsBackground(Color.parseColor(phoneStyle.phoneCostsBackgroundColor))
        binding.contactUsPhoneStyledNumber.setTextColor(Color.parseColor(phoneStyle.phoneFontColor))
        binding.contactUsPhoneStyledCosts.setTextColor(Color.parseColor(phoneStyle.phoneCostsFontColor))
        binding.contactUsStyledPhoneBackgroundView.invalidate() // Request new redraw
    }
}
