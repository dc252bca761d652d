package com.pelratro.app.companion.utils.expandebalerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list the mock screen lays out (mock_fragment.xml): a vertical RecyclerView for an
 * adapters.BaseRecyclerAdapter, whose groups open and close on a tap.
 */
class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }
}
