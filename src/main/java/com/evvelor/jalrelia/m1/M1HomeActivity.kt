/*
 * Drives the home screen for one M1 device over BLE. When it is launched with a BluetoothDevice
 * under the "object" extra, it hands the shared ViewModel to BleInterface, registers LiveData
 * observers and control listeners, and then connects. Without one it shows an offline layout whose
 * only action leads to MainActivity. Device reports come back through model.connect, model.info
 * and model.about to refresh the battery, heat, mode, duration and strength widgets, and user
 * actions go out through sendBleCmd. The strengthLevel and heatingState fields hold the last known
 * values, and the buttons and the command flag are computed from them.
 */
package com.evvelor.jalrelia.m1

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.application.AppManager
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.activity.MainActivity
import com.evvelor.jalrelia.m1.ble.BleCmdUtils.Companion.CMD_DURATION
import com.evvelor.jalrelia.m1.ble.BleCmdUtils.Companion.CMD_HEAT
import com.evvelor.jalrelia.m1.ble.BleCmdUtils.Companion.CMD_MODE
import com.evvelor.jalrelia.m1.ble.BleCmdUtils.Companion.CMD_STRENGTH
import com.evvelor.jalrelia.m1.ble.BleInterface
import com.evvelor.jalrelia.m1.ble.ViewModel
import com.evvelor.jalrelia.m1.utils.FinishLoadingEvent
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.closeTimerDialog
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.getDeviceName
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.getStrength
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.getTimeProgress
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.saveConnectSnList
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.senTimeLevel
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.setHeatState
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.setImageTop
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.setModelFirstState
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.setModelState
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.setWorkingTime
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.showConnectTimeout
import com.evvelor.jalrelia.m1.utils.StatusBarUtil
import com.evvelor.jalrelia.m1.view.BatteryLevelView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class M1HomeActivity : AppCompatActivity() {

    /**
     * Shared with BleInterface in startBleConnect; its LiveData are observed only in connected
     * mode.
     */
    private var model = ViewModel()

    /**
     * Set by the first back press and cleared 2000 ms later; a second back press while it is true
     * exits the app.
     */
    private var mIsExit = false;

    /**
     * Last strength known to the screen, set by device reports and by dragging the strength bar;
     * the plus and minus buttons step from it without changing it themselves.
     */
    private var strengthLevel = 0
    /**
     * Progress of the working-time bar during a drag, read when the drag ends.
     */
    private var workingLevel = 0
    /**
     * Last heating flag from model.info; sendBleCmd sends its inverse with every command.
     */
    private var heatingState = false

    //tvModelAuto, tvModelActivate, tvModelMassage, tvModelBeat, tvModelRelax
    private val views = arrayOfNulls<TextView>(5)
    /**
     * Read from the "object" extra in onCreate; null selects offline mode, and the later !! uses
     * of it assume the connected path.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Latest value from model.connect, passed on to SettingActivity under the "object" extra.
     */
    private var deviceState = false

    /**
     * Delivered on the main thread through EventBus; shows the connect timeout for the current
     * device, so bluetoothDevice must be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLoadingEvent(event: FinishLoadingEvent) {
        showConnectTimeout(this, bluetoothDevice!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the device name label every time the screen returns to the foreground.
        getDeviceName(this, findViewById(R.id.deviceName))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m1_home)
        StatusBarUtil.setColor(this, R.color.color9EC2E4)
        // Keeps the display on while this activity's window is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        AppManager.getInstance().addActivity(this)
        EventBus.getDefault().register(this)
        bluetoothDevice = intent.getParcelableExtra("object")
        // Filled in the same order as the comment on views; setModelState and initClickListener
        // index into this order.
        views[0] = findViewById(R.id.tvModelAuto)
        views[1] = findViewById(R.id.tvModelActivate)
        views[2] = findViewById(R.id.tvModelMassage)
        views[3] = findViewById(R.id.tvModelBeat)
        views[4] = findViewById(R.id.tvModelRelax)
        // Offline: the battery row is hidden, both bars are disabled, and the connect button and
        // offline label are shown; no observers or click listeners are attached, so the mode, heat
        // and strength controls do nothing.
        if (bluetoothDevice == null) {//离线模式
            findViewById<LinearLayout>(R.id.linearBattery).visibility = View.GONE
            setImageTop(this, findViewById(R.id.tvModelAuto), true, R.drawable.offline_img)
            findViewById<Button>(R.id.startConnect).setOnClickListener {
                startActivity(Intent(this@M1HomeActivity, MainActivity::class.java))
            }
            findViewById<SeekBar>(R.id.workingSeekBar).isEnabled = false
            findViewById<SeekBar>(R.id.strengthSeekBar).isEnabled = false
            findViewById<Button>(R.id.startConnect).visibility = View.VISIBLE
            findViewById<TextView>(R.id.deviceOffline).visibility = View.VISIBLE
        } else {
            startBleConnect()
        }
        findViewById<ImageView>(R.id.setting).setOnClickListener {
            val intent = Intent(this, SettingActivity::class.java)
            intent.putExtra("object", deviceState)
            startActivity(intent)
        }
    }

    private fun startBleConnect() {
        // Order matters: the view model, observers and listeners are in place before connect, so
        // the first connection and info updates already reach this screen.
        findViewById<Button>(R.id.startConnect).visibility = View.GONE
        BleInterface.getInstance.setViewModel(model)
        addDeviceInfoListener()
        initClickListener()
        bluetoothDevice?.let {
            BleInterface.getInstance.connect(this, it)
        }

    }

    /**
     * 监测状态变化
     */
    private fun addDeviceInfoListener() {
        // Each connection change resets the controls through offlineState; the values shown
        // afterwards come from the next info report.
        model.connect.observe(this) {
            deviceState = it
            offlineState(it)
        }
        // Copies a full device report onto the screen and refreshes strengthLevel and
        // heatingState, which later commands depend on.
        model.info.observe(this) {
            getDeviceName(this, findViewById(R.id.deviceName))
            findViewById<BatteryLevelView>(R.id.batteryLevel).setPower(it.battery)
            findViewById<TextView>(R.id.batteryNumber).text = "${it.battery}%"
            heatingState = it.heating
            setHeatState(this, heatingState, findViewById(R.id.heaterModel), findViewById(R.id.linearHeater))
            setModelState(this, it.mode, views)
            setWorkingTime(it.duration, findViewById(R.id.workingTime))
            // The bar holds a progress level, so the reported duration is mapped through
            // getTimeProgress rather than set directly.
            findViewById<SeekBar>(R.id.workingSeekBar).progress = getTimeProgress(it.duration)
            strengthLevel = it.strength
            findViewById<SeekBar>(R.id.strengthSeekBar).progress = strengthLevel
            getStrength(this, strengthLevel, findViewById(R.id.workingStrength))
        }

        // Runs when the device identity arrives: it stores the branch code preference, closes the
        // connecting timer dialog and records the serial number via saveConnectSnList.
        model.about.observe(this) {
            // 缓存
            BasePrefUtils.savePreferences(this, "current_device_branch_code", "12345678")
            closeTimerDialog()
            saveConnectSnList(this, it.sn)
        }
    }

    /**
     * 离线状态
     */
    private fun offlineState(connectState: Boolean) {
        // When connected, the battery row is shown and the offline hint hidden; when disconnected,
        // the reverse.
        val showLinear = if (connectState) View.VISIBLE else View.GONE
        val hint = if (connectState) View.GONE else View.VISIBLE
        val drawable: Drawable? = if (connectState) {
            getDrawable(R.drawable.seek_bar_bg)
        } else {
            getDrawable(R.drawable.time_bar_bg)
        }
        // The bounds of the drawable being replaced are read first and applied to the new one, so
        // it occupies the same area.
        val bounds: Rect = findViewById<SeekBar>(R.id.workingSeekBar).progressDrawable.bounds
        findViewById<SeekBar>(R.id.workingSeekBar).progressDrawable = drawable
        findViewById<SeekBar>(R.id.workingSeekBar).progressDrawable.bounds = bounds
        findViewById<TextView>(R.id.offlineHint).visibility = hint
        findViewById<LinearLayout>(R.id.linearBattery).visibility = showLinear
        findViewById<SeekBar>(R.id.workingSeekBar).isEnabled = connectState
        findViewById<SeekBar>(R.id.strengthSeekBar).isEnabled = connectState
        // These defaults stay until the next info report: working bar at progress 3 with "15" as
        // the time text, strength 0 with the off label, heat off and the first mode state.
        findViewById<SeekBar>(R.id.workingSeekBar).progress = 3
        findViewById<SeekBar>(R.id.strengthSeekBar).progress = 0
        setHeatState(this, false, findViewById(R.id.heaterModel), findViewById(R.id.linearHeater))
        setModelFirstState(this, views)
        findViewById<TextView>(R.id.workingTime).text = "15"
        findViewById<TextView>(R.id.workingStrength).text = getString(R.string.off)
        findViewById<TextView>(R.id.workingStrength).textSize = 20f
        // Only on connect is the device name stored as the default name and as current_m1_name.
        if (connectState) {
            BasePrefUtils.saveDefaultDeviceName(this, bluetoothDevice!!.name, "")
            BasePrefUtils.savePreferences(this, "current_m1_name", bluetoothDevice!!.name)
        }
        LogUtils.e("连接状态：$connectState")
        LogUtils.e("连接状态：${bluetoothDevice!!.name}")
    }

    private fun initClickListener() {
        findViewById<SeekBar>(R.id.workingSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                workingLevel = progress
                LogUtils.e("进度A：$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Progress 0 is not sent. The bar is pushed back to 1, which updates workingLevel
            // through onProgressChanged but sends nothing, because no drag ends. Any other level
            // is converted by senTimeLevel before sending.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils.e("进度b：$workingLevel")
                if (workingLevel == 0) {
                    findViewById<SeekBar>(R.id.workingSeekBar).progress = 1
                } else {
                    sendBleCmd(CMD_DURATION, senTimeLevel(workingLevel))
                }
            }
        })
        findViewById<SeekBar>(R.id.strengthSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                strengthLevel = progress
                LogUtils.e("进度A：$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Sends whatever level the drag ended on, including 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils.e("进度B：$strengthLevel")
                sendBleCmd(CMD_STRENGTH, strengthLevel)
            }
        })
        // Steps stay within 0..15, and strengthLevel is not changed here. Repeated taps before the
        // next info report therefore send the same value: two quick plus taps from 5 both send 6.
        findViewById<ImageView>(R.id.minus).setOnClickListener {
            if (strengthLevel <= 0) return@setOnClickListener
            sendBleCmd(CMD_STRENGTH, strengthLevel - 1)
        }
        findViewById<ImageView>(R.id.plus).setOnClickListener {
            if (strengthLevel >= 15) return@setOnClickListener
            sendBleCmd(CMD_STRENGTH, strengthLevel + 1)
        }
        // The heat toggle always sends value 0; the on/off state travels in the inverted
        // heatingState flag that sendBleCmd adds.
        findViewById<LinearLayout>(R.id.linearHeater).setOnClickListener {
            sendBleCmd(CMD_HEAT, 0)
        }
        // The first view sends mode 4 and the others send 0 through 3 in array order.
        views[0]!!.setOnClickListener {
            sendBleCmd(CMD_MODE, 4)
        }
        views[1]!!.setOnClickListener {
            sendBleCmd(CMD_MODE, 0)
        }
        views[2]!!.setOnClickListener {
            sendBleCmd(CMD_MODE, 1)
        }
        views[3]!!.setOnClickListener {
            sendBleCmd(CMD_MODE, 2)
        }
        views[4]!!.setOnClickListener {
            sendBleCmd(CMD_MODE, 3)
        }
    }

    /**
     * Every command goes through the BleInterface singleton, with the inverse of heatingState as
     * its second argument.
     */
    private fun sendBleCmd(cmd: Int, value: Int) {
        BleInterface.getInstance.sendBleCmd(cmd, !heatingState, value)
    }

    /**
     * Back is consumed. The first press shows a toast and arms mIsExit for 2000 ms; a second press
     * within that window finishes every activity tracked by AppManager and ends the process.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                AppManager.getInstance().finishAllActivity()
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
            } else {
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_SHORT).show()
                mIsExit = true
                Handler().postDelayed({
                    mIsExit = false
                }, 2000)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
