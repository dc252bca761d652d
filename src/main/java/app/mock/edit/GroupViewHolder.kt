/*
 * Holds the title binding for group header rows of the mock list.
 */
package app.mock.edit

import adapters.BaseRecyclerAdapter.BaseViewHolder
import app.ui.binding.TitleOnlyBinding

internal class GroupViewHolder(val itemBinding: TitleOnlyBinding) : BaseViewHolder(itemBinding.root)
