/*
 * Lays groups and their children out as one flat list of rows. locate turns an adapter position
 * into a group and a child by walking the groups, and the item count and each group's row position
 * are sums over the same walk. The only state is the set of open group indexes. A tap on a group
 * row flips that set before the matching insert or remove is signalled.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of groups, each with its children, laid out flat: a group row, then its children
 * while the group is open. Tapping a group row opens or closes it.
 */
abstract class BaseRecyclerAdapter<VH : BaseRecyclerAdapter.BaseViewHolder> : RecyclerView.Adapter<VH>() {

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Indexes of the open groups; a group not in the set shows only its own row.
     */
    private val expandedGroups = HashSet<Int>()

    abstract fun getGroupCount(): Int
    abstract fun getGroupType(groupPosition: Int): Int
    abstract fun isGroupViewType(viewType: Int): Boolean
    abstract fun getChildrenCount(groupPosition: Int): Int
    abstract fun getChildType(groupPosition: Int, childPosition: Int): Int
    abstract fun createGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun createChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, isExpanded: Boolean, payloads: List<Any>)
    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)
    abstract fun onGroupExpandedChanged(holder: VH, groupPosition: Int, id: Long, isExpanded: Boolean)

    /** The group of an adapter position and the child in it, -1 for the group row itself. */
    private fun locate(position: Int): Pair<Int, Int> {
        // With group 0 open on two children and group 1 closed, positions 0 to 3 give (0,-1),
        // (0,0), (0,1) and (1,-1); a position past the end throws.
        var index = position
        for (group in 0 until getGroupCount()) {
            if (index == 0) return group to -1
            index--
            if (group in expandedGroups) {
                val children = getChildrenCount(group)
                if (index < children) return group to index
                index -= children
            }
        }
        throw IndexOutOfBoundsException("position $position")
    }

    private fun groupAdapterPosition(groupPosition: Int): Int =
        (0 until groupPosition).sumOf { 1 + if (it in expandedGroups) getChildrenCount(it) else 0 }

    override fun getItemCount(): Int =
        (0 until getGroupCount()).sumOf { 1 + if (it in expandedGroups) getChildrenCount(it) else 0 }

    override fun getItemViewType(position: Int): Int {
        val (group, child) = locate(position)
        return if (child < 0) getGroupType(group) else getChildType(group, child)
    }

    /**
     * Subclasses must keep group and child view types apart, since isGroupViewType alone picks the
     * factory.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (isGroupViewType(viewType)) createGroupViewHolder(parent, viewType) else createChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, emptyList())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        val (group, child) = locate(position)
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child, payloads)
            return
        }
        onBindGroupViewHolder(holder, group, group in expandedGroups, payloads)
        holder.itemView.setOnClickListener {
            // add returns true when the group was closed, so it opens; otherwise remove succeeds
            // and it closes.
            val expanded = expandedGroups.add(group) || !expandedGroups.remove(group)
            // The first child row sits right after the group row, whose position depends only on
            // earlier groups, so the flip above does not move it.
            val start = groupAdapterPosition(group) + 1
            if (expanded) notifyItemRangeInserted(start, getChildrenCount(group))
            else notifyItemRangeRemoved(start, getChildrenCount(group))
            onGroupExpandedChanged(holder, group, group.toLong(), expanded)
            // Rebinds the group row so that onBindGroupViewHolder sees the new expanded state.
            notifyGroupChanged(group)
        }
    }

    /** Rebinds the group's row. */
    fun notifyGroupChanged(groupPosition: Int) {
        notifyItemChanged(groupAdapterPosition(groupPosition))
    }
}
