/*
 * Stores a member profile in Realm: the key id, the owning userId, name, optional profile strings
 * such as gender, birth date, height and weight, and flags for default, deletion, host and main.
 * Each field is a @JvmField with its own accessor function. Two extra properties, mainUser and
 * hostUser, forward to isMainUser and isHostUser under their own JVM names. The
 * checkUserInfoComplete extension reports whether id, userId, name, gender, dateBirth, height and
 * weight are all non-empty. The fitResValue extension turns null, empty or the literal "null" in
 * five profile strings into "" or "0", in place.
 */
package com.evvelor.baselib.realm.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** 用户信息数据库对象 */
open class RealmUserListDto() : RealmObject() {

    /**
     * This is the primary key and starts as "", so give each member a distinct id before saving.
     */
    @PrimaryKey
    @JvmField var id: String = ""                               //成员id
    @JvmField var userId: String = ""                               //用户id
    @JvmField var name: String = ""                                 //成员昵称
    @JvmField var gender: String? = null                            //性别
    @JvmField var dateBirth: String? = null                         //出生日期
    @JvmField var height: String? = null                            //身高
    @JvmField var weight: String? = null                            //体重
    @JvmField var aiDefault: Int = 0                                //默认成员
    @JvmField var avatar: String? = null                            //成员头像
    @JvmField var remark: String = ""                               //快速标记
    @JvmField var isDelete: Boolean = false                                   //是否已删除
    @JvmField var isHostUser: Int = 0                                 // 是否是当前主账号登陆着
    /**
     * Init never touches this flag, isDelete, aiDefault or isHostUser, so they keep their declared
     * defaults of false or 0.
     */
    @JvmField var isMainUser: Boolean = false

    /** isMainUser and isHostUser under the names some screens use. */
    var mainUser: Boolean
        @JvmName("mainUserValue") get() = isMainUser
        @JvmName("mainUserAssign") set(value) { isMainUser = value }
    var hostUser: Int
        /**
         * hostUser is renamed for the same reason, because its default setter would clash with
         * setHostUser(Int).
         */
        @JvmName("hostUserValue") get() = isHostUser
        @JvmName("hostUserAssign") set(value) { isHostUser = value }

    /**
     * The nullable profile strings start as "" rather than null. A new object therefore fails
     * checkUserInfoComplete until gender, dateBirth, height and weight are filled in.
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
     * Delegating to the primary constructor runs init first, so the name given here is not
     * overwritten with "".
     */
    constructor(name: String) : this() {
        this.name = name
    }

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

    /**
     * The getter returns the Int flag, not a Boolean.
     */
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

/**
 * Include Extensions：[checkUserInfoComplete] 校验用户 性别、出生日期、高度、体重等信息是否完善
 *                     [fitResValue] 处理各项值为空
 */

fun RealmUserListDto.checkUserInfoComplete(): Boolean {
    // Each check returns false at the first empty value, so all seven strings must be non-empty
    // for true. For example, a profile with gender = "" fails even if every other field is set.
    // Null is treated like empty only for the four nullable fields.
    if (id.isEmpty()) {
        return false
    }
    if (userId.isEmpty()) {
        return false
    }
    if (name.isEmpty()) {
        return false
    }
    if (gender.isNullOrEmpty()) {
        return false
    }
    if (dateBirth.isNullOrEmpty()) {
        return false
    }
    if (height.isNullOrEmpty()) {
        return false
    }
    if (weight.isNullOrEmpty()) {
        return false
    }
    return true
}

fun RealmUserListDto.fitResValue(): RealmUserListDto {
    // The literal string "null" is treated the same as a missing value.
    if (avatar.isNullOrEmpty() || avatar == "null") {
        avatar = ""
    }
    if (dateBirth.isNullOrEmpty() || dateBirth == "null") {
        dateBirth = ""
    }
    if (gender.isNullOrEmpty() || gender == "null") {
        gender = ""
    }
    if (height.isNullOrEmpty() || height == "null") {
        // Height and weight fall back to "0", not "". After this call both pass
        // checkUserInfoComplete's non-empty test, so completeness then depends on id, userId,
        // name, gender and dateBirth.
        height = "0"
    }
    if (weight.isNullOrEmpty() || weight == "null") {
        weight = "0"
    }

    // Returns the same, now-changed instance, so calls can be chained.
    return this
}
