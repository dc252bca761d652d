/*
 * Turns a list of sealed Item values into rows of push-preference categories, section headers and
 * two kinds of plain filler rows. Each item carries an integer view type, which getItemViewType
 * returns and onCreateViewHolder maps to a holder and a layout binding. Only section and category
 * rows get data in onBindViewHolder. Category rows fade their switch out while loading and show a
 * progress bar, and both the row and the switch report clicks to the injected listener.
 * ListAdapter uses diffCallback to match rows by category, by section, or by object identity, and
 * rebinds a matched row only when its data changed.
 */
package app.pushsettings

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.companion.AppBuildConfig
import app.extensions.context
import app.pushsettings.SelveTecAdapter.Item
import app.pushsettings.SelveTecAdapter.Item.PushPrefCategory
import app.pushsettings.SelveTecAdapter.Item.PushPrefSection
import app.ui.binding.SelveTecBodyBinding
import app.ui.binding.SelveTecDividerBinding
import app.ui.binding.SelveTecHeaderBinding
import app.ui.binding.SelveTecHeadingBinding
import com.pelratro.app.companion.domain.models.selvetec.SelveTecItem

/**
 * Controls Push Preference list elements structure.
 */
class SelveTecAdapter(private val interacter: CategoryClickListener) :
    ListAdapter<Item, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Interface to react to category item view interactions.
     */
    interface CategoryClickListener {
        fun onCategoryClicked(category: PushPrefCategory)
    }

    class CategoryViewHolder(
        val binding: SelveTecBodyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class SectionViewHolder(
        val binding: SelveTecHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class SpacerViewHolder(
        private val binding: SelveTecDividerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder(
        private val binding: SelveTecHeadingBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holders of type 2 and 3 have nothing to bind, so they fall through both branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            val sectionItem = getItem(position) as PushPrefSection
            holder.binding.headerText.setText(sectionItem.phraseStringId)
        } else if (holder is CategoryViewHolder) {
            val categoryItem = getItem(position) as PushPrefCategory
            // When isFlavourExpected is true, the resource is treated as a format string and gets
            // the build flavor name, in upper case, as its only argument.
            holder.binding.pushPrefText.text = when (categoryItem.isFlavourExpected) {
                true -> holder.context.getString(
                    categoryItem.phraseStringId,
                    AppBuildConfig.instance.flavorName.uppercase()
                )

                false -> holder.context.getString(categoryItem.phraseStringId)
            }
            // Any running fade is cleared first. Each branch then installs a new listener on the
            // view's animator, so a listener set by an earlier bind does not fire for the new
            // state.
            if (categoryItem.isLoading) {
                holder.binding.switchSubscribe.clearAnimation()
                // This fades the switch to alpha 0 over 300 ms. The progress bar is shown only
                // after the fade ends, so the two never appear at full opacity together.
                holder.binding.switchSubscribe.animate()
                    .alpha(Visibility.INVISIBLE.value)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            holder.binding.progressBar.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
            } else {
                holder.binding.switchSubscribe.clearAnimation()
                // The checked state is set before the fade-in so that the switch becomes visible
                // already showing the item's state. The progress bar is hidden at the start of the
                // fade.
                holder.binding.switchSubscribe.isChecked = categoryItem.isSubscribed
                holder.binding.switchSubscribe.animate()
                    .alpha(Visibility.VISIBLE.value)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            holder.binding.progressBar.visibility = View.GONE
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
            }

            // Both click targets pass the item captured at bind time. A rebind with a new item
            // replaces these listeners.
            holder.binding.root.setOnClickListener {
                interacter.onCategoryClicked(categoryItem)
            }

            holder.binding.switchSubscribe.setOnClickListener {
                interacter.onCategoryClicked(categoryItem)
            }
        }
    }

    /**
     * Each branch must match a constructor argument in Item: 0 is a category, 1 a section, 2
     * DividerItem and 3 SpacerItem. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> CategoryViewHolder(
                SelveTecBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            1 -> SectionViewHolder(
                SelveTecHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2 -> SpacerViewHolder(
                SelveTecDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            3 -> ProgressViewHolder(
                SelveTecHeadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }


    override fun getItemViewType(position: Int): Int = getItem(position).viewHolderType

    /**
     * viewHolderType connects each subtype to its holder, through getItemViewType and
     * onCreateViewHolder.
     */
    sealed class Item(val viewHolderType: Int) {

        /**
         * Data-class equality covers all five properties, including the mutable isSubscribed and
         * isLoading. This lets areContentsTheSame detect a changed flag on a new instance.
         */
        data class PushPrefCategory(
            @StringRes val phraseStringId: Int,
            val isFlavourExpected: Boolean,
            var isSubscribed: Boolean,
            var isLoading: Boolean,
            val category: SelveTecItem.Category,
        ) : Item(0)

        data class PushPrefSection(
            @StringRes val phraseStringId: Int,
            val section: SelveTecItem.Section,
        ) : Item(1)

        object DividerItem : Item(2)
        object SpacerItem : Item(3)
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            // Categories and sections keep their identity by their domain value. The two objects
            // are singletons, so a reference check matches them with themselves.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                if (oldItem is PushPrefCategory && newItem is PushPrefCategory) {
                    oldItem.category == newItem.category
                } else if (oldItem is PushPrefSection && newItem is PushPrefSection) {
                    oldItem.section == newItem.section
                } else {
                    oldItem === newItem
                }

            // Only category and section rows compare data. The filler objects never change, so
            // they always count as equal.
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
                if (oldItem is PushPrefSection && newItem is PushPrefSection) {
                    oldItem == newItem
                } else if (oldItem is PushPrefCategory && newItem is PushPrefCategory) {
                    oldItem == newItem
                } else {
                    true
                }
        }

        /**
         * These values are alpha levels passed to the switch's fade animations.
         */
        enum class Visibility(val value: Float) {
            INVISIBLE(0F),
            VISIBLE(1F),
        }
    }
}
