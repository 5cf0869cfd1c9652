/*
 * Immutable record of an event type, user id, email and Long event date.
 */
package com.evvelor.baselib.data.health

data class InviteRecord(
    val eventType: Int,
    val userId: Int,
    val email: String,
    val eventDate: Long
)
