/*
 * Immutable value pairing an AI message text with its title and url.
 */
package com.evvelor.jalrelia.history.ecg

data class AIMsg(
    val message: String, val title: String, val url: String
)
