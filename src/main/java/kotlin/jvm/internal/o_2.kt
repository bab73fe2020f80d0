package kotlin.jvm.internal

import okhttp3.Headers

/**
 * Header list builder of the network layer (kept under this package by the build): [b] adds a
 * name/value pair (name checked to be non-empty printable ASCII, value trimmed), [e] builds the
 * okhttp [Headers]. [capacity] sizes the name/value list; with [unchecked] names and values are
 * added as given.
 */
class o_2(capacity: Int, private val unchecked: Boolean) {
    /**
     * A flat list: each name sits at an even index and its value right after it.
     */
    private val namesAndValues = ArrayList<String>(capacity)

    /** Adds one header; the same name may be added more than once. */
    fun b(name: String, value: String): o_2 {
        // Unchecked mode skips both checks and the trimming, so names and values are stored
        // exactly as passed.
        if (unchecked) {
            namesAndValues.add(name)
            namesAndValues.add(value)
        } else {
            headers.HeaderChecks.checkName(name)
            headers.HeaderChecks.checkValue(value, name)
            namesAndValues.add(name)
            // Only the value is trimmed. The name must already pass the check as given.
            namesAndValues.add(value.trim())
        }
        return this
    }

    /** The headers added so far, in order. */
    fun e(): Headers = Headers.headersOf(*namesAndValues.toTypedArray())
}
