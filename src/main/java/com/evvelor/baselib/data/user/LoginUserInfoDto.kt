/*
 * Gson-mapped login response in which has_trial is kept as text and mirrored into an integer.
 */
package com.evvelor.baselib.data.user

import com.google.gson.annotations.SerializedName

class LoginUserInfoDto {
    var user: User? = null

    var membership: String = ""

    @SerializedName("expire_at")
    var expireAt: String = ""

    @SerializedName("token")
    var token: String = ""

    var hasTrial = 0

    @SerializedName("has_trial")
    var hasTrialStr :String = ""
        set(value) {
            if (value.isEmpty()){
                field = "0"
                hasTrial = 0
            }else{
                field = value
                hasTrial = value.toInt()
            }
        }

    class User {
        /**
         * Gson accepts any of userId, user_id or id as the key for this field.
         */
        @SerializedName(value = "userId", alternate = ["user_id", "id"])
        var userId = 0

        var name: String = ""

        var email: String = ""

    }

}
