/*
 * Binds the expandable header rows, which are view type 1, from FirstNode. It sets the title and
 * turns an arrow icon to 0° when the node is expanded and 180° when it is collapsed. A click asks
 * the adapter to toggle the node and passes payload 110. The payload-aware convert picks up that
 * payload and animates only the arrow, so the whole row is not rebound.
 */
package com.evvelor.jalrelia.history

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.jalrelia.R

class FirstProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_list_header//外层item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // 本项目用FirstNode 承载一级标题和二级所有信息，也可自由定义
        val entity = item as FirstNode
        helper.setText(R.id.tvTitle, entity.title)

        // A full bind sets the rotation with no animation, so a recycled view at once shows the
        // state of its new node.
        setArrowSpin(helper, item, false)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        for (payload in payloads) {
            // 110 must match the payload sent from onClick. Any other payload leaves the arrow
            // alone.
            if (payload is Int && payload == 110) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, item, true)
            }
        }
    }


    /**
     * Casts data to FirstNode, so any other node type throws ClassCastException.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as FirstNode
        val imageView = helper.getView<AppCompatImageView>(R.id.icExpand)
        if (entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                imageView.rotation = 180f
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Payload 110 sends the refresh of this row through the payload-aware convert above, which
        // animates the arrow over 200 ms.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }

}
