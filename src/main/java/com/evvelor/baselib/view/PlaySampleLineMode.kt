/*
 * Holds four mutable float coordinates, start and stop for X and Y, each starting at zero.
 */
package com.evvelor.baselib.view

class PlaySampleLineMode {
    var startX = 0f
    var stopX = 0f
    var startY = 0f
    var stopY = 0f
}
