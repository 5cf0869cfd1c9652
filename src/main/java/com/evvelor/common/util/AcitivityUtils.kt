/*
 * Hides the soft keyboard for an activity's focused view, and adds a plain-function wrapper around
 * the extension.
 */
package com.evvelor.common.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.closeHintKeyBoard() {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Nothing is hidden when the input method is inactive, or when no view has focus or a window
    // token.
    if (imm.isActive && currentFocus != null) {
        if (currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/**
 * JvmName is needed because the extension also compiles to a static closeHintKeyBoard(Activity),
 * which would clash with this function's signature.
 */
@JvmName("closeHintKeyBoardOf")
fun closeHintKeyBoard(activity: Activity) = activity.closeHintKeyBoard()
