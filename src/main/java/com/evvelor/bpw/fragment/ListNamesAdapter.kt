/*
 * Lists names in the user popup of BpwEcgAiFragment. A row shows its mark only when the base
 * adapter passes status 0.
 */
package com.evvelor.bpw.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.bp.R
import com.evvelor.bp.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import java.util.ArrayList

class ListNamesAdapter(
    private val fragment: BpwEcgAiFragment,
    list: ArrayList<String>, layoutResId: Int, headerViewResId: Int
) : BaseQuickAdapter<String, View>(
    list, layoutResId, headerViewResId
) {
    override fun convert(holder: VH<View>, position: Int, item: String, status: Int) {
        val tv = holder.getView(R.id.tv_device) as TextView
        val rb = holder.getView(R.id.rb_device) as ImageView
        tv.text = item
        rb.visibility = if (status == 0) View.VISIBLE else View.GONE
    }

    /**
     * The popup is closed and the tapped name is shown before refreshList runs for its position.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, item: String) {
        fragment.namesPopupWindow.dismiss()
        fragment.tvEcgUserName.text = item
        fragment.refreshList(position)
    }
}
