/*
 * Looks up node information by region ID or by user email, running each service call on the IO
 * dispatcher and passing its result through executeResponse with failure toasts on; both lookups
 * return null when api is null.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.node.NodeInfo
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NodeRepository(
    private val api: CommonService?
) : BaseRepository() {

    /**
     * 根据区域ID获取节点信息
     * @param region String
     * @return Response<NodeInfo>
     */
    suspend fun getRegionNodeInfo(region: String): Response<NodeInfo>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.getRegionNodeInfo(region), showFailToast = true)
            }
        }
    }

    /**
     * 根据用户邮箱获取节点信息
     * @param email String
     * @return Response<NodeInfo>
     */
    suspend fun getEmailNodeInfo(email: String, noShowFailCode: Int=0): Response<NodeInfo>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                // Unlike the region lookup, this forwards the caller's noShowFailCode to
                // executeResponse, which defaults to 0 when the caller gives none.
                executeResponse(it.getEmailNodeInfo(email), noShowFailCode = noShowFailCode, showFailToast = true)
            }
        }
    }
}
