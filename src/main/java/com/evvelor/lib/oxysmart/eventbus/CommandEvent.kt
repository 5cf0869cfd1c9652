package com.evvelor.lib.oxysmart.eventbus

/**
 * The text entered in the command (note) dialog.
 */
data class CommandEvent(val command: String)
