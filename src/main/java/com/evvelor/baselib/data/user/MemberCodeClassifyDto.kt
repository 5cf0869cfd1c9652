/*
 * Pairs a type with its code array, and compares the codes by content rather than by array
 * identity.
 */
package com.evvelor.baselib.data.user

data class MemberCodeClassifyDto(val type: Int, val codes: Array<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemberCodeClassifyDto

        if (type != other.type) return false
        if (!codes.contentEquals(other.codes)) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: type 2 with equal codes always gives 62 plus the same content hash.
        return type * 31 + codes.contentHashCode()
    }
}
