/*
 * Holds the server base address and the per-device upload hosts and ports that the app currently
 * uses, as mutable process-wide fields. On first access the object reads the login state and the
 * node cached in shared preferences, then applies either that node or the defaults.
 * updateGlobalNode later checks a new node, stores it under the same preference key and re-derives
 * the fields, which keeps the cache and the fields in step. Both paths end by logging the values
 * and calling FirebaseUtil.saveCrashKeysForUserInfo.
 */
package com.evvelor.baselib.net

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.node.NodeInfo
import com.evvelor.baselib.data.node.checkNodeUrlEnable
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.common.util.gson.GsonUtil

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object NodeConfig : KoinComponent {

    const val SERVER_BASE_DEBUG_IP = "https://testai.vendor.example/"
    const val SERVER_IP = "https://ai.vendor.example/"
    private const val SERVER_NODE_CONFIG_DEBUG_IP = "https://testai.vendor.example/"
    private const val SERVER_NODE_CONFIG_IP = "https://ai.vendor.example/"

    // true 使用正式环境地址，false 使用测试环境地址
    private val NETWORK_CONFIGURATION = true

    // 默认正式环境地址，initCurNodeInfo() 中根据缓存的节点信息更新
    var curBaseUrl: String = SERVER_IP

    /**
     * Fixed at the release address, because neither resetDefault nor updateUrl changes it.
     */
    val curNodeConfigUrl: String = SERVER_NODE_CONFIG_IP
    /**
     * Each upload target is a host and a port, left blank and 0 until a node supplies them.
     */
    var curBp2wUploadUrl: String = ""
    var curBp2wUploadPort: Int = 0
    var curBp2ProUploadUrl: String = ""
    var curBp2ProUploadPort: Int = 0
    var curVentilatorUploadUrl: String = ""
    var curVentilatorUploadPort: Int = 0
    var curBp3UploadUrl: String = ""
    var curBp3UploadPort: Int = 0
    /**
     * resetDefault clears this, but updateUrl leaves it as is, so switching between nodes keeps
     * its value.
     */
    var curLoginConfigUrl: String = ""

    /**
     * Resolved lazily through Koin, so Koin must be started before this is first read.
     */
    val repository: Repository by inject()
    var debugHostLepuDevFlag = false
    val debugLepuDevHost = "https://testai.devhost.example/"

    /**
     * The block comes after every field, so the field initializers cannot overwrite what it sets.
     * It runs when the object is first touched.
     */
    init {
        initCurNodeInfo()
    }

    private fun initCurNodeInfo() {
        // 已登录时使用缓存的节点信息，否则恢复默认地址
        if (LoginHelper.hasLogin()) {
            // A cached node is applied without the checkNodeUrlEnable check that updateGlobalNode
            // performs.
            val cacheNodeInfo = getCacheNodeInfo()
            if (cacheNodeInfo == null) {
                resetDefault()
            } else {
                updateUrl(cacheNodeInfo)
            }
        } else {
            resetDefault()
        }
        LogUtils.d("nodeConfig: curBaseUrl = $curBaseUrl, curNodeConfigUrl = $curNodeConfigUrl")
        LogUtils.d("Bp2wUrl = $curBp2wUploadUrl, Bp2wPort = $curBp2wUploadPort")
        LogUtils.d("Bp2ProdUrl = $curBp2ProUploadUrl, Bp2ProPort = $curBp2ProUploadPort")
        LogUtils.d("VentilatorUrl = $curVentilatorUploadUrl, VentilatorPort = $curVentilatorUploadPort")
        LogUtils.d("Bp3Url = $curBp3UploadUrl,Bp3Port = $curBp3UploadPort")
        FirebaseUtil.saveCrashKeysForUserInfo()
    }

    fun getCacheNodeInfo(): NodeInfo? {
        // Reads the key that updateGlobalNode writes, so a node saved in one run is restored at
        // startup in the next.
        val s = SharedPrefHelper.newInstance().readStringValue("cur_login_node_info")
        return GsonUtil.gson2Bean(s, NodeInfo::class.java)
    }

    private fun resetDefault() {
        LogUtils.d("resetDefault")
        // Only this fallback honours NETWORK_CONFIGURATION: true gives SERVER_IP, and false gives
        // SERVER_BASE_DEBUG_IP.
        curBaseUrl = if (NETWORK_CONFIGURATION) SERVER_IP else SERVER_BASE_DEBUG_IP
        curBp2wUploadUrl = ""
        curBp2wUploadPort = 0
        curBp2ProUploadUrl = ""
        curBp2ProUploadPort = 0
        curLoginConfigUrl = ""
        curVentilatorUploadUrl = ""
        curVentilatorUploadPort = 0
        curBp3UploadUrl = ""
        curBp3UploadPort = 0
    }

    // 上传地址可以是完整 URL，也可以是 host:port 形式
    private fun updateUrl(info: NodeInfo) {
        LogUtils.d("node = $info")
        curBaseUrl = info.nodeUrl.jalrelia
        // Every upload field is cleared first. A target that fails to parse therefore ends up
        // blank with port 0 instead of keeping the previous node's value.
        curBp2wUploadUrl = ""
        curBp2wUploadPort = 0
        curBp2ProUploadUrl = ""
        curBp2ProUploadPort = 0
        curVentilatorUploadUrl = ""
        curVentilatorUploadPort = 0
        curBp3UploadUrl = ""
        curBp3UploadPort = 0
        if (info.nodeUrl.bp2.contains("://")) {
            val url = info.nodeUrl.bp2.toHttpUrlOrNull()
            if (url != null) {
                curBp2wUploadUrl = url.host
                curBp2wUploadPort = url.port
            }
        } else if (info.nodeUrl.bp2.contains(":")) {
            val list = info.nodeUrl.bp2.split(":")
            curBp2wUploadUrl = list[0]
            curBp2wUploadPort = list[1].toInt()
        }
        // A null optional node leaves its fields cleared, so no values from the previously applied
        // node remain.
        val bp2pro = info.nodeUrl.bp2pro
        if (bp2pro != null) {
            if (bp2pro.contains("://")) {
                val url = bp2pro.toHttpUrlOrNull()
                if (url != null) {
                    curBp2ProUploadUrl = url.host
                    curBp2ProUploadPort = url.port
                }
            } else if (bp2pro.contains(":")) {
                val list = bp2pro.split(":")
                curBp2ProUploadUrl = list[0]
                curBp2ProUploadPort = list[1].toInt()
            }
        }
        val ventilator = info.nodeUrl.ventilator
        if (ventilator != null) {
            if (ventilator.contains("://")) {
                val url = ventilator.toHttpUrlOrNull()
                if (url != null) {
                    curVentilatorUploadUrl = url.host
                    curVentilatorUploadPort = url.port
                }
            } else if (ventilator.contains(":")) {
                val list = ventilator.split(":")
                curVentilatorUploadUrl = list[0]
                curVentilatorUploadPort = list[1].toInt()
            }
        }
        val bp3 = info.nodeUrl.bp3
        if (bp3 != null) {
            if (bp3.contains("://")) {
                val url = bp3.toHttpUrlOrNull()
                if (url != null) {
                    curBp3UploadUrl = url.host
                    curBp3UploadPort = url.port
                }
            } else if (bp3.contains(":")) {
                val list = bp3.split(":")
                curBp3UploadUrl = list[0]
                curBp3UploadPort = list[1].toInt()
            }
        }
    }

    fun updateGlobalNode(info: NodeInfo?) {
        // A non-null node that fails checkNodeUrlEnable is dropped before anything is written,
        // leaving the cache and the fields unchanged. A null node passes through.
        if (info != null && !checkNodeUrlEnable(info)) {
            return
        }
        // The preference is overwritten before the fields change, and for null as well.
        SharedPrefHelper.newInstance().putStringValue("cur_login_node_info", GsonUtil.bean2String(info))
        if (info == null) {
            resetDefault()
        } else {
            updateUrl(info)
        }
        LogUtils.d("nodeConfig: curBaseUrl = $curBaseUrl, curNodeConfigUrl = $curNodeConfigUrl")
        LogUtils.d("Bp2wUrl = $curBp2wUploadUrl, Bp2wPort = $curBp2wUploadPort")
        LogUtils.d("Bp2ProdUrl = $curBp2ProUploadUrl, Bp2ProPort = $curBp2ProUploadPort")
        LogUtils.d("VentilatorUrl = $curVentilatorUploadUrl, VentilatorPort = $curVentilatorUploadPort")
        LogUtils.d("Bp3Url = $curBp3UploadUrl,Bp3Port = $curBp3UploadPort")
        FirebaseUtil.saveCrashKeysForUserInfo()
    }
}
