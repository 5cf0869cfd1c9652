/*
 * Shows a live ECG trace while a measurement runs on a device reached through the bound
 * KtBleService messenger. onStart binds the service and onStop unbinds it; once connected, the
 * client messenger is registered so that replies arrive in ClientHandle. While the activity is
 * resumed, ecgingTask requests real-time data every 200 ms and a 40 ms timer pulls samples from
 * the shared DataController and redraws the view. Incoming waveform bytes are converted and pushed
 * into DataController, and the activity finishes as soon as a reported status differs from 6.
 */
package com.evvelor.bp.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.bp.R
import com.evvelor.bp.data.DataController
import com.evvelor.bp.objs.rtObj.RtDataEcgIng
import com.evvelor.bp.utils.BpLogs
import com.evvelor.bp.utils.ByteUtils
import com.evvelor.bp.widget.BeEcgBkg
import com.evvelor.bp.widget.BeEcgView
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.KtBleRtData
import com.evvelor.ktble.ble.objs.KtBleRtState
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class EcgingActivity : AppCompatActivity() {

    lateinit var mContext: Context
    lateinit var mHandler: Handler
    private var isBind: Boolean = false
    /**
     * Set as soon as bindService is called, unlike isBind, which waits for the connection
     * callback; unbindService relies on it to unbind only after a bind call.
     */
    private var bindRequested: Boolean = false
    private var mService: Messenger? = null

    /**
     * The service is given this messenger at registration, so its replies are dispatched to
     * ClientHandle.handleMessage.
     */
    private val mClient = Messenger(ClientHandle())
    lateinit var ecgView: BeEcgView

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            // Registration happens here, before ecgingTask can send anything, because ecgingTask
            // only sends once isBind is true.
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
            isBind = false
        }
    }

    /**
     * A message whose arg1 is not 200, or whose what is neither 6 nor 8, is dropped without any
     * effect.
     */
    inner class ClientHandle() : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val code = msg.arg1
            // what 6: real-time data, what 8: real-time state; arg1 200 means success
            when (msg.what) {
                6 -> {
                    if (code == 200) {
                        val rtData = msg.obj as KtBleRtData
                        onRtDataReceived(rtData)
                    }
                }
                8 -> {
                    if (code == 200) {
                        val rtState = msg.obj as KtBleRtState
                        BpLogs.d(rtState.toString())
                    }
                }
            }
        }
    }

    /**
     * The task reposts itself every 200 ms whether or not the service is bound, so polling starts
     * by itself once the connection arrives; only removeCallbacks in onPause stops it.
     */
    private val ecgingTask = object : Runnable {
        override fun run() {
            BpLogs.d("Ecging Timer")
            if (isBind) {
                BleMsgUtils.sendMsg(mClient, mService!!, 6)
            }
            mHandler.postDelayed(this, 200)
        }
    }

//region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ecging)
        mContext = this
        // The poll task and the redraw posts both run on the main looper, so DataController and
        // ecgView are only touched on the UI thread.
        mHandler = Handler(Looper.getMainLooper())
        DataController.clear()

        calScreen()
        iniView()

    }

    override fun onStart() {
        super.onStart()
        bindService()
    }

    override fun onStop() {
        super.onStop()
        unbindService()
    }

    /**
     * Back is ignored, so the screen closes only through finish in onRtDataReceived.
     */
    override fun onBackPressed() {}

    override fun onResume() {
        super.onResume()
        mHandler.post(ecgingTask)
        // The timer is not a daemon and fires at once, then every 40 ms (25 times a second). Each
        // tick posts its work to the main handler rather than drawing on the timer thread. A new
        // Timer is made on each resume because onPause cancels the old one.
        refreshTimer = fixedRateTimer("refresh ecg", false, 0, 40) {
            mHandler.post {
                DataController.feed(DataController.draw(5))
                ecgView.invalidate()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(ecgingTask)
        refreshTimer.cancel()
    }

    //endregion

    lateinit var refreshTimer: Timer

    fun calScreen() {
        val dm = resources.displayMetrics
        // Screen width in millimetres, divided by 25 and multiplied by 125. Example: 1080 px at
        // 400 dpi is 2.7 in, or 68.58 mm; 68.58 / 25 × 125 = 342.9, truncated to 342.
        DataController.maxIndex = ((dm.widthPixels / dm.xdpi * 25.4) / 25 * 125).toInt()
        // Example: at 400 dpi this is 25.4 / 400 = 0.0635.
        DataController.mm2px = (25.4 / dm.xdpi).toFloat()
    }


    private fun iniView() {
        DataController.clear()

        val bkg = findViewById<RelativeLayout>(R.id.rl_wave_bkg)
        bkg.measure(0, 0)
        // The background view goes into its own container, separate from the wave container.
        val bkView = BeEcgBkg(mContext)
        findViewById<RelativeLayout>(R.id.rl_wave_bkg).addView(bkView)

        val ecg = findViewById<RelativeLayout>(R.id.rl_wave)
        ecg.measure(0, 0)
        // ecgView must exist before onResume starts the redraw timer, which is why iniView runs in
        // onCreate.
        ecgView = BeEcgView(mContext)
        findViewById<RelativeLayout>(R.id.rl_wave).addView(ecgView)
    }

    private fun onRtDataReceived(rtData: KtBleRtData) {
        // Any status other than 6 ends the screen at once.
        if (rtData.rtState.status != 6) {
            finish()
        } else {
            rtData.rtWave?.let {
                // The parsed waveData supplies the countdown and heart-rate texts on every data
                // reply.
                val rtDataEcgIng = RtDataEcgIng(it.waveData)
                findViewById<TextView>(R.id.countdown).text = rtDataEcgIng.getCurDuration().toString()
                findViewById<TextView>(R.id.ecging_hr).text = rtDataEcgIng.getHr().toString()

                // When waveformSize is 0, no empty batch is pushed into DataController.
                if (rtData.rtWave!!.waveformSize != 0)
                    DataController.receive(ByteUtils.bytes2mvs(rtData.rtWave!!.waveform))
            }
        }
    }

    //region ble service
    private fun bindService() {
        val intent = Intent(mContext, KtBleService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; isBind stays false until
        // onServiceConnected runs.
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        bindRequested = true
    }

    private fun unbindService() {
        if (isBind) {
            // Unregister while mService is still set. This is guarded by isBind because mService is
            // only set once the connection callback has run.
            BleMsgUtils.unregister(mClient, mService!!)
        }
        // Unbinding a connection that was never bound throws IllegalArgumentException.
        if (bindRequested) {
            mContext.unbindService(connection)
            bindRequested = false
        }
        // unbindService does not trigger onServiceDisconnected, so isBind is cleared here to stop
        // ecgingTask from sending.
        isBind = false
    }


//endregion ble service
}
