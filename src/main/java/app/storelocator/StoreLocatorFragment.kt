/*
 * Shows stores as pins on a map and opens a bottom sheet with the details of a tapped store:
 * address, opening hours, an expandable info text, and actions to call, get directions, open a
 * store map or choose the store. Store lists and selection events come from the view model's Rx
 * subjects, which getSubscriptions observes on the main thread. Lists that arrive before
 * onMapReady are held in pendingStores and replayed once the map exists. The map view needs each
 * fragment lifecycle callback forwarded to it. Most user actions also report a tracking event to
 * the view model.
 */
package app.storelocator

import io.reactivex.android.schedulers.AndroidSchedulers
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelratro.app.companion.data.services.storelocator.model.OpeningHour
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.StoreOpeningHoursItemBinding as OpeningHourRowBinding
import app.ui.binding.StoreLocatorFragmentBinding
import com.pelratro.app.companion.domain.models.stores.Store
import com.pelratro.app.companion.ui.storelocator.StoreMapActivity
import com.pelratro.app.companion.utils.viewbinding.ViewBindingDelegates2
import app.base.BaseFragment
import app.companion.AppBuildConfig
import app.companion.AppDialog
import app.companion.OpeningHoursUtils
import app.companion.PhoneNumberNormalizer
import app.priterix.MembershipTier
import app.extensions.dpToPx
import app.extensions.logErrorForObject
import app.user.CountryManager
import app.user.StoreManager
import app.extensions.onClick
import androidx.core.view.isVisible
import de.metro.alex.customer.priterix.makro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class StoreLocatorFragment : BaseFragment(R.layout.store_locator_fragment),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {
    private val viewModel: StoreLocatorViewModel by viewModel()
    private val configurationRepository: CountryManager by inject()
    private val storeSelectionRepository: StoreManager by inject()
    /**
     * Holds the OpeningHoursUtils object itself, used both to turn raw customer-type hours into
     * OpeningHour lists and to name days.
     */
    private val dayFormatter = OpeningHoursUtils
    private val phoneFormatter by lazy { PhoneNumberNormalizer() }

    private lateinit var map: GoogleMap
    /**
     * Keeps only the most recent list that arrived before the map was ready; onMapReady clears it
     * and replays it.
     */
    private var pendingStores: List<Store>? = null
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }
    /**
     * True while the sheet shows the decoded store description, and false while it shows the
     * collapsed label; setAdditionalInfo forces it to false when a store has no description.
     */
    private var additionalInfoExpanded = false
    /**
     * The additional-info title's text from the layout, captured the first time a store is shown,
     * before any description overwrites it.
     */
    private var collapsedInfoText: String = ""
    /**
     * Height of the bottom sheet in pixels, measured once in onViewCreated; moveCameraAboveMarker
     * uses half of it as a screen offset.
     */
    private var rootMeasuredHeight: Int = 0
    /**
     * Mirrors the stores that currently have markers, so a marker tap can be matched back to a
     * Store through its tag.
     */
    private var stores: MutableList<Store> = ArrayList()

    private val binding: StoreLocatorFragmentBinding by ViewBindingDelegates2.viewBinding(this) { fragment ->
        StoreLocatorFragmentBinding.bind(fragment.requireView())
    }
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.storeLocatorSheet.root) }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Measuring with zero specs (UNSPECIFIED) gives the sheet's natural content height even
        // before layout has run.
        binding.storeLocatorSheet.root.measure(0, 0)
        rootMeasuredHeight = binding.storeLocatorSheet.root.measuredHeight
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        // The map loads asynchronously, so stores requested here may be emitted before onMapReady;
        // onStoreLocationsLoaded buffers them in that case.
        viewModel.checkStoreConfirmationDialog()
        viewModel.reloadStores()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                viewModel.trackStoreDetailsDrag(newState)
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The map starts with no base tiles; onMarkerSelected switches it to the normal type once
        // the first active marker has been placed.
        map.mapType = GoogleMap.MAP_TYPE_NONE
        map.uiSettings.isMyLocationButtonEnabled = false
        map.setOnMarkerClickListener(this)
        map.setOnCameraMoveStartedListener { onCameraMoveStarted(it) }
        // The list is cleared before it is replayed, so a later emission is not buffered again
        // once map is set.
        pendingStores?.let { pendingStores = null; onStoreLocationsLoaded(it) }

        // This listener is set only after map is assigned, so the permission and location paths it
        // starts can use map without an initialization check.
        binding.enabledFab.setOnClickListener {
            viewModel.trackMyPosition()
            enableMyLocation()
        }
    }

    @SuppressLint("MissingPermission")
    fun setLocationEnabled(enabled: Boolean) {
        val disabledFab = binding.disabledFab
        val enabledFab = binding.enabledFab
        if (enabled) {
            viewModel.trackLocationPermissionAllow()
            disabledFab.visibility = View.GONE
            enabledFab.visibility = View.VISIBLE
            requestLocationUpdate()
            map.isMyLocationEnabled = true
        } else {
            viewModel.trackLocationPermissionDeny()
            disabledFab.visibility = View.VISIBLE
            enabledFab.visibility = View.GONE
            disabledFab.setOnClickListener {
                showLocationPermissionWarning(it)
            }
        }
    }

    /**
     * Returning true consumes the tap, which stops the map from applying its own default
     * centering, so the camera moves only through moveCameraAboveMarker. Markers are matched by
     * comparing their String tag with the store id's string form; a tap on a marker with no
     * matching store just moves the camera.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        moveCameraAboveMarker(marker)
        viewModel.trackItem()
        val store = stores.find { it.id.toString() == marker.tag?.toString() }

        if (store != null) {
            showStoreDetails(store)
            viewModel.checkStoreMapAvailability(store)
        }
        return true
    }

    /**
     * Example: a marker at screen y = 400 with a sheet 600 px tall gives a target point at y =
     * 700. Centering there leaves the pin 300 px above the screen middle, clear of the expanded
     * sheet.
     */
    private fun moveCameraAboveMarker(marker: Marker) {
        val proj = map.projection
        val markerPoint = proj.toScreenLocation(LatLng(marker.position.latitude, marker.position.longitude))
        // Center the camera half a sheet height below the marker
        val cameraPoint = Point(markerPoint.x, markerPoint.y + rootMeasuredHeight / 2)
        val cameraLatLng = proj.fromScreenLocation(cameraPoint)
        map.animateCamera(CameraUpdateFactory.newLatLng(cameraLatLng))
    }

    /**
     * MapView does not observe the fragment lifecycle itself, so each callback here and below
     * forwards the matching event to binding.mapView.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackClose()
        binding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackStoreMapOpen()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.trackStoreMapClose()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Only a fully expanded sheet is hidden on back. A sheet that is collapsed to its peek height
     * or already hidden lets back leave the screen.
     */
    override fun onBackPressedHandled() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            viewModel.trackStoreDetailsClose()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            navigateBack()
        }
    }

    /**
     * Nothing is added when either the position or the id is null. Each call adds a new marker
     * without removing others, so drawing a selected pin over an existing one leaves two markers
     * at that spot until the map is cleared. If the drawable cannot be loaded, the marker keeps
     * the map's default icon.
     */
    private fun addMarker(latLng: LatLng?, storeId: String?, selected: Boolean = false) {
        if (latLng != null && storeId != null) {
            val markerOptions = MarkerOptions().position(latLng)
            val isMakro = AppBuildConfig.instance.isMakro()
            // The build flag picks one of two pin drawable families, and selected picks the active
            // or normal variant within it.
            val resource = when (selected) {
                true -> if (isMakro) R.drawable.ic_makro_pin_active else R.drawable.ic_metro_pin_active
                false -> if (isMakro) R.drawable.ic_makro_pin else R.drawable.ic_metro_pin
            }
            val bitmap = ContextCompat.getDrawable(requireActivity(), resource)?.toBitmapDescriptor()
            if (bitmap != null) {
                markerOptions.icon(bitmap)
            }
            val marker = map.addMarker(markerOptions)
            marker?.tag = storeId
        }
    }

    /**
     * Renders the vector drawable at its intrinsic size into an ARGB bitmap, because marker icons
     * take bitmaps rather than drawables.
     */
    private fun Drawable.toBitmapDescriptor(): BitmapDescriptor? {
        val canvas = Canvas(); val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight); draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    @SuppressLint("SetTextI18n")
    private fun showStoreDetails(store: Store) {
        // The open event is tracked only when the sheet goes from hidden to shown, not when
        // switching between stores while it is already open.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            viewModel.trackStoreDetailsOpen()
        }
        binding.storeLocatorSheet.apply {
            additionalInfoTitle.isVisible = false
            company.text = store.name
            storeLocatorOfChoiceTextView.isVisible = storeSelectionRepository.getEffectiveStoreId() == store.id
            companyAddress.text = store.address
            // The empty-string check captures the layout's collapsed label only once, before
            // setAdditionalInfo first replaces the text with a store description.
            if (collapsedInfoText == "") {
                collapsedInfoText = binding.storeLocatorSheet.additionalInfoTitle.text.toString()
            }
            // Each newly shown store starts with its description expanded; setAdditionalInfo
            // resets this to false when the description is blank.
            additionalInfoExpanded = true
            setAdditionalInfo(binding.storeLocatorSheet.additionalInfoTitle, store)
            additionalInfoTitle.setOnClickListener {
                toggleAdditionalInfo(store)
            }
            // Rows are appended by showOpeningHours and showSpecialCustomerHours, so the container
            // must be emptied first or hours from the previous store would remain.
            storeLocatorOpeningHoursContainer.removeAllViews()

            store.openingHours?.hoursCustomerType1
                ?.let { dayFormatter.getOpenHours(it) }
                ?.let { showOpeningHours(it) }
            // Special-customer hours, including their title, are added only when the list is
            // non-empty. Regular hours are always passed on, so an empty regular list hides the
            // hours section.
            store.openingHours?.hoursCustomerType2
                ?.let { dayFormatter.getOpenHours(it) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { showSpecialCustomerHours(it) }

            makeCall.onClick { callStore(store) }
            route.setOnClickListener { navigateToStore(store) }
            // The map button stays hidden until mapAvailableSubject emits true for the
            // availability check started in onMarkerClick.
            openMap.isVisible = false
            openMap.onClick { openStoreMap(store) }
            // The current effective store cannot be chosen again; selectStore also disables this
            // button after a choice.
            chooseStoreButton.isEnabled = store.id != storeSelectionRepository.getEffectiveStoreId()
            chooseStoreButton.setOnClickListener { showSelectStoreDialog(store) }

            // Peek height depends on the "store of choice" label's visibility, set a few lines
            // above, so it must be recomputed after that label changes.
            updatePeekHeight()
            viewModel.trackStoreDetailsDragMiddleAuto()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is missing, nothing else happens here; if permissionLauncher is
            // null, the tap has no effect.
            val launcher = permissionLauncher
            launcher?.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            requestLocationUpdate()
            map.isMyLocationEnabled = true
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        // Uses only the cached last location, which is null when the device has none, and in that
        // case the camera stays where it is.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                location ?: return@addOnSuccessListener

                map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 12F))
            }
    }

    private fun onMapAvailableLoaded(ready: Boolean) {
        binding.storeLocatorSheet.openMap.isVisible = ready
    }

    private fun showOpeningHours(openingHours: List<OpeningHour>) {
        val layoutInflater = LayoutInflater.from(requireContext())
        // A range within one day shows a single day name, otherwise "from–to". A non-stop entry
        // shows the full-day string instead of times; otherwise fromTime 08:00 and toTime 20:00
        // display as 08:00–20:00.
        openingHours.forEach { openingHour ->
            val day =
                if (openingHour.fromDay == openingHour.toDay) {
                    dayFormatter.getDayName(openingHour.fromDay)
                } else {
                    dayFormatter.getDayName(openingHour.fromDay) + "–" + dayFormatter.getDayName(openingHour.toDay)
                }
            val time =
                if (openingHour.openedNonStop) {
                    getString(R.string.StoreLocator_Details_WorkingHours_OpenFullDay)
                } else {
                    openingHour.fromTime + "–" + openingHour.toTime
                }
            val row = OpeningHourRowBinding.inflate(layoutInflater, binding.storeLocatorSheet.storeLocatorOpeningHoursContainer, false)
            row.openingHoursDays.text = day
            row.openingHoursTime.text = time
            binding.storeLocatorSheet.storeLocatorOpeningHoursContainer.addView(row.root)
        }
        // When this runs a second time for special-customer hours, it sets visibility again from
        // that list alone, and that list is always non-empty there.
        binding.storeLocatorSheet.storeLocatorOpeningHoursParentContainer.isVisible = openingHours.isNotEmpty()
    }

    private fun showSpecialCustomerHours(openingHours: List<OpeningHour>) {
        // Either name falls back to an empty string when the card configuration or tier is
        // missing, so the title can contain just " / ".
        val cardTypes = "${findCardTypeName(MembershipTier.SILVER)} / ${findCardTypeName(MembershipTier.GOLD)}"
        val title = getString(R.string.StoreLocator_Details_WorkingHours_SpecialCustomers_Title, cardTypes)
        val titleView =
            TextView(requireContext()).apply {
                text = title
                setPadding(0, dpToPx(8), 0, dpToPx(8))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.brand1))
                setTypeface(null, Typeface.BOLD)
            }
        // The title view is added to the same container before showOpeningHours appends its rows,
        // so it appears directly above them.
        binding.storeLocatorSheet.storeLocatorOpeningHoursContainer.addView(titleView)
        showOpeningHours(openingHours)
    }

    /**
     * Matches the tier's type against the configured card type codes and returns the configured
     * display name.
     */
    private fun findCardTypeName(cardType: MembershipTier): String =
        configurationRepository.getMetroCard2()?.types?.find { it.code == cardType.type }?.name.orEmpty()

    private fun updatePeekHeight() {
        // A visible "store of choice" label makes the collapsed sheet 68 dp tall instead of 48 dp,
        // so the label stays visible when collapsed.
        val peek = if (binding.storeLocatorSheet.storeLocatorOfChoiceTextView.visibility == View.VISIBLE) 68 else 48
        bottomSheetBehavior.peekHeight = dpToPx(peek)
    }

    private fun toggleAdditionalInfo(store: Store) {
        val transition = ChangeBounds().apply {
            duration = 250
            interpolator = OvershootInterpolator()
        }
        // The delayed transition must start before the text and icons change, so that ChangeBounds
        // can animate the title's old bounds to its new ones.
        TransitionManager.beginDelayedTransition(
            binding.storeLocatorSheet.root,
            transition,
        )
        additionalInfoExpanded = !additionalInfoExpanded
        viewModel.trackInfoState(additionalInfoExpanded)
        setAdditionalInfo(binding.storeLocatorSheet.additionalInfoTitle, store)
    }

    private fun setAdditionalInfo(view: TextView, store: Store) {
        // The HTML description is flattened to plain text and trimmed. Markup-only or
        // whitespace-only content therefore counts as blank and hides the title and divider.
        val decodedInfo = Html.fromHtml(store.openingHours?.description.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString().trim()
        if (decodedInfo.isBlank()) {
            view.isVisible = false
            binding.storeLocatorSheet.additionalInfoDivider.isVisible = false
            additionalInfoExpanded = false
        } else {
            binding.storeLocatorSheet.additionalInfoDivider.isVisible = true
            view.isVisible = true
            // Expanded shows the description with an up arrow; collapsed shows the saved label
            // with a down arrow. The leading info icon is the same in both states.
            when {
                additionalInfoExpanded -> {
                    view.text = decodedInfo
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_store_info_outline_primary1_24dp,
                        0,
                        R.drawable.ic_store_arrow_up_primary1_24dp,
                        0,
                    )
                }
                else -> {
                    view.text = collapsedInfoText
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_store_info_outline_primary1_24dp,
                        0,
                        R.drawable.ic_store_arrow_down_primary1_24dp,
                        0,
                    )
                }
            }
        }
    }

    private fun showLocationPermissionWarning(view: View) {
        val dialog = AppDialog(requireContext())
            .setIcon(R.drawable.ic_place_24dp)
            .setTitleFormatted(R.string.General_LocationPermissionWarning_Title)
            .setBody(getString(R.string.General_LocationPermissionWarning_Body, getString(R.string.Main_Company_Name)))
            .setPositiveButton(R.string.General_OK, object : AppDialog.ButtonListener {
                override fun onClick(dialog: AlertDialog, which: AppDialog) {
                    which.dismiss()
                }
            })
        dialog.setOnDismissListener {
            viewModel.trackNoLocationAlertClose()
        }
        dialog.show()
        viewModel.trackNoLocationAlertOpen()
    }

    /**
     * Every subscription observes on the main thread because its handler touches views or the map.
     */
    override fun getSubscriptions(): List<io.reactivex.disposables.Disposable> {
        return listOf(
            viewModel.storesSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStoreLocationsLoaded, this::onStoreLocationsError),

            viewModel.selectedStoreSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStoreSelectionChanged),

            viewModel.activeMarkerSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMarkerSelected),

            viewModel.mapAvailableSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMapAvailableLoaded),
        )
    }

    private fun onStoreLocationsLoaded(storeInformation: List<Store>) {
        // Without a map, markers cannot be drawn, so the list is stored and this returns early;
        // onMapReady calls it again.
        if (!::map.isInitialized) { pendingStores = storeInformation; return }
        stores.clear()
        // Clearing the map and the store list together keeps marker tags and stores in step; the
        // sheet is hidden because the store it showed may no longer have a marker.
        map.clear()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        for (store in storeInformation) {
            addMarker(store.latLng, store.id.toString())
            stores.add(store)
        }

        val storedStoreId = storeSelectionRepository.getStoredStoreId()
        // The view model answers through activeMarkerSubject, which draws the highlighted pin in
        // onMarkerSelected.
        viewModel.updateActiveMarker(stores, storedStoreId)
    }

    private fun onStoreLocationsError(error: Throwable) {
        error.logErrorForObject(this, "onStoreLocations")
    }

    /**
     * The pair's first value says whether to show the preferred-store confirmation; it is shown
     * only if a store is also present.
     */
    private fun onStoreSelectionChanged(selection: Pair<Boolean, Store?>) {
        val (showConfirmation, store) = selection
        if (showConfirmation && store != null) {
            showConfirmationDialog(
                store,
                "StoreLocatorFragment",
                viewModel::trackPreferredStoreAlertOpen,
                viewModel::trackPreferredStoreAlertKeep,
                viewModel::trackPreferredStoreAlertSearch,
                viewModel::trackPreferredStoreAlertClose,
            )
        } else {
            checkForVeldeVo(Feature.StoreLocator)
        }
    }

    private fun onMarkerSelected(activeMarker: StoreLocatorViewModel.ActiveMarker) {
        addMarker(activeMarker.storeLatLng, activeMarker.storeId, true)
        // The camera jumps to the given center at once, and the base tiles turn on at the same
        // moment. After ZOOM_DELAY, a separate animated zoom to ZOOM_LEVEL follows, but only when
        // the store has a position.
        map.moveCamera(CameraUpdateFactory.newLatLng(activeMarker.centerLatLng))
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        activeMarker.storeLatLng?.let { storeLatLng ->
            binding.mapView.postDelayed({
                zoomToLocation(storeLatLng)
            }, ZOOM_DELAY)
        }
    }

    private fun zoomToLocation(latLng: LatLng) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL))
    }

    private fun callStore(store: Store) {
        // The tap is tracked before the null check, so it counts even when the store has no phone
        // number and no dialer opens.
        viewModel.trackStoreDetailsCall()
        val phoneNumber = store.phone ?: return
        val normalizedNumber = phoneFormatter.normalize(phoneNumber)
        // ACTION_DIAL only pre-fills the dialer with the normalized number; the user still places
        // the call.
        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$normalizedNumber"),
        )
        startActivity(dialIntent)
    }

    private fun navigateToStore(store: Store) {
        viewModel.trackStoreDetailsDirections()
        // Builds a turn-by-turn navigation URI from the store's raw latitude and longitude.
        val navigationIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("google.navigation:q=${store.latitude},${store.longitude}"),
        )
        startActivity(navigationIntent)
    }

    /**
     * All markers are redrawn after clearing so that only the chosen store gets the active pin.
     * This also removes any duplicate pin that onMarkerSelected drew earlier.
     */
    private fun selectStore(store: Store) {
        viewModel.onNewStoreSelected(store)
        map.clear()
        for (storeElement in stores) {
            addMarker(
                storeElement.latLng,
                storeElement.id.toString(),
                storeElement.id == store.id,
            )
        }
        binding.storeLocatorSheet.storeLocatorOfChoiceTextView.visibility = View.VISIBLE
        binding.storeLocatorSheet.chooseStoreButton.isEnabled = false
        updatePeekHeight()
    }

    private fun openStoreMap(store: Store) {
        viewModel.trackStoreDetailsMap()
        val intent = Intent(requireActivity(), StoreMapActivity::class.java)
        intent.putExtra("EXTRA_STORE_ID", store.id)
        startActivity(intent)
    }

    /**
     * The store is applied only from the positive button; the dismiss listener tracks every close,
     * including the one after OK.
     */
    private fun showSelectStoreDialog(store: Store) {
        viewModel.trackStoreDetailsChoose()
        val dialog = AppDialog(requireContext())
            .setIcon(R.drawable.ic_place_24dp)
            .setCancelable(false)
            .setTitleFormatted(R.string.StoreLocator_StoreSelected_Info_Header)
            .setBodyRes(R.string.StoreLocator_StoreSelected_Info_Body)
            .setPositiveButton(R.string.General_OK, object : AppDialog.ButtonListener {
                override fun onClick(dialog: AlertDialog, which: AppDialog) {
                    viewModel.trackChangesStoreAlertOk()
                    selectStore(store)
                }
            })
        dialog.setOnDismissListener { viewModel.trackChangesStoreAlertClose() }
        viewModel.trackChangesStoreAlertOpen()
        dialog.show()
    }

    private fun onCameraMoveStarted(reason: Int) {
        // Only camera moves reported with reason code 1 are counted as a user scroll; other
        // reasons are ignored.
        if (reason == 1) {
            viewModel.trackScroll()
        }
    }

    override fun onPermissionGranted(granted: Boolean) {
        setLocationEnabled(granted)
    }

    override fun isBackHandled() = true

    companion object {
        /**
         * The zoom for the active store is 10, wider than the 12 used when centering on the user's
         * own position.
         */
        private const val ZOOM_LEVEL = 10F
        private const val ZOOM_DELAY = 1000L
    }
}
