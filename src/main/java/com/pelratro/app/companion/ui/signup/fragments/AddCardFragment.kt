/*
 * Shows the introduction screen for adding a card: fills the title and scan button with the
 * uppercased flavor name and takes the register button's text and icon from the view model.
 * Scanning goes through a lazily built camera permission handler. A scan click requests the
 * permission, the handler's listener passes each dialog step to a view model method, and when
 * grantedFlow emits true the fragment navigates to the scan card screen. The back press and the
 * exit button both finish the hosting activity with RESULT_OK. onResume and onPause report the
 * introduction as shown and hidden.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.ui.binding.AddCardBinding as FragmentAddCardBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.companion.AppBuildConfig
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.permissions.CameraPermission
import app.permissions.PermissionHandler
import app.brasanor.AddCardFragmentDirections
import app.brasanor.BrasaNorFragment
import app.businesscard.AddBusinessIntroduction

class AddCardFragment : BaseFragment(R.layout.fragment_add_card), KoinComponent {

    private val viewModel: AddBusinessIntroduction by viewModel()
    private val binding by viewBinding(FragmentAddCardBinding::bind)

    /**
     * Built lazily because requireContext and getString throw until the fragment is attached. The
     * first use is in onViewCreated or in a permission result, both after attachment.
     */
    private val cameraPermission: PermissionHandler by lazy {
        CameraPermission(
            context = requireContext(),
            activityResultLauncher = permissionLauncher,
            rationaleDialogTitle = getString(R.string.AddCard_CameraPermission_Title),
            rationaleDialogMessage = getString(R.string.AddCard_CameraPermission_Body),
            permissionWarningTitleResource = R.string.AddCard_CameraPermission_Title,
            actionListener = object : PermissionHandler.PermissionListener {
                override fun onDialogCancelled() {
                    viewModel.onCameraPermissionCancelled()
                }

                override fun onRationalePositive() {
                    viewModel.onCameraPermissionNextClicked()
                }

                override fun onSettingsOpened() {
                    viewModel.onCameraPermissionDeniedSettingsClicked()
                }

                override fun onRationaleShown() {
                    viewModel.onCameraPermissionShown()
                }

                override fun onPermissionDenied() {
                    viewModel.onCameraPermissionDeniedCancelled()
                }

                override fun onPermissionResult(granted: Boolean) {
                    viewModel.onCameraPermissionHidden()
                }
            }
        )
    }

    /**
     * The handler's result call takes no argument, so the granted flag is not passed on here;
     * navigation depends on grantedFlow instead.
     */
    override fun onPermissionGranted(granted: Boolean) {
        cameraPermission.onPermissionResult()
    }

    override fun initViews() {}

    override fun getSubscriptions(): List<Disposable> {
        return emptyList()
    }

    override fun onBackPressedHandled() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun isBackHandled() = true

    /**
     * Paired with onResume, so each visible period of the introduction is reported once as shown
     * and once as hidden.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onIntroductionHidden()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onIntroductionShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Locale.ROOT keeps the uppercasing the same on every device locale, so the dotted "i"
        // rule of Turkish cannot change the flavor name.
        binding.titleText.text = getString(
            R.string.AddCard_Introduction_Header,
            AppBuildConfig.instance.flavorName.uppercase(Locale.ROOT)
        )

        binding.scanCardButton.text = getString(
            R.string.AddCard_Introduction_ScanYourCard,
            AppBuildConfig.instance.flavorName.uppercase(Locale.ROOT)
        )

        binding.registerNewBusinessButton.text = getText(viewModel.getTitleResId())
        binding.registerNewBusinessButton.icon = ResourcesCompat.getDrawable(
            requireActivity().resources,
            viewModel.getIconResId(),
            null
        )

        binding.hotToGetStartedButton.setOnClickListener {
            viewModel.onHelpClicked()
            BrasaNorFragment.show(childFragmentManager)
        }

        binding.scanCardButton.setOnClickListener {
            viewModel.onScanClicked()
            cameraPermission.requestPermission()
        }

        // finish() does not end this click handler, so onCancelClicked still runs after the
        // activity starts finishing.
        binding.exitButton.setOnClickListener {
            requireActivity().apply {
                setResult(Activity.RESULT_OK)
                finish()
            }

            viewModel.onCancelClicked()
        }

        binding.registerNewBusinessButton.setOnClickListener {
            // A null URL makes this click do nothing.
            viewModel.getBusinessRegistrationUrl()?.let {
                openUrlInBrowser(it)
            }
        }

        // The collection is scoped to the view lifecycle, so it stops when the view is destroyed.
        // Emissions of false are ignored.
        cameraPermission.grantedFlow.onEach {
            if (it) {
                navigateWithDirections(AddCardFragmentDirections.actionAddCardFragmentToScanCardFragment())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
