/*
 * Bottom sheet that shows an invitation and lets the user share it. The invitation is passed in as
 * Gson JSON in the arguments. onViewCreated parses it back and dismisses the sheet if that fails;
 * otherwise it builds the code text from the URL's code parameter and fills both text views. The
 * share button joins the share message, the code text and a build-specific URL into a plain-text
 * chooser.
 */
package allowance

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import app.base.BaseBottomSheetDialog
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.allowance.models.InvitationResponse
import app.ui.binding.AllowanceShareBinding as IssueAllowanceFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.companion.AppBuildConfig
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

internal class IssueAllowanceFragment : BaseBottomSheetDialog(R.layout.issue_allowance_fragment),
	KoinComponent {

	companion object {
		private const val ARGS_INVITATION_RESPONSE = "args_invitation_response"
		fun newInstance(invitationResponse: InvitationResponse): IssueAllowanceFragment {
			val fragment = IssueAllowanceFragment()
			fragment.arguments = Bundle().apply {
				// Bundle arguments here hold strings, so the object is serialised to JSON;
				// onViewCreated reverses this with fromJson.
				putString(ARGS_INVITATION_RESPONSE, Gson().toJson(invitationResponse))
			}
			return fragment
		}
	}

	var onDone: () -> Unit = {}

	/**
	 * Stays null until onViewCreated parses the arguments; while it is null, the share button does
	 * nothing.
	 */
	private var invitation: InvitationResponse? = null
	private var shareText: String? = null

	private val binding by viewBinding(IssueAllowanceFragmentBinding::bind)

	private val viewModel : IssueAllowanceViewModel by viewModel()

	val environment: AppBuildConfig by lazy { AppBuildConfig }

	override fun initViews() {
		binding.allowanceButton.setOnClickListener {
			invitation?.let {
				val url = it.url?.let { rewriteUrlForBuild(it) }
				ShareCompat.IntentBuilder(requireContext())
					.setType("text/plain")
					.setText(it.messages?.share + "\n\n" + shareText + "\n\n" + url)
					.startChooser()
				viewModel.onShareShared()
			}
		}
	}

	/**
	 * Release and debug builds keep the URL unchanged; with buildTypeName "Staging",
	 * "/companion-allowance" becomes "/companionStaging-allowance".
	 */
	private fun rewriteUrlForBuild(url: String): String {
		var newUrl = url
		when (environment.buildType) {
			AppBuildConfig.BuildType.RELEASE, AppBuildConfig.BuildType.DEBUG -> {}
			else -> newUrl = newUrl.replace("/companion-allowance",
				"/companion" + environment.buildTypeName + "-allowance")
		}
		return newUrl
	}

	override fun onDestroy() {
		super.onDestroy()
		viewModel.onShareClosed()
	}

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.onShareOpened()

		// An exception thrown while parsing leaves invitation null, and the check below then
		// closes the sheet.
		invitation = try {
			Gson().fromJson(arguments?.getString(ARGS_INVITATION_RESPONSE),
				InvitationResponse::class.java)
		} catch (e: Exception) {
			null
		}

		if (invitation == null) {
			dialog?.dismiss()
			return
		}

		// A URL ending in "?code=AB12" gives "AB12", which is formatted into the code string; this
		// is also reused as the middle part of the shared text.
		shareText = getString(
			R.string.Home_Allowance_Code,
			invitation?.url?.let { Uri.parse(it).getQueryParameter("code") })
		binding.codeConfirmTextView.text = invitation?.messages?.info ?: ""
		binding.codeTextView.text = shareText
	}

	override fun getTrackingListeners(): List<Disposable> = emptyList()
}
