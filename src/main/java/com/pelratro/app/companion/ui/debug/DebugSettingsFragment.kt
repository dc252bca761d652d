/*
 * A developer settings screen, with buttons bound in initViews that each clear stored data, open
 * another screen, copy an identifier to the clipboard or log the remote configuration. A
 * shake-gesture section builds a ShakeDetector in onViewCreated from the stored threshold. The
 * detector is paused and resumed with the fragment and reports live acceleration through
 * logAcceleration to a bar whose maximum is that threshold. The threshold and the gesture's
 * enabled flag are persisted in appConfig. Deprecation notices from the view model reach a
 * snackbar through the subscription returned by getSubscriptions.
 */
package com.pelratro.app.companion.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import app.base.BaseFragment
import app.companion.DataDog
import app.companion.ShakeDetector
import app.storage.VeldeVoStorage
import app.storage.InvoiceHintStorage
import app.storage.PushRegistrationStorage
import app.user.CloudConfigurationManager
import app.user.HintManager
import app.user.TokenManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import app.ui.binding.DebugSettingsBinding as DebugSettingsFragmentBinding
import com.pelratro.app.companion.ui.mocks.MocksActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import debug.DebugSettingsFragmentDirections
import debug.DebugSettingsViewModel
import io.realm.Realm
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.schedulers.Schedulers as SchedulerProvider
import org.slf4j.LoggerFactory
import io.reactivex.disposables.Disposable

class DebugSettingsFragment : BaseFragment(R.layout.debug_settings_fragment),
  ShakeDetector.ShakeLogger {

  private val binding by viewBinding(DebugSettingsFragmentBinding::bind)

  private val debugSettingsViewModel: DebugSettingsViewModel by viewModel()

  private val debugInfoProvider: CloudConfigurationManager by inject()
  private val datadog: DataDog by inject()
  private val appSettings: HintManager by inject()
  private val hintStore: InvoiceHintStorage by inject()
  private val debugRepository: VeldeVoStorage by inject()
  private val firebaseTokenProvider: PushRegistrationStorage by inject()
  private val syncManager: TokenManager by inject()

  /**
   * Null until onViewCreated builds it, so the safe calls in onPause and onResume do nothing
   * before then.
   */
  private var metronome: ShakeDetector? = null
  override fun initViews() {

    binding.mockApi.setOnClickListener { openMocks(it) }
    binding.dataDogEventText.setOnClickListener { sendDatadogTestEvent(it) }
    binding.resetHints.setOnClickListener { resetHints(it) }
    binding.clearTokens.setOnClickListener { clearTokens(it) }
    binding.purgeDb.setOnClickListener { purgeDatabase(it) }
    binding.configFile.setOnClickListener { openFileVisualizer(it) }
    binding.resetFeatures.setOnClickListener { resetFeatures(it) }
    binding.reloadFeatures.setOnClickListener { reloadFeatures(it) }
    binding.checkVersionDeprecation.setOnClickListener { refreshDebugSettings(it) }
    binding.advertisingId.setOnClickListener { fetchAdvertisingId(it) }
    binding.firebaseToken.setOnClickListener { copyFirebaseToken(it) }
  }

  /**
   * subscribeOn only moves subscription work to the io scheduler. showDeprecationNotice runs on
   * whatever thread the subject emits on.
   */
  override fun getSubscriptions(): List<Disposable> {
    return listOf(
      debugSettingsViewModel.deprecationNoticeSubject
        .subscribeOn(SchedulerProvider.io())
        .subscribe { showDeprecationNotice(it) }
    )
  }

  override fun onPause() {
    super.onPause()
    metronome?.stopListening()
  }

  override fun onResume() {
    super.onResume()
    metronome?.resumeListening()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Read once and used for the detector, the seek bar, the label and the bar maximum. A stored
    // 12.7 shows as 12 because toInt truncates.
    val currentThreshold = appConfig.shakeThreshold
    metronome = ShakeDetector(requireContext(), accelerationLogger = this, shakeThreshold = currentThreshold)

    binding.shakeSensitivitySeekBar.progress = currentThreshold.toInt()
    binding.shakeValueText.text = currentThreshold.toInt().toString()
    // With the maximum equal to the threshold, an acceleration that reaches the threshold fills
    // the bar completely.
    binding.shakeSensitivityBar.max = currentThreshold.toInt()
    binding.debugMenuSwitch.isChecked = appConfig.isShakeGestureEnabled
    binding.shakeSensitivitySeekBar.isEnabled = appConfig.isShakeGestureEnabled
    binding.shakeSensitivityBar.isEnabled = appConfig.isShakeGestureEnabled

    // The initial checked state is set above, before this listener is attached, so that assignment
    // does not call onOfflineToggled.
    binding.debugMenuSwitch.setOnCheckedChangeListener { button, isChecked ->
      onOfflineToggled(button, isChecked)
    }

    binding.shakeSensitivitySeekBar.setOnSeekBarChangeListener(object :
      SeekBar.OnSeekBarChangeListener {
      // The threshold is committed only when the thumb is released. The stored value, the detector
      // and the bar maximum then change together, while dragging only updates the label.
      override fun onStopTrackingTouch(seekBar: SeekBar) {
        appConfig.shakeThreshold = seekBar.progress.toFloat()
        metronome?.setShakeThreshold(seekBar.progress.toFloat())
        binding.shakeSensitivityBar.max = seekBar.progress
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {
      }

      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        binding.shakeValueText.text = progress.toString()
      }
    })


    binding.printToDebugLog.setOnClickListener { logDebugInfo(it) }

    binding.toolbar.setNavigationOnClickListener { navigateBack(it) }

  }

  private fun openFileVisualizer(v: View) {
    val direction =
      DebugSettingsFragmentDirections.actionDebugSettingsFragmentToFileVisualizerFragment()
    navigateWithDirections(direction)
  }

  private fun resetFeatures(v: View) {
    // runBlocking holds the calling thread until the storage call, moved to the IO dispatcher by
    // withContext, has finished.
    runBlocking {
      withContext(Dispatchers.IO) { debugRepository.markAllUnseen() }
    }
  }

  private fun reloadFeatures(v: View) {
    runBlocking {
      withContext(Dispatchers.IO) { debugRepository.clear() }
    }
  }

  private fun refreshDebugSettings(v: View) {
    debugSettingsViewModel.checkVersionDeprecation()
  }

  private fun fetchAdvertisingId(v: View) {
    // The advertising ID lookup runs on a new thread. If ad tracking is limited, the lookup throws
    // or the ID is null, the thread ends without copying anything.
    thread {
      val id = try {
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(requireContext())
        if (advertisingIdInfo.isLimitAdTrackingEnabled) {
          return@thread
        }
        advertisingIdInfo.id
      } catch (e: Exception) {
        e.printStackTrace()
        return@thread
      }
      id?.let { copyToClipboard("Android Advertising ID", it) }
    }
  }

  private fun copyFirebaseToken(v: View) {
    copyToClipboard(
      "Android Firebase Token",
      firebaseTokenProvider.getFirebaseToken()
    )
  }

  private fun openMocks(v: View) {
    startActivity(Intent(requireContext(), MocksActivity::class.java))
  }

  private fun sendDatadogTestEvent(v: View) {
    // Sends a fixed name and message with an empty array as the third argument.
    datadog.sendEvent("Test", "Test datadog event from debug settings", emptyArray())
  }

  private fun clearTokens(v: View) {
    runBlocking {
      withContext(Dispatchers.IO) { syncManager.clearAllTokens() }
    }
  }

  /**
   * The toolbar arrow and the handled back press both end in navigateUp2.
   */
  private fun navigateBack(v: View) = navigateUp2()

  override fun isBackHandled() = true

  override fun onBackPressedHandled() = navigateUp2()

  override fun logAcceleration(acceleration: Float) {
    // The acceleration is truncated to an int and animated. Values above the bar maximum are
    // clamped by the ProgressBar.
    binding.shakeSensitivityBar.setProgress(acceleration.toInt(), true)
  }

  private fun showDeprecationNotice(it: RoomDeprecationNoticeEntity) {
    Snackbar.make(binding.debugContainer, "Deprecation Notice received", Snackbar.LENGTH_LONG)
      .show()
  }

  private fun resetHints(v: View) {
    appSettings.clear()
    hintStore.clearPaperInvoiceHints()

    Snackbar.make(binding.debugContainer, "Hints were resetted! Now they will appear again once!", Snackbar.LENGTH_LONG)
      .show()
  }

  private fun purgeDatabase(v: View) {
    // deleteAll removes every object in one transaction, and use closes the Realm instance
    // afterwards.
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }

    Snackbar.make(binding.debugContainer, "Database was purged. All content is erased.", Snackbar.LENGTH_LONG)
      .show()

    // The restart is posted to the main looper 500 ms after the snackbar is shown.
    Handler(Looper.getMainLooper()).postDelayed({ restartApp() }, 500)
  }

  // Relaunches the app in a fresh process after the database was emptied
  private fun restartApp() {
    val intent = Intent(requireContext(), NavigationActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    requireActivity().finish()
    // This must come after startActivity and finish. Exiting ends the process, so all in-memory
    // state and singletons are rebuilt on launch.
    Runtime.getRuntime().exit(0)
  }

  private fun copyToClipboard(label: String, content: String?) {
    // content may be null, in which case the snackbar text reads "Copied to Clipboard: null".
    val clip = ClipData.newPlainText(label, content)
    // The safe cast yields null if the service is not a ClipboardManager. The clip is then
    // skipped, but the snackbar still appears.
    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(clip)

    Snackbar.make(binding.rootLayout, "Copied to Clipboard: $content", Snackbar.LENGTH_SHORT)
      .show()
  }

  /**
   * Persists the flag and enables or disables both shake controls. The detector itself keeps its
   * listening state.
   */
  private fun onOfflineToggled(offlineToggle: CompoundButton?, isChecked: Boolean) {
    appConfig.isShakeGestureEnabled = isChecked
    binding.shakeSensitivitySeekBar.isEnabled = isChecked
    binding.shakeSensitivityBar.isEnabled = isChecked
  }

  private fun logDebugInfo(v: View) {
    // The leading newline puts the configuration JSON on its own line in the log output.
    LoggerFactory.getLogger(javaClass).info("\n${debugInfoProvider.getRemoteConfigJson()}")
  }

}
