/*
 * Acts as a flow collector that logs every emitted BpConfig, null included, and writes it straight
 * into the view model's _bp2Config holder.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.config.BpConfig
import kotlinx.coroutines.flow.FlowCollector

@Suppress("BlockingMethodInNonBlockingContext")
class Bp2ConfigCollector(private val viewModel: Bp2AiActivityViewModel) : FlowCollector<BpConfig?> {

    override suspend fun emit(value: BpConfig?) {
        LogUtils.d("initBp2Config bp2Config=$value")
        viewModel._bp2Config.value = value
    }
}
