package com.evvelor.checkpod.event

/**
 * Note text saved for the open record.
 */
class NoteEvent(val note: String)
