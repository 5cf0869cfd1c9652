/*
 * Tracks the signed-in user's membership state and which device branch codes qualify for premium
 * features. Server data arrives through updateMembership, initMemberPopupConfig and
 * updateDeepAnalysis and is held in memory. Membership open and end times and two device flags are
 * also written to preferences scoped by LoginHelper.userId, so checks still work before the
 * profile loads. Branch-code checks read code lists in the popup config, where classify type 1
 * marks oxygen-sleep support and type 2 marks ECG premium AI. markHasSupportMembershipDevice sets
 * the device flags and depends on the popup config having been set first.
 */
package com.evvelor.baselib.user

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.health.DeepAnalysis
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.putString
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.DeviceInfo

import org.koin.core.component.KoinComponent

object MembershipServiceUtil : KoinComponent {
    /**
     * 会员接口
     */
    var membershipPopup: MembershipPopupConfig? = null

    /**
     * 个人信息接口返回的字段
     */
    var membership: Membership? = null
    /**
     * deep analysis membership
     */
    var deepAnalysisLink: DeepAnalysis? = null

    /**
     * 更新会员高级分析
     */
    fun updateDeepAnalysis(deepAnalysis: DeepAnalysis) {
        deepAnalysisLink = deepAnalysis
    }

    /**
     * 存储全局弹窗配置
     */
    fun initMemberPopupConfig(config: MembershipPopupConfig?) {
        LogUtils.d("membershipPopup = $config")
        membershipPopup = config
    }

    // 当前用户是否为 会员
    fun curIsMembership(): Boolean {
        //直接从服务接口获取会员数据进行判断
        return if (membership != null) {
            membership?.flag == true
        } else {
            val timeStamp = sp(LoginHelper.userId).getString("membership_endTime", "") ?: ""
            if (timeStamp.isEmpty()) {
                false
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                val endTime = timeStamp.toLong()
                endTime > currentTimeMillis
            }
        }
    }

    /**
     * 是否是过期会员
     */
    fun isExpired(): Boolean? {
        val ex = membership?.let {
            !(it.openTime.isNullOrEmpty()) && !it.flag
        }
        LogUtils.d("会员过期 ex = $ex, $membership")
        return ex
    }

    /**
     * A null membership stores empty strings, which curIsMembership reads as not a member and
     * checkDowntimeInMembershipTime reads as outside the window.
     */
    fun updateMembership(membership: Membership?) {
        this.membership = membership
        sp(LoginHelper.userId).putString("membership_openTime", membership?.openTime ?: "")
        sp(LoginHelper.userId).putString("membership_endTime", membership?.endTime ?: "")
        LogUtils.d("membership = $membership")
    }

    fun isSupportedSleepBranchCode(branchCode: String): Boolean {
        LogUtils.d("branchCode = $branchCode")
        // 分支类型 1=血氧，2=心电
        val codes = membershipPopup?.memberCodeClassifyDtoList?.find { it.type == 1 }?.codes
        if (codes != null) {
            LogUtils.d("支持血氧membershipPopup = ${codes}")
        }
        val flag = codes?.contains(branchCode) ?: false
        LogUtils.e("睡眠code flag = $flag")
        return flag
    }

    fun getHasOxySleepDeviceFlag(): Boolean =
        sp(LoginHelper.userId).getBoolean("hasSpo2Device", false)

    /**
     * 判断是否存在会员分支信息
     */
    fun hasBranchCode(): Boolean {
        // Both lists must be present; an empty list still counts as present.
        return null != membershipPopup?.codes && null != membershipPopup?.shieldCodes
    }

    /**
     * 设备分支是否支持 会员功能
     */
    fun isSupportedBranchCode(branchCode: List<String>): Boolean {
        // Returns true on the first input code found in the config's codes, and false when the
        // config or its list is missing or no code matches.
        for (code in branchCode) {
            if (membershipPopup?.codes?.contains(code) == true) {
                return true
            }
        }
        return false
    }

    private fun isSupportEcgPremiumAi(branchCode: String): Boolean {
        return membershipPopup?.memberCodeClassifyDtoList?.find { it.type == 2 }?.let {
            return it.codes.contains(branchCode)
        } ?: false
    }

    fun getHasEcgAiDeviceFlag(): Boolean =
        sp(LoginHelper.userId).getBoolean("hasEcgDevice", false)

    /**
     * Each flag is only ever set to true here, so once a qualifying device is seen it stays marked
     * for that user. The popup config must be loaded first or neither check can match.
     */
    fun markHasSupportMembershipDevice(device: DeviceInfo) {
        //会员设备 心电高级分析标记
        val deviceModel = DeviceTools.deviceNameToModel(device.deviceName)
        if (BleControl.isEcg(deviceModel)) {
            saveHasEcgAiDeviceFlag(device.branchCode)
        } else { //会员分支 睡眠功能标记
            saveHasOxySleepDeviceFlag(device.branchCode)
        }
    }

    private fun saveHasEcgAiDeviceFlag(branchCode: String) {
        if (isSupportEcgPremiumAi(branchCode)) {
            sp(LoginHelper.userId).putBoolean("hasEcgDevice", true)
        }
    }

    private fun saveHasOxySleepDeviceFlag(branchCode: String) {
        if (isSupportedSleepBranchCode(branchCode)) {
            sp(LoginHelper.userId).putBoolean("hasSpo2Device", true)
        }
    }

    /**
     * 一个用户可能有多个设备，都是屏蔽设备
     */
    fun isOnlyShieldCodes(branchCode: List<String?>): Boolean {
        // Returns false only when the shield list exists and lacks a code. A missing config or
        // list, or an empty input, gives true.
        for (code in branchCode) {
            if (membershipPopup?.shieldCodes?.contains(code) == false) {
                return false
            }
        }
        return true
    }

    /**
     * 检测设备上传数据在 会员时间段内
     */
    fun checkDowntimeInMembershipTime(createTime: Long): Boolean {
        //createTime 要求是时间戳
        LogUtils.d("createTime = $createTime")
        val endTimeStamp = sp(LoginHelper.userId).getString("membership_endTime", "") ?: ""
        val openTimeStamp = sp(LoginHelper.userId).getString("membership_openTime", "") ?: ""
        var flag = false
        // Both bounds are inclusive: with open 1000 and end 2000, a createTime of 2000 passes and
        // 2001 fails. If either stored time is missing, the result stays false.
        if (endTimeStamp.isNotEmpty() && openTimeStamp.isNotEmpty()) {
            val openTime = openTimeStamp.toLong()
            val endTime = endTimeStamp.toLong()
            flag = createTime <= endTime && openTime <= createTime
        }
        LogUtils.e("睡眠会员时间 flag = $flag")
        return flag
    }

    fun getMembershipEndTimeStr(context: Context): String {
        val timeStamp = sp(LoginHelper.userId, context).getString("membership_endTime", "") ?: ""
        return if (timeStamp.isEmpty()) {
            ""
        } else {
            TimeUtils.getDateStrYmd(timeStamp.toLong(), "yyyy-MM-dd", true)
        }
    }

    fun checkPremiumAiServer(createTime: Long, branchCode: String): Boolean {
        var flag = false
        // All three must hold: the user is currently a member, the data time lies inside the
        // stored window, and the branch code is in the type 2 list.
        if (curIsMembership()) {
            if (checkDowntimeInMembershipTime(createTime) && isSupportEcgPremiumAi(branchCode)) {
                flag = true
            }
            LogUtils.d("checkPremiumAiServer flag = $flag")
        }
        return flag
    }

    /**
     * Only the in-memory copy is dropped. The stored times remain, so curIsMembership then falls
     * back to the stored end time for the current userId.
     */
    fun clear() {
        membership = null
    }
}
