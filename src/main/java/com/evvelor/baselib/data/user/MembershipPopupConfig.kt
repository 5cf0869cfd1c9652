/*
 * Describes a membership popup with its entitlement codes, product and code-classification lists,
 * and assorted URLs, giving most text fields empty-string defaults.
 */
package com.evvelor.baselib.data.user

data class MembershipPopupConfig(
    val type: Int,
    val codes: ArrayList<String>,
    val popupFlag: Boolean = false,
    val title: String = "",
    val description: String = "",
    val introduceUrls: ArrayList<String>?,
    val shieldCodes: ArrayList<String>?,
    val jumpUrl: String = "",
    val consentAgreementUrl: String = "",
    val purchaseUrl: String = "",
    val codeIntroduceUrl: String = "",
    val expireDate: String = "",
    val endTime: String = "",
    val promotionUrl: String = "",
    val privilegesUrl: String? = "",
    val privilegesFormUrl: String? = "",
    val membershipProductDtoList: ArrayList<ProductDetail>?,
    val memberCodeClassifyDtoList: ArrayList<MemberCodeClassifyDto>,
    var entranceOxygenMembershipCodes: ArrayList<String>?, // 血氧入口权益码集合
    var entranceEcgMembershipCodes: ArrayList<String>? // 心电入口权益码集合
) {
    /**
     * Yields the first 10 characters of expireDate; a shorter value, such as the default empty
     * string, makes substring throw, so the stack trace is printed and an empty string returned.
     */
    val date: String
        get() = try {
            expireDate.substring(0, 10)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}
