/*
 * Binds device-side records into a swipeable list that can switch into a selection mode. In normal
 * mode a tapped row is emitted on onClickSubject. In selection mode a tap toggles the record id in
 * mSelectedList, and convert reads that list to draw each row's check icon, so both methods share
 * that list and the base class's isSelectable flag. As in AppRecordAdapter, the row menu closes
 * swipes and posts a DeleteActionEvent, and the temperature unit is read from preferences on each
 * bind.
 */
package com.evvelor.checkpod.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.realm.dto.ex.CkPodDeviceRecord
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.adapter.SelectableSwipeAdapter
import com.evvelor.checkpod.adapter.recyclerview.VH
import com.evvelor.checkpod.event.DeleteActionEvent
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.R

import io.realm.RealmResults

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class DeviceRecordAdapter (
    private val fragment: HistoryFragment,
    private val items: RealmResults<CkPodDeviceRecord>,
    layId: Int
) : SelectableSwipeAdapter<CkPodDeviceRecord, View, String>(items, layId) {
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.ckpod_swipe_dev
    }

    /**
     * Every row is inflated from the single layoutId given to the constructor, whatever the
     * viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<View> {
        return VH.get(parent, layoutId)
    }



    override fun convert(holder: VH<View>, position: Int, data: CkPodDeviceRecord, status: Int) {
        super.convert(holder, position, data, status)
        holder.getView<View>(R.id.ckpod_dr_list_menu).setOnClickListener {
            closeAllItems()
            EventBus.getDefault().post(DeleteActionEvent(data.id, 2))
        }

        val iv = holder.getView<ImageView>(R.id.iv_check_icon)
        // The check icon is shown only while selection mode is on; GONE also removes the space it
        // takes in the row.
        if (isSelectable) {
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
        // Each bind works out the selected state again from mSelectedList, so a recycled holder
        // never keeps another row's check.
        iv.isSelected = mSelectedList.contains(data.id)

        var tv: TextView = holder.getView<View>(R.id.tv_history_date) as TextView
        tv.text = Utils.getDateStr(data.date,fragment.resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
        tv = holder.getView<View>(R.id.tv_history_time) as TextView
        // This time includes seconds, unlike the minute-level range shown for app records.
        tv.text = Utils.getDateStr(data.date, "HH:mm:ss", Locale.US)
        tv = holder.getView<View>(R.id.tv_dev_record_spo2) as TextView
        // spo2 is a Byte and is printed as it is; 0 means no reading.
        tv.text = if (data.spo2 != 0.toByte()) data.spo2.toString() + "%" else "--"
        tv = holder.getView<View>(R.id.tv_dev_record_pr) as TextView
        // pr is a signed Byte, so masking with 0xFF reads it as unsigned: a stored -56 shows as
        // 200. Zero still means no reading.
        tv.text= if (data.pr != 0.toByte()) (data.pr.toInt() and 0xFF).toString() else "--"

        val temp: TextView = holder.getView<View>(R.id.tv_dev_record_temp)as TextView
        val unit: TextView = holder.getView<View>(R.id.tv_dev_record_temp_unit)as TextView
        // A temp of zero counts as no reading; otherwise preference 0 picks getCelsiusTemp and any
        // other value picks getFahrenheitTemp.
        if (data.temp != 0.toShort()) {
            val unitFlag = BasePrefUtils.readIntPreferences(
                fragment.context,
                "CURRENT_CHECK_POD_TEMP_UNIT"
            )
            val tempText = if (unitFlag == 0){
                data.getCelsiusTemp()
            }else{
                data.getFahrenheitTemp()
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

    /**
     * Tapping the same id twice puts the list back as it was; notifyItemChanged binds only this
     * row again, so convert redraws its check icon.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: CkPodDeviceRecord) {
        if (isSelectable) {
            val id = t.id
            if (mSelectedList.contains(id)) {
                mSelectedList.remove(id)
                Log.d("CkPod_Dashboard", "onItemClick: remove $id")
            } else {
                mSelectedList.add(id)
                Log.d("CkPod_Dashboard", "onItemClick: add $id")
            }
            notifyItemChanged(position)
        } else {
            // Outside selection mode, the tapped record goes to subscribers of onClickSubject.
            onClickSubject.onNext(t)
        }
    }
}
