/*
 * Flow collector that logs each BpConfig from the repository's config flow, including null, and
 * writes it into the view model's _bp2Config.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.config.BpConfig
import kotlinx.coroutines.flow.FlowCollector

class InitBp2ConfigCollector (private val viewModel : Bp2MainViewModel) : FlowCollector<BpConfig?> {
    override suspend fun emit(bp2Config: BpConfig?) {
        LogUtils.d("initBp2Config bp2Config=$bp2Config")
        viewModel._bp2Config.value = bp2Config
    }
}
