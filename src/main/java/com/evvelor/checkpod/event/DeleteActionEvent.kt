package com.evvelor.checkpod.event

/**
 * Asks to delete record id; dataType 1 is an app record, 2 a device record.
 */
class DeleteActionEvent(val id: String, val dataType: Int)
