/*
 * Binds one feedback problem type per row, showing its text and a selected or unselected radio
 * image based on the owning FeedbackActivity's problemType. Each bind also calls opinionClick, so
 * rebinding after a selection updates the submit button color.
 */
package com.jalrelia.user.mine.ui.manager

import android.widget.ImageView
import android.widget.TextView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.data.ProblemInfo
import com.jalrelia.user.R

class ProblemTypeAdapter (
    private val feedbackActivity: FeedbackActivity,
    layoutId: Int,
    items: ArrayList<ProblemInfo>?
): BaseRecyclerAdapter<ProblemInfo>(feedbackActivity, layoutId, items ?: mutableListOf()) {

    override fun convert(holder: BaseRecyclerHolder, item: ProblemInfo, position: Int) {
        val feedBackRadioBtn = holder.getView<ImageView>(R.id.feedback_radio_btn) as ImageView
        val feedbackUsageIssue = holder.getView<TextView>(R.id.feedback_Usage_issues) as TextView
        feedbackUsageIssue.text = item.content
        // With no type chosen (0), every row shows unselected; otherwise only the row whose type
        // equals problemType shows selected.
        if (feedbackActivity.problemType == 0){
            feedBackRadioBtn.setImageResource(R.mipmap.feedback_unselect_img)
        } else if (feedbackActivity.problemType == item.type){
            feedBackRadioBtn.setImageResource(R.mipmap.feedback_select_img)
        } else {
            feedBackRadioBtn.setImageResource(R.mipmap.feedback_unselect_img)
        }

        feedbackActivity.opinionClick()
    }
}
