package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.UpdateRecordsEvent
 */
class UpdateRecordsEvent {
}
