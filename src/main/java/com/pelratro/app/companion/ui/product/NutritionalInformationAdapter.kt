/*
 * Lists product information in a RecyclerView with two row kinds: a SimpleInformation label/value
 * pair, and a NutritionalInformation block with a serving-size header and its own nested list of
 * entries. getItemViewType maps the item's class to 1 or 0, and onCreateViewHolder inflates the
 * binding for that number. onBindViewHolder then casts the holder back by the item's class, so all
 * three must stay in agreement. Setting items replaces the whole list.
 */
package com.pelratro.app.companion.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NutritionalInformationEntryBinding
import app.ui.binding.NutritionalInformationEntryBinding2 as NutritionalInformationLineItemBinding
import app.ui.binding.NutritionalInformationEntryBinding3 as SimpleInformationEntryBinding
import gallery.Information
import app.extensions.ViewUtils

class NutritionalInformationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Information> = emptyList()
        set(value) {
            field = value
            // Redraws every row, with no per-item diffing.
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not NutritionalInformation gets type 0, and so the simple row layout.
        return if (items[position] is NutritionalInformation) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // An item of any other Information type matches neither branch, and its holder keeps
        // whatever it showed before.
        if (item is NutritionalInformation) {
            (holder as NutritionalHeaderViewHolder).apply {
                // headerRight is a string resource id, resolved with the row's context.
                servingSize.text = holder.servingSize.context.getString(item.headerRight)
                lineItems.also {
                    // Vertical scrolling is switched off in the nested list so that scroll
                    // gestures go to the outer list. A new layout manager and adapter are built on
                    // every bind.
                    it.layoutManager = object: LinearLayoutManager(it.context) {
                        override fun canScrollVertically(): Boolean  = false
                    }
                    it.adapter = NutritionalEntriesAdapter(item.entries)
                }
            }
        } else if (item is SimpleInformation) {
            (holder as SimpleInformationViewHolder).apply {
                label.text = item.label
                value.text = item.value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            NutritionalInformationEntryBinding.inflate(LayoutInflater.from(parent.context),parent,false).let {
                NutritionalHeaderViewHolder(it)
            }
        } else {
            SimpleInformationEntryBinding.inflate(LayoutInflater.from(parent.context),parent,false).let {
                SimpleInformationViewHolder(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private companion object

    /**
     * Each entry is a (label, value) pair, handed unchanged to NutritionalEntriesAdapter.
     */
    data class NutritionalInformation(@StringRes val headerRight: Int, val entries: List<Pair<String, String>>) : Information

    data class SimpleInformation(val label: String, val value: String) : Information

    private class SimpleInformationViewHolder(view: SimpleInformationEntryBinding): RecyclerView.ViewHolder(view.root) {
        val label = view.productNutritionalInformationLabel
        val value = view.productNutritionalInformationValue
    }

    private class NutritionalHeaderViewHolder(view: NutritionalInformationEntryBinding): RecyclerView.ViewHolder(view.root) {
        val servingSize = view.servingSize
        val lineItems = view.nutritionalInformationLineItems
    }

    /**
     * Adapter for the nested lines; its entries are fixed when it is constructed.
     */
    class NutritionalEntriesAdapter(private val entries: List<Pair<String, String>>) : RecyclerView.Adapter<NutritionalEntriesAdapter.EntryViewHolder>() {

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            holder.apply {
                // The first part of each pair is the label and the second is the value.
                val (label, value) = entries[position]
                this.label.text = label
                this.value.text = value
                // No divider above the first entry
                if (position == 0) {
                    ViewUtils.setVisible(this.divider,false)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            return NutritionalInformationLineItemBinding.inflate(LayoutInflater.from(parent.context),parent,false).let {
                EntryViewHolder(it)
            }
        }

        override fun getItemCount(): Int {
            return entries.size
        }

        class EntryViewHolder(view: NutritionalInformationLineItemBinding): RecyclerView.ViewHolder(view.root) {
            val label = view.lineItemLabel
            val value = view.lineItemValue
            val divider = view.divider
        }
    }
}
