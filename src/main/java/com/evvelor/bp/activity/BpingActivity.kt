/*
 * Shows a live pressure reading and waveform while a measurement runs, fed by the bound
 * KtBleService. The service is bound in onStart and released in onStop. While the screen is
 * resumed, bpingTask asks the service for real-time data every 200 ms, and ClientHandle routes
 * each reply into onRtDataReceived. Waveform samples go into the shared OxiController pool, and a
 * separate timer drains five samples at a time into the drawn wave and repaints it. A reply whose
 * status is not 0x04 closes the screen.
 */
package com.evvelor.bp.activity

import android.annotation.SuppressLint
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
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.bp.R
import com.evvelor.bp.data.OxiController
import com.evvelor.bp.objs.rtObj.RtDataBpIng
import com.evvelor.bp.utils.BpLogs
import com.evvelor.bp.utils.ByteUtils
import com.evvelor.bp.widget.BeOxiView
import com.evvelor.ktble.ble.BleMsgUtils
import com.evvelor.ktble.ble.KtBleService
import com.evvelor.ktble.ble.objs.KtBleRtData
import com.evvelor.ktble.ble.objs.KtBleRtState
import java.util.Timer

class BpingActivity : AppCompatActivity() {

    lateinit var mContext: Context
    /**
     * isBind is true only from onServiceConnected until disconnect or unbind. bindRequested is
     * true from the bindService call until unbindService. The two differ while the connection is
     * still pending.
     */
    private var isBind = false
    private var bindRequested = false
    private var mService: Messenger? = null
    /**
     * This is the reply channel handed to the service. ClientHandle is created with the activity
     * on the main thread, so its messages are handled there and may update views.
     */
    private val mClient = Messenger(ClientHandle())

    lateinit var mHandler: Handler
    lateinit var oxiView: BeOxiView

    lateinit var refreshTimer: Timer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bping)

        mContext = this
        mHandler = Handler(Looper.getMainLooper())

        iniView()
    }

    fun iniView() {

        val oxiLayout = findViewById<RelativeLayout>(R.id.oxi_wave_container)
        oxiLayout.measure(0, 0)

        oxiView = BeOxiView(mContext)
        // post runs after layout, once the view has its real size; for example, a width of 900 px
        // gives maxIndex 300. The pool is cleared first so samples from an earlier measurement are
        // not drawn.
        oxiView.post {
            OxiController.clear()
            val mWidth = oxiView.width
            val mHeight = oxiView.height
            BpLogs.d("Oxi View width/height: $mWidth / $mHeight")
            OxiController.maxIndex = (mWidth / 3).toInt()
        }
        oxiLayout.addView(oxiView)
    }

    override fun onStart() {
        super.onStart()
        bindService()
    }

    override fun onStop() {
        super.onStop()
        unbindService()
    }

    override fun onResume() {
        super.onResume()
        mHandler.post(bpingTask)

        // The timer thread starts after 50 ms and fires every 105 ms. Each tick is posted to the
        // main handler because the view can only be invalidated there. A new timer is created on
        // every resume, since a cancelled Timer cannot be scheduled again.
        refreshTimer = kotlin.concurrent.timer("refresh bp", false, 50, 105) {
            mHandler.post {
                // Drawing waits until more than five samples are queued, then moves exactly five,
                // so the wave advances at a steady pace while the pool refills.
                if (OxiController.dataRec.size > 5) {
                    OxiController.feed(OxiController.draw(5))
                    oxiView.invalidate()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(bpingTask)

        refreshTimer.cancel()
    }

    // Polls the service for real-time data every 200 ms
    private val bpingTask = object : Runnable {
        override fun run() {
            BpLogs.d("Bping Timer")
            // While unbound the request is skipped, but the task still reschedules itself, so
            // polling resumes as soon as the connection arrives. Only removeCallbacks in onPause
            // stops it.
            if (isBind) {
                BleMsgUtils.sendMsg(
                    mClient,
                    mService!!,
                    6
                )
            }
            mHandler.postDelayed(this, 200)
        }
    }

    private fun onRtDataReceived(data: KtBleRtData) {
        // Any status other than 0x04 ends this screen. With status 0x04, a null rtWave leaves the
        // display unchanged.
        if (data.rtState.status != 0x04) {
            finish()
        } else if (data.rtWave != null) {
            // RtDataBpIng parses waveData, and its pressure fills both the text and the progress
            // bar.
            val ing = RtDataBpIng(data.rtWave!!.waveData)
            BpLogs.d(ing.toString())
            findViewById<TextView>(R.id.bp_value).text = ing.pressure.toString()

            findViewById<ProgressBar>(R.id.bp_value_bar).progress = ing.pressure

            // Waveform bytes are converted to ints and appended to the pool that the refresh timer
            // drains.
            if (data.rtWave!!.waveformSize != 0) {
                ByteUtils.bytes2ints(data.rtWave!!.waveform).run {
                    OxiController.receive(this)
                    BpLogs.d("add oxi data to pool: ${this.size}")
                    BpLogs.d("oxi data pool size: ${OxiController.dataRec.size}")
                    for (i in this) {
                        BpLogs.d(i.toString())
                    }
                }
            }
        }
    }

    private fun bindService() {
        val intent = Intent(mContext, KtBleService::class.java)
        mContext.bindService(intent, connection, BIND_AUTO_CREATE)
        bindRequested = true
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            isBind = true
            BleMsgUtils.register(mClient, mService!!)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
            isBind = false
        }
    }

    // Back navigation is ignored on this screen
    override fun onBackPressed() {
    }

    private fun unbindService() {
        if (isBind) {
            // Unregistering needs a live Messenger, so it runs only after the connection has
            // arrived.
            BleMsgUtils.unregister(mClient, mService!!)
        }
        // Unbind whenever bindService ran, even if the connection has not arrived yet.
        if (bindRequested) {
            mContext.unbindService(connection)
            bindRequested = false
        }
        isBind = false
        mService = null
    }

    @SuppressLint("HandlerLeak")
    inner class ClientHandle : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val result = msg.arg1
            when (msg.what) {
                // Only replies with arg1 equal to 200 are used. Code 6 carries KtBleRtData, the
                // answer to bpingTask's request; code 8 carries a KtBleRtState that is only
                // logged.
                6 -> if (result == 200) {
                    val rtData = msg.obj as KtBleRtData
                    onRtDataReceived(rtData)
                }
                8 -> if (result == 200) {
                    val rtState = msg.obj as KtBleRtState
                    BpLogs.d(rtState.toString())
                }
                else -> {
                }
            }
        }
    }
}
