/*
 * Holds an error with an optional code, data, description and request id, compared field by field
 * and raised as an IllegalStateException by throwError.
 */
package errors

class MshopError {
    private var code: String? = null
    val data: MshopErrorData? = null
    private var description: String? = null
    private var requestId: String? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MshopError) return false
        val mshopError = o
        return if (code != mshopError.code) {
            false
        } else if (data != mshopError.data) {
            false
        } else if (description != mshopError.description) {
            false
        } else if (requestId != mshopError.requestId) {
            false
        } else true
    }

    /**
     * Kotlin's hashCode on a null value gives 0, so an error with all fields null hashes to 0.
     * Equal objects always hash the same, because equals and hashCode use the same four fields.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + requestId.hashCode()
        return result
    }

    /** Throws this error as an exception whose message holds its fields. */
    fun throwError(): Nothing = throw IllegalStateException(toString())

    override fun toString(): String {
        return "MshopError(code=$code, data=$data, description=$description, requestId=$requestId)"
    }
}
