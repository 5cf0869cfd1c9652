/*
 * Shows live readings from a connected device (battery, SpO2, pulse rate, PI, temperature) and,
 * when no live temperature is present, the most recent stored temperature record. Device data
 * arrives as sticky EventBus events on a background thread and is posted to the UI thread through
 * mHandler. A coroutine started in onCreate pushes CkPodData.spo2WaveValue into a progress bar
 * every 20 ms. Connection changes come in through onBTStateChanged, unit changes through
 * TempEvent, and loadLastTemp queries Realm asynchronously to fill the last-temperature panel.
 */
package com.evvelor.checkpod.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.data.CkPodData
import com.evvelor.checkpod.event.BleRTDataEvent
import com.evvelor.checkpod.event.TempEvent
import com.evvelor.checkpod.objs.BleRTData
import com.evvelor.checkpod.objs.BleRtState
import com.evvelor.checkpod.utils.Utils
import com.evvelor.checkpod.utils.getFormatTime
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.databinding.CkpodFragmentDashboardBinding
import com.evvelor.ixnedex.objects.Constant
import io.realm.Sort
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

const val TAG = "CkPod_Dashboard"

class DashboardFragment : Fragment() {

    /**
     * Throws if read while _binding is null, i.e. before onCreateView has run.
     */
    private val binding get() = _binding!!
    private var _binding: CkpodFragmentDashboardBinding? = null
    private var recordingAnimation: AnimationDrawable? = null

    /**
     * Last SpO2 state from the device; only 2 shows the waveform and numeric panel.
     */
    private var spo2State = 0
    /**
     * 0 selects Celsius; any other value selects Fahrenheit. Read from preferences.
     */
    private var tempUnit = 0

    /**
     * Condition of the refresh loop; onDestroy clears it so the loop ends after its current delay.
     */
    private var isKeepReDraw = true
    lateinit var mHandler: Handler

    /**
     * Handle of the refresh loop; the null check in onCreate keeps a second loop from starting.
     */
    var curWork: Job? = null

    companion object {
        @JvmStatic
        fun newInstance() = DashboardFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before the loop and event handlers run, since both post view updates through
        // it to the main thread.
        mHandler = Handler(Looper.getMainLooper())
        // Sticky subscriptions replay the latest BleRTDataEvent and TempEvent right away, which
        // can happen before the view exists.
        EventBus.getDefault().register(this)

        if (curWork == null) {
            // GlobalScope is not tied to the fragment lifecycle; only isKeepReDraw stops this
            // loop.
            curWork = GlobalScope.launch {
                while (isKeepReDraw) {
                    refreshBarView()
                }
            }
        }
    }

    /**
     * Posts one progress update to the UI thread, then suspends 20 ms, giving about 50 updates per
     * second.
     */
    private suspend fun refreshBarView() {
        mHandler.post {
            if (CkPodData.spo2WaveValue > 0) {
                // Inverts the wave value: 150 gives progress 50, and 200 gives 0.
                binding.pbSpo2Values.progress = 200 - CkPodData.spo2WaveValue
            } else {
                binding.pbSpo2Values.progress = 0
            }
        }
        delay(20)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CkpodFragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.ivRecording.setBackgroundResource(R.drawable.pc_icon_recording)
        // The cast requires the background resource to be an animation drawable.
        recordingAnimation = binding.ivRecording.background as AnimationDrawable
        recordingAnimation!!.start()

        // The unit is read before loadLastTemp so the stored temperature is formatted in it.
        tempUnit = BasePrefUtils.readIntPreferences(context, "CURRENT_CHECK_POD_TEMP_UNIT")
        loadLastTemp()
    }

    /**
     * Reads Constant.btConnectFlag. When connected, it resets readings to "--" and shows the bar
     * with a check-probe message until a state-2 reading arrives. When disconnected, it hides the
     * live views, shows the offline message and falls back to the stored temperature.
     */
    fun onBTStateChanged() {
        if (_binding == null) {
            return
        }
        if (Constant.btConnectFlag) {
            binding.bvDashBattery.visibility = View.VISIBLE
            binding.llDashboardRecording.visibility = View.VISIBLE
            binding.tvRecordingTime.text = getFormatTime(0)
            binding.waveView.setRedraw(true)

            binding.tvSpo2Value.text = "--"
            binding.tvPrValue.text = "--"
            binding.tvPiValue.text = "--"

            binding.pbSpo2Values.progress = 0
            binding.pbSpo2Values.visibility = View.VISIBLE
            binding.spo2WaveView.visibility = View.GONE
            binding.rlSpo2Values.visibility = View.GONE
            binding.rlContainerSpo2W.visibility = View.VISIBLE
            binding.tvSpo2W.setText(R.string.ckpod_spo2_w_check_prob)

            binding.tempChartView.setRedraw(true)
        } else {
            binding.bvDashBattery.visibility = View.INVISIBLE
            binding.llDashboardRecording.visibility = View.INVISIBLE

            binding.tvSpo2Value.text = "--"
            binding.tvPrValue.text = "--"
            binding.tvPiValue.text = "--"

            binding.pbSpo2Values.visibility = View.INVISIBLE
            binding.spo2WaveView.visibility = View.GONE
            binding.rlSpo2Values.visibility = View.GONE
            binding.rlContainerSpo2W.visibility = View.VISIBLE
            binding.tvSpo2W.setText(R.string.ckpod_spo2_w_offline)

            binding.rlContainerTempValues.visibility = View.GONE
            binding.tempChartView.visibility = View.GONE
            loadLastTemp()
        }
    }

    /**
     * Stops drawing on both charts and empties the shared CkPodData arrays, so a later session
     * starts without old points.
     */
    private fun stopDrawPath() {
        binding.waveView.setRedraw(false)
        CkPodData.spo2Array = byteArrayOf()
        CkPodData.prArray = shortArrayOf()

        binding.tempChartView.setRedraw(false)
        CkPodData.tempArray = shortArrayOf()
    }

    /**
     * Runs on a background thread, so all view work is posted to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onBleRTDataEvent(event: BleRTDataEvent) {
        val bleRTData: BleRTData = event.data

        mHandler.post {
            run {
                // The view may have been destroyed, or not yet created, between posting and
                // running.
                if (_binding == null) {
                    return@post
                }
                val batteryState: Byte = bleRTData.rtState.batteryState
                val batteryVolume: Byte = bleRTData.rtState.batteryVolume

                binding.bvDashBattery.setPower(batteryVolume.toInt())
                binding.bvDashBattery.setBatteryState(batteryState.toByte())
                // The elapsed time comes from CkPodAppRecord.currentSecond, not from the event.
                binding.tvRecordingTime.text = getFormatTime(CkPodAppRecord.currentSecond)

                val bleRtState: BleRtState = bleRTData.rtState
                Log.d(TAG, "onBleRTDataEvent: batteryState == $batteryState" + " | batteryVolume == " + batteryVolume)

                val spo2: Short = bleRtState.oxi
                // A value of 0 means no reading and is shown as "--".
                binding.tvSpo2Value.setText(if (spo2.toInt() != 0) spo2.toString() else "--")

                val pr: Short = bleRtState.pr
                binding.tvPrValue.setText(if (pr.toInt() != 0) pr.toString() else "--")

                // PI arrives in tenths: raw 25 displays as 2.5.
                val pi: Float = bleRtState.pi.toFloat() / 10f
                binding.tvPiValue.setText(if (bleRtState.pi.toInt() != 0) pi.toString() else "--")

                spo2State = bleRtState.spo2State
                Log.d(TAG, "onBleRTDataEvent: spo2State == $spo2State")
                if (spo2State == 2) {
                    binding.spo2WaveView.visibility = View.VISIBLE
                    binding.rlSpo2Values.visibility = View.VISIBLE
                    binding.rlContainerSpo2W.visibility = View.GONE
                } else {
                    binding.spo2WaveView.visibility = View.GONE
                    binding.rlSpo2Values.visibility = View.GONE
                    binding.rlContainerSpo2W.visibility = View.VISIBLE
                    binding.tvSpo2W.setText(R.string.ckpod_spo2_w_check_prob)

                    // Setting 200 makes the refresh loop compute 200 - 200 = 0, emptying the bar
                    // while the probe is not reading.
                    binding.spo2WaveView.resetData()
                    CkPodData.spo2WaveValue = 200
                }

                // A temperature of 0 means no live value. The code then falls back to the stored
                // record, which runs a Realm query on every such event.
                if (bleRtState.temp.toInt() != 0) {
                    val unit: String =
                        (if (tempUnit == 0) bleRtState.getCelsiusTemp() else bleRtState.getFahrenheitTemp()) + " "
                    binding.tvTempValueUpdate.text = unit
                    binding.tvTempUnitUpdate.text = if (tempUnit == 0) "℃" else "℉"
                    binding.rlContainerTempLast.visibility = View.GONE
                    binding.tvTempNoData.visibility = View.GONE
                    binding.rlContainerTempValues.visibility = View.VISIBLE
                    binding.tempChartView.visibility = View.VISIBLE
                } else {
                    binding.rlContainerTempValues.visibility = View.GONE
                    binding.tempChartView.visibility = View.GONE
                    loadLastTemp()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTempEvent(event: TempEvent) {
        // The unit is re-read even without a view, so later events format with it. While live
        // temperature is shown, the new unit appears with the next BleRTDataEvent.
        tempUnit = BasePrefUtils.readIntPreferences(context, "CURRENT_CHECK_POD_TEMP_UNIT")
        if (_binding == null) {
            return
        }
        // True when neither live temperature view is visible.
        val tempNULL = binding.rlContainerTempValues.visibility == View.GONE
                && binding.tempChartView.visibility == View.GONE
        if (!Constant.btConnectFlag) {
            loadLastTemp()
        } else {
            if (tempNULL) {
                loadLastTemp()
            }
        }
    }

    /**
     * Finds the newest non-deleted record for Constant.deviceName that has a non-empty valid
     * temperature array. Realm delivers the success callback on the calling looper thread.
     */
    private fun loadLastTemp() {
        var tempRecord: CkPodAppRecord? = null
        BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
            val first = realm.where(CkPodAppRecord::class.java)
                .equalTo("deviceName", Constant.deviceName).and()
                .equalTo("isDelete", false).and()
                .sort("date", Sort.DESCENDING).findAll()
                .stream().filter { r: CkPodAppRecord -> r.getValidTempArray().isNotEmpty() }
                .findFirst()
            if (first.isPresent) {
                // Copies the record out of Realm so it can be read after the transaction, on
                // another thread.
                tempRecord = realm.copyFromRealm(first.get())
            }
        }, {
            if (tempRecord != null) {
                binding.tvTempNoData.visibility = View.GONE
                binding.rlContainerTempLast.visibility = View.VISIBLE

                val dateStr: String = Utils.getDateStr(tempRecord!!.date,
                    resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
                // Builds a start–end range such as "08:30-09:15" in US locale, after a date in the
                // localized pattern.
                val dateTime = Utils.getDateStr(tempRecord!!.date, "HH:mm", Locale.US) + "-" +
                        Utils.getDateStr(java.util.Date(tempRecord!!.getEndTimer()), "HH:mm", Locale.US)
                binding.tvLastTempLastTime.text = "$dateStr $dateTime"

                // The panel shows the record's maximum temperature, not its latest one.
                val maxTemp: String = if (tempUnit == 0) {
                    CkPodAppRecord.getCelsiusTemp(tempRecord!!.getMaxTemp())
                } else {
                    CkPodAppRecord.getFahrenheitTemp(tempRecord!!.getMaxTemp())
                }
                binding.tvTempValueLast.setText("$maxTemp ")
                binding.tvTempUnitLast.text = if (tempUnit == 0) "℃" else "℉"
            } else {
                binding.tvTempNoData.visibility = View.VISIBLE
                binding.rlContainerTempLast.visibility = View.GONE
            }
        }, { e ->
            e.printStackTrace()
            // A failed query is shown the same way as having no record.
            mHandler.post {
                binding.tvTempNoData.visibility = View.VISIBLE
                binding.rlContainerTempLast.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in onCreate; clearing the flag lets the
        // refresh loop exit.
        EventBus.getDefault().unregister(this)
        isKeepReDraw = false
    }
}
