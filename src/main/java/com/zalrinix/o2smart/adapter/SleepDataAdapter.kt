/*
 * Binds each HistoryDto record to a swipeable history row, showing its start date, its time span,
 * a pair of values and an icon for the device mode, with read records styled by O2Tools. A tap on
 * a row does one of two things: in selection mode it toggles the item's clickType and posts the
 * ids of all selected items as a DeleteDataEvent, and otherwise it passes the file name to the
 * listener. A long press clears every selection and notifies the listener, and the delete button
 * closes the swipe menu before reporting. setListener must be called before any row is tapped, and
 * modelType is read once from SpUtils when the adapter is built.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.event.DeleteDataEvent
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.DateUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.widget.SwipeMenuLayout
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date

/**
 * 历史列表适配器  睡眠模式
 */
class SleepDataAdapter(private val mContext: Context, list: MutableList<HistoryDto>) :
    CommonRecyclerAdapter<HistoryDto>(
        mContext,
        R.layout.item_sleep_data,
        list
    ) {
    /**
     * Because this is lateinit, any tap, long press or delete before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnClickListener
    /**
     * Set once in init from the stored device type; a value of 1 shows the mode icon and lets
     * records with mDeviceMode 1 use the SpO2 and pulse layout.
     */
    private val modelType: Int?
    private var selectType = false
    /**
     * Entering or leaving selection mode rebinds every row so each one shows or hides its
     * selection mark; the items' clickType flags are left as they are.
     */
    fun selectTable(selectType: Boolean) {
        this.selectType = selectType
        notifyDataSetChanged()
    }

    fun setReadState(position: Int) {
        notifyItemChanged(position)
        notifyDataSetChanged()
    }

    override fun convert(holder: RecyclerHolder, item: HistoryDto, position: Int) {
        val itemSelect = holder.getView<ImageView>(R.id.item_history_select)
        val date = Date(item.mStartTime)
        // mRecordingTime is in seconds and is scaled to milliseconds, so 3600 gives an end time
        // one hour after mStartTime.
        val endDate = Date(item.mStartTime + (item.mRecordingTime * 1000))
        val dateText = holder.getView<TextView>(R.id.item_history_date)
        dateText.text =
            DateUtils.makeDataDateString(date) + "\n" + DateUtils.makeTimeString(date, endDate)
        // Only the low 8 bits are kept, giving 0 to 255, so a byte stored as -56 is shown as 200.
        val odiIndex = (item.m4PercentODI.toInt() and 0xFF)
        val o2 = if (O2Tools.isCnUser()) "次" else ""
        val odi4 = odiIndex.toString() + o2
        val itemNum = holder.getView<TextView>(R.id.item_history_number)
        // A score of -1 is shown as "--"; any other score is divided by ten, so 87 is shown as
        // 8.7, and the drop count goes on the second line.
        val score = if (item.mO2Score == -1) "--\n" + odi4 else "${item.mO2Score / 10f}\n$odi4"
        val itemHint = holder.getView<TextView>(R.id.item_history_hint)
        // The SpO2 and pulse layout is used when the history style says so, or when the device
        // type is 1 and this record was taken in mode 1; every other case gets the score layout.
        if (O2Tools.isO2HistoryStyle(mContext) || (modelType != null && modelType == 1 && item.mDeviceMode == 1.toByte())) {
            itemNum.text = DataUtils.getSPO2Result(item.mAverageSPO2) + "\n" + DataUtils.averageHr(item)
            itemHint.text = DataUtils.changeOxygen(mContext) + "\n" + mContext.getString(R.string.av_pr)
        } else {
            itemNum.text = score
            itemHint.text = mContext.getString(R.string.o2_score) + "\n" + mContext.getString(R.string.drops)
        }

        //是否已读 已读色调变浅
        val textViews = arrayOf(
            dateText,
            itemNum,
            itemHint
        )
        O2Tools.readHistory(item.mIsRead, *textViews)
        val delete = holder.getView<TextView>(R.id.item_history_delete)

        val swipeLayout = holder.getView<SwipeMenuLayout>(R.id.swipeLayoutview)
        // Closing the swipe menu first keeps the row from staying open; jump false tells the
        // listener the call came from delete and not from a row tap.
        delete.setOnClickListener(View.OnClickListener {
            swipeLayout.quickClose()
            listener.click(item.mFileName, position, false)
            LogUtils.e(this, "文件名：" + item.mFileName)
        })
        val linear = holder.getView<LinearLayout>(R.id.linear_history)
        linear.setOnClickListener {
            // In selection mode a tap only flips this item and sends out the full selection again;
            // outside it, the tap opens the record with jump true.
            if (selectType) {
                item.clickType = !item.clickType
                notifyDataSetChanged()
                selectDataIds()
            } else {
                listener.click(item.mFileName, position, true)
            }
        }
        // Returning true consumes the event, so no tap follows the long press; in selection mode
        // the long press does nothing else.
        linear.setOnLongClickListener(View.OnLongClickListener {
            if (!selectType) {
                clearSelectState()
                listener.longClick(item.mFileName, position, linear)
            }
            true
        })
        val ivModel = holder.getView<ImageView>(R.id.item_history_model)
        // The icon is shown only for device type 1: mode 0 gets the sleep picture and any other
        // mode gets the fitness picture.
        if (modelType != null && modelType == 1) {
            ivModel.visibility = View.VISIBLE
            if (item.mDeviceMode == 0.toByte()) {
                ivModel.setImageResource(R.drawable.sleep)
            } else {
                ivModel.setImageResource(R.drawable.fitness)
            }
        } else {
            ivModel.visibility = View.GONE
        }
        if (selectType) itemSelect.visibility = View.VISIBLE else itemSelect.visibility = View.GONE
        itemSelect.isSelected = item.clickType
        LogUtils.e(this, "类型   ：" + item.mDeviceMode)
    }

    /**
     * Scans the whole list, not just the rows on screen, and posts even when nothing is selected,
     * so the receiver always gets the current full set of ids.
     */
    private fun selectDataIds() {
        val selectList = ArrayList<Int>()
        for (i in list) {
            if (i.clickType) {
                i.let { selectList.add(it.mId) }
            }
        }
        EventBus.getDefault().post(DeleteDataEvent(true, selectList))
    }

    /**
     * 清除选中状态
     */
    private fun clearSelectState() {
        for (i in list) {
            i.clickType = false
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * The loc passed here is the position captured when the row was last bound.
     */
    interface OnClickListener {
        fun click(fileName: String, loc: Int, jump: Boolean)
        fun longClick(fileName: String, loc: Int, rootView: LinearLayout)
    }

    init {
        modelType = SpUtils.getDeviceType(mContext)
    }
}
