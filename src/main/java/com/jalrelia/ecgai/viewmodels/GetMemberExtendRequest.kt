/*
 * Sets up the member-extend fetch. It sends form-urlencoded headers built from the same parameter
 * map it sends, and registers the shared success and failure objects.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.net.ContentType
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmUserListDto
import java.util.TreeMap

class GetMemberExtendRequest(private val map: TreeMap<String, String>) : (RetrofitCoroutineDsl<RetrofitRes<List<RealmUserListDto>>>) -> Unit {
    override fun invoke(data: RetrofitCoroutineDsl<RetrofitRes<List<RealmUserListDto>>>) {
        // Unlike the delete request, this call passes an explicit content type to the header
        // builder.
        data.api = RetrofitManager.commonService.getMemberExtend(
            RetrofitManager.header(
                map, ContentType.FORM_URLENCODED), map)
        data.isShowFailedMsg = true
        data.onSuccess(GetMemberExtendSuccess)
        data.onFailed(GetMemberExtendFailed)
    }
}
