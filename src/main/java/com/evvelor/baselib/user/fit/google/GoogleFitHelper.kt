/*
 * Sends single health readings to ICGoogleFitUtil and reports each result to the caller through a
 * Boolean callback, logging success or failure along the way. Combined readings are written in
 * sequence. The second value is sent only after the first succeeds, and a failure at any step ends
 * the chain with false. The object also caches the user's Google Fit switch in curGoogleFit. It
 * stays null until a UserData overload sets it and goes back to null on clear. One temperature
 * method wraps the callback style in a suspend function.
 */
package com.evvelor.baselib.user.fit.google

import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData

object GoogleFitHelper {
    /**
     * This is process-wide state shared by every caller. Null means no UserData has been read yet,
     * which callers must tell apart from false.
     */
    var curGoogleFit: Boolean? = null

    /**
     * Returns the cache without looking at userId, so the result is null before any UserData
     * overload runs and again after clear.
     */
    fun getGoogleFitSwitch(userId: String?): Boolean? {
        return curGoogleFit
    }

    /**
     * Refreshes the cache from the user. A null user or a null googleFit both store false, never
     * null.
     */
    fun getGoogleFitSwitch(user: UserData?): Boolean? {
        curGoogleFit = user?.googleFit ?: false
        LogUtils.d("curGoogleFit = $curGoogleFit")
        return curGoogleFit
    }


    /**
     * Changes nothing: it returns the current cache, with null read as false, whatever value is
     * passed.
     */
    @Deprecated("旧版体脂秤使用，现已废弃", ReplaceWith("user", "com.jalrelia.db.room.UserData"))
    fun changeGoogleFitSwitch(userId: String?, value: Boolean): Boolean {
        return curGoogleFit ?: false
    }


    /**
     * Does the same refresh as getGoogleFitSwitch(UserData) but returns a non-null result. The
     * trailing ?: false only satisfies the type of the mutable property.
     */
    fun changeGoogleFitSwitch(user: UserData?): Boolean {
        curGoogleFit = user?.googleFit ?: false

        LogUtils.d("curGoogleFit = $curGoogleFit")
        return curGoogleFit ?: false
    }

    /**
     * Weight is always written first. Body fat follows only if that write succeeds and bodyFat is
     * not exactly 0f. For example, weight 70 with bodyFat 0 reports true after one write, while
     * weight 70 with bodyFat 22.5 needs both writes to succeed.
     */
    fun saveWeightAndFat(
        context: Context,
        weight: Float,
        bodyFat: Float,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        LogUtils.d("into saveWeightAndFat...weight = $weight, bodyFat = $bodyFat")
        ICGoogleFitUtil.saveWeight(
            context, weight, measureTs
        ) {
            if (it) {
                // A zero body fat means there is no fat reading, so the chain ends here after the
                // weight write.
                if (bodyFat == 0f) {
                    LogUtils.d("saveWeightAndFat 共享成功")
                    shareGFitRes(true)
                } else {
                    ICGoogleFitUtil.saveBodyFat(context, bodyFat, measureTs) {
                        if (it) {
                            LogUtils.d("saveWeightAndFat 共享成功")
                            shareGFitRes(true)
                        } else {
                            LogUtils.d("saveWeightAndFat 共享失败")
                            shareGFitRes(false)
                        }
                    }
                }
            } else {
                LogUtils.d("共享失败")
                shareGFitRes(false)
            }
        }
    }

    /**
     * relationToMeal and measureTs pass through unchanged. This layer only turns the result into a
     * log line and the callback.
     */
    fun saveBloodGlucose(
        context: Context,
        glu: Float,
        relationToMeal: Int,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        LogUtils.d("into saveBloodGlucose...glu = $glu, relationToMeal = $relationToMeal")
        ICGoogleFitUtil.saveBloodGlucose(
            context,
            glu,
            relationToMeal, measureTs
        ) {
            if (it) {
                LogUtils.d("saveBloodGlucose共享成功")
                shareGFitRes(true)
            } else {
                LogUtils.d("saveBloodGlucose共享失败")
                shareGFitRes(false)
            }
        }
    }

    fun saveBloodPressure(
        context: Context,
        sys: Float,
        dia: Float,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        ICGoogleFitUtil.saveBloodPressure(context, sys, dia, measureTs) {
            if (it) {
                LogUtils.d("saveBloodPressure 共享成功")
                shareGFitRes(true)
            } else {
                LogUtils.d("saveBloodPressure 共享失败")
                shareGFitRes(false)
            }
        }
    }

    /**
     * Pulse is written only after blood pressure succeeds. If the pulse write then fails, the
     * caller gets false even though the pressure write went through.
     */
    fun saveBloodPressureAndHeartRate(
        context: Context,
        sys: Float,
        dia: Float,
        pr: Float,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        ICGoogleFitUtil.saveBloodPressure(context, sys, dia, measureTs) {
            if (it) {
                ICGoogleFitUtil.saveHeartRateBpm(context, pr, measureTs) {
                    if (it) {
                        LogUtils.d("saveBloodPressureAndHeartRate 共享成功")
                        shareGFitRes(true)
                    } else {
                        LogUtils.d("saveBloodPressureAndHeartRate 共享失败")
                        shareGFitRes(false)
                    }
                }
            } else {
                LogUtils.d("saveBloodPressureAndHeartRate 共享失败")
                shareGFitRes(false)
            }
        }
    }

    fun saveOxygen(
        context: Context,
        oxygen: Float,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        LogUtils.d("saveOxygen...oxygen = $oxygen, measureTs = $measureTs")
        ICGoogleFitUtil.saveOxygen(context, oxygen, measureTs) {
            if (it) {
                LogUtils.d("saveOxygen 共享成功")
                shareGFitRes(true)
            } else {
                LogUtils.d("saveOxygen 共享失败")
                shareGFitRes(false)
            }
        }
    }

    /**
     * Uses the same two-step order as saveBloodPressureAndHeartRate, with oxygen first and heart
     * rate second under one timestamp.
     */
    fun saveOxygenAndHeartRate(
        context: Context,
        oxygen: Float, pr: Float,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        LogUtils.d("saveOxygenAndHeartRate...oxygen = $oxygen, pr = $pr, measureTs = $measureTs")
        ICGoogleFitUtil.saveOxygen(context, oxygen, measureTs) {
            if (it) {
                ICGoogleFitUtil.saveHeartRateBpm(context, pr, measureTs) {
                    if (it) {
                        LogUtils.d("saveOxygenAndHeartRate 共享成功")
                        shareGFitRes(true)
                    } else {
                        LogUtils.d("saveOxygenAndHeartRate 共享失败")
                        shareGFitRes(false)
                    }
                }
            } else {
                LogUtils.d("saveOxygen 共享失败")
                shareGFitRes(false)
            }
        }
    }

    fun saveBodyTemperature(
        context: Context,
        value: Float,
        location: Int,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        // Only locations 3 and 8 are passed on. Any other value, including the 0 that the suspend
        // overload uses for unknown modes, takes the call that sends no location.
        if (location == 3 || location == 8) {
            ICGoogleFitUtil.saveBodyTemperature(context, value, location, measureTs) {
                if (it) {
                    LogUtils.d("saveBodyTemperature 共享成功")
                    shareGFitRes(true)
                } else {
                    LogUtils.d("saveBodyTemperature共享失败")
                    shareGFitRes(false)
                }
            }
        } else {
            ICGoogleFitUtil.saveBodyTemperature(context, value, measureTs) {
                if (it) {
                    LogUtils.d("saveBodyTemperature 共享成功")
                    shareGFitRes(true)
                } else {
                    LogUtils.d("saveBodyTemperature 共享失败")
                    shareGFitRes(false)
                }
            }
        }
    }

    /**
     * Saves one temperature record and returns whether Google Fit took it. The record's mode
     * becomes the measuring location as in uploadBodyTemperatureItem: 1 and 2 give 3, 3 gives 8,
     * any other 0.
     */
    suspend fun saveBodyTemperature(context: Context, data: TempData): Boolean =
        suspendCancellableCoroutine { cont ->
            val location = when (data.mode.toInt()) {
                // For example, mode 4 falls through to else, gives 0, and is therefore saved
                // without a location.
                1, 2 -> 3
                3 -> 8
                else -> 0
            }
            saveBodyTemperature(context, data.celDegree, location, data.measureTime) {
                // The callback result becomes the return value. The isActive check avoids resuming
                // a continuation that was cancelled or already resumed, since a second resume
                // would throw.
                if (cont.isActive) cont.resume(it)
            }
        }

    fun saveHeartRateBpm(
        context: Context,
        value: Float,
        measureTs: Long,
        shareGFitRes: (Boolean) -> Unit
    ) {
        ICGoogleFitUtil.saveHeartRateBpm(context, value, measureTs) {
            if (it) {
                LogUtils.d("saveHeartRateBpm 共享成功")
                shareGFitRes(true)
            } else {
                LogUtils.d("saveHeartRateBpm 共享失败")
                shareGFitRes(false)
            }
        }
    }

    /**
     * The SleepData row is handed over whole; ICGoogleFitUtil.addSleepData decides how its fields
     * are written.
     */
    fun addSleepData(
        context: Context,
        sleep: SleepData,
        shareGFitRes: (Boolean) -> Unit
    ) {
        ICGoogleFitUtil.addSleepData(context, sleep) {
            if (it) {
                LogUtils.d("addSleepData 共享成功")
                shareGFitRes(true)
            } else {
                LogUtils.d("addSleepData 共享失败")
                shareGFitRes(false)
            }
        }
    }

    /**
     * After this, getGoogleFitSwitch(userId) returns null until a UserData overload fills the
     * cache again.
     */
    fun clear() {
        curGoogleFit = null
    }

}
