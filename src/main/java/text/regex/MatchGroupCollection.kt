package text.regex

/**
 * A collection of groups resulted from a pattern matching.
 */
interface MatchGroupCollection : Collection<MatchGroup> {
    /**
     * Returns the group with the given [index].
     */
    operator fun get(index: Int): MatchGroup
}
