/*
 * Holds one family member profile as a Realm object: identity, body measurements, member-role
 * flags and opt-ins for outside fitness services. No field is a primary key, so Realm does not
 * keep id or userId unique and the same member could be stored more than once. The fields are
 * public, apart from two private ones reached only through their accessors. The hand-written
 * getters and setters read and write with no checks, so flags such as aiDefault and isHostUser
 * accept any Int.
 */
package com.jalrelia.db.user.bean

import io.realm.RealmObject

/**
 * Open, with an explicit no-argument constructor, because Realm builds subclasses that must be
 * able to create empty instances.
 */
open class RealmUserListDto : RealmObject {

    /**
     * id, userId, name and remark are non-null, so a Java caller passing null to their setters
     * fails Kotlin's parameter null check; the other strings accept null.
     */
    @JvmField var id: String = ""
    @JvmField var userId: String = ""
    @JvmField var name: String = ""
    @JvmField var gender: String? = ""
    @JvmField var dateBirth: String? = ""
    @JvmField var height: String? = ""
    @JvmField var weight: String? = ""
    @JvmField var avatar: String? = ""
    @JvmField var remark: String = ""
    @JvmField var isDelete: Boolean = false
    @JvmField var aiDefault: Int = 0//0:非默认成员；1：默认成员
    /**
     * An Int 1/0 flag kept apart from the Boolean isMainUser below; nothing in this class keeps
     * the two in step.
     */
    @JvmField var isHostUser: Int = 0//是否是主成员  1是  0否
    @JvmField var isMainUser: Boolean = false
    /**
     * Stored by Realm like the public fields, but reachable only through isUploading() and
     * setUploading().
     */
    private var isUploading: Boolean = false
    private var locationBase64Path: String? = ""
    @JvmField var targetWeight: String? = ""
    @JvmField var sportFlag: Int = 0
    @JvmField var googleFit: Boolean = false//是否选择授权google fit
    @JvmField var babyFlag: Int = 0//是否开启新生儿模式
    @JvmField var fitbit: Boolean = false//是否选择授权fitbit
    @JvmField var isCurMember: Boolean = false//是否当前使用成员

    constructor() : super()

    /**
     * Sets only name; every other field keeps its default, such as empty strings, false and 0.
     */
    constructor(name: String) : super() {
        this.name = name
    }

    fun getId(): String {
        return id
    }

    fun setId(value: String) {
        id = value
    }

    fun getUserId(): String {
        return userId
    }

    fun setUserId(value: String) {
        userId = value
    }

    fun getName(): String {
        return name
    }

    fun setName(value: String) {
        name = value
    }

    fun getGender(): String? {
        return gender
    }

    fun setGender(value: String?) {
        gender = value
    }

    fun getDateBirth(): String? {
        return dateBirth
    }

    fun setDateBirth(value: String?) {
        dateBirth = value
    }

    fun getHeight(): String? {
        return height
    }

    fun setHeight(value: String?) {
        height = value
    }

    fun getWeight(): String? {
        return weight
    }

    fun setWeight(value: String?) {
        weight = value
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun setAvatar(value: String?) {
        avatar = value
    }

    fun getRemark(): String {
        return remark
    }

    fun setRemark(value: String) {
        remark = value
    }

    /**
     * Boolean fields named isX use an isX() and setX() pair, so isDelete is read by isDelete() and
     * written by setDelete(true).
     */
    fun isDelete(): Boolean {
        return isDelete
    }

    fun setDelete(value: Boolean) {
        isDelete = value
    }

    fun getAiDefault(): Int {
        return aiDefault
    }

    fun setAiDefault(value: Int) {
        aiDefault = value
    }

    fun isHostUser(): Int {
        return isHostUser
    }

    fun setHostUser(value: Int) {
        isHostUser = value
    }

    fun isMainUser(): Boolean {
        return isMainUser
    }

    fun setMainUser(value: Boolean) {
        isMainUser = value
    }

    fun isUploading(): Boolean {
        return isUploading
    }

    fun setUploading(value: Boolean) {
        isUploading = value
    }

    fun getLocationBase64Path(): String? {
        return locationBase64Path
    }

    fun setLocationBase64Path(value: String?) {
        locationBase64Path = value
    }

    fun getTargetWeight(): String? {
        return targetWeight
    }

    fun setTargetWeight(value: String?) {
        targetWeight = value
    }

    fun getSportFlag(): Int {
        return sportFlag
    }

    fun setSportFlag(value: Int) {
        sportFlag = value
    }

    fun getGoogleFit(): Boolean {
        return googleFit
    }

    fun setGoogleFit(value: Boolean) {
        googleFit = value
    }

    fun getBabyFlag(): Int {
        return babyFlag
    }

    fun setBabyFlag(value: Int) {
        babyFlag = value
    }

    fun getFitbit(): Boolean {
        return fitbit
    }

    fun setFitbit(value: Boolean) {
        fitbit = value
    }

    fun isCurMember(): Boolean {
        return isCurMember
    }

    fun setCurMember(value: Boolean) {
        isCurMember = value
    }

    /**
     * Non-null strings print in quotes and nullable ones without, so a null gender shows as
     * gender=null.
     */
    override fun toString(): String {
        return "RealmUserListDto(id='$id', userId='$userId', name='$name', gender=$gender, dateBirth=$dateBirth, height=$height, weight=$weight, avatar=$avatar, remark='$remark', isDelete=$isDelete, aiDefault=$aiDefault, isHostUser=$isHostUser, isMainUser=$isMainUser, isUploading=$isUploading, locationBase64Path=$locationBase64Path, targetWeight=$targetWeight, sportFlag=$sportFlag, googleFit=$googleFit)"
    }

}
