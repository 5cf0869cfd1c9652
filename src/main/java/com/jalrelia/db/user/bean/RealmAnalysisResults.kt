/*
 * Holds one stored heart-measurement analysis record as a Realm object keyed by id, with its
 * measurement values, member details, AI diagnosis text and device details. Every value is kept as
 * a string exactly as given, including heart rates, age and times, so any parsing or range check
 * belongs to callers. The public fields and the hand-written getter and setter pairs reach the
 * same storage, so a write through either is seen by the other. Nothing here checks, converts or
 * links values, and the accessors may be called in any order.
 */
package com.jalrelia.db.user.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open and gets a no-argument constructor through RealmObject(), which Realm needs so
 * it can build proxy subclasses that read and write the stored fields.
 */
open class RealmAnalysisResults : RealmObject() {

    /**
     * Realm keeps this key unique among stored RealmAnalysisResults objects, so two records cannot
     * be stored under the same id; unlike the other strings it is non-null.
     */
    @PrimaryKey
    @JvmField var id: String = ""
    @JvmField var userId: String? = ""
    @JvmField var measureTime: String? = ""
    @JvmField var heartRate: String? = ""
    /**
     * Private fields like this one are still stored by Realm, and outside code reaches them only
     * through the getter and setter below.
     */
    private var fileUrl: String? = ""
    @JvmField var analysisReport: String? = ""
    @JvmField var memberId: String? = ""
    @JvmField var member: String? = ""
    @JvmField var avatar: String? = ""
    private var remark: String? = ""
    /**
     * An Int flag rather than a Boolean, read through isAnalysis() and written through
     * setAnalysis(); this class gives its values no meaning.
     */
    private var isAnalysis: Int = 0
    private var fileId: String? = ""
    private var measureState: String? = ""
    private var analysisUrl: String? = ""
    @JvmField var aiDiagnosisCode: String? = ""
    @JvmField var aiDiagnosis: String? = ""
    @JvmField var aiSuggestion: String? = ""
    @JvmField var diagnosisResult: String? = ""
    private var timeZone: String? = ""
    @JvmField var minHeartRate: String? = ""
    @JvmField var maxHeartRate: String? = ""
    @JvmField var averageHeartRate: String? = ""
    @JvmField var age: String? = ""
    @JvmField var gender: String? = ""
    @JvmField var analysisTime: String? = ""

    /**
     * Plain Kotlin properties, unlike the fields above: they are non-null with empty-string
     * defaults and get compiler-made accessors such as getDeviceId and setDeviceId instead of
     * hand-written ones.
     */
    var deviceId = ""
    var deviceName = ""
    var deviceSn = ""

    fun getId(): String {
        return id
    }

    fun setId(value: String) {
        id = value
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(value: String?) {
        userId = value
    }

    fun getMeasureTime(): String? {
        return measureTime
    }

    fun setMeasureTime(value: String?) {
        measureTime = value
    }

    fun getHeartRate(): String? {
        return heartRate
    }

    fun setHeartRate(value: String?) {
        heartRate = value
    }

    fun getFileUrl(): String? {
        return fileUrl
    }

    fun setFileUrl(value: String?) {
        fileUrl = value
    }

    fun getAnalysisReport(): String? {
        return analysisReport
    }

    fun setAnalysisReport(value: String?) {
        analysisReport = value
    }

    fun getMemberId(): String? {
        return memberId
    }

    fun setMemberId(value: String?) {
        memberId = value
    }

    fun getMember(): String? {
        return member
    }

    fun setMember(value: String?) {
        member = value
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun setAvatar(value: String?) {
        avatar = value
    }

    fun getRemark(): String? {
        return remark
    }

    fun setRemark(value: String?) {
        remark = value
    }

    /**
     * Returns the raw Int unchanged, so callers compare it with a number rather than test it as a
     * Boolean.
     */
    fun isAnalysis(): Int {
        return isAnalysis
    }

    fun setAnalysis(value: Int) {
        isAnalysis = value
    }

    fun getFileId(): String? {
        return fileId
    }

    fun setFileId(value: String?) {
        fileId = value
    }

    fun getMeasureState(): String? {
        return measureState
    }

    fun setMeasureState(value: String?) {
        measureState = value
    }

    fun getAnalysisUrl(): String? {
        return analysisUrl
    }

    fun setAnalysisUrl(value: String?) {
        analysisUrl = value
    }

    fun getAiDiagnosisCode(): String? {
        return aiDiagnosisCode
    }

    fun setAiDiagnosisCode(value: String?) {
        aiDiagnosisCode = value
    }

    fun getAiDiagnosis(): String? {
        return aiDiagnosis
    }

    fun setAiDiagnosis(value: String?) {
        aiDiagnosis = value
    }

    fun getAiSuggestion(): String? {
        return aiSuggestion
    }

    fun setAiSuggestion(value: String?) {
        aiSuggestion = value
    }

    fun getDiagnosisResult(): String? {
        return diagnosisResult
    }

    fun setDiagnosisResult(value: String?) {
        diagnosisResult = value
    }

    fun getTimeZone(): String? {
        return timeZone
    }

    fun setTimeZone(value: String?) {
        timeZone = value
    }

    fun getMinHeartRate(): String? {
        return minHeartRate
    }

    fun setMinHeartRate(value: String?) {
        minHeartRate = value
    }

    fun getMaxHeartRate(): String? {
        return maxHeartRate
    }

    fun setMaxHeartRate(value: String?) {
        maxHeartRate = value
    }

    fun getAverageHeartRate(): String? {
        return averageHeartRate
    }

    fun setAverageHeartRate(value: String?) {
        averageHeartRate = value
    }

    fun getAge(): String? {
        return age
    }

    fun setAge(value: String?) {
        age = value
    }

    fun getGender(): String? {
        return gender
    }

    fun setGender(value: String?) {
        gender = value
    }

    fun getAnalysisTime(): String? {
        return analysisTime
    }

    fun setAnalysisTime(value: String?) {
        analysisTime = value
    }

    /**
     * Nullable fields print without quotes, so a null heartRate shows as heartRate=null, while id
     * and the device fields are quoted because they can never be null.
     */
    override fun toString(): String {
        return "RealmAnalysisResults(id='$id', userId=$userId, measureTime=$measureTime, heartRate=$heartRate, fileUrl=$fileUrl, analysisReport=$analysisReport, memberId=$memberId, member=$member, avatar=$avatar, remark=$remark, isAnalysis=$isAnalysis, fileId=$fileId, measureState=$measureState, analysisUrl=$analysisUrl, aiDiagnosisCode=$aiDiagnosisCode, aiDiagnosis=$aiDiagnosis, aiSuggestion=$aiSuggestion, diagnosisResult=$diagnosisResult, timeZone=$timeZone, minHeartRate=$minHeartRate, maxHeartRate=$maxHeartRate, averageHeartRate=$averageHeartRate, age=$age, gender=$gender, analysisTime=$analysisTime, deviceId='$deviceId', deviceName='$deviceName', deviceSn='$deviceSn')"
    }

}
