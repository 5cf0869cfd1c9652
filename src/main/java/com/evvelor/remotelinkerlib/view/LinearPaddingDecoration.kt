package com.evvelor.remotelinkerlib.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

/**
 * Space between the rows of a vertical list: every row but the first gets paddingDp above it.
 */
class LinearPaddingDecoration(private val paddingDp: Float = 10f) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = ConvertUtils.dp2px(paddingDp)
        }
    }
}
