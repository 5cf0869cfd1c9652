/*
 * Lists stored devices whose name starts with "BPM-188", marks the one matching the current global
 * device name, and on a tap makes that device current and reopens the home screen in a fresh task.
 * The query result feeds a Realm-backed adapter. Taps leave the adapter as a stream, are
 * throttled, and reach processClick on the main thread. A selection writes shared global state and
 * a preference before the task stack is cleared.
 */
package com.evvelor.bpm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.GlobalData
import com.evvelor.ktble.BleData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

class DataSourceActivity : AppCompatActivity() {
    lateinit var deviceList: RealmResults<BeDevice>
    lateinit var adapter: BaseRealmRecyclerViewAdapter<BeDevice, View>
    lateinit var list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_data_source)
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.be_action_back).setOnClickListener { this.onBackPressed() }
        // Live Realm query on the application-wide instance; any device whose name lacks the
        // "BPM-188" prefix never appears in the list.
        deviceList =
            BpApplication.bpRealm.where(BeDevice::class.java).beginsWith("name", "BPM-188").findAll()
        list = findViewById(R.id.rv_device_model_list)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        list.layoutManager = layoutManager
        adapter = object : BaseRealmRecyclerViewAdapter<BeDevice, View>(
            deviceList,
            R.layout.bp_device_item,
        ) {
            override fun convert(
                holder: VH<View>,
                position: Int,
                data: BeDevice,
                viewType: Int
            ) {
                // Every bind installs a fresh listener that passes holder, position and row data
                // to onItemClick, the source of the getPositionClicks stream used below.
                holder.getView<RelativeLayout>(R.id.rl_bp_device_item).setOnClickListener {
                    onItemClick(
                        holder, position, data
                    )
                }
                val text = holder.getView<TextView>(R.id.ctv_device)
                text.text = "BO2T"
                val status = holder.getView<View>(R.id.rb_device)
                // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
                // rows share one layout.
                if (data.name == GlobalData.deviceName) {
                    status.visibility = View.VISIBLE
                } else {
                    status.visibility = View.INVISIBLE
                }
            }
        }
        list.adapter = adapter
        // throttleFirst lets the first click through and drops any others for one second, so a
        // quick double tap starts only one selection. observeOn moves the handling to the main
        // thread, where processClick starts activities.
        adapter.getPositionClicks().throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { processClick(it) }
    }

    private fun processClick(device: BeDevice) {
        // The global device, device name and saved "current_bpm_device" preference are all updated
        // before the task is torn down.
        GlobalData.device = device
        val name = device.name
        GlobalData.deviceName = name
        BasePrefUtils.savePreferences(
            applicationContext, "current_bpm_device",
            name
        )
        // The BLE flags are set to "not connected, connecting" for the newly chosen device.
        BleData.isConnected = false
        BleData.isConnecting = true
        // finishAffinity closes this activity and those below it in its task. NEW_TASK with
        // CLEAR_TASK then starts HomeActivity as the root of an empty task.
        finishAffinity()
        val intent = Intent()
        intent.setClass(applicationContext, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
