package com.evvelor.checkpod.event

/**
 * A click forwarded to the screens: cmd 1 downloads the history, 2 and 3 pick the range start and
 * end, 4 shares the report.
 */
class ClickEvent(val cmd: Byte)
