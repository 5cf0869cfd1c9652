/*
 * Shows Wi-Fi scan results in a vertical RecyclerView inflated into this RelativeLayout.
 * setNewList wraps each ScanResult in a MultiTypeItem for the adapter. Item-child clicks are
 * mapped back to the ScanResult and passed to the caller's listener.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.net.wifi.ScanResult
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.adapter.SearchWifiListAdapter
import com.evvelor.remotelinkerlib.bean.MultiTypeItem

class WifiSelectListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attributeSet, defStyleAttr) {
    /**
     * The adapter is created lazily on first use, which happens when initView runs during
     * construction.
     */
    private val adapter: SearchWifiListAdapter by lazy { SearchWifiListAdapter() }
    init {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_select_list, this)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    fun setOnItemClickListener(listener: ((ScanResult?) -> Unit)? = null) {
        adapter.setOnItemChildClickListener { _, view, position ->
            val scanResult = adapter.getItem(position).itemData as? ScanResult
            listener?.invoke(scanResult)
        }
    }

    fun setNewList(scanResults: List<ScanResult>) {
        // An empty list is ignored, so the adapter keeps whatever items it showed before.
        scanResults.takeIf { it.isNotEmpty() }?.map { MultiTypeItem(itemData = it) }?.let {
            adapter.setNewListDatas(it)
        }

    }
}
