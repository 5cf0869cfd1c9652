/*
 * Event wrapping a raw byte array. Equality and hashing use the array contents, so two events
 * holding equal bytes compare equal and land in the same hash bucket.
 */
package com.evvelor.bpm.event

data class BpmCmdEvent(
    val byteArray: ByteArray
) {
    // Compare array contents instead of references
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BpmCmdEvent

        if (!byteArray.contentEquals(other.byteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        return byteArray.contentHashCode()
    }
}
