/*
 * A full-screen loading dialog with a transparent window background and the loadingview layout. A
 * tap outside cancels it.
 */
package com.evvelor.remotelinkerlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import com.evvelor.remotelinkerlib.R

class LoadingDialog constructor(
    context: Context, themeResId: Int = R.style.RemoteLinkerFullscreenDialogStyle
) : Dialog(context, themeResId) {
    /**
     * Only this constructor inflates the layout and sizes the window. The primary constructor,
     * given an explicit theme, builds a bare themed Dialog.
     */
    constructor(context: Context) : this(context, R.style.RemoteLinkerFullscreenDialogStyle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.remote_linker_loadingview)
        // Because outside taps cancel the dialog, the user can dismiss it before the work it
        // covers has finished.
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }
}
