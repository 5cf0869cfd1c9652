/*
 * Holds the user's account and membership details that Gson maps from JSON, with snake_case keys
 * bound through @SerializedName.
 */
package com.zalrinix.o2smart.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户相关信息
 *
 */
class UserInfoDto {

    //用户id
    @SerializedName("user_id")
    var userId: Int = 0

    //用户名
    var name: String = ""

    //邮箱
    var email: String = ""

    //试用标记
    @SerializedName("has_trial")
    var hasTrial: Int = 0

    //会员等级
    var membership: String = ""

    //到期时间
    @SerializedName("expire_at")
    var expireAt: String = ""

    /**
     * Gson can build an instance through this no-arg constructor and then set each field by its
     * JSON key.
     */
    constructor()
    constructor(
        userId: Int,
        name: String,
        email: String,
        hasTrial: Int,
        membership: String,
        expireAt: String
    ) {
        this.userId = userId
        this.name = name
        this.email = email
        this.hasTrial = hasTrial
        this.membership = membership
        this.expireAt = expireAt
    }

    /**
     * Prints every field, email included, so any log that records this string also records the
     * email.
     */
    override fun toString(): String {
        return "UserInfoDto(userId=$userId, name='$name', email='$email', hasTrial=$hasTrial, membership='$membership', expireAt='$expireAt')"
    }


}
