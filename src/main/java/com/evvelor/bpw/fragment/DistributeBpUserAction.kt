/*
 * Assigns an ECG result to a chosen member by file name, then starts AI analysis on the fragment
 * once the DAO calls back.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

class DistributeBpUserAction(
    private val bpwEcgResult: BpwEcgResult, private val memberName: String,
    private val avatar: String, private val fragment: BpwEcgAiFragment
) : (String, String, String) -> Unit {

    /**
     * The DAO gets memberId from this call, but the name and avatar it saves come from the
     * constructor.
     */
    override fun invoke(member: String, memberId: String, icon: String) {
        BpwRealmDao.distributionBpUser(
            bpwEcgResult.fileName, memberId, memberName,
            avatar, DistributeBpUserCallback(fragment)
        )
    }

}
