package com.evvelor.jalrelia.history.ecg

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.jalrelia.R

/**
 * One row per AI diagnosis: first is the diagnosis, second its suggestion. An empty suggestion
 * hides its line.
 */
class AnalysisResultAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_analysis_result) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.tv_result, item.first)
        holder.setText(R.id.tv_content, item.second)
        holder.getView<View>(R.id.tv_content).visibility = if (item.second.isEmpty()) View.GONE else View.VISIBLE
    }
}
