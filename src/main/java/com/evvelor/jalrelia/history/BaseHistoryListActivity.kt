/*
 * Base activity for history lists that holds the chosen date range and lets the user change it
 * through a TimePopup. It passes each new range to subclasses through onDateSelected.
 */
package com.evvelor.jalrelia.history

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.jalrelia.history.bp.TimePopup

abstract class BaseHistoryListActivity<B : ViewDataBinding, VM : BaseViewModel> :
    BaseBVMActivity<B, VM>() {
    /**
     * -1 with empty start and end means no range has been picked yet. Only this class and its
     * subclasses can write these fields.
     */
    var days = -1
        protected set
    var start = ""
        protected set
    var end = ""
        protected set

    abstract fun updateListState(state: Int)

    abstract fun getGuideTargetView(): View?

    abstract fun onDateSelected(days: Int, start: String, end: String)

    override fun initialize(savedInstanceState: Bundle?) {
    }


    /**
     * The popup opens preset to the stored range. On selection, the three fields are updated
     * before onDateSelected runs, so a subclass reading them there sees the new values.
     */
    fun openDateDialog() {
        val popup = XPopup
            .Builder(this)
            .isViewMode(true)
            .autoFocusEditText(false)
            .asCustom(TimePopup(this))
                as TimePopup
        popup
            .setRange(days, start, end)
            .setOnSelectListener { type, star, send ->
                days = type
                start = star
                end = send
                onDateSelected(type, star, send)
            }
            .show()
    }
}
