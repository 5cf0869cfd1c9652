/*
 * Answers yes/no questions about a device's branch code by checking it against fixed tables of
 * code strings. The match is exact and case-sensitive, so no length or format check is made. Each
 * predicate checks one table, a union of tables, or one or more literals. isLookee,
 * isVibeatStoreBrand and isNonMedical also take a numeric model that can make them true whatever
 * the code is. The tables overlap, so one code can answer true to several predicates: "27010005"
 * is both a BBMS code and a BabyTone code. The object holds no mutable state, so its checks can be
 * called in any order.
 */
package com.evvelor.baselib.device

object BranchCodeUtil {
    private val BBMS1_CODE = arrayOf("27010005", "27030000", "27030001")
    private val BBMS2_CODE = arrayOf("27010006", "27040000", "27040001", "27040005")

    /**
     * Both of these codes are also in BBMS2_CODE, so every BBSM2 sleep-sock code also passes
     * isBBMS.
     */
    private val BBMS2_SLEEP_SOCK_CODE = arrayOf("27040000", "27040005")

    /**
     * This holds BBMS2_CODE without "27010006". That code passes isBBMS and
     * supportLowLevelAlarmCode but fails isBbsmPlusSetting.
     */
    private val BBSM2_PLUS_SETTING = arrayListOf("27040000", "27040001", "27040005")

    private val BBSM3_CODE = arrayOf("27040007", "27040008")
    private val BBSM3_SLEEP_SOCK_CODE = arrayOf("27040008")

    private const val DOMESTIC_BRANCH_CODE = "15070001"
    private const val CHECKME_O2_LITE = "21010002"

    private val LOOKEE_BRANCH_CODE =
        arrayOf("22010000", "22020000", "23010001", "23020001", "15060001", "26010002", "27010002", "24010002")

    private val BABYTONE_BRANCH_CODE =
        arrayOf("27010000", "27010001", "27010005", "27010003", "27010006")

    /**
     * Every NON_MEDICAL_CODE entry is also here, but not the reverse: "2C000000" passes
     * isVibeatStoreBrand and fails isNonMedical.
     */
    private val VIBEAT_BRANCH_CODE = arrayOf(
        "24010004",
        "25010001",
        "28010002",
        "29010001",
        "21070002",
        "2C000000",
        "2C000001",
        "2C010000",
        "2C020000",
        "2C030000",
        "2C020001",
        "2C030001"
    )

    private val LEPU_MEDICAL_BRANCH_CODE =
        arrayOf("2C000002", "2C000003", "2C010001")

    private val NON_MEDICAL_CODE =
        arrayOf("24010004", "25010001", "28010002", "29010001", "21070002", "2C020000", "2C030000", "2C020001", "2C030001")

    private val OXYLINK_RMV_200 = arrayOf("28010001")
    private val BP_DEFIROMED = arrayListOf("32010002", "32020002")
    /**
     * Codes here may be nine characters and start with a letter, as in "V20010021"; they are still
     * matched by plain string equality.
     */
    private val WEARPULSE = arrayListOf("2B010102", "V20010021", "V20010022", "29010002", "26010004", "13070002")

    private val ER2_S_15 = arrayListOf("40024301", "40021301", "40022301")

    /**
     * ER1W支持限定心率报警
     */
    private val ER1W_HR_ALARM_SETTING = arrayListOf("40011101", "40011201", "40015201")

    /**
     * 只有一条教程的机型们
     */
    private val BBSM_GUIDE_VIDEO_ONLY_ONE = listOf("27040000", "27040001")

    @JvmStatic
    fun isDomestic(branchCode: String): Boolean {
        return DOMESTIC_BRANCH_CODE == branchCode
    }

    @JvmStatic
    fun isLookee(branchCode: String, model: Int): Boolean {
        // Model 2 makes this true for any code, so isLookee("15070001", 2) is true while that same
        // code also passes isDomestic.
        return LOOKEE_BRANCH_CODE.contains(branchCode) || model == 2
    }

    fun isVibeatStoreBrand(code: String, model: Int): Boolean {
        // The same two models also make isNonMedical true, so for models 70 and 141 both checks
        // answer true whatever the code.
        return VIBEAT_BRANCH_CODE.contains(code) || model == 70 || model == 141
    }

    fun isNonMedical(code: String, model: Int): Boolean {
        return NON_MEDICAL_CODE.contains(code) || model == 70 || model == 141
    }

    fun isBabyToneBrand(branchCode: String): Boolean {
        return BABYTONE_BRANCH_CODE.contains(branchCode)
    }

    fun isBBMS(branchCode: String): Boolean {
        return BBMS1_CODE.contains(branchCode) || BBMS2_CODE.contains(branchCode) || BBSM3_CODE.contains(branchCode)
    }

    fun isDefiromedBp(branchCode: String): Boolean {
        return BP_DEFIROMED.contains(branchCode)
    }

    fun isOxylinkRMV200(branchCode: String): Boolean {
        return OXYLINK_RMV_200.contains(branchCode)
    }

    fun isCheckMeO2Lite(branchCode: String): Boolean {
        return (CHECKME_O2_LITE == branchCode)
    }

    fun isWearpulse(branchCode: String): Boolean {
        return WEARPULSE.contains(branchCode)
    }

    fun isWellueCheckmePod(branchCode: String): Boolean {
        return branchCode == "13050001" || branchCode == "13070001"
    }

    fun isSA10AW(branchCode: String): Boolean {
        return branchCode == "2C100000"
    }

    fun isM12(branchCode: String): Boolean {
        return branchCode == "40110006"
    }

    fun fingerNoShortMeasure(branchCode: String): Boolean {
        // "V20010026" also passes isS5wVU, so that device is both an S5W VU and one without short
        // measurement.
        return branchCode == "V20010024" || branchCode == "V20010025" || branchCode == "V20010026"
    }

    fun is24HLepodPro(branchCode: String): Boolean {
        // Only "40011101" of these is also in ER1W_HR_ALARM_SETTING, so the other two 24H codes do
        // not support the heart-rate alarm. For 72H, both "40011201" and "40015201" do.
        return branchCode == "40011101" || branchCode == "40012101" || branchCode == "40015101"
    }

    fun is72HLepodPro(branchCode: String): Boolean {
        return branchCode == "40011201" || branchCode == "40012201" || branchCode == "40015201"
    }

    fun is168HLepodPro(branchCode: String): Boolean {
        return branchCode == "40012301"
    }

    fun isSanR(branchCode: String): Boolean {
        return branchCode == "40025101"
    }

    fun isBbsm2SleepSock(branchCode: String): Boolean {
        return BBMS2_SLEEP_SOCK_CODE.contains(branchCode)
    }

    fun isBbsm3SleepSock(branchCode: String): Boolean {
        return BBSM3_SLEEP_SOCK_CODE.contains(branchCode)
    }

    fun isApnimedO2Ring(branchCode: String): Boolean {
        return branchCode == "50010001"
    }

    fun isEr2sMin15(branchCode: String): Boolean {
        return ER2_S_15.contains(branchCode)
    }

    fun isBbsmPlusSetting(branchCode: String): Boolean {
        // The union covers every BBSM3 code and every BBSM2 code except "27010006".
        return BBSM2_PLUS_SETTING.contains(branchCode) || BBSM3_CODE.contains(branchCode)
    }

    fun supportEr1WHrAlarm(branchCode: String): Boolean {
        return ER1W_HR_ALARM_SETTING.contains(branchCode)
    }

    fun isS5wVU(branchCode: String): Boolean {
        return branchCode == "V20010026"
    }

    fun isLpBp2W(branchCode: String): Boolean {
        return branchCode == "32120010" || branchCode == "32120011"
    }

    fun supportLowLevelAlarmCode(branchCode: String): Boolean {
        // Unlike isBbsmPlusSetting, this uses the whole BBMS2_CODE table, so "27010006" is true
        // here.
        return BBSM3_CODE.contains(branchCode) || BBMS2_CODE.contains(branchCode)
    }

    fun isBbsmVideoOne(branchCode: String): Boolean {
        // Both codes are BBSM2 codes. "27040000" is also a BBSM2 sleep sock, while the other
        // sleep-sock code, "27040005", is not in this list.
        return BBSM_GUIDE_VIDEO_ONLY_ONE.contains(branchCode)
    }
}
