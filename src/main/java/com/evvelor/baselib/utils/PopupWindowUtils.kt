/*
 * Shows a transparent dropdown popup under an image view with two text actions; tapping one
 * dismisses the popup and then passes 0 or 1 to the caller.
 */
package com.evvelor.baselib.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evvelor.baselib.R

object PopupWindowUtils {
    @JvmStatic
    fun showExportPopupWindow(
        mContext: Context,
        imageView: ImageView,
        type: Int,
        listener: ((Int) -> Unit)
    ) {
        val popupWindow = PopupWindow(mContext)
        popupWindow.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(mContext, R.color.color_transparent))
        )

        // All three branches inflate pop_export, so the type value does not change the content.
        val contentView = when (type) {
            0 -> {
                View.inflate(mContext, R.layout.pop_export, null)
            }
            1 -> {
                View.inflate(mContext, R.layout.pop_export, null)
            }
            else -> {
                View.inflate(mContext, R.layout.pop_export, null)
            }
        }
        // Both ids must exist in pop_export, or the setOnClickListener calls below throw on a null
        // view.
        val wlCompare = contentView.findViewById<TextView>(R.id.wl_compare)
        val wlExport = contentView.findViewById<TextView>(R.id.wl_export)
        // wl_compare reports 0 and wl_export reports 1; the popup is dismissed before the listener
        // runs.
        wlCompare.setOnClickListener {
            popupWindow.dismiss()
            listener(0)
        }
        wlExport.setOnClickListener {
            popupWindow.dismiss()
            listener(1)
        }

        // Together with the background drawable set above, this lets a touch outside the popup
        // dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.contentView = contentView
        // Anchored below the image view with no offset, aligned to its start edge.
        popupWindow.showAsDropDown(imageView, 0, 0, Gravity.START)
    }

}
