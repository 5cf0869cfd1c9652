/*
 * Stores one measurement's analysis record in Realm: ids, measurement and analysis times,
 * heart-rate figures, AI diagnosis text, a copy of the member's profile, and device identifiers.
 * Every value is a String except the Int flag isAnalysis. Each field is a public @JvmField and
 * also has its own accessor function. The init block turns every String field, including the
 * nullable ones, into "", so a new object holds no nulls. The top-level fitValue extension turns
 * null in ten of those fields back into "" and returns the same instance, so calls can be chained.
 */
package com.evvelor.baselib.realm.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** 诊断report数据库对象 */
open class RealmAnalysisResults : RealmObject() {

    /**
     * Realm allows one object per primary-key value, and init leaves id as "". Set a distinct id
     * with setId or by direct assignment before saving, or different records will share the key
     * "".
     */
    @PrimaryKey
    @JvmField var id: String = ""
    @JvmField var userId: String? = null               /** 用户id */
    @JvmField var measureTime: String? = null          /** 测量开始时间 */
    @JvmField var heartRate: String? = null            /** 平均心率 */
    @JvmField var fileUrl: String? = null              /** 文件地址 */
    @JvmField var analysisReport: String? = null       /** ai分析报告 */
    /** 用户信息 */
    @JvmField var memberId: String? = null             //成员id
    @JvmField var member: String? = null               //成员昵称
    @JvmField var avatar: String? = null               //成员头像
    @JvmField var remark: String? = null               //快速标记
    /**
     * This is the only field that init leaves alone, so a new object starts with the declared 0.
     */
    @JvmField var isAnalysis: Int = 0                  //是否分析过
    @JvmField var fileId: String? = null               /** 文件id */
    @JvmField var measureState: String? = null         /** 测量状态 */
    @JvmField var analysisUrl: String? = null          /** 分析结果 */
    @JvmField var aiDiagnosisCode: String? = null      /** ai诊断code */
    @JvmField var aiDiagnosis: String? = null          /** ai诊断 */
    @JvmField var aiSuggestion: String? = null         /** ai建议 */
    @JvmField var diagnosisResult: String? = null      /** ai诊断结果 */
    @JvmField var timeZone: String? = null             /** 用户时区 */
    @JvmField var minHeartRate: String? = null         /** 最小心率 */
    @JvmField var maxHeartRate: String? = null         /** 最大心率 */
    @JvmField var averageHeartRate: String? = null     /** 平均心率 */
    @JvmField var age: String? = null                  /** 年龄 */
    @JvmField var gender: String? = null               /** 性别 */
    @JvmField var analysisTime: String? = null         /** 分析时间 */

    /**
     * The device fields are non-nullable and start as "", so unlike the fields above they can
     * never hold null.
     */
    @JvmField var deviceId: String = ""
    @JvmField var deviceName: String = ""
    @JvmField var deviceSn: String = ""

    /**
     * Init runs after the property initializers above, so every field declared with null ends up
     * as "". A null appears only if something assigns one after construction. isAnalysis is not
     * touched here.
     */
    init {
        id = ""
        userId = ""
        measureTime = ""
        heartRate = ""
        fileUrl = ""
        analysisReport = ""
        memberId = ""
        member = ""
        avatar = ""
        remark = ""
        fileId = ""
        measureState = ""
        analysisUrl = ""
        aiDiagnosisCode = ""
        aiDiagnosis = ""
        aiSuggestion = ""
        diagnosisResult = ""
        timeZone = ""
        minHeartRate = ""
        maxHeartRate = ""
        averageHeartRate = ""
        age = ""
        gender = ""
        analysisTime = ""

        deviceId = ""
        deviceName = ""
        deviceSn = ""
    }

    /**
     * Only id and the three device fields are wrapped in single quotes. A nullable field that
     * holds null prints as the bare word null, so it cannot be confused with an empty value, which
     * prints as nothing.
     */
    override fun toString(): String {
        return "RealmAnalysisResults(id='$id', userId=$userId, measureTime=$measureTime, heartRate=$heartRate, fileUrl=$fileUrl, analysisReport=$analysisReport, memberId=$memberId, member=$member, avatar=$avatar, remark=$remark, isAnalysis=$isAnalysis, fileId=$fileId, measureState=$measureState, analysisUrl=$analysisUrl, aiDiagnosisCode=$aiDiagnosisCode, aiDiagnosis=$aiDiagnosis, aiSuggestion=$aiSuggestion, diagnosisResult=$diagnosisResult, timeZone=$timeZone, minHeartRate=$minHeartRate, maxHeartRate=$maxHeartRate, averageHeartRate=$averageHeartRate, age=$age, gender=$gender, analysisTime=$analysisTime, deviceId='$deviceId', deviceName='$deviceName', deviceSn='$deviceSn')"
    }

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun getMeasureTime(): String? {
        return measureTime
    }

    fun setMeasureTime(measureTime: String?) {
        this.measureTime = measureTime
    }

    fun getHeartRate(): String? {
        return heartRate
    }

    fun setHeartRate(heartRate: String?) {
        this.heartRate = heartRate
    }

    fun getFileUrl(): String? {
        return fileUrl
    }

    fun setFileUrl(fileUrl: String?) {
        this.fileUrl = fileUrl
    }

    fun getAnalysisReport(): String? {
        return analysisReport
    }

    fun setAnalysisReport(analysisReport: String?) {
        this.analysisReport = analysisReport
    }

    fun getMemberId(): String? {
        return memberId
    }

    fun setMemberId(memberId: String?) {
        this.memberId = memberId
    }

    fun getMember(): String? {
        return member
    }

    fun setMember(member: String?) {
        this.member = member
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }

    fun getRemark(): String? {
        return remark
    }

    fun setRemark(remark: String?) {
        this.remark = remark
    }

    /**
     * The getter returns the raw Int rather than a Boolean, and the setter is named setAnalysis,
     * without the Is.
     */
    fun isAnalysis(): Int {
        return isAnalysis
    }

    fun setAnalysis(isAnalysis: Int) {
        this.isAnalysis = isAnalysis
    }

    fun getFileId(): String? {
        return fileId
    }

    fun setFileId(fileId: String?) {
        this.fileId = fileId
    }

    fun getMeasureState(): String? {
        return measureState
    }

    fun setMeasureState(measureState: String?) {
        this.measureState = measureState
    }

    fun getAnalysisUrl(): String? {
        return analysisUrl
    }

    fun setAnalysisUrl(analysisUrl: String?) {
        this.analysisUrl = analysisUrl
    }

    fun getAiDiagnosisCode(): String? {
        return aiDiagnosisCode
    }

    fun setAiDiagnosisCode(aiDiagnosisCode: String?) {
        this.aiDiagnosisCode = aiDiagnosisCode
    }

    fun getAiDiagnosis(): String? {
        return aiDiagnosis
    }

    fun setAiDiagnosis(aiDiagnosis: String?) {
        this.aiDiagnosis = aiDiagnosis
    }

    fun getAiSuggestion(): String? {
        return aiSuggestion
    }

    fun setAiSuggestion(aiSuggestion: String?) {
        this.aiSuggestion = aiSuggestion
    }

    fun getDiagnosisResult(): String? {
        return diagnosisResult
    }

    fun setDiagnosisResult(diagnosisResult: String?) {
        this.diagnosisResult = diagnosisResult
    }

    fun getTimeZone(): String? {
        return timeZone
    }

    fun setTimeZone(timeZone: String?) {
        this.timeZone = timeZone
    }

    fun getMinHeartRate(): String? {
        return minHeartRate
    }

    fun setMinHeartRate(minHeartRate: String?) {
        this.minHeartRate = minHeartRate
    }

    fun getMaxHeartRate(): String? {
        return maxHeartRate
    }

    fun setMaxHeartRate(maxHeartRate: String?) {
        this.maxHeartRate = maxHeartRate
    }

    fun getAverageHeartRate(): String? {
        return averageHeartRate
    }

    fun setAverageHeartRate(averageHeartRate: String?) {
        this.averageHeartRate = averageHeartRate
    }

    fun getAge(): String? {
        return age
    }

    fun setAge(age: String?) {
        this.age = age
    }

    fun getGender(): String? {
        return gender
    }

    fun setGender(gender: String?) {
        this.gender = gender
    }

    fun getAnalysisTime(): String? {
        return analysisTime
    }

    fun setAnalysisTime(analysisTime: String?) {
        this.analysisTime = analysisTime
    }

    fun getDeviceId(): String {
        return deviceId
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun getDeviceName(): String {
        return deviceName
    }

    fun setDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    fun getDeviceSn(): String {
        return deviceSn
    }

    fun setDeviceSn(deviceSn: String) {
        this.deviceSn = deviceSn
    }
}

/**
 * For each of ten fields, this replaces null or empty with "" and leaves any other value as it is.
 * Rewriting an empty value changes nothing, so the real effect is null to "". For example,
 * aiDiagnosis = null becomes "", and "abc" stays "abc". Fields not listed here, such as
 * measureTime, fileUrl, memberId and deviceName, keep a null if they hold one. The receiver is
 * changed in place and returned.
 */
fun RealmAnalysisResults.fitValue(): RealmAnalysisResults {
    if (this.getAnalysisReport().isNullOrEmpty()) {
        this.setAnalysisReport("")
    }
    if (this.getAiDiagnosisCode().isNullOrEmpty()) {
        this.setAiDiagnosisCode("")
    }
    if (this.getAiDiagnosis().isNullOrEmpty()) {
        this.setAiDiagnosis("")
    }
    if (this.getAiSuggestion().isNullOrEmpty()) {
        this.setAiSuggestion("")
    }
    if (this.getHeartRate().isNullOrEmpty()) {
        this.setHeartRate("")
    }
    if (this.getDiagnosisResult().isNullOrEmpty()) {
        this.setDiagnosisResult("")
    }
    if (this.getTimeZone().isNullOrEmpty()) {
        this.setTimeZone("")
    }
    if (this.getUserId().isNullOrEmpty()) {
        this.setUserId("")
    }
    // deviceSn is declared non-null, so this check can only ever see "", and it writes "" back.
    if (this.getDeviceSn().isNullOrEmpty()) {
        this.setDeviceSn("")
    }
    if (this.getAvatar().isNullOrEmpty()) {
        this.setAvatar("")
    }
    return this
}
