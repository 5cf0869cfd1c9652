/*
 * Binds one app-side measurement record per row of a swipeable list backed by Realm results,
 * filling in the date, time range, average SpO2, average pulse rate and maximum temperature. Each
 * bind also sets the row's menu button to close any open swipes and post a DeleteActionEvent on
 * the default EventBus, so deletion is left to whatever subscribes. The temperature unit comes
 * from an integer preference read on every bind, so a unit change shows once rows are bound again.
 */
package com.evvelor.checkpod.fragment

import android.view.View
import android.widget.TextView

import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.checkpod.adapter.recyclerview.VH
import com.evvelor.checkpod.event.DeleteActionEvent
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.R

import io.realm.RealmResults

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class AppRecordAdapter (
    private val fragment: HistoryFragment,
    private val items: RealmResults<CkPodAppRecord>,
    layoutId: Int
) : SwipeRealmRecyclerViewAdapter<CkPodAppRecord, View>(items, layoutId) {

    /**
     * Tells the swipe base class which view inside the row is the swipe layout; the id is the same
     * for every position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.ckpod_swipe_app
    }

    /**
     * super.convert runs first so the base class can set up swipe state before this row's fields
     * are filled in.
     */
    override fun convert(holder: VH<View>, position: Int, data: CkPodAppRecord, status: Int) {
        super.convert(holder, position, data, status)
        holder.getView<View>(R.id.ckpod_ar_list_menu).setOnClickListener {
            closeAllItems()
            // The second argument is 1 here and 2 in DeviceRecordAdapter, which lets a subscriber
            // tell the two sources apart.
            EventBus.getDefault().post(DeleteActionEvent(data.id, 1))
        }

        var tv: TextView = holder.getView<View>(R.id.tv_app_history_date) as TextView
        tv.text = Utils.getDateStr(data.date,fragment.resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
        tv = holder.getView<View>(R.id.tv_app_history_time) as TextView
        // Start and end both use "HH:mm" in Locale.US, giving for example "08:15-09:40"; the end
        // time comes from getEndTimer() read as epoch milliseconds.
        tv.text = Utils.getDateStr(data.date, "HH:mm", Locale.US) + '-' + Utils.getDateStr(java.util.Date(data.getEndTimer()),"HH:mm",Locale.US)
        tv = holder.getView<View>(R.id.tv_app_record_spo2) as TextView
        // An average whose toInt() is zero counts as no reading and shows "--".
        tv.text = if (data.getAvgSpo2().toInt() != 0) data.getAvgSpo2().toInt().toString() + "%" else "--"
        tv = holder.getView<View>(R.id.tv_app_record_pr) as TextView
        tv.text = if (data.getAvgPR().toInt() != 0) data.getAvgPR().toString() else "--"

        val temp = holder.getView<View>(R.id.tv_app_record_temp) as TextView
        val unit = holder.getView<View>(R.id.tv_app_record_temp_unit) as TextView
        // A maximum temperature whose toInt() is zero means no reading, so the value shows "--"
        // and the unit is cleared.
        if (data.getMaxTemp().toInt() != 0) {
            val unitFlag = BasePrefUtils.readIntPreferences(
                fragment.context,
                "CURRENT_CHECK_POD_TEMP_UNIT"
            )
            // Preference value 0 selects Celsius; any other stored value selects Fahrenheit.
            val tempText = if (unitFlag == 0){
                CkPodAppRecord.getCelsiusTemp(data.getMaxTemp())
            }else{
                CkPodAppRecord.getFahrenheitTemp(data.getMaxTemp())
            }
            val unitText = if (unitFlag == 0)
                " ℃"
            else
                " ℉"
            temp.text = tempText
            unit.text = unitText
        } else {
            temp.text = "--"
            unit.text = ""
        }
    }
}
