/*
 * Carries a member's entry data: name, event remark, ECG number and time, and flags for whether an
 * ECG exists and whether to analyze at once, plus the code of the screen it came from.
 */
package com.evvelor.baselib.dto

class MemberUserDto(
    memberId:String,
    memberName:String,
    memberRemark:String,
    immediatelyAnalyze:Boolean,
    enterType:Int,
    ecgId:String,
    ecgDate:String,
    isEcg:Boolean = true) {
    var memberId:String
    var memberName:String //用户名称
    var memberRemark:String //事件备注
    var ecgId:String //心电号
    var ecgDate:String //心电时间
    var isEcg:Boolean //是否有心电
    var immediatelyAnalyze:Boolean       //是否立即分析
    var enterType:Int                   //从那个界面进入
    /**
     * Copies each constructor argument into its mutable property; isEcg is true when the caller
     * omits it.
     */
    init {
        this.memberId = memberId
        this.memberName = memberName
        this.memberRemark = memberRemark
        this.ecgId = ecgId
        this.ecgDate = ecgDate
        this.isEcg = isEcg
        this.immediatelyAnalyze = immediatelyAnalyze
        this.enterType = enterType
    }
}
