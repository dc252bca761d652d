/*
 * Shows one store's map as an image. When the view is created, it asks the view model for the map
 * of the store id given to newInstance. The view model answers on three relays, which
 * getSubscriptions routes to the render, error and loading handlers. The first page of a delivered
 * PDF is drawn into a bitmap for the image view, and only a render that throws nothing starts view
 * tracking, while onDestroy always ends it.
 */
package app.storelocator

import io.reactivex.android.schedulers.AndroidSchedulers
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.extensions.logErrorForObject
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.PdfViewBinding as StoreMapFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import loading.LottieProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

class StoreMapFragment : BaseFragment(R.layout.store_map_fragment) {

    companion object {
        private const val ARGS_STORE_ID = "ARGS_STORE_ID"

        fun newInstance(storeId: Int) = StoreMapFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_STORE_ID, storeId)
            }
        }
    }

    private val viewModel by viewModel<StoreMapViewModel>()
    private val binding by viewBinding(StoreMapFragmentBinding::bind)
    private var loadingDialog: LottieProgressDialog = LottieProgressDialog()

    /**
     * The handlers touch views and the dialog, so every relay is switched to the main thread
     * before reaching them.
     */
    override fun getSubscriptions(): List<io.reactivex.disposables.Disposable> = listOf(
        viewModel.pdfSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::renderPdf),
        viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showErrorSnackbar),
        viewModel.loadingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showLoadingDialog),
    )

    override fun onDestroy() {
        viewModel.stopTracking()
        super.onDestroy()
    }

    override fun initViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.store_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments is null, no request is made; a bundle without the key makes getInt return
        // 0, and store 0 is requested.
        arguments?.getInt(ARGS_STORE_ID)?.let {
            viewModel.getStoreMap(it)
        }
    }

    /**
     * Tracking starts only when rendering throws nothing; failures are logged, and a file that cannot
     * be read as a PDF (IOException, SecurityException) is also shown to the user as an error.
     */
    private fun renderPdf(file: File) {
        try {
            renderFirstPage(file)
            viewModel.startTracking()
        } catch (e: Exception) {
            e.logErrorForObject(this, "renderPdf")
            if (e is IOException || e is SecurityException) showErrorSnackbar(e)
        }
    }

    // Renders the first page at twice its size, rotated by 90 degrees
    private fun renderFirstPage(file: File) {
        // The nested use blocks close the page, then the renderer, then the descriptor, even when
        // rendering throws.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
            PdfRenderer(fileDescriptor).use { renderer ->
                if (renderer.pageCount < 1) {
                    return
                }

                renderer.openPage(0).use { page ->
                    val width = page.width * 2
                    val height = page.height * 2

                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    // With no clip and no transform, the renderer scales the page to fill the
                    // whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    val matrix = Matrix()
                    matrix.postRotate(90f)

                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                    binding.pdfImageView.setImageBitmap(rotatedBitmap)
                }
            }
        }
    }

    private fun showErrorSnackbar(e: Throwable) {
        Snackbar.make(requireView(), R.string.General_Error_Unknown_Header, Snackbar.LENGTH_LONG).show()
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            // Each show creates a fresh dialog and keeps it, so a later false dismisses the most
            // recent one.
            loadingDialog = LottieProgressDialog().also { it.show(childFragmentManager, "") }
        } else {
            loadingDialog.dismiss()
        }
    }
}
