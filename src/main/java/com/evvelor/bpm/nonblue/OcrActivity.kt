/*
 * Runs a screen where a SYS/DIA/PULSE reading is captured from a camera fragment's recognition or
 * entered by hand, then handed on through a static listener. CameraFragment sends JSON to
 * result(), which range-checks each value, fills the on-screen fields and sets saveState; the time
 * and value pickers and the note dialog can overwrite fields afterwards. The save button, or the
 * confirmation popup shown on back, passes date, values, userId and note to addDataResult and
 * finishes. The companion holds state that outlives the instance: the listener, frame geometry
 * measured before the first draw, and the container size. While the help overlay's steps are
 * shown, help_state blocks the editing handlers.
 */
package com.evvelor.bpm.nonblue

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.evvelor.bp.R
import com.evvelor.bpm.event.HintEvent

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class OcrActivity : AppCompatActivity(), CameraFragment.CameraOcrInterface, NoteInterface {

    /**
     * Receives a finished reading; called from the save button and the popup's yes button with the
     * current my* fields and userId, which is 0 or 1.
     */
    interface AddDataResult {
        fun addDataReturnResult(
            date: Date,
            sys: Int,
            dia: Int,
            pulse: Int,
            user: Byte,
            note: String
        )
    }

    /**
     * Created anew on every note tap, and operate() dismisses it, so operate() must only arrive
     * after such a tap.
     */
    lateinit var dialogNote: NoteEditDialog

    /**
     * True while the guide overlay is showing; the time, value, note, take and save handlers
     * return early while it is set.
     */
    var help_state = false

    lateinit var sharedPreferences: SharedPreferences
    lateinit var userStore: SharedPreferences.Editor

    /**
     * Companion fields are static, so they keep their values across activity instances and are
     * overwritten by each new one.
     */
    companion object {
        var width = 0
        var height = 0
        var initNote = ""
        /**
         * Set through SetAddDataListener; when it is null, saving still finishes the activity but
         * delivers nothing, because of the safe calls.
         */
        var addDataResult: AddDataResult? = null
        /**
         * Bounds of the frameX view in its parent's coordinates, written once by the pre-draw
         * listener in measureOne.
         */
        var leftx = 0
        var lefty = 0
        var rightx = 0
        var righty = 0

        /**
         * Right and bottom edges of view x4, captured in the same pre-draw pass.
         */
        var rightCorner_x = 0
        var rightCorner_y = 0

        fun SetAddDataListener(x: AddDataResult) {
            addDataResult = x
        }
    }

    private val permissionRequestCode = 521
    lateinit var notePop: NotePop

    /**
     * Values that get saved; they change only through result() when in range or through the value
     * picker's confirm.
     */
    var mySys = 0
    var myDia = 0
    var myPulse = 0
    /**
     * Set to the current time in initView, and replaced when the time picker is confirmed.
     */
    lateinit var myDate: Date
    var myNote = ""
    var imgPath: String? = null

    lateinit var saveWindow: PopupWindow
    lateinit var saveWindowView: View
    private lateinit var saveWindowNoTv: TextView
    private lateinit var saveWindowYesTv: TextView

    var user = false
    /**
     * 0 selects usera and 1 selects userb; it is persisted as the boolean preference "user".
     */
    var userId: Byte = 0

    lateinit var params: FrameLayout.LayoutParams
    lateinit var frameLayout: FrameLayout
    lateinit var verticalAnimation: Animation

    /**
     * Reads the fields of the most recently created timePicker; subtracting 1900 from the year
     * matches the year offset of java.util.Date. Cancel changes nothing.
     */
    val listenResultTime = View.OnClickListener { v: View ->
        val id = v.id
        if (id == R.id.confirm) {
            findViewById<TextView>(R.id.home_time).text = TimeUtil.timeModify(
                timePicker.minute,
                timePicker.hour,
                timePicker.amPm,
                timePicker.year - 1900,
                timePicker.month,
                timePicker.date
            )
            // Derived from the same picker inputs as the label above, so the shown time and the
            // saved Date stay in step.
            myDate = TimeUtil.timeModifyDate(
                timePicker.minute,
                timePicker.hour,
                timePicker.amPm,
                timePicker.year - 1900,
                timePicker.month,
                timePicker.date
            )
        } else if (id == R.id.cancel) {
        }
    }

    /**
     * Copies the picker's values into the fields and labels. Save is enabled only when sys > dia,
     * e.g. 120/80 enables it but 80/80 does not; result() is looser and rejects only sys < dia.
     */
    val listenResultDia = View.OnClickListener { v: View ->
        val id = v.id
        if (id == R.id.confirm) {
            mySys = bpPicker.sys
            myDia = bpPicker.dia
            myPulse = bpPicker.pulse
            findViewById<TextView>(R.id.sys_content).text = bpPicker.sys.toString()
            findViewById<TextView>(R.id.dia_content).text = bpPicker.dia.toString()
            findViewById<TextView>(R.id.pulse_content).text = bpPicker.pulse.toString()
            saveState = 1
            if (mySys > myDia) {
                findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.save_bg2)
            } else {
                saveState = 0
                findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.save_bg1)
            }
        } else if (id == R.id.cancel) {
        }
    }

    /**
     * Copies the note from notePop into the label and myNote, and switches the label from its
     * placeholder styling to black text.
     */
    val listenResultNote = View.OnClickListener { v: View ->
        val id = v.id
        if (id == R.id.confirm) {
            findViewById<TextView>(R.id.note_write).text = notePop.note
            findViewById<TextView>(R.id.note_write).setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.black1
                )
            )
            myNote = notePop.note
        } else if (id == R.id.cancel) {
        }
    }

    /**
     * Saves the choice with commit(), so it is written before the handler returns; onCreate later
     * replays the stored choice through callOnClick.
     */
    val userClick = View.OnClickListener { v: View ->
        val id = v.id
        if (id == R.id.usera) {
            userId = 0
            // userStore is assigned in onCreate before its callOnClick calls, so the handler finds
            // it set even on the first replay.
            userStore!!.putBoolean("user", false)
            userStore!!.commit()
            findViewById<TextView>(R.id.userb).setBackgroundResource(R.drawable.user_bg1)
            findViewById<TextView>(R.id.usera).setBackgroundResource(R.drawable.user_bg2)
            findViewById<TextView>(R.id.usera).setTextColor(resources.getColor(R.color.blue1))
            findViewById<TextView>(R.id.userb).setTextColor(resources.getColor(R.color.black1))
        } else if (id == R.id.userb) {
            userId = 1
            userStore!!.putBoolean("user", true)
            userStore!!.commit()
            findViewById<TextView>(R.id.usera).setBackgroundResource(R.drawable.user_bg1)
            findViewById<TextView>(R.id.userb).setBackgroundResource(R.drawable.user_bg2)
            findViewById<TextView>(R.id.userb).setTextColor(resources.getColor(R.color.blue1))
            findViewById<TextView>(R.id.usera).setTextColor(resources.getColor(R.color.black1))
        }
    }

    /**
     * Callback from NoteEditDialog. An empty string only closes the dialog and keeps the previous
     * note; otherwise the note goes into the static initNote, the label and myNote.
     */
    override fun operate(obj: Any?) {
        val note = obj as String
        if (note.length == 0) {
            dialogNote.dismiss()
        } else {
            initNote = note
            findViewById<TextView>(R.id.note_write).text = note
            findViewById<TextView>(R.id.note_write).setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.black1
                )
            )
            myNote = note
            dialogNote.dismiss()
        }
    }

    fun show(str: String) {
        val toast = Toast.makeText(applicationContext, str, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Callback from CameraFragment. View updates are posted with runOnUiThread, while fields are
     * written directly. Each value is checked on its own: an out-of-range value shows "-" and
     * leaves the previous my* value in place. For example, {"SYS":125,"DIA":82,"PULSE":70} fills
     * all three and enables save; SYS 250 shows "-" and disables save, while DIA and PULSE are
     * still shown. A missing key or bad JSON throws before anything is changed, and the catch
     * drops it.
     */
    override fun result(string: String) {
        var result_check = 1

        try {
            val jsonObject = JSONObject(string)
            val sys = jsonObject.getInt("SYS")
            val dia = jsonObject.getInt("DIA")
            val pulse = jsonObject.getInt("PULSE")
            if (sys >= 60 && sys <= 230) {
                mySys = sys
                runOnUiThread { findViewById<TextView>(R.id.sys_content).text = sys.toString() }
            } else {
                result_check = 0
                runOnUiThread { findViewById<TextView>(R.id.sys_content).text = "-" }
            }


            if (dia >= 40 && dia <= 130) {
                myDia = dia
                runOnUiThread { findViewById<TextView>(R.id.dia_content).text = dia.toString() }
            } else {
                result_check = 0
                runOnUiThread { findViewById<TextView>(R.id.dia_content).text = "-" }
            }

            if (pulse >= 40 && pulse <= 199) {
                myPulse = pulse
                runOnUiThread { findViewById<TextView>(R.id.pulse_content).text = pulse.toString() }
            } else {
                result_check = 0
                runOnUiThread { findViewById<TextView>(R.id.pulse_content).text = "-" }
            }

            // A reading with sys below dia fails as a whole even when each value is in range;
            // equal values pass.
            if (sys < dia) {
                result_check = 0
            }

            // The retake icon appears whether or not the values were valid.
            runOnUiThread {
                findViewById<ImageButton>(R.id.take).setBackgroundResource(R.drawable.rephotograph_icon)
            }
            if (result_check == 1) {
                saveState = 1
                runOnUiThread { findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.save_bg2) }
            } else {
                saveState = 0
                runOnUiThread { findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.save_bg1) }
            }
            // Marks that a result exists, so the next take tap resets the screen instead of
            // scanning.
            takeState = 1
        } catch (e: JSONException) {
        }
    }

    lateinit var timePicker: TimePicker

    /**
     * A new picker is built on each call; listenResultTime reads from this latest instance.
     */
    private fun showPopFormBottomTime() {
        timePicker = TimePicker(this@OcrActivity, listenResultTime)
        timePicker.showAtLocation(
            findViewById<View>(R.id.ocr_main_view),
            Gravity.CENTER,
            0,
            0
        )
    }

    lateinit var bpPicker: BPPicker

    /**
     * Seeds the picker with the current label text, which may be "-" after an out-of-range scan.
     */
    private fun showPopFormBottomDia() {
        bpPicker = BPPicker(
            this@OcrActivity,
            listenResultDia,
            findViewById<TextView>(R.id.sys_content).getText().toString(),
            findViewById<TextView>(R.id.dia_content).getText().toString(),
            findViewById<TextView>(R.id.pulse_content).getText().toString()
        )

        bpPicker.showAtLocation(findViewById<View>(R.id.ocr_main_view), Gravity.CENTER, 0, 0)
    }

    fun showPopFormBottomNote() {
        notePop = NotePop(this@OcrActivity, listenResultNote)
        notePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        notePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        notePop.showAtLocation(findViewById<View>(R.id.ocr_main_view), Gravity.CENTER, 0, 0)
    }

    /**
     * When a savable reading is pending, a popup asks whether to keep it; otherwise the activity
     * closes at once. The back_button handler also routes here.
     */
    override fun onBackPressed() {
        if (saveState == 1) {
            saveWindow.showAsDropDown(findViewById(R.id.ocr_main_view))
            saveWindow.update()
        } else {
            finish()
        }
    }

    /**
     * 1 while the current values may be saved; it gates both the save button and the confirmation
     * on back. takeState is 1 once a recognition result has arrived.
     */
    private var saveState = 0
    private var takeState = 0
    private var wantLeave = 0

    /**
     * Must run after setContentView, because every view is looked up in that layout. It builds the
     * save popup and wires all click handlers.
     */
    private fun initView() {
        val inflater = LayoutInflater.from(this)
        saveWindowView = inflater.inflate(R.layout.save_window, null)
        saveWindowNoTv = saveWindowView.findViewById(R.id.save_no)
        saveWindowYesTv = saveWindowView.findViewById(R.id.save_yes)
        // Yes delivers the reading and then finishes; no finishes without delivering.
        saveWindowYesTv.setOnClickListener {
            saveWindow.dismiss()
            addDataResult?.addDataReturnResult(myDate, mySys, myDia, myPulse, userId, myNote)
            finish()

        }
        saveWindowNoTv.setOnClickListener {
            saveWindow.dismiss()
            finish()
        }
        // Full-screen and focusable, so the popup takes touches until one of its buttons dismisses
        // it.
        saveWindow = PopupWindow(
            saveWindowView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        saveWindow.setFocusable(true)
        saveWindow.setOutsideTouchable(true)

        myNote = ""
        myDate = Date(System.currentTimeMillis())

        // updateTime fills the static homeTimeString read on the next line, so the call has to
        // come first.
        TimeUtil().updateTime()
        findViewById<TextView>(R.id.home_time).text = TimeUtil.homeTimeString
        findViewById<TextView>(R.id.home_time).setOnClickListener(View.OnClickListener {
            if (help_state) return@OnClickListener

            showPopFormBottomTime()
        })

        findViewById<TextView>(R.id.usera).setOnClickListener(userClick)
        findViewById<TextView>(R.id.userb).setOnClickListener(userClick)
        findViewById<LinearLayout>(R.id.sys_dia).setOnClickListener(View.OnClickListener {
            if (help_state) return@OnClickListener

            showPopFormBottomDia()
        })

        findViewById<TextView>(R.id.note_write).setOnClickListener(View.OnClickListener {
            if (help_state) return@OnClickListener

            dialogNote = NoteEditDialog()
            dialogNote.setOnSendingListener(this)
            dialogNote.show(supportFragmentManager, "tag")
        })

        // Checks the camera permission first. If a result is showing, the tap resets the icon and
        // hides the photo; otherwise it starts the scan-line animation and sets the recognition
        // flag on CameraFragment.
        findViewById<ImageButton>(R.id.take).setOnClickListener(View.OnClickListener {
            if (help_state) return@OnClickListener

            Log.e("sdfsdf22", "是独立开发就螺丝扣搭街坊金克拉撒旦")

            if (!checkCamera()) {
                requestPermission()
                return@OnClickListener
            }

            if (takeState == 1) {
                takeState = 0
                findViewById<ImageButton>(R.id.take).setBackgroundResource(R.drawable.photograph_icon)
                findViewById<ImageView>(R.id.photo_img).visibility = View.INVISIBLE


                return@OnClickListener
            }
            // params and verticalAnimation are created by measureOne's pre-draw listener, which
            // runs before the first frame is drawn.
            findViewById<ImageView>(R.id.scanHorizontalLineImageView).setLayoutParams(params)
            findViewById<ImageView>(R.id.scanHorizontalLineImageView).setAnimation(
                verticalAnimation
            )
            verticalAnimation.startNow()
            CameraFragment.wantRecognize = 1
        })


        findViewById<TextView>(R.id.save).setOnClickListener(View.OnClickListener {
            if (help_state) return@OnClickListener

            // Taps are ignored until result() or the value picker sets saveState to 1.
            if (saveState == 1) {
                addDataResult?.addDataReturnResult(myDate, mySys, myDia, myPulse, userId, myNote)
                finish()
            }
        })
        // 帮助
        findViewById<ImageView>(R.id.help_icon).setOnClickListener(View.OnClickListener {
            // Opens the guide at its first step by showing the step 1–2 groups.
            help_state = true

            findViewById<ConstraintLayout>(R.id.guide_help).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_step12).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_step_x1).visibility = View.VISIBLE
        })
        // 拍摄显示步骤1
        findViewById<TextView>(R.id.step1_c).setOnClickListener(View.OnClickListener {
            // The steps advance in order: step1_c shows step12x, step12_c restores group_step12
            // with step 2, step2_c shows step3_help, step3_c shows step 4, and step4_k4 closes the
            // overlay.
            findViewById<Group>(R.id.group_step_x1).visibility = View.GONE
            findViewById<Group>(R.id.group_step12).visibility = View.GONE

            findViewById<View>(R.id.step12x).visibility = View.VISIBLE

        })

        findViewById<TextView>(R.id.step12_c).setOnClickListener(View.OnClickListener {
            findViewById<Group>(R.id.group_step12).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_step_x2).visibility = View.VISIBLE
            findViewById<View>(R.id.step12x).visibility = View.GONE
        })


        findViewById<TextView>(R.id.step2_c).setOnClickListener(View.OnClickListener {
            findViewById<Group>(R.id.group_step_x2).visibility = View.GONE
            findViewById<Group>(R.id.group_step12).visibility = View.GONE
            findViewById<LinearLayout>(R.id.step3_help).visibility = View.VISIBLE
        })

        findViewById<TextView>(R.id.step3_c).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.step3_help).visibility = View.GONE
            findViewById<Group>(R.id.group_step_x4).visibility = View.VISIBLE
        })

        findViewById<TextView>(R.id.step4_k4).setOnClickListener(View.OnClickListener {
            // Ends the guide and asks for the camera permission if it is missing, so the first-run
            // guide ends with that prompt.
            help_state = false
            findViewById<Group>(R.id.group_step_x4).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.guide_help).visibility = View.GONE

            if (!checkCamera()) {
                requestPermission()
            }
        })


        findViewById<ImageView>(R.id.back_button).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    override fun onPause() {
        // Posts HintEvent(2) to the default EventBus every time the activity pauses.
        EventBus.getDefault().post(HintEvent(2))
        super.onPause()


    }

    /**
     * Order matters here: the layout comes first, then initView, then measureOne, which registers
     * its listener before the first draw. On first launch InitHelp is 0, so it is set to 1 and the
     * guide opens. The stored user is replayed through callOnClick so the highlight and userId
     * match. The camera fragment is attached here only if permission is already granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ocr)
        initView()
        measureOne()
        imgPath = pathX
        // Static reference through which the fragment's recognition output reaches result().
        CameraFragment.cameraOcr = this
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
        userStore = sharedPreferences.edit()

        if (sharedPreferences.getInt("InitHelp", 0) == 0) {
            userStore!!.putInt("InitHelp", 1)
            userStore!!.commit()
            findViewById<ImageView>(R.id.help_icon).callOnClick()
        }

        if (sharedPreferences.getBoolean("user", false)) {
            findViewById<TextView>(R.id.userb).callOnClick()
        } else {
            findViewById<TextView>(R.id.usera).callOnClick()
        }

        if (checkCamera()) {
            mCameraFragment = CameraFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mCameraFragment!!)
                .commitAllowingStateLoss()
        }

        // Read by onWindowFocusChanged, which runs after onCreate has returned.
        frameLayout = findViewById(R.id.container)


    }

    private var mCameraFragment: CameraFragment? = null


    /**
     * Asks only when the permission is missing; the answer arrives in onRequestPermissionsResult
     * under permissionRequestCode.
     */
    private fun requestPermission() {
        val permissions = arrayOf(android.Manifest.permission.CAMERA)
        if (!checkP(android.Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                permissionRequestCode
            )
        }
    }

    /**
     * Same check as checkCamera, but for any permission name passed in.
     */
    private fun checkP(p: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            p
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkCamera(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // On a grant, attaches a fresh camera fragment just as onCreate does. On a denial the
        // container stays empty, and the next take tap asks again.
        if (requestCode == permissionRequestCode) {
            // An interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                mCameraFragment = CameraFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, mCameraFragment!!)
                    .commitAllowingStateLoss()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The pre-draw listener removes itself, so it runs once, after layout, when the view bounds
     * are final. Returning true lets that first draw go ahead.
     */
    private fun measureOne() {
        val vto = findViewById<ImageView>(R.id.frameX).getViewTreeObserver()
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                findViewById<ImageView>(R.id.frameX).getViewTreeObserver()
                    .removeOnPreDrawListener(this);
                leftx = findViewById<ImageView>(R.id.frameX).left
                lefty = findViewById<ImageView>(R.id.frameX).top
                rightx = findViewById<ImageView>(R.id.frameX).right
                righty = findViewById<ImageView>(R.id.frameX).bottom

                rightCorner_x = findViewById<View>(R.id.x4).right
                rightCorner_y = findViewById<View>(R.id.x4).bottom

                // Evaluates to 0.17, the share of the frame width left outside a scan line that is
                // 0.83 of the width.
                val animationValue = 1 - 0.83
                // TranslateAnimation takes offsets from the view's laid-out position. For a frame
                // of left 100, right 700, top 200 and bottom 800: X stays at 100 + 102/2 = 151,
                // and Y moves from 200 to 800 − 600/6 = 700.
                verticalAnimation = TranslateAnimation(
                    leftx.toFloat() + ((rightx - leftx) * animationValue).toInt() / 2,
                    leftx.toFloat() + ((rightx - leftx) * animationValue).toInt() / 2,
                    lefty.toFloat(),
                    righty.toFloat() - (righty - lefty) / 6
                )
                // Plays once over 600 ms, since a repeat count of 0 means no repeats.
                verticalAnimation.setDuration(600)
                verticalAnimation.setRepeatCount(0)

                val myLayoutParams =
                    findViewById<ImageView>(R.id.scanHorizontalLineImageView).getLayoutParams()
                // The cast requires the scan line's parent to be a FrameLayout. In the example the
                // line becomes 600/8 = 75 high and 498 wide, which leaves 51 pixels on each side.
                params = myLayoutParams as FrameLayout.LayoutParams
                params.height = (righty - lefty) / 8
                params.width = ((rightx - leftx) * 0.83).toInt()
                Log.e("onPreDraw", "````````````````````````````````````````")
                Log.e("Left", "=$leftx")
                Log.e("Top", "=$lefty")
                Log.e("Right", "=$rightx")
                Log.e("Bottom", "=$righty")
                return true
            }
        })
    }

    /**
     * Returns the absolute path of the first app-specific external files directory with a trailing
     * slash, or an empty string when the array is null or empty.
     */
    val pathX: String
        get() {
            var path = ""
            val files = getExternalFilesDirs(null)
            if (files != null && files.size >= 1) {
                path = files[0].absolutePath + "/"
            }
            return path
        }

    /**
     * Stores the container's measured size in the companion each time the window gains focus.
     */
    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            width = frameLayout.getMeasuredWidth()
            height = frameLayout.getMeasuredHeight()
        }
    }
}
