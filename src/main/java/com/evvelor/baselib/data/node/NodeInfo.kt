package com.evvelor.baselib.data.node

import com.blankj.utilcode.util.LogUtils

data class NodeInfo(
    val id: Int,
    val countryEnglish: String,
    val countryChinese: String,
    val iso: String,
    val serverNode: Int,
    val nodeUrl: NodeUrl = NodeUrl("", "", "", "", "", "")
)

/**
 * The default all-empty NodeUrl fails here; only jalrelia and bp2 are required, others unchecked.
 */
fun NodeInfo.checkNodeUrlEnable():Boolean {
    return if (this.nodeUrl.jalrelia.isEmpty() || this.nodeUrl.bp2.isEmpty()){
        LogUtils.e("error: node url")
        false
    } else {
        true
    }
}

@JvmName("checkNodeUrlEnableOf")
fun checkNodeUrlEnable(info: NodeInfo): Boolean = info.checkNodeUrlEnable()
