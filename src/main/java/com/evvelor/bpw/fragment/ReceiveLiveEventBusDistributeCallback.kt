/*
 * When invoked, assigns the ECG result's file to the member held in dto, then passes the stored
 * result on to ReceiveLiveEventBusResultCallback.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

class ReceiveLiveEventBusDistributeCallback(
    private val result: BpwEcgResult,
    private val dto: MemberUserDto,
    private val fragment: BpwEcgAiFragment
) :
    Function3<String, String, String, Unit> {
    /**
     * The record is keyed by result.fileName, and dto supplies the member id, name and remark.
     */
    override fun invoke(member: String, memberId: String, icon: String) {
        BpwRealmDao.distributionBpUser(
            result.fileName,
            dto.memberId,
            dto.memberName,
            dto.memberRemark,
            ReceiveLiveEventBusResultCallback(dto, fragment)
        )
    }
}
