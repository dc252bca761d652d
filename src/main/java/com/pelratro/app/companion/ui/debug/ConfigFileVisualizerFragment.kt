/*
 * Debug screen that renders the stored remote configuration JSON and shows whether the app is
 * running on a remote or a local configuration. The view model's two subjects feed the header: a
 * metadata entity fills in the source, commit and timestamp, while a Unit emission marks the
 * source as local. For each top-level key of the remote JSON, the fragment appends, in order, a
 * separator with a title, availability and visibility rows coloured per card type, a
 * store-selector row and a collapsible pretty-printed JSON block, all into one LinearLayout.
 */
package com.pelratro.app.companion.ui.debug

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import app.base.BaseFragment
import app.companion.CardType
import app.extensions.dpToPx
import app.extensions.orFalse
import app.extensions.pxToDp
import app.user.CloudConfigurationManager
import app.user.CountryManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import app.ui.binding.ConfigFileBinding as ConfigFileFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import debug.ConfigFileVisualizerViewModel
import app.extensions.setVisible

class ConfigFileVisualizerFragment : BaseFragment(R.layout.config_file_fragment) {

    companion object

    private val binding by viewBinding(ConfigFileFragmentBinding::bind)

    private val viewModel by lazy {

        getViewModel<ConfigFileVisualizerViewModel>()
    }

    /**
     * Supplies the raw remote config JSON string that onViewCreated reads.
     */
    private val configStore: CloudConfigurationManager by lazy {

        getKoin().get<CloudConfigurationManager>()
    }
    val configModel: CountryManager by lazy {

        getKoin().get<CountryManager>()
    }
    private val configuration: ConfigurationModel by lazy {

        configModel.getConfigurationModel()
    }
    /**
     * Every generated view is appended here, so the rows appear in the order onViewCreated builds
     * them.
     */
    val container: LinearLayout by lazy {

        binding.configFileRoot
    }
    private val gson = Gson()

    /**
     * Both streams are observed on the main thread because their handlers write to bound views.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            viewModel.cloudConfigSubject.observeOn(SchedulerProvider.mainThread())
                .subscribe { showRemoteConfig(it) },
            viewModel.noConfigSubject.observeOn(SchedulerProvider.mainThread())
                .subscribe { showLocalConfig(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks the view model to check the cloud configuration; the source labels change only when
        // one of the subscribed subjects emits.
        viewModel.checkCloudConfiguration()

        binding.configFileTitle.text = getString(R.string.Main_Company_Name) + " " + configModel.getCountryCode() + " " + getString(R.string.build_type)

        // When no remote JSON is stored, nothing below the header is built.
        configStore.getRemoteConfigJson()?.let { json ->

            val appsJson = JSONObject(json)
            // names() is null for an empty object, so an empty config returns here and adds no
            // sections.
            val contextArray = appsJson.names() ?: return

            for (i in 0 until contextArray.length()) {

                val contextName = contextArray.getString(i)

                // Add a separator based on contextName
                addSectionTitle(contextName)

                val contextJson = appsJson.getJSONObject(contextName)

                // A missing or unparsable list comes back as null, and the row then shows all
                // three card types as green.
                val availableItem = parseItemList("available", contextJson)
                addAvailabilityRow("Availability", availableItem)

                val visibleItem = parseItemList("visible", contextJson)
                addAvailabilityRow("Visibility", visibleItem)

                addVelviLioRow(contextJson)

                // Now create the text of the contextJson
                val contextText = contextJson.toString(4)

                // Create a text view
                val textView = TextView(requireContext()).apply {
                    setTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    dpToPx(4).let {
                        setPadding(it, it, it, it)
                    }

                    // The block starts collapsed. The pretty-printed text, with a 4-space indent,
                    // is computed once above and captured by the click listener.
                    this.text = "{ ... }"

                    setOnClickListener {
                        toggleJsonText(this, contextText, it)
                    }
                }

                // Add the text view to the container
                container.addView(textView)
            }
        }
    }

    override fun initViews() { }

    /**
     * The Unit payload only signals that no cloud configuration exists, so the commit and
     * timestamp fields are hidden.
     */
    private fun showLocalConfig(noConfig: Unit) {

        binding.configFileSource.text = "local"
        binding.configFileRemoteCommitHash.setVisible(false)
        binding.configFileRemoteTimestamp.setVisible(false)
    }

    private fun showRemoteConfig(remoteConfig: RoomCloudConfigurationMetadataEntity) {

        binding.configFileSource.text = "remote"
        binding.configFileRemoteCommitHash.setVisible(true)
        binding.configFileRemoteCommitHash.text = remoteConfig.commit
        binding.configFileRemoteTimestamp.setVisible(true)
        // The timestamp is shown as its raw toString value.
        binding.configFileRemoteTimestamp.text = remoteConfig.timestamp.toString()
    }

    /**
     * Reads the named key's value as text and lets Gson map it to a list of CardType. Any
     * exception is caught and yields null, including a missing key or text that is not a JSON
     * array of card names. Null entries in the list are skipped by addAvailabilityRow's else
     * branch.
     */
    private fun parseItemList(jsonName: String, json: JSONObject): List<CardType?>? {

        return try {

            val tokenType = object : TypeToken<ArrayList<CardType>>() {}.type
            val jsonResponse = json.getString(jsonName)
            Gson().fromJson(
                jsonResponse,
                tokenType
            )
        } catch (e: Exception) {

            null
        }
    }

    private fun addAvailabilityRow(title: String, items: List<CardType?>?) {

        // Create a new addAvailabilityRow
        val row = layoutInflater.inflate(R.layout.config_file_visibility_availability_item, null)
        row.findViewById<TextView>(R.id.title).text = title

        val guestTextView = row.findViewById<TextView>(R.id.guest)
        val ccTextView = row.findViewById<TextView>(R.id.cc)
        val fsdTextView = row.findViewById<TextView>(R.id.fsd)

        // An absent or empty list means no restriction, so all three cells are green. Otherwise
        // every cell starts red and only the listed card types turn green. For example, a list
        // holding only CardType.CC leaves guest and fsd red and turns cc green.
        if (items.isNullOrEmpty()) {

            guestTextView.setBackgroundColor(Color.GREEN)
            ccTextView.setBackgroundColor(Color.GREEN)
            fsdTextView.setBackgroundColor(Color.GREEN)
        } else {

            guestTextView.setBackgroundColor(Color.RED)
            ccTextView.setBackgroundColor(Color.RED)
            fsdTextView.setBackgroundColor(Color.RED)
        }

        // Change the background color
        for (item in items ?: emptyList()) {

            when (item) {

                CardType.GUEST -> guestTextView.setBackgroundColor(Color.GREEN)
                CardType.CC -> ccTextView.setBackgroundColor(Color.GREEN)
                CardType.FSD -> fsdTextView.setBackgroundColor(Color.GREEN)
                else -> {}
            }
        }

        container.addView(row)
    }

    /**
     * Adds a row showing whether this context object has a store-selector key. It shows a green
     * check when the key is present and a red cross when it is absent, and the tint list overrides
     * the drawable's own colour.
     */
    private fun addVelviLioRow(jsonObject: JSONObject) {

        // Create a linear layout to hold the TextView and ImageView
        val linearLayout = LinearLayout(requireContext()).apply {

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }

        // Create TextView for "VelviLio:" on the left side
        val velviLioTextView = TextView(requireContext()).apply {

            // The label and the icon both have zero width with weights 1 and 3, so the label takes
            // a quarter of the row and the icon takes three quarters.
            layoutParams = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                gravity = android.view.Gravity.CENTER
            }
            text = "VelviLio:"
            setTextColor(Color.BLACK)
            gravity = Gravity.START
            layoutParams
        }

        // Add TextView to LinearLayout
        linearLayout.addView(velviLioTextView)

        // Create ImageView for the tick symbol on the right side
        val tickImageView = ImageView(requireContext()).apply {

            layoutParams = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 3f
                gravity = android.view.Gravity.CENTER
            }

        }
        linearLayout.gravity = android.view.Gravity.CENTER

        // Set the ImageView based on the "store-selector" key in the JSON object
        if (jsonObject.has("store-selector").orFalse()) {

            tickImageView.setImageResource(R.drawable.ic_check_green_24dp)
            ImageViewCompat.setImageTintList(tickImageView, ColorStateList.valueOf(Color.GREEN))
        } else {
            tickImageView.setImageResource(R.drawable.ic_close_black_24dp)
            ImageViewCompat.setImageTintList(tickImageView, ColorStateList.valueOf(Color.RED))
        }

        // Add ImageView to LinearLayout
        linearLayout.addView(tickImageView)

        // Add the LinearLayout to the container
        container.addView(linearLayout)
    }

    /**
     * Each section opens with a 1dp black rule set 4dp below the previous content, followed by a
     * bold 18sp title padded 16dp above and 8dp below.
     */
    private fun addSectionTitle(title: String) {

        // Add a line of 1dp height with black color
        val line = View(requireContext()).apply {

            setBackgroundColor(Color.BLACK)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(1)
            )
            (layoutParams as LinearLayout.LayoutParams).setMargins(0, dpToPx(4), 0, 0)
        }
        val sectionTitle = TextView(requireContext()).apply {

            this.text = title
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTypeface(null, Typeface.BOLD)
            setPadding(0, dpToPx(16), 0, dpToPx(8))
        }

        container.addView(line)
        container.addView(sectionTitle)
    }

    /**
     * Switches between the placeholder and the full JSON by comparing the current text with the
     * placeholder. The placeholder here must stay identical to the one set when the view is
     * created, or the toggle stops collapsing.
     */
    private fun toggleJsonText(textView: TextView, contextText: String, view: View) {

        // Toggle the TextView to show the full JSON text without any modification
        val currentText = textView.text.toString()
        if (currentText == "{ ... }") {

            textView.text = contextText
        } else {

            textView.text = "{ ... }"
        }
    }
}
