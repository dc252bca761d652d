/*
 * Shows a stored photo full screen and lets the user replace it from the camera or the gallery.
 * onCreate registers two picker launchers and two permission launchers, then collects each
 * permission helper's grantedFlow so that a picker intent starts once access is granted. A picker
 * result goes to handleImageIntent, which loads the image through Glide, stores a resized copy and
 * hands that copy to the view model. The view model's photo, loading and error streams drive the
 * image view, the progress bar and a snackbar. The edit menu item opens a dialog that starts a
 * permission request, and permission callbacks and lifecycle steps are forwarded to the view model
 * as events.
 */
package com.pelratro.app.companion.ui.priterix

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.priterix.PhotoViewViewModel
import app.companion.ImagePickerIntents
import app.companion.PhotoFileStorage
import app.extensions.logErrorForObject
import app.permissions.CameraPermission
import app.permissions.PermissionHandler
import app.permissions.StoragePermissionRationale
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ChoosePhotoDialogBinding
import app.ui.binding.PhotoViewBinding2 as PriteRixPhotoViewActivityBinding
import com.pelratro.app.companion.utils.viewbinding.binding
import de.metro.alex.customer.priterix.makro.R
import errors.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extensions.show
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class PhotoViewActivity : BaseActivity() {

    private val binding by binding(PriteRixPhotoViewActivityBinding::bind)

    private val viewModel: PhotoViewViewModel by viewModel()
    private val imageStore: PhotoFileStorage by inject()
    private val errorParser: ErrorMapper by inject()
    private val imageSource: ImagePickerIntents by inject()

    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var storagePermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Lazy, so the launcher passed in is whatever cameraPermissionLauncher holds at first access.
     * onCreate first touches this helper only after assigning the launcher; touching it earlier
     * would pass null. Each listener callback only forwards to one view model method.
     */
    private val cameraPermissionHelper: PermissionHandler by lazy {
        CameraPermission(
            this,
            cameraPermissionLauncher,
            getString(R.string.General_CameraPermissionWarning_Title),
            getString(R.string.Card_Photo_CameraPermissionInfo_Body),
            actionListener = object : PermissionHandler.PermissionListener {
                override fun onPermissionGranted() {
                    viewModel.onSystemPickerAllowed()
                }

                override fun onPermanentlyDenied() {
                    viewModel.onSystemPickerDenied()
                }

                override fun onPermissionResult(granted: Boolean) {
                    viewModel.onPickerShown()
                }

                override fun onRationaleShown() {
                    viewModel.onPickerDismissed()
                }

                override fun onRationalePositive() {
                    viewModel.onPickerAllowClick()
                }

                override fun onDialogCancelled() {
                    viewModel.onPickerCancelDenied()
                }

                override fun onSettingsOpened() {
                    viewModel.onPickerSettingsClick()
                }
            }
        )
    }

    /**
     * Same lazy rule as the camera helper: first access must come after storagePermissionLauncher
     * is assigned in onCreate, or the helper receives null.
     */
    private val storagePermissionHelper: PermissionHandler by lazy {
        StoragePermissionRationale(
            this,
            storagePermissionLauncher,
            getString(R.string.General_StoragePermissionWarning_Title),
            getString(R.string.Card_Photo_StoragePermissionInfo_Body),
            object : PermissionHandler.PermissionListener {
                override fun onPermissionGranted() {
                    viewModel.onSystemPickerAllowed()
                }

                override fun onPermanentlyDenied() {
                    viewModel.onSystemPickerDenied()
                }

                override fun onPermissionResult(granted: Boolean) {
                    viewModel.onPickerShown()
                }

                override fun onRationaleShown() {
                    viewModel.onPickerDismissed()
                }

                override fun onRationalePositive() {
                    viewModel.onPickerAllowClick()
                }

                override fun onDialogCancelled() {
                    viewModel.onPickerCancelDenied()
                }

                override fun onSettingsOpened() {
                    viewModel.onPickerSettingsClick()
                }
            }
        )
    }

    /**
     * Each stream switches to the main thread before its handler runs, because every handler
     * touches views. Error types are mapped to a pair of texts, and only the first is shown in a
     * short snackbar.
     */
    override fun getTrackingListeners(): List<Disposable> = listOf(
            viewModel.getPhotoFile().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Memory and disk caching are both turned off, so each emission reads the image
                // again instead of taking a cached copy that may be stale for the same source.
                Glide.with(applicationContext)
                    .load(it)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.fitCenterTransform())
                    .into(binding.photoView as ImageView)
            },
            viewModel.getLoading().observeOn(AndroidSchedulers.mainThread()).subscribe {
                            binding.photoViewProgressbar.show(it)
            },
            viewModel.getErrorState().observeOn(AndroidSchedulers.mainThread()).subscribe { errorType ->
                Snackbar.make(
                    binding.photoContainer,
                    errorParser.getErrorMessages(this, errorType).first,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        )

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.digital_card_photo_view_activity)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@PhotoViewActivity, R.color.black)))
        }

        // The launchers are registered in onCreate, before the activity starts, as the AndroidX
        // result API requires. Both launchers handle results the same way. RESULT_OK shows the
        // progress bar and passes the returned intent, which may be null, to handleImageIntent.
        // RESULT_CANCELED notifies the view model, and any other result code is ignored.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    binding.photoViewProgressbar.show(true)
                    handleImageIntent(result.data)
                }
                RESULT_CANCELED -> viewModel.onCancel()
            }
        }

        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    binding.photoViewProgressbar.show(true)
                    handleImageIntent(result.data)
                }
                RESULT_CANCELED -> viewModel.onCancel()
            }
        }

        cameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // The granted flag from the system is not read here. The helper is asked to
                // evaluate the result itself and publishes the outcome through grantedFlow.
                cameraPermissionHelper.onPermissionResult()
            }
        // This is the helper's first access, so its lazy initializer runs now with the launcher
        // already set. The flow is collected in lifecycleScope, so collection ends with the
        // activity. Only true starts a picker; false is ignored.
        cameraPermissionHelper.grantedFlow.onEach {
            if (it) {
                viewModel.onCameraClosed()
                galleryLauncher?.launch(imageSource.createCameraIntent(imageStore))
            }
        }.launchIn(this.lifecycleScope)

        storagePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                storagePermissionHelper.onPermissionResult()
            }
        // Same pattern as the camera flow: only a true value notifies the view model and launches
        // the gallery intent.
        storagePermissionHelper.grantedFlow.onEach {
            if (it) {
                viewModel.onCameraDismissed()
                cameraLauncher?.launch(imageSource.createGalleryIntent())
            }
        }.launchIn(this.lifecycleScope)

        // Paired with onCardInfoShown in onDestroy. The photo requested here arrives later through
        // getPhotoFile in the tracking listeners.
        viewModel.onCardInfoDismissed()
        viewModel.requestCurrentPhoto(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_view_menu, menu)
        val item: MenuItem? = menu.findItem(R.id.photo_view_edit)
        // Updated once the view model reports whether a photo is present
        lifecycleScope.launch {
            // hasCurrentPhoto runs on the IO dispatcher and its result is applied back on the main
            // thread. Until then the item keeps the visibility it was inflated with. If the item
            // is not found, the assignment does nothing.
            val visible = withContext(Dispatchers.IO) { !viewModel.hasCurrentPhoto() }
            item?.isVisible = visible
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        viewModel.onCardInfoShown()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.photo_view_edit -> {
                viewModel.onCardInfoEditClicked()
                showPhotoOptionsDialog()
            }
        }
        // The superclass result is returned for every item, including the edit item handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun showPhotoOptionsDialog() {
        // This local binding shadows the activity's view binding and belongs to the dialog only.
        val binding = ChoosePhotoDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .create()

        binding.takePhotoTextView.setOnClickListener {
            // The dialog is dismissed right after the request starts, so any rationale or system
            // prompt is not shown on top of it.
            cameraPermissionHelper.requestPermission()
            dialog.dismiss()
        }
        binding.choosePhotoTextView.setOnClickListener {
            // Same as the camera option: the request starts and the dialog is dismissed at once.
            storagePermissionHelper.requestPermission()
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun handleImageIntent(data: Intent?) {
        // In Glide, returning true from either callback means the listener has handled the event,
        // so the target never receives the failure or the bitmap.
        imageSource.loadBitmapInto(data, imageStore, object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                glideException: GlideException?,
                o: Any?,
                target: Target<Bitmap>,
                b: Boolean
            ): Boolean {
                // A failed load is only logged. The view model is not told, so no error snackbar
                // comes from this path.
                logErrorForObject(glideException, this, "onLoadFailed")
                return true
            }

            override fun onResourceReady(
                bitmap: Bitmap?,
                o: Any?,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The bitmap may be null and is passed on as is. Whatever storeResizedAvatar
                // returns is reported to the view model as the new photo.
                val bigAvatar = imageStore.storeResizedAvatar(bitmap)
                viewModel.onPhotoTaken(bigAvatar)
                return true
            }
        })
    }

}
