/*
 * Holds one event parameter as a key and a string value. The Boolean and Number constructors store
 * value.toString(), so EventParams("n", 3) equals and hashes like EventParams("n", "3").
 */
package app.analytics

class EventParams(val key: String, val value: String) {
    constructor(key: String, value: Boolean) : this(key, value.toString())
    constructor(key: String, value: Number) : this(key, value.toString())

    override fun equals(other: Any?): Boolean =
        other is EventParams &&
                key == other.key &&
                value == other.value

    override fun hashCode(): Int = key.hashCode() * 31 + value.hashCode()
    override fun toString(): String =
        "EventParams(key=$key, value=$value)"
}
