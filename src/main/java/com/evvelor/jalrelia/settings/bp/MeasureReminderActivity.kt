/*
 * Shows and edits a blood-pressure device's timed measurement reminders: up to five times of day
 * plus an on/off switch. On start it asks the device for its timing info over BLE. The get-timing
 * event stores the reply in timingInfo, keeps a working copy in tempInfo, draws the rows and only
 * then wires the click handlers. Every edit (switch, add, change, delete) changes tempInfo and
 * sends all of it with bp3SetTimingInfo. The set-timing event then either promotes tempInfo to
 * timingInfo and redraws, or rolls tempInfo back, so timingInfo holds the last state the device
 * accepted.
 */
package com.evvelor.jalrelia.settings.bp

import android.os.Bundle
import androidx.core.view.isVisible
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.databinding.MeasureReminderLayoutBinding
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.base.BaseSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Bp2BleSettingsViewModel
import java.time.LocalTime

/**
 *@desc  定时测量
 */

class MeasureReminderActivity : BaseSettingActivity<MeasureReminderLayoutBinding>() {
    /**
     * The scope name must match the one passed to injectShareViewModel in initShareViewModel;
     * every use casts this field to Bp2BleSettingsViewModel to reach its model for the LpBleUtil
     * calls.
     */
    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var mainViewModel: BaseDeviceSettingViewModel


    //最新的数据
    var timingInfo: Bp3TimingInfo? = null
    //暂存
    var tempInfo: Bp3TimingInfo? = null


    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // Registers a Bp2BleSettingsViewModel under the same scope tag that mainViewModel's casts
        // rely on.
        injectShareViewModel(Bp2BleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.measure_reminder_layout
    override fun initView() {
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.measure_reminder)
        initEvent()
        // This only sends the request; the reply arrives on the get-timing event, whose observer
        // initEvent registered just before.
        LpBleUtil.bp3GetTimingInfo((mainViewModel as Bp2BleSettingsViewModel).model)
    }

    private fun initEvent() {
        // Each reply replaces both copies and calls initClick again, so handlers are attached only
        // once data exists.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.timing.info").observe(this) {
            val info = it.data as Bp3TimingInfo
            timingInfo = info
            // tempInfo is a copy of its own, so edits made through it leave timingInfo as the
            // device confirmed it until the device accepts them.
            tempInfo = Bp3TimingInfo(info.getDataBytes())
            refreshUi(info)
            initClick()
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.timing.info").observe(this) {
            // The payload is the device's success flag for the last bp3SetTimingInfo call.
            if (it.data as Boolean){
                // The UI is refreshed only when the device reports success; on failure tempInfo
                // goes back to a copy of timingInfo, so the rejected change is not sent again.
                timingInfo = tempInfo?.let { it1 -> Bp3TimingInfo(it1.getDataBytes()) }
                tempInfo?.let { it1 -> refreshUi(it1)
                }
                showToast(com.evvelor.common.R.string.settings_succeed)
            }else{
                tempInfo = timingInfo?.let { it1 -> Bp3TimingInfo(it1.getDataBytes()) }
                showToast(com.evvelor.common.R.string.settings_failed)
            }
        }
    }

    private fun refreshUi(data: Bp3TimingInfo) {
        binding.btReminder.isChecked = data.switchOn
        arrayOf(
            binding.item1,
            binding.item2,
            binding.item3,
            binding.item4,
            binding.item5
        ).forEachIndexed { index, it ->
            val realSize = timingInfo?.itemSize ?: 0
            // Row visibility comes from timingInfo's itemSize, not from the data argument: with
            // itemSize 3, rows 0 to 2 show and rows 3 and 4 hide. A null timingInfo counts as 0
            // and hides all five rows.
            it.isVisible = index < realSize
            // This runs once per row with the same result each time: one drawable when there are
            // no items, the other otherwise.
            binding.addItem.setBackgroundResource(
                if (realSize == 0) com.evvelor.baselib.R.drawable.com_ripple_shape_whit_10
                else com.evvelor.baselib.R.drawable.com_ripple_shape_whit_bottom_10
            )
        }

        (listOf(
            binding.tvTime1,binding.tvTime2,binding.tvTime3,binding.tvTime4,binding.tvTime5
        )).forEachIndexed { index, tvTime ->
            timingInfo?.let {
                // Rows at or beyond itemSize keep their old text, but the loop above hides them.
                if (index<it.itemSize){
                    val hour = it.items[index].hour
                    val minute = it.items[index].minute
                    // Pads single digits with a zero, so hour 7 and minute 5 give "07:05".
                    val content="${if (hour<10)"0${hour}" else hour}:${if(minute<10)"0${minute}" else minute}"
                    (listOf(
                        binding.tvTime1,binding.tvTime2,binding.tvTime3,binding.tvTime4,binding.tvTime5
                    ))[index].text=content
                }
            }


        }
    }

    override fun initClick() {
        // Without data there is nothing to edit, so no listeners are set; the get-timing observer
        // calls this again once data arrives.
        if (timingInfo==null)return
        binding.btReminder.setOnCheckedChangeListener { _, isChecked ->
            LogUtils.d("btReminder, isChecked= $isChecked")
            // Turning the switch on sends only when the confirmed state is off; turning it off
            // always sends false.
            if (isChecked && !timingInfo!!.switchOn) {
                setBp3TimingSwitch(true)
            }else{
                if (!isChecked){
                    setBp3TimingSwitch(false)
                }
            }

        }

        // Runs the same switchActionByBle check that gates adding, editing and deleting below.
        binding.btReminder.setClickAction {
            switchActionByBle((mainViewModel as Bp2BleSettingsViewModel).model)

        }

        binding.addItem.singleClick {
            if (switchActionByBle((mainViewModel as Bp2BleSettingsViewModel).model)){
                tempInfo?.let {
                    // The limit is five because there are five rows; at five the toast is shown
                    // and no picker opens.
                    if (it.itemSize<5){
                        showAddItemPicker{ h, m ->
                            addTiming(h,m)
                        }
                    }else{
                        showToast(com.evvelor.common.R.string.add_time_max_5)
                    }
                }
            }
        }

        (arrayOf(
            binding.item1, binding.item2, binding.item3, binding.item4, binding.item5
        )).forEachIndexed { index, it ->
            it.singleClick {
                // The index matches the row's position, so row i edits tempInfo.items[i].
                if (switchActionByBle((mainViewModel as Bp2BleSettingsViewModel).model)) {
                    onEdit(index)
                }
            }
        }

        (listOf(
            binding.ivDelete1, binding.ivDelete2, binding.ivDelete3,
            binding.ivDelete4, binding.ivDelete5
        )).forEachIndexed { index, it ->
            it.singleClick {
                if (switchActionByBle((mainViewModel as Bp2BleSettingsViewModel).model)) {
                    onDelete(index)
                }
            }
        }
    }


    private fun showAddItemPicker(onPick: (Int, Int) -> Unit) {
        val list1 = (0..23).toList()
        val list2 = (0..59).toList()
        val nowTime = LocalTime.now().let {
            Pair(it.hour, it.minute)
        }
        // The middle column is null, so the hour is options1 and the minute is options3. Both
        // lists start at 0 and step by 1, so an index equals its value: index 7 in the first
        // column is hour 7.
        val pickView = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            onPick(options1, options3)
        }.setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22).setLineSpacingMultiplier(2f).setSelectOptions(0).build<Any>()
        pickView.setNPicker(
            list1.map {
                if (it < 10) "0${it}" else "${it}"
            },
            null,
            list2.map {
                if (it < 10) "0${it}" else "${it}"
            }
        )
        // Preselects the current time; indexOf returns the value itself here, and -1 stands for
        // the empty middle column.
        pickView.setSelectOptions(list1.indexOf(nowTime.first), -1, list2.indexOf(nowTime.second))
        pickView.show()


    }

    private fun onDelete(index: Int) {
         tempInfo?.let{
             // The item comes from tempInfo's own list, so remove finds it there.
             deleteTiming(it.items[index])
         }
    }

    private fun onEdit(index: Int) {
        tempInfo?.let {
            // The item is changed in place inside tempInfo before sending; if the device rejects
            // it, the set-timing observer rebuilds tempInfo from timingInfo.
            val item = it.items[index]
            showAddItemPicker{ h, m ->
                item.hour=h
                item.minute=m
                //重新设置到蓝牙
                LpBleUtil.bp3SetTimingInfo((mainViewModel as Bp2BleSettingsViewModel).model,it)
            }
        }
    }

    private fun setBp3TimingSwitch(switch: Boolean) {
        LogUtils.d("setBp3TimingSwitch switch=$switch")
        tempInfo?.let {
            // Only tempInfo changes here; timingInfo.switchOn stays as confirmed until the
            // set-timing event reports success.
            it.switchOn = switch
            LpBleUtil.bp3SetTimingInfo((mainViewModel as Bp2BleSettingsViewModel).model, it)
        }
    }

   fun addTiming(h:Int,m:Int){
       tempInfo?.let {
           // A time matching an existing item in both hour and minute is refused with a toast, and
           // nothing is sent.
           val findItem=it.items.firstOrNull { item-> (item.hour==h && item.minute==m)}
           if (findItem!=null){
               showToast(com.evvelor.common.R.string.add_time_error)
           }else{
               //可以添加
               it.items.add(Bp3TimingInfo.Item().apply {
                   hour=h
                   minute=m
                   // New reminders repeat on all seven weekdays.
                   repeatOn=true
                   everySunday=true
                   everyMonday=true
                   everyTuesday=true
                   everyWednesday=true
                   everyThursday=true
                   everyFriday=true
                   everySaturday=true
               })
               //修改size大小
               it.itemSize=it.items.size
               // itemSize is set to items.size before sending, because refreshUi and the five-item
               // limit read itemSize, not the list.
               LpBleUtil.bp3SetTimingInfo((mainViewModel as Bp2BleSettingsViewModel).model,it)
           }
       }
   }

    private fun deleteTiming(item: Bp3TimingInfo.Item) {
        tempInfo?.let {
            // Removes the item by equality, then resyncs itemSize the same way addTiming does.
            it.items.remove(item)
            //修改size大小
           it.itemSize=it.items.size
            LpBleUtil.bp3SetTimingInfo((mainViewModel as Bp2BleSettingsViewModel).model,it)
        }
    }


}
