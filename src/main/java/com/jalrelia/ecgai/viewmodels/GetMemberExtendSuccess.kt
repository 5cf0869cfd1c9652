/*
 * Success handler for the member-extend fetch. It saves each returned user through UserRealmDao
 * and marks the first one as the main user.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import java.util.ArrayList

object GetMemberExtendSuccess : (RetrofitRes<List<RealmUserListDto>>?) -> Unit {
    override fun invoke(data: RetrofitRes<List<RealmUserListDto>>?) {
        LogUtils.e("getMemberExtend, $data")
        // A null response, or one that isSuccess rejects, is only logged above and saves nothing.
        if(data != null && data.isSuccess()){
            val userList = data.data as ArrayList<RealmUserListDto>
            for (i in userList.indices) {
                // The flag is set on the element before it is saved, so only the user at index 0
                // is stored as main. An empty list saves nothing.
                if (i == 0) {
                    userList[i].isMainUser = true
                }
                val user: RealmUserListDto = userList[i]
                UserRealmDao.addOrUpdateUser(user)
            }
        }
    }
}
