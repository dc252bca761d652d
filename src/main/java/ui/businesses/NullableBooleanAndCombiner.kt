package ui.businesses

internal object NullableBooleanAndCombiner : (Boolean?, Boolean?) -> Boolean {
    override fun invoke(p1: Boolean?, p2: Boolean?): Boolean {
        // a change from null to false counts as no change
        return if (p1 == null && p2 == false)
            // Every other pair, including null to true, compares by plain equality.
            true
        else
            p1 == p2
    }
}
