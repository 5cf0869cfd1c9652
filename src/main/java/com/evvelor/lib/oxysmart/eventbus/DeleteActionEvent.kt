package com.evvelor.lib.oxysmart.eventbus

/**
 * Asks the home screen to confirm and delete the record with this id.
 */
data class DeleteActionEvent(val id: Long)
