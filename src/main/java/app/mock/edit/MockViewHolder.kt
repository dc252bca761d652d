/*
 * Row view for one mock that shows its tag, URL and enabled state and reports taps with the bound
 * Mock.
 */
package app.mock.edit

import adapters.BaseRecyclerAdapter.BaseViewHolder
import android.view.View
import com.pelratro.app.companion.domain.models.mocks.Mock
import app.ui.binding.SwitchItemBinding

internal class MockViewHolder(
    val binding: SwitchItemBinding
) : BaseViewHolder(binding.root) {

    init {
        // Set once; the handler reads the mock from the latest bind, so a recycled row reports its
        // current item.
        binding.root.setOnClickListener(::handleClick)
    }

    private lateinit var mock: Mock

    var onClickListener: ((Mock) -> Unit)? = null

    fun bind(mock: Mock) {
        this.mock = mock
        binding.titleText.text = mock.tag
        binding.urlText.text = mock.mockUrl
        binding.switchView.isChecked = mock.isEnable
    }

    private fun handleClick(view: View) {
        onClickListener?.invoke(mock)
    }

}
