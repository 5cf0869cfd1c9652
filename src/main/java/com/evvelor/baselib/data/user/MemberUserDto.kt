/*
 * Mutable holder of a member's identity, entry type and ECG record; as a plain class it keeps
 * reference equality.
 */
package com.evvelor.baselib.data.user

class MemberUserDto(
        //成员id
        var memberId: String,
        //成员名称
        var memberName: String,
        //成员备注
        var memberRemark: String,
        //是否即刻分析
        var immediatelyAnalyze: Boolean,
        //成员进入类型
        var enterType: Int,
        //成员ECG数据id
        var ecgId: String,
        //成员ECG数据测量日期
        var ecgDate: String,
        // 是否触发跳转ECG结果界面，默认触发
        var isEcg: Boolean = true
){
    /**
     * Lists all eight fields and quotes the string ones, since a plain class gets no generated
     * toString.
     */
    override fun toString(): String {
        return "MemberUserDto(memberId='$memberId', memberName='$memberName', memberRemark='$memberRemark', immediatelyAnalyze=$immediatelyAnalyze, enterType=$enterType, ecgId='$ecgId', ecgDate='$ecgDate', isEcg=$isEcg)"
    }


}
