package com.jalrelia.db.room

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room row, Parcelable so it can go in a Bundle. id stays null until Room assigns it on insert.
 * memberId 0 marks a tourist user in UserDataDao. startMemberId defaults to creation time in
 * milliseconds. The user's master row is the one where startMemberId equals memberId.
 */
@Parcelize
@Entity(tableName = "userData")
data class UserData(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    /**member_id*/
    var memberId: Long = 0,
    /** 初始成员 id，默认取创建时的时间戳 */
    var startMemberId: Long = System.currentTimeMillis(),
    /** 用户的唯一标识符 */
    var userId: String = "",
    /**name*/
    var name: String = "",
    /**gender*/
    var gender: String = "",
    /**birthday*/
    var birthday: String = "",
    /**height*/
    var height: String = "0",
    /**weight*/
    var weight: String = "0",
    /** 用户的头像 */
    var avatar: String = "",
    /** remark */
    var remark: String = "",
    /** 是否删除 */
    var isDeleted: Boolean = false,
    /** 是否 AI 默认用户 */
    var isAiDefault: Boolean = false,
    /** 是否为主体用户 */
    var isHostUser: Boolean = false,
    /** 是否主用户 */
    var isMainUser: Boolean = false,
    /** location base64 path */
    var locationBase64Path: String = "",
    /**targetWeight*/
    var targetWeight: String = "",
    /** 是否为运动员 */
    var isSportsman: Boolean = false,
    /** oauth google GoogleFit */
    var googleFit: Boolean = false,
    /** is baby */
    var isBaby: Boolean = false,
    /** oauth fitbit */
    var fitbit: Boolean = false,
    /** 本地当前选中的成员状态 */
    var isCurMember: Boolean = false,
    /** create */
    var createTime: Long = 0,
    /** 是否已同步至服务器 */
    var isUploaded: Boolean = false,
) : Parcelable
