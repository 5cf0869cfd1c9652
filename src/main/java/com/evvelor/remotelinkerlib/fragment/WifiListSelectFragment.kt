/*
 * Shows scanned Wi-Fi networks in a pull-to-refresh list and sends the user on to password entry.
 * Scan results arrive through setNewList, which turns them into adapter items and stops the
 * refresh spinner. Pulling to refresh asks the host WifiListSelectActivity to search again. The
 * reset flag read from the arguments is passed along to both screens this fragment opens.
 */
package com.evvelor.remotelinkerlib.fragment

import android.net.wifi.ScanResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.evvelor.remotelinkerlib.activity.WifiPswActivity
import com.evvelor.remotelinkerlib.activity.WifiSSIDAndPswActivity
import com.evvelor.remotelinkerlib.adapter.SearchWifiListAdapter
import com.evvelor.remotelinkerlib.adapter.WifiInfoData
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerFragment
import com.evvelor.remotelinkerlib.bean.MultiTypeItem
import com.evvelor.remotelinkerlib.databinding.LayoutWifiSelectListBinding
import com.evvelor.remotelinkerlib.utils.actionStartByIsReset
import com.evvelor.remotelinkerlib.utils.calculateSignalLevel
import com.evvelor.remotelinkerlib.utils.getEncryptionType
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean
import com.evvelor.remotelinkerlib.view.LinearPaddingDecoration

class WifiListSelectFragment : BaseRemoteLinkerFragment<LayoutWifiSelectListBinding>() {
    /**
     * Read once from the "data" argument, and false when there are no arguments.
     */
    private val isReset by lazy { arguments?.getBoolean("data") ?: false }

    override fun getLayoutId(): Int {
        return R.layout.layout_wifi_select_list
    }

    private val adapter by lazy { SearchWifiListAdapter() }

    override fun initData() {

    }

    override fun initListener() {
        adapter.setOnSearchItemClickListener {
            // Does nothing once the fragment has no activity; a null SSID is sent as an empty
            // string.
            activity?.let { a ->
                WifiPswActivity.actionStart(a, it?.ssid ?: "", isReset)
            }
        }
        adapter.setOnOtherClickListener {
            activity?.let {
                it.actionStartByIsReset(WifiSSIDAndPswActivity::class.java, isReset)
            }
        }
    }

    /**
     * Can be called before the view exists or after it is gone: the adapter is still updated, but
     * the spinner is touched only while the fragment is added.
     */
    fun setNewList(scanResults: List<ScanResult>) {
        // An empty scan keeps the current list
        val newList = scanResults.ifEmpty { null }?.map {
            val encryptionType = it.getEncryptionType()
            // Only encryption type 3 gives isNeedPsw false; a null type or any other value sets it
            // to true.
            val isNeedPsw = encryptionType == null || encryptionType != 3
            MultiTypeItem(
                itemData = WifiInfoData(it.SSID, isNeedPsw, calculateSignalLevel(it.level))
            )
        }
        // An empty scan leaves the shown list as it was, but the spinner below is still stopped.
        newList?.let { adapter.setNewListDatas(it) }
        if (isAdded) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun getWifiListSelectActivity() = (activity as? WifiListSelectActivity)

    override fun initView() {
        // The 2.4G hint is visible only when isSupportRMV200 returns false.
        binding.tv2d4G.setVisiableByBoolean(!isSupportRMV200())

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(LinearPaddingDecoration())

        binding.swipeRefreshLayout.setOnRefreshListener {
            // No effect when the host is not a WifiListSelectActivity, and then the spinner keeps
            // running until setNewList is called.
            getWifiListSelectActivity()?.searchWifi()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(com.evvelor.baselib.R.color.color3A86D6)
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
