// Stand-in for the sectioned-RecyclerView library behind sd.* (section parameters builder), which
// no registry serves: the layouts of a section's items, header and footer.
package sd

class SectionBuilder private constructor(
    val itemLayout: Int,
    val headerLayout: Int?,
    val footerLayout: Int?
) {
    class Builder {
        private var itemLayout = 0
        private var headerLayout: Int? = null
        private var footerLayout: Int? = null

        fun itemLayout(layout: Int) = apply { itemLayout = layout }
        fun headerLayout(layout: Int) = apply { headerLayout = layout }
        fun footerLayout(layout: Int) = apply { footerLayout = layout }
        fun build() = SectionBuilder(itemLayout, headerLayout, footerLayout)
    }

    companion object {
        fun builder() = Builder()
    }
}
