/*
 * Sorts USB files from the oldest to the newest lastModified value; a null file throws
 * NullPointerException.
 */
package com.evvelor.jalrelia.history

import com.github.mjdev.libaums.fs.UsbFile
import kotlin.comparisons.compareValues

class UsbFileLastModifiedComparator : Comparator<UsbFile> {
    override fun compare(o1: UsbFile?, o2: UsbFile?): Int {
        return compareValues(o1!!.lastModified(), o2!!.lastModified());
    }
}
