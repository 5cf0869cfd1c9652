/*
 * Settings screen for the blood-oxygen reminder: a switch turns the reminder on or off, and a
 * picker sets the alert threshold from 80 to 94 percent. Both values are stored through
 * CacheObject. The threshold label is reloaded in onResume, and its color follows the switch
 * state. LinkerAlarmConn is bound in initView and unbound in onDestroy; until it is bound its
 * service can be null. After each change the screen posts an EventMessage, code 7004 for the
 * switch and 7003 for the threshold.
 */
package com.evvelor.remotelinkerlib.activity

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
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerReminderSpo2Binding
import com.evvelor.remotelinkerlib.service.LinkerAlarmConn

class SPO2ReminderActivity : BaseRemoteLinkerActivity<RemoteLinkerReminderSpo2Binding>() {
    /**
     * Holds the most recent picker; it is replaced each time showPrThresholdDialog runs.
     */
    private var pvOptions: OptionsPickerView<String>? = null
    /**
     * Created lazily on first use, which is the bindService call in initView.
     */
    private val linkerAlarmConn by lazy { LinkerAlarmConn() }
    override fun getLayoutId(): Int = R.layout.remote_linker_reminder_spo2

    override fun initListener() {
        // The picker opens only while the stored reminder flag is on. The "%" is stripped so the
        // label matches a list entry, for example "90%" becomes "90".
        binding!!.llSpo2Threshold.singleClick {
            if (CacheObject.getIsOpenBloodOxyReminder()) {
                showPrThresholdDialog(binding!!.tvSpo2Threshold.text.toString().replace("%", "")) {
                    val pickedValue: String = it
                    // The value always comes from spoThresholdList, so it parses to an integer
                    // from 80 to 94.
                    saveCurrentPickValue(2, pickedValue.toInt())
                    binding!!.tvSpo2Threshold.text = pickedValue + "%"
                }
            }
        }

        // The steps run in order: persist the flag, recolor the label, then, only when enabling,
        // trigger the sample alarm and show the confirmation dialog. Code 7004 is posted whether
        // the switch is turned on or off.
        binding!!.switchView.setOnCheckedChangeListener { view, isCheck ->
            CacheObject.saveIsOpenBloodOxyReminder(isCheck)
            refreshSwitchCheck(isCheck)
            if(isCheck){
                // The safe call skips the alarm if the service is not yet bound.
                linkerAlarmConn.service?.sampleAlarm()
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    context = this,
                    content = com.evvelor.common.R.string.remote_linker_spo2_reminder_tip,
                    confirmText = com.evvelor.common.R.string.ok,
                    isHideCancel = true
                )
            }
            EventBusUtils.post(EventMessage<Any>(7004))
        }
    }

    /**
     * Produces 15 entries, "80" through "94", which form the middle wheel of the picker.
     */
    fun spoThresholdList(): List<String> {
        val list = ArrayList<String>()
        for (i in 80..94) {
            list.add("" + i)
        }
        return list
    }

    override fun initData() {
    }

    override fun initView() {
        linkerAlarmConn.bindService(this)
        val isCheck = CacheObject.getIsOpenBloodOxyReminder()
        binding!!.switchView.isChecked = isCheck
        refreshSwitchCheck(isCheck)
    }

    override fun onDestroy() {
        super.onDestroy()
        linkerAlarmConn.unBindService(this)
    }

    /**
     * The threshold label color shows whether the reminder is enabled.
     */
    private fun refreshSwitchCheck(isCheck: Boolean) {
        if (isCheck) {
            binding!!.tvSpo2Threshold.setTextColor(getResources().getColor(com.evvelor.baselib.R.color.color_374151))
        } else {
            binding!!.tvSpo2Threshold.setTextColor(getResources().getColor(com.evvelor.baselib.R.color.color_999999))
        }
    }

    override fun onResume() {
        super.onResume()
        // The value is re-read on every resume, so changes stored elsewhere show up when the
        // screen returns.
        refreshSPO2Value()
    }

    private fun refreshSPO2Value() {
        val spo2Value = CacheObject.getBloodOxyReminder()
        // A stored value of zero or less means no threshold is set, and the label is left empty.
        if (spo2Value > 0) {
            binding!!.tvSpo2Threshold.text = "$spo2Value%"
        } else {
            binding!!.tvSpo2Threshold.text = ""
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding!!.toolbar
    }

    override fun setTitleStr(): Int {
        return com.evvelor.common.R.string.oxygen_level_reminder
    }

    /**
     * 展示picker
     */
    private fun showPrThresholdDialog(curData: String, listener: (String) -> Unit) {
        val items = spoThresholdList()
        // When the current text is not in the list, for example an empty label, the wheel starts
        // at index 15 / 2 = 7, which is "87".
        val index =
            if (items.contains(curData)) items.indexOf(curData) else items.size / 2
        // The first and third wheels hold fixed "Below" and "%" labels. Only option2, the middle
        // wheel, is used to pick the value.
        val options1 = listOf("Below")
        val options3 = listOf("%")
        pvOptions = OptionsPickerBuilder(
            this
        ) { _, option2, _, _ ->
            listener(items[option2])
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22).setLineSpacingMultiplier(2f)
            .setSelectOptions(0, index, 0)
            .build()
        // setNPicker treats the three lists as independent wheels, so the middle list does not
        // depend on the first.
        pvOptions!!.setNPicker(options1, items, options3)
        pvOptions!!.show()
    }

    /**
     * Only type 2 stores a value, but code 7003 is posted for any type.
     */
    fun saveCurrentPickValue(type: Int, pickedValue: Int) {
        if (type == 2) {
            CacheObject.saveBloodOxyReminder(pickedValue)
        }
        EventBusUtils.post(EventMessage<Any>(7003))
    }
}
