/*
 * Shows a list of threshold values for the user to pick from, using a minimum, maximum, step and
 * type that actionStart places in the intent. The four values are read lazily from the intent and
 * passed to the list adapter, which initListener attaches to the ListView. Tapping a row computes
 * that row's value from its position, marks it as picked in the adapter and posts event 7003.
 */
package com.evvelor.remotelinkerlib.activity

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.widget.ListView

import com.evvelor.baselib.events.EventBusUtils
import com.evvelor.baselib.events.EventMessage
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.adapter.RemoteLinkerThresholdListAdapter
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity

class RemoteLinkerThresholdActivity : BaseRemoteLinkerActivity<ViewDataBinding>() {

    companion object {
        fun actionStart(context: Context, minThr: Int, maxThr: Int, stepThr: Int, type: Int) {
            val intent = Intent(context, RemoteLinkerThresholdActivity::class.java)
            intent.putExtra("minThr", minThr)
            intent.putExtra("maxThr", maxThr)
            intent.putExtra("stepThr", stepThr)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Each extra falls back to 0 when it is missing.
     */
    private val minThr: Int by lazy {
        this.intent.getIntExtra("minThr", 0);
    }
    private val maxThr: Int by lazy {
        this.intent.getIntExtra("maxThr", 0);
    }
    private val stepThr: Int by lazy {
        this.intent.getIntExtra("stepThr", 0);
    }
    private val type: Int by lazy {
        this.intent.getIntExtra("type", 0);
    }

    /**
     * Built on first access in initListener, after the intent is available, so the lazy values
     * read real extras.
     */
    private val adapter: RemoteLinkerThresholdListAdapter by lazy {
        RemoteLinkerThresholdListAdapter(
            this,
            minThr,
            maxThr,
            stepThr,
            type
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.remote_linker_reminder_threshold;
    }

    override fun initListener() {
        findViewById<ListView>(R.id.lv_threshold_list).adapter = adapter

        findViewById<ListView>(R.id.lv_threshold_list).setOnItemClickListener { parent, view, position, id ->
            var curThr: Int = minThr + stepThr * position;
            adapter.setCurrentPickValue(curThr);
            // Posts code 7003 with no payload after the picked value is set.
            EventBusUtils.post(EventMessage<Any>(7003))

        }

    }

    override fun initData() {

    }

    override fun initView() {

    }

}
