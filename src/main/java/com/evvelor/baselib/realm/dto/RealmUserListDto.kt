package com.evvelor.baselib.realm.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** 用户信息数据库对象 */
open class RealmUserListDto() : RealmObject() {

    /**
     * Realm requires the no-argument primary constructor declared above. The key is the member id,
     * not userId. It starts as "" and must be set for each member before saving, because two rows
     * can't share a key.
     */
    @PrimaryKey
    private var id: String = ""                               //成员id
    private var userId: String = ""                               //用户id
    private var name: String = ""                                 //成员昵称
    private var gender: String? = null                            //性别
    private var dateBirth: String? = null                         //出生日期
    private var height: String? = null                            //身高
    private var weight: String? = null                            //体重
    private var aiDefault: Int = 0                                //默认成员
    private var avatar: String? = null                            //成员头像
    private var remark: String = ""                               //快速标记
    /**
     * Deletion is recorded only as this flag; nothing in this class removes the row.
     */
    private var isDelete: Boolean = false                                   //是否已删除
    /**
     * Stored as an Int, unlike the Boolean isMainUser below, and a new object starts at 0.
     */
    private var isHostUser: Int = 0                                 // 是否是当前主账号登陆着
    private var isMainUser: Boolean = false

    /**
     * Only the String fields are reset to "". aiDefault and isHostUser stay 0, and isDelete and
     * isMainUser stay false.
     */
    init {
        id = ""
        userId = ""
        name = ""
        gender = ""
        dateBirth = ""
        height = ""
        weight = ""
        avatar = ""
        remark = ""
    }

    /**
     * Delegates to this() first, so init runs before name is assigned. The id is still ""
     * afterwards.
     */
    constructor(name: String) : this() {
        this.name = name
    }

    /**
     * Non-null strings are quoted, while nullable and numeric fields are not, so gender=null and
     * gender= stay distinguishable.
     */
    override fun toString(): String {
        return "RealmUserListDto(id='$id', userId='$userId', name='$name', gender=$gender, dateBirth=$dateBirth, height=$height, weight=$weight, aiDefault=$aiDefault, avatar=$avatar, remark='$remark', isDelete=$isDelete, isHostUser=$isHostUser, isMainUser=$isMainUser)"
    }

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getUserId(): String {
        return userId
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun getName(): String {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getGender(): String? {
        return gender
    }

    fun setGender(gender: String?) {
        this.gender = gender
    }

    fun getDateBirth(): String? {
        return dateBirth
    }

    fun setDateBirth(dateBirth: String?) {
        this.dateBirth = dateBirth
    }

    fun getHeight(): String? {
        return height
    }

    fun setHeight(height: String?) {
        this.height = height
    }

    fun getWeight(): String? {
        return weight
    }

    fun setWeight(weight: String?) {
        this.weight = weight
    }

    fun getAiDefault(): Int {
        return aiDefault
    }

    fun setAiDefault(aiDefault: Int) {
        this.aiDefault = aiDefault
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }

    fun getRemark(): String {
        return remark
    }

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun isDelete(): Boolean {
        return isDelete
    }

    fun setDelete(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    fun isHostUser(): Int {
        return isHostUser
    }

    fun setHostUser(isHostUser: Int) {
        this.isHostUser = isHostUser
    }

    fun isMainUser(): Boolean {
        return isMainUser
    }

    fun setMainUser(isMainUser: Boolean) {
        this.isMainUser = isMainUser
    }
}
