/*
 * Holds a user's account fields for Gson mapping. The id accepts three JSON key names, and the
 * trial value arrives as text while a numeric copy is kept beside it.
 */
package com.evvelor.baselib.data.user

import com.google.gson.annotations.SerializedName

class UserInfoDto() {
    constructor(
        userId: Int,
        name: String,
        email: String,
        hasTrial: Int,
        membership: String,
        expireAt: String,
        token: String
    ) : this() {
        this.userId = userId
        this.name = name
        this.email = email
        this.hasTrial = hasTrial
        this.membership = membership
        this.expireAt = expireAt
        this.token = token
    }

    @SerializedName(value = "userId", alternate = ["user_id", "id"])
    var userId: Int = 0
    // 用户名称
    var name: String = ""
    // 用户邮箱
    var email: String = ""
    // any trial issued for user
    @SerializedName("has_trial")
    var hasTrialStr = ""
        set(value) {
            // An empty string is stored as "0" so hasTrial becomes 0 instead of toInt failing on
            // "". Any other non-numeric text makes toInt throw.
            if (value.isEmpty())  {
                field = "0"
                hasTrial = 0
            } else {
                field = value
                hasTrial = value.toInt()
            }
        }
    var hasTrial: Int = 0
    // membership type
    var membership = ""

    // expire date for membership
    @SerializedName("expire_at")
    var expireAt = ""

    @SerializedName("token")
    var token = ""

    /**
     * Leaves out token and hasTrialStr.
     */
    override fun toString(): String {
        return "UserInfoDto(userId=$userId, name='$name', email='$email', hasTrial=$hasTrial, membership='$membership', expireAt='$expireAt')"
    }
}
