/*
 * Lists the stored BeDevice records of one model family and lets the user pick the active device.
 * onCreate reads the family from the "data" extra. initView then queries Realm for devices whose
 * name starts with that family plus a space, and binds the live results to a RecyclerView. A
 * throttled click stream hands the chosen record to processClick. processClick writes the choice
 * to GlobalData and preferences, marks BleData as connecting, and restarts the app in a new task
 * on the main screen that matches the device name.
 */
package com.evvelor.bp.activity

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
import com.evvelor.bp.adapter.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.GlobalData
import com.evvelor.ktble.BleData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import java.util.concurrent.TimeUnit

/**
 * These family keys serve as the "data" extra value and, with a trailing space added, as the Realm
 * name prefix. The space is why "BP2 " never matches a name that begins with "BP2A".
 */
const val BP2_DEVICE = "BP2"
const val BP2A_DEVICE = "BP2A"


class BpDataSourceActivity : AppCompatActivity() {
    lateinit var adapter: BaseRealmRecyclerViewAdapter<BeDevice, View>
    lateinit var list: RecyclerView
    lateinit var deviceList: RealmResults<BeDevice>
    lateinit var layoutManager: LinearLayoutManager

    private var data = BP2_DEVICE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_data_source)

        // A missing or empty extra falls back to BP2_DEVICE, so the query below always has a
        // family prefix.
        data = intent.getStringExtra("data").let {
            if (it.isNullOrEmpty()) BP2_DEVICE else it.toString()
        }

        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.be_action_back).setOnClickListener {
            onBackPressed()
        }

        // BP2A devices may also be stored under the "BP2T" name prefix
        deviceList = if (data == BP2A_DEVICE)
            BpApplication.bpRealm.where(BeDevice::class.java).beginsWith("name", "$data ").or()
                .beginsWith("name", "BP2T ").findAll()
        else
            BpApplication.bpRealm.where(BeDevice::class.java).beginsWith("name", "$data ").findAll()

        list = findViewById(R.id.rv_device_model_list)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager
        adapter = object :
            BaseRealmRecyclerViewAdapter<BeDevice, View>(deviceList, R.layout.bp_device_item) {
            override fun convert(
                holder: VH<View>,
                position: Int,
                data: BeDevice,
                status: Int
            ) {
                holder.getView<RelativeLayout>(R.id.rl_bp_device_item).setOnClickListener {
                    onItemClick(holder, position, data)
                }
                holder.getView<TextView>(R.id.ctv_device).text =
                    if (data.name.startsWith("BP2T")) data.name.replace("BP2T", "BP2A") else data.name
                holder.getView<View>(R.id.rb_device).let {
                    // The marker shows only on the row whose name equals the currently selected
                    // device name. INVISIBLE keeps the marker's space, so all rows stay aligned.
                    if (data.name == GlobalData.deviceName) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.INVISIBLE
                    }
                }
            }
        }
        list.adapter = adapter
        // Only the first click in each one-second window is handled, so a quick double tap cannot
        // restart the main screen twice. Results are delivered on the main thread.
        adapter.positionClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                subscribe {
                    processClick(it)
                }
            }

    }

    private fun processClick(device: BeDevice) {
        GlobalData.device = device
        GlobalData.deviceName = device.name
        BasePrefUtils.savePreferences(
            applicationContext,
            "current_bp2_device",
            device.name
        )
        // The BLE flags are reset to not connected and connecting before the app restarts for the
        // newly chosen device.
        BleData.isConnected = false
        BleData.isConnecting = true
        finishAffinity()
        Intent().apply {
            // Only names starting with "BP2 " open BpMainActivity; BP2A and BP2T names open
            // BP2AMainActivity. CLEAR_TASK together with NEW_TASK starts the screen as the root of
            // a fresh task, after finishAffinity has closed this one.
            if (device.name.startsWith("BP2 ")) {
                setClass(applicationContext, BpMainActivity::class.java)
            } else {
                setClass(applicationContext, BP2AMainActivity::class.java)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    }

}
