/*
 * Records one blood-pressure reading, taken either by camera text recognition or by hand entry in
 * a picker, together with its time, its user slot and a note. It then passes the reading to
 * whichever AddDataResult is held in the companion object. initialize wires the views, measures
 * the scan frame once before its first draw, and registers this activity as CameraFragment's
 * static recognition callback, which onDestroy clears. The take button starts the scan animation
 * and sets CameraFragment.wantRecognize, and the camera side answers through result(). saveState
 * gates the save button and the back confirmation, while helpState blocks most inputs while the
 * guide overlay is showing.
 */
package com.evvelor.measure.b02

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.measure.R
import com.evvelor.measure.b02.widget.BPPicker
import com.evvelor.measure.b02.widget.TimePicker
import com.evvelor.measure.b02.widget.TimeUtil
import com.evvelor.measure.databinding.ActivityB02OcrBinding

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class BpmOcrActivity : BaseBindActivity<ActivityB02OcrBinding>(), CameraFragment.CameraOcrInterface,
    NoteInterface {
    /**
     * Set to 1 once a recognition result has been shown, so the next take press resets the camera
     * view instead of starting another scan.
     */
    private var takeState = 0
    private lateinit var verticalAnimation: Animation
    private var mCameraFragment: CameraFragment? = null
    private lateinit var myDate: Date
    private var userId: Byte = 0
    private var myNote = ""
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var userStore: SharedPreferences.Editor
    private var mySys = 0
    private var myDia = 0
    private var myPulse = 0
    /**
     * 1 only while the displayed systolic, diastolic and pulse values form a reading that may be
     * saved; 0 otherwise.
     */
    private var saveState = 0
    /**
     * True while the help guide is visible; the time, reading, note, take and save handlers return
     * early while it is set.
     */
    private var helpState = false
    private lateinit var params: FrameLayout.LayoutParams
    private lateinit var saveWindow: PopupWindow
    private lateinit var saveWindowView: View
    private var imgPath: String? = null
    private lateinit var saveWindowNoTv: TextView
    private lateinit var saveWindowYesTv: TextView
    private lateinit var timePicker: TimePicker
    private lateinit var dialogNote: NoteEditDialog
    private lateinit var bpPicker: BPPicker
    /**
     * Runs only for the picker's confirm button; shows the picked time in homeTime and stores the
     * same fields as the Date that gets saved.
     */
    private val listenResultTime = View.OnClickListener { v -> if (v.id == R.id.confirm) {binding.homeTime.text = TimeUtil.timeModify(timePicker.minute, timePicker.hour, timePicker.amPm, timePicker.year - 1900, timePicker.month, timePicker.date); myDate = TimeUtil.timeModifyDate(timePicker.minute, timePicker.hour, timePicker.amPm, timePicker.year - 1900, timePicker.month, timePicker.date)} }
    /**
     * Copies the picked values into the saved fields and the labels, then enables saving only when
     * systolic is strictly greater than diastolic, for example 120 over 80.
     */
    private val listenResultDia = View.OnClickListener { v -> if (v.id == R.id.confirm) {
        mySys = bpPicker.sys; myDia = bpPicker.dia; myPulse = bpPicker.pulse
        binding.sysContent.text = bpPicker.sys.toString()
        binding.diaContent.text = bpPicker.dia.toString()
        binding.pulseContent.text = bpPicker.pulse.toString()
        saveState = 1
        if (mySys > myDia) binding.save.setBackgroundResource(R.drawable.save_bg2)
        else saveState = 0
    } }
    /**
     * Switches between the two user slots: usera maps to userId 0 and the stored "user" flag
     * false, userb to 1 and true. Each click commits the flag at once and swaps the highlight and
     * text colours.
     */
    private val userClick = View.OnClickListener { v ->
        when (v.id) {
            R.id.usera -> {
                userId = 0
                userStore.putBoolean("user", false)
                userStore.commit()
                binding.userb.background = null
                binding.usera.background = drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
                binding.usera.setTextColor(colorCompat(this, com.evvelor.baselib.R.color.color_white))
                binding.userb.setTextColor(colorCompat(this, com.evvelor.baselib.R.color.color_9ca3af))
            }
            R.id.userb -> {
                userId = 1
                userStore.putBoolean("user", true)
                userStore.commit()
                binding.usera.background = null
                binding.userb.background = drawable(com.evvelor.baselib.R.drawable.shape_tv_bg)
                binding.userb.setTextColor(colorCompat(this, com.evvelor.baselib.R.color.color_white))
                binding.usera.setTextColor(colorCompat(this, com.evvelor.baselib.R.color.color_9ca3af))
            }
        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_b02_ocr
    }

    override fun initialize(bundle: Bundle?) {
        initView()
        measureOne()
        imgPath = pathX
        CameraFragment.setCameraOcr(this)
        sharedPreferences = getSharedPreferences("data", 0)
        userStore = sharedPreferences.edit()
        // On first launch "InitHelp" is still 0, so it is set to 1 and the guide is opened
        // automatically; later launches skip this.
        if (sharedPreferences.getInt("InitHelp", 0) == 0) {
            userStore.putInt("InitHelp", 1)
            userStore.commit()
            binding.helpIcon.callOnClick()
        }
        // Restores the last chosen user by simulating a click, which also writes the same flag
        // back.
        if (sharedPreferences.getBoolean("user", false)) binding.userb.callOnClick()
        else binding.usera.callOnClick()

        // The fragment is added only after setCameraOcr, so the callback is already registered
        // when recognition can first deliver a result.
        mCameraFragment = CameraFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mCameraFragment!!).commitAllowingStateLoss()
    }

    /**
     * Builds the save-confirmation popup and attaches every click handler. Time, reading and note
     * start empty or current, and TimeUtil.homeTimeString supplies the initial time text.
     */
    private fun initView() {
        val layoutInflater = LayoutInflater.from(this)
        saveWindowView = layoutInflater.inflate(R.layout.b02_save_window, null)
        saveWindowNoTv = saveWindowView.findViewById(R.id.save_no)
        saveWindowYesTv = saveWindowView.findViewById(R.id.save_yes)
        // Confirming in the popup sends the current reading to the listener, if one is set, before
        // closing the screen; the "no" button closes without sending.
        saveWindowYesTv.setOnClickListener {
            saveWindow!!.dismiss()
            if (BpmOcrActivity.addDataResult != null) BpmOcrActivity.addDataResult!!.addDataReturnResult(myDate, mySys, myDia, myPulse, userId, myNote)
            finish()
        }
        saveWindowNoTv.setOnClickListener { saveWindow.dismiss(); finish() }
        saveWindow = PopupWindow(saveWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
        saveWindow.isFocusable = true
        saveWindow.isOutsideTouchable = true
        myNote = ""
        myDate = Date(System.currentTimeMillis())
        TimeUtil().updateTime()
        binding.homeTime.text = TimeUtil.homeTimeString
        binding.homeTime.setOnClickListener {
            if (helpState) return@setOnClickListener
            timePicker = TimePicker(this, listenResultTime)
            binding.ocrMainView.post { timePicker.showAtLocation(binding.ocrMainView, Gravity.CENTER, 0, 0) }
        }
        binding.usera.setOnClickListener(userClick)
        binding.userb.setOnClickListener(userClick)
        binding.sysDia.setOnClickListener {
            if (helpState) return@setOnClickListener
            showPopFormBottomDia()
        }
        binding.noteWrite.setOnClickListener {
            if (helpState) return@setOnClickListener
            dialogNote = NoteEditDialog()
            dialogNote.setOnSendingListener(this)
            dialogNote.show(supportFragmentManager, "tag")
        }
        // The press after a shown result only restores the photograph icon and hides the captured
        // image. The press after that moves the scan line into the frame, plays the sweep, and
        // sets wantRecognize to 1 to ask CameraFragment for recognition.
        binding.take.setOnClickListener set@ {
            if (helpState) return@set
            if (takeState == 1) {
                takeState = 0
                binding.take.setBackgroundResource(R.drawable.photograph_icon)
                mCameraFragment?.photoImage?.visibility = View.INVISIBLE
                return@set
            }
            binding.scanHorizontalLineImageView.layoutParams = params
            binding.scanHorizontalLineImageView.animation = verticalAnimation
            verticalAnimation.startNow()
            CameraFragment.wantRecognize = 1
        }
        binding.save.setOnClickListener {
            if (helpState) return@setOnClickListener
            // Saving does nothing until saveState is 1; after a successful save the activity
            // always finishes.
            if (saveState == 1) {
                if (BpmOcrActivity.addDataResult != null) BpmOcrActivity.addDataResult!!.addDataReturnResult(myDate, mySys, myDia, myPulse, userId, myNote)
                finish()
            }
        }
        // The guide advances in a fixed chain: helpIcon, step1C, step12x, step2C, step3C, then
        // step4K4, which is the only handler that clears helpState and hides the overlay.
        binding.helpIcon.setOnClickListener {
            helpState = true
            binding.guideHelp.visibility = View.VISIBLE
            binding.groupStep12.visibility = View.VISIBLE
            binding.groupStepX1.visibility = View.VISIBLE
        }
        binding.step1C.setOnClickListener {
            binding.groupStepX1.visibility = View.GONE
            binding.groupStep12.visibility = View.GONE
            binding.step12x.visibility = View.VISIBLE
        }
        binding.step12x.setOnClickListener {
            binding.groupStep12.visibility = View.VISIBLE
            binding.groupStepX2.visibility = View.VISIBLE
            binding.step12x.visibility = View.GONE
        }
        binding.step2C.setOnClickListener {
            binding.groupStepX2.visibility = View.GONE
            binding.groupStep12.visibility = View.GONE
            binding.step3Help.visibility = View.VISIBLE
        }
        binding.step3C.setOnClickListener {
            binding.step3Help.visibility = View.GONE
            binding.groupStepX4.visibility = View.VISIBLE
        }
        binding.step4K4.setOnClickListener {
            helpState = false
            binding.groupStepX4.visibility = View.GONE
            binding.guideHelp.visibility = View.GONE
        }
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    /**
     * Waits for the frame's first pre-draw, when its bounds are laid out, then removes the
     * listener so the code runs only once. It records the bounds in the companion fields and
     * builds the scan animation and the line size from them.
     */
    private fun measureOne() {
        binding.frameX.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.frameX.viewTreeObserver.removeOnPreDrawListener(this)
                leftx = binding.frameX.left
                lefty = binding.frameX.top
                rightx = binding.frameX.right
                righty = binding.frameX.bottom
                // Scan line sweeps vertically over the frame, inset horizontally
                val sy = 1 - 0.83
                verticalAnimation = TranslateAnimation(
                    leftx.toFloat() + (sy * (rightx - leftx)).toInt() / 2,
                    leftx.toFloat() + (sy * (rightx - leftx)).toInt() / 2,
                    lefty.toFloat(),
                    righty.toFloat() - (righty - lefty) / 6
                )
                verticalAnimation.duration = 600
                verticalAnimation.repeatCount = 0
                params = binding.scanHorizontalLineImageView.layoutParams as FrameLayout.LayoutParams
                // For a 600 by 480 frame the scan line becomes 498 wide and 60 tall.
                params.height = (righty - lefty) / 8
                params.width = (0.83 * (rightx - leftx)).toInt()
                // Returning true lets the current draw pass continue.
                return true
            }
        })
    }

    /**
     * Receives the note dialog's text. An empty string only closes the dialog and keeps any
     * earlier note; otherwise the text is stored in myNote and in the shared initNote, and shown
     * in blue.
     */
    override fun operate(info: Any?) {
        if ((info as String).isEmpty()) {
            dialogNote.dismiss()
            return
        }
        initNote = info
        binding.noteWrite.text = info
        binding.noteWrite.setTextColor(ContextCompat.getColor(applicationContext, com.evvelor.baselib.R.color.color_3784fb))
        myNote = info
        dialogNote.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        CameraFragment.setCameraOcr(null)
    }

    /**
     * Parses the recognition JSON, for example {"SYS":120,"DIA":80,"PULSE":70}. A missing key or
     * bad JSON throws JSONException, which is swallowed, so nothing changes, not even takeState.
     * UI changes go through runOnUiThread, so this may be called off the main thread.
     */
    override fun result(string: String) {
        try {
            val jsonObject = JSONObject(string)
            val sys = jsonObject.getInt("SYS")
            val dia = jsonObject.getInt("DIA")
            val pulse = jsonObject.getInt("PULSE")
            var flag0 = true

            // Each value is accepted only inside its range: SYS 60 to 230, DIA 40 to 130, PULSE 40
            // to 199. A rejected value shows "-" and leaves the earlier stored number in place.
            if (sys in 60..230) {
                mySys = sys
                runOnUiThread { binding.sysContent.text = sys.toString() }
            } else {
                runOnUiThread { binding.sysContent.text = "-" }
                flag0 = false
            }

            if (dia in 40..130) {
                myDia = dia
                runOnUiThread { binding.diaContent.text = dia.toString() }
            } else {
                runOnUiThread { binding.diaContent.text = "-" }
                flag0 = false
            }

            if (pulse in 40..199) {
                myPulse = pulse
                runOnUiThread { binding.pulseContent.text = pulse.toString() }
            } else {
                runOnUiThread { binding.pulseContent.text = "-" }
                flag0 = false
            }
            // Equal systolic and diastolic still pass this check; only systolic below diastolic
            // blocks saving.
            if (sys < dia) flag0 = false
            runOnUiThread { binding.take.setBackgroundResource(R.drawable.rephotograph_icon) }
            // With SYS 250 the systolic label shows "-", flag0 becomes false and the save button
            // shows its disabled background.
            if (flag0) {
                saveState = 1
                runOnUiThread { binding.save.setBackgroundResource(R.drawable.save_bg2) }
            } else {
                saveState = 0
                runOnUiThread { binding.save.setBackgroundResource(R.drawable.save_bg1) }
            }
            takeState = 1
        } catch (ignored: JSONException) {
        }
    }

    /**
     * Opens the manual picker, seeded with the label texts, which may be "-", and posts the show
     * call so that it runs after the root view is attached.
     */
    private fun showPopFormBottomDia() {
        bpPicker = BPPicker(this, listenResultDia, binding.sysContent.text.toString(), binding.diaContent.text.toString(), binding.pulseContent.text.toString())
        binding.ocrMainView.post { bpPicker.showAtLocation(findViewById<View>(R.id.ocr_main_view), Gravity.CENTER, 0, 0) }
    }

    /**
     * Returns the first app-specific external files directory with a trailing slash, or an empty
     * string when none is reported.
     */
    private val pathX: String
        get() {
            val externalFilesDirs = getExternalFilesDirs(null)
            return if (externalFilesDirs == null || externalFilesDirs.isEmpty()) "" else externalFilesDirs[0].absolutePath + "/"
        }

    /**
     * With a saveable reading, going back first shows the confirmation popup over the whole screen
     * instead of closing.
     */
    public override fun onBackPressed() {
        if (saveState == 1) {
            binding.ocrMainView.post { saveWindow.showAsDropDown(binding.ocrMainView) }
            saveWindow.update()
        } else finish()
    }

    /**
     * Receives a finished reading when the user saves it, from either the save button or the
     * popup.
     */
    interface AddDataResult {
        fun addDataReturnResult(date: Date, sys: Int, dia: Int, pulse: Int, userId: Byte, note: String)
    }

    /**
     * State shared across instances. The frame bounds are written in measureOne, initNote holds
     * the last non-empty note, and addDataResult must be set before a save for data to be
     * delivered.
     */
    companion object {
        var leftx = 0
        var lefty = 0
        var rightx = 0
        var righty = 0
        var initNote = ""
        var addDataResult: AddDataResult? = null
        fun setAddDataListener(listener: AddDataResult?) {
            addDataResult = listener
        }
    }
}
