/*
 * Shows and edits the pulse-rate reminder settings: an on/off switch and low and high thresholds,
 * all read from and written to CacheObject. initView binds the alarm service connection and
 * restores the switch, onResume reloads both thresholds, and onDestroy unbinds. Tapping a
 * threshold row opens a wheel picker only while the cached switch state is on. A confirmed pick
 * goes through saveCurrentPickValue, which stores it and posts event 7003. Each switch change
 * posts event 7005.
 */
package com.evvelor.remotelinkerlib.activity

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.events.EventBusUtils
import com.evvelor.baselib.events.EventMessage
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerReminderPrBinding
import com.evvelor.remotelinkerlib.service.LinkerAlarmConn

class PRReminderActivity : BaseRemoteLinkerActivity<RemoteLinkerReminderPrBinding>() {

    /**
     * Holds the most recently built picker; every showPrThresholdDialog call builds a new one and
     * replaces it.
     */
    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * Created on first use, which is the bindService call in initView; its service stays null
     * until the connection is made.
     */
    private val linkerAlarmConn by lazy { LinkerAlarmConn() }

    override fun getLayoutId(): Int {
        return R.layout.remote_linker_reminder_pr
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.apply {
            // Taps do nothing while the reminder is off. The dialog uses type 1 for the low list,
            // but the save uses slot 0, so the two codes differ.
            llLowPrThreshold.singleClick {
                if (CacheObject.getIsOpenHRReminder()) {
                    // The callback value is always one of the list's numeric strings, so toInt
                    // does not throw.
                    showPrThresholdDialog(1, binding.tvLowPrThreshold.text.toString()) {
                        saveCurrentPickValue(0, it.toInt())
                        binding.tvLowPrThreshold.text = it
                    }
                }
            }

            // The high row pairs dialog type 2 with save slot 1.
            llHighPrThreshold.singleClick {
                if (CacheObject.getIsOpenHRReminder()) {
                    showPrThresholdDialog(2, binding.tvHighPrThreshold.text.toString()) {
                        saveCurrentPickValue(1, it.toInt())
                        binding.tvHighPrThreshold.text = it
                    }
                }
            }
            // The new state is persisted before the colours are refreshed. Event 7005 is posted
            // for both on and off.
            switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                CacheObject.saveIsOpenHRReminder(isChecked)
                refreshSwitchCheck(isChecked)
                if (isChecked) {
                    // If the service is not connected yet, the safe call skips the sample alarm,
                    // but the tip dialog still shows.
                    linkerAlarmConn.service?.sampleAlarm()
                    DialogUtils.showCustomizeConfirmVerticalDialog(
                        this@PRReminderActivity,
                        tips = com.evvelor.common.R.string.remote_linker_pr_reminder_tip,
                        confirm = com.evvelor.common.R.string.ok,
                        isHideCancel = true
                    )
                }
                EventBusUtils.post(EventMessage<Any>(7005))
            }
        }
    }

    override fun initView() {
        linkerAlarmConn.bindService(this)
        // The switch and the text colours both start from the cached flag.
        val isOpenHRReminder = CacheObject.getIsOpenHRReminder()
        binding.switchView.isChecked = isOpenHRReminder
        refreshSwitchCheck(isOpenHRReminder)
    }

    override fun onDestroy() {
        super.onDestroy()
        linkerAlarmConn.unBindService(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values saved while the screen was away are shown again.
        resetPrThresholdValue()
    }

    private fun resetPrThresholdValue() {
        val hrReminderLowThreshold = CacheObject.hRReminderLowThreshold
        val hrReminderHeighThreshold = CacheObject.hRReminderHeighThreshold
        // A value of zero or less counts as unset and shows empty text. The picker then starts at
        // the middle entry.
        if (hrReminderLowThreshold > 0) {
            binding.tvLowPrThreshold.text = hrReminderLowThreshold.toString()
        } else {
            binding.tvLowPrThreshold.text = ""
        }

        if (hrReminderHeighThreshold > 0) {
            binding.tvHighPrThreshold.text = hrReminderHeighThreshold.toString()
        } else {
            binding.tvHighPrThreshold.text = ""
        }
    }

    /**
     * Changes only the text colour, dark when on and grey when off; the listeners block taps
     * separately.
     */
    private fun refreshSwitchCheck(isCheck: Boolean) {
        binding.apply {
            if (isCheck) {
                tvLowPrThreshold.setTextColor(resources.getColor(com.evvelor.baselib.R.color.color_333333))
                tvHighPrThreshold.setTextColor(resources.getColor(com.evvelor.baselib.R.color.color_333333))
            } else {
                tvLowPrThreshold.setTextColor(resources.getColor(com.evvelor.baselib.R.color.color_999999))
                tvHighPrThreshold.setTextColor(resources.getColor(com.evvelor.baselib.R.color.color_999999))
            }
        }

    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    override fun setTitleStr(): Int {
        return com.evvelor.common.R.string.pr_reminder
    }

    fun prLowThresholdList(): List<String> {
        val options2Items01: ArrayList<String> = ArrayList()

        // Yields 30, 35 … 70, which is 9 entries, because the range excludes 75.
        for (i in 30 until 75 step 5) {
            options2Items01.add(i.toString())
        }
        // 二级选项
        return options2Items01
    }

    fun prHighThresholdList(): List<String> {
        val options2Items01: ArrayList<String> = ArrayList()

        // Yields 70, 75 … 200, which is 27 entries.
        for (i in 70 until 205 step 5) {
            options2Items01.add(i.toString())
        }
        // 二级选项
        return options2Items01
    }

    /**
     * Builds a three-column picker with an empty first column, the value list in the middle and a
     * single "bpm" unit column.
     */
    private fun showPrThresholdDialog(type: Int, curData: String, listener: (data: String) -> Unit) {
        val pickerList = when (type) {
            1 -> {
                prLowThresholdList()
            }
            else -> {
                prHighThresholdList()
            }
        }
        // For an unset or unknown value the middle index is used: 9/2=4 gives "50" on the low
        // list, and 27/2=13 gives "135" on the high list.
        val selectedPosition = if (pickerList.contains(curData)) {
            pickerList.indexOf(curData)
        } else {
            pickerList.size / 2
        }

        val options1Items: ArrayList<String> = ArrayList()
        val options3Items: List<String> = listOf("bpm")
        // Only the middle column's index is used, to look up the picked string.
        pvOptions = OptionsPickerBuilder(
            this
        ) { _: Int, options2: Int, _: Int, _: View? ->
            listener.invoke(pickerList[options2])
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(0, selectedPosition, 0)
            .build<String>()
        // Passes the columns as independent lists, so the unit column does not depend on the value
        // selected.
        pvOptions?.setNPicker(options1Items, pickerList, options3Items)
        pvOptions?.show()
    }

    /**
     * Slot 0 stores the low threshold, 1 the high threshold and 2 the blood-oxygen reminder. Any
     * other value stores nothing.
     */
    fun saveCurrentPickValue(type: Int, pickedValue: Int) {
        when (type) {
            0 -> CacheObject.saveHRReminderLowThreshold(pickedValue)
            1 -> CacheObject.saveHRReminderHeighThreshold(pickedValue)
            2 -> {
                CacheObject.saveBloodOxyReminder(pickedValue)

            }
        }
        // Posted after every call, even when no slot matched.
        EventBusUtils.post(EventMessage<Any>(7003))
    }

}
