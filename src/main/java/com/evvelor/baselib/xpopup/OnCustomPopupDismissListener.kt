/*
 * Declares one no-argument callback, onClose, that an implementer supplies.
 */
package com.evvelor.baselib.xpopup

interface OnCustomPopupDismissListener {
    fun onClose()
}
