/*
 * Collects instances under an optional qualifier and copies them into a c_2 registry built from
 * that qualifier.
 */
package app.dsl

class Scope(private val _scopeQualifier: oh.a?) {

    private val _instances = hashSetOf<jh.b<*>>()

    fun toInstanceRegistry() =
        qh.c_2(_scopeQualifier)
            .apply { a().addAll(_instances) }

    val instances = _instances

    val scopeQualifier = _scopeQualifier

    /**
     * Only the qualifier counts, so scopes with different instances but the same or both-null
     * qualifiers are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Scope && _scopeQualifier == other._scopeQualifier

    override fun hashCode(): Int {
        return _scopeQualifier.hashCode()
    }

    override fun toString(): String {
        return "Scope['$_scopeQualifier']"
    }
}
