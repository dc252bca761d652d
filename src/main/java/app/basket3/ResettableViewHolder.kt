package app.basket3

/**
 * A view holder whose content can be swiped aside and put back when it is recycled.
 */
interface ResettableViewHolder {

    fun resetTranslation()
}
