package com.evvelor.checkpod.event

/**
 * The temperature unit setting changed to unit.
 */
class TempEvent(val unit: Int)
