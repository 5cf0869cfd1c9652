package com.evvelor.remotelinkerlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ActivityUtils

/**
 * Dialog that fills the screen with its layout on a transparent window. Without a context it opens
 * on the activity that is on top. The layout is set at construction, so setters of a subclass can
 * reach its views before show(); initView runs when the dialog is first created.
 */
abstract class BaseFullScreenDialog(context: Context = ActivityUtils.getTopActivity()) : Dialog(context) {

    abstract val isCanceledOnTouchOutSide: Boolean
    abstract val dialogLayoutId: Int

    abstract fun initView()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(dialogLayoutId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setCanceledOnTouchOutside(isCanceledOnTouchOutSide)
        initView()
    }
}
