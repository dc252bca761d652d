/*
 * Screen for editing mocks, with a base URL field, a search field and the grouped mock list. It
 * observes the view model's base URL and mock list, groups incoming mocks by mockGroup and hands
 * them to MockAdapter. It forwards typed text and switch toggles to the view model, and row taps
 * to an edit sheet. Observers and the adapter are set up before start is called, which loads both
 * values.
 */
package app.mock.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base.BaseFragment
import com.pelratro.app.companion.domain.models.mocks.Mock
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.BaseUrlSettingsBinding as MockFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import io.reactivex.disposables.Disposable

class MockFragment : BaseFragment(R.layout.mock_fragment) {

    private val bindingDelegate = viewBinding(MockFragmentBinding::bind)
    private val binding by bindingDelegate
    private val viewModel by sharedViewModel<MockFragmentViewModel>()
    /**
     * Built once, on first use, with both row listeners already wired to this fragment's handlers.
     */
    private val adapter by lazy {
        MockAdapter().apply {
            setOnEnableChangedListener(::onMockStateChanged)
            setOnMockClickListener(::onMockClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.baseUrl.observe(viewLifecycleOwner, ::showBaseUrl)
        viewModel.mocks2.observe(viewLifecycleOwner, ::groupMocks)
        binding.mocksList.adapter = adapter
        binding.baseUrlInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onBaseUrlChanged(editable.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing clears any error shown on the base URL field.
                binding.inputLayout.error = null
            }

        })
        binding.mockSearchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                // Each edit refilters the list by tag; an empty query shows all mocks again.
                viewModel.filterMocks(input.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)
        viewModel.start()
    }

    private fun onMockClicked(mock: Mock) {
        MockEditBottomSheet.show(childFragmentManager, mock)
    }

    private fun onMockStateChanged(mock: Mock) {
        viewModel.onMockStateChanged(mock)
    }

    override fun getSubscriptions() = emptyList<Disposable>()

    private fun groupMocks(list: List<Mock>) {
        // Insertion order is kept, so groups appear in the order first met: mocks in groups A, B,
        // A give [A: two mocks, B: one mock].
        val newList = LinkedHashMap<String, MutableList<Mock>>()
        list.forEach {
            newList.getOrPut(it.mockGroup) { mutableListOf() }.add(it)
        }
        adapter.setGroups(newList.toList())
    }

    override fun initViews() {

    }

    private fun showBaseUrl(value: String) {
        binding.baseUrlInput.setText(value)
    }

    private fun onNavigateUp(@Suppress("UNUSED_PARAMETER") view: View) {
        // Up navigation closes the whole activity rather than popping this fragment.
        requireActivity().finish()
    }

}
