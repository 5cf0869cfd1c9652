/*
 * Lets the user set a date, a time and three readings (sys, dia, pulse), then saves them as a
 * BpData record and opens HomeActivity. The date and time labels start at the current moment and
 * are rewritten by the picker dialogs. getDate later parses those label strings back into a Date,
 * so the label formats must match its pattern. The three readings live in mySys, myDia and
 * myPulse, which change only when the BPPicker popup's confirm button fires.
 */
package com.evvelor.jalrelia.history.bp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.measure.b02.widget.BPPicker
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityAddBpDataBinding
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.BpData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class BpAddDataActivity : BaseBVMActivity<ActivityAddBpDataBinding, BpAddDataViewModel>() {

    override fun createViewModel(): BpAddDataViewModel {
        return BpAddDataViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_add_bp_data

    private lateinit var bpPicker: BPPicker
    private var mySys = 0
    private var myDia = 0
    private var myPulse = 0

    override fun initialize(savedInstanceState: Bundle?) {
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.add_data)
        binding.toolbar.ivBack.singleClick {
            finish()
        }
        binding.date.text = TimeUtils.getDateStrYmd(System.currentTimeMillis(),"yyyy-MM-dd",false)
        binding.time.text = TimeUtils.getDateStrHms(System.currentTimeMillis(),"HH:mm",false)
        binding.date.singleClick {
            UserInfoTool.showDatePickerDialog(this){
                binding.date.text = TimeUtils.getDateStrYmd(it,"yyyy-MM-dd",false)
            }
        }
        binding.time.singleClick {
            UserInfoTool.showTimePickerDialog(this) {
                binding.time.text = TimeUtils.getDateStrHms(it,"HH:mm",false)
            }
        }
        binding.save.singleClick {

            // Save does nothing, and shows nothing, while any reading is still 0, which means
            // until a picker confirm has supplied non-zero values; it does not check that mySys >
            // myDia.
            if (mySys!=0&&myDia!=0&&myPulse!=0){
                // The timestamp comes from the visible labels, so it is whatever the user last
                // picked, or the time the screen opened.
                val ts = getDate(binding.date.text.toString(),binding.time.text.toString())
                viewModel.insertBpData(
                    BpData(0,"","",appShareVM.curMember.value?.userId ?: "",appShareVM.curMember.value?.memberId?.toString() ?: "",7,false,false,"${ts.time}",
                        measureTime = ts.time,sys = mySys,dia=myDia,pulseRate = myPulse, remark = binding.etNote.text.toString().trim()
                    )
                )

                // insertBpData only launches a coroutine, so this navigation starts before the
                // insert has finished; CLEAR_TOP removes activities stacked above an existing
                // HomeActivity.
                startActivity(Intent(this,HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("type", 20001)
                    putExtra("data", 2)
                })
            }


        }


        // All three fields open the same popup, which edits sys, dia and pulse together.
        binding.sys.singleClick {
            showPopFormBottomDia()
        }

        binding.dia.singleClick {
            showPopFormBottomDia()
        }

        binding.pulse.singleClick {
            showPopFormBottomDia()
        }


    }


    /**
     * Joins the date and time with a space to match "yyyy-MM-dd HH:mm". A null result or a
     * ParseException falls back to the current time, so a malformed label saves "now" without any
     * error.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getDate(inputDate: String, inputTime: String): Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", TimeUtils.getLocale())
        try {
            return dateFormat.parse("$inputDate $inputTime") ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Date()
    }



    /**
     * Acts only on the picker's confirm id. The save background switches once sys > dia, and
     * nothing here resets it if a later confirm gives sys ≤ dia.
     */
    private val listenResultDia = View.OnClickListener { view ->
        if (view.id == com.evvelor.measure.R.id.confirm) {
            mySys = bpPicker.sys
            myDia = bpPicker.dia
            myPulse = bpPicker.pulse

            binding.sys.text = bpPicker.sys.toString()
            binding.dia.text = bpPicker.dia.toString()
            binding.pulse.text = bpPicker.pulse.toString()

            if (mySys > myDia) {
                binding.save.setBackgroundResource(com.evvelor.measure.R.drawable.save_bg2)
            }
        }
    }

    /**
     * Builds a fresh picker each time, seeded from the current labels; listenResultDia reads this
     * lateinit field, so it must be assigned before the popup can confirm.
     */
    private fun showPopFormBottomDia() {
        bpPicker = BPPicker(
            this, listenResultDia, binding.sys.text.toString(),
            binding.dia.text.toString(), binding.pulse.text.toString()
        )
        bpPicker.showAtLocation(binding.base, Gravity.CENTER, 0, 0)
    }


    override fun setStatusBarColor(): Int {
        return 0
    }



    override fun setIsHomeActivity(): Boolean {
        return false
    }



}
