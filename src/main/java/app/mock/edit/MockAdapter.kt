/*
 * Shows mocks as an expandable two-level list in which each group is a titled header followed by
 * one switch row per mock. setGroups replaces the whole list of (group name, mocks) pairs, and the
 * base class then asks for counts and view types before calling the create and bind methods.
 * Toggling a row's switch writes isEnable into that Mock, redraws its group header and passes the
 * Mock to the enable listener. Tapping a row goes to the click listener, which each row is given
 * as it is bound.
 */
package app.mock.edit

import adapters.BaseRecyclerAdapter
import adapters.BaseRecyclerAdapter.BaseViewHolder
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelratro.app.companion.domain.models.mocks.Mock
import app.ui.binding.SwitchItemBinding
import app.ui.binding.TitleOnlyBinding
import de.metro.alex.customer.priterix.makro.R

class MockAdapter : BaseRecyclerAdapter<BaseViewHolder>() {

    /**
     * Groups in display order; the pair's first value is the header text and the second holds the
     * mocks shown under it.
     */
    private val groups = ArrayList<Pair<String, List<Mock>>>()

    private var onEnableChangedListener: ((Mock) -> Unit)? = null
    private var onMockClickedListener: ((Mock) -> Unit)? = null

    override fun getGroupCount(): Int {
        return groups.size
    }

    /**
     * Headers use type 0 and rows type 1, so isGroupViewType tells them apart by that value alone.
     */
    override fun getGroupType(groupPosition: Int): Int {
        return 0
    }

    override fun isGroupViewType(viewType: Int): Boolean {
        return viewType == 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].second.size
    }

    override fun getChildType(groupPosition: Int, childPosition: Int): Int {
        return 1
    }

    override fun createChildViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = SwitchItemBinding.bind(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.mock_view_holder_layout, viewGroup, false)
        )
        return MockViewHolder(
            binding
        )
    }

    override fun onBindGroupViewHolder(holder: BaseViewHolder, groupPosition: Int, isExpanded: Boolean, payloads: List<Any>) {
        val (tag) = groups[groupPosition]
        if (holder is GroupViewHolder) {
            holder.itemBinding.titleText.text = tag
            // A red header marks a group with at least one enabled mock: three mocks with one
            // enabled give red, and all off give black.
            holder.itemBinding.titleText.setTextColor(if (groups[groupPosition].second.any { it.isEnable }) Color.RED else Color.BLACK)
        }
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val (_, mocks) = groups[groupPosition]
        val mock = mocks[childPosition]
        // Binds that carry payloads leave the row untouched.
        if (payloads.isEmpty() && holder is MockViewHolder) {
            holder.onClickListener = onMockClickedListener
            // Detach the listener of a recycled holder so setting the new state does not change its previous mock
            holder.binding.switchView.setOnCheckedChangeListener(null)
            holder.bind(mock)
            holder.binding.switchView.setOnCheckedChangeListener { view, _ ->
                mock.isEnable = view.isChecked
                // Redraws the header so its colour follows the new switch state.
                notifyGroupChanged(groupPosition)
                onEnableChangedListener?.invoke(mock)
            }
        }
    }

    override fun createGroupViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = TitleOnlyBinding.bind(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.mock_parent_item, viewGroup, false)
        )
        return GroupViewHolder(binding)
    }

    fun setOnMockClickListener(listener: ((Mock) -> Unit)?) {
        onMockClickedListener = listener
    }

    fun setOnEnableChangedListener(listener: ((Mock) -> Unit)?) {
        onEnableChangedListener = listener
    }

    override fun onGroupExpandedChanged(holder: BaseViewHolder, groupPosition: Int, id: Long, isExpanded: Boolean) {

    }

    fun setGroups(data: List<Pair<String, List<Mock>>>) {
        groups.clear()
        notifyDataSetChanged()
        groups.addAll(data)
        notifyItemChanged(0, groups.lastIndex)
    }
}
