/*
 * Edits the URL of one Mock in a bottom sheet. show() stores the Mock as a Serializable argument
 * under "mock" and displays the sheet, and mock reads it back lazily from the arguments. The
 * layout is inflated by the binding delegate and returned from onCreateView; onViewCreated then
 * fills the title and URL and wires the buttons. Saving rejects empty text and otherwise passes a
 * copy of the mock with the new URL to the activity-shared MockFragmentViewModel.
 */
package app.mock.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.InputDialogBinding as MockEditBottomSheetFragmentBinding
import com.pelratro.app.companion.domain.models.mocks.Mock
import com.pelratro.app.companion.utils.viewbinding.viewBindingFor
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Needed because the binding delegate inflates the layout with a null parent.
 */
@SuppressLint("InflateParams")
internal class MockEditBottomSheet : BottomSheetDialogFragment() {
    companion object {
        fun show(fm: FragmentManager, selectedItem: Mock) {
            val bottomSheet = MockEditBottomSheet()
            val bundle = Bundle()
            // This key must match the one read by mock.
            bundle.putSerializable("mock", selectedItem)
            bottomSheet.arguments = bundle
            bottomSheet.show(fm, "MockEditFragment")
        }
    }

    /**
     * No parent is given, so the inflated root can be returned from onCreateView as it is.
     */
    private val binding by viewBindingFor {
        MockEditBottomSheetFragmentBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.mock_edit_bottom_sheet_fragment, null, false))
    }

    private val viewModel: MockFragmentViewModel by sharedViewModel()

    private val mock: Mock? by lazy {
        // Null when there are no arguments or the value is not a Mock; the fields then stay
        // unfilled and saving does nothing.
        arguments?.getSerializable("mock") as? Mock
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mock?.let {
            binding.titleView.text = it.tag
            binding.editText.setText(it.mockUrl)
        }
        binding.closeButton.setOnClickListener(::onCancelClicked)

        binding.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any edit clears the "Url is empty" error set by onSaveClicked.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { binding.editText.error = null }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.saveButton.setOnClickListener(::onSaveClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    private fun onCancelClicked(view: View) {
        // Allowing state loss avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    private fun onSaveClicked(button: View) {
        // Null or empty input shows an error and keeps the sheet open.
        if (binding.editText.text.isNullOrEmpty()) {
            binding.editText.error = "Url is empty"
        } else {
            mock?.let { mock ->
                dismissAllowingStateLoss()
                // copy keeps every other field of the original mock and replaces only mockUrl.
                viewModel.onSaveClicked(mock.copy(mockUrl = binding.editText.text.toString()))
            }
        }
    }
}
