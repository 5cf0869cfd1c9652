package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.CloseLoginEvent
 */
class CloseLoginEvent
