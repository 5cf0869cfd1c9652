/*
 * Maps a RealmEcgItem to the UI model EcgRecordItemUM and derives a display member name from the
 * item's numeric user slot. The file JvmName lets Java call these functions as static methods of
 * PulbitExDBHelperKt.
 */
@file:JvmName("PulbitExDBHelperKt")

package com.evvelor.ixnedex.utils

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.R
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.baselib.utils.TimeUtils
import io.realm.RealmResults

/**
 * Names come from app string resources, so they follow the current locale. Slot 0 and any value
 * other than 1 or 2 give an empty string.
 */
fun RealmEcgItem.setMemberByUser(): String {
    when (this.user) {
        1 -> {
            return BaseApplication.context.resources.getString(R.string.ai_ecg_user_a)
        }

        2 -> {
            return BaseApplication.context.resources.getString(R.string.ai_ecg_user_b)
        }

        else -> {
            return ""
        }
    }
}

/**
 * Device id, name and SN come from the argument and not from the record. measureTime becomes an
 * empty string when getUTCDate returns null. An empty member falls back to the slot name, so
 * member "" with user 2 shows the user B string.
 */
fun RealmEcgItem.convertToEcgRecordItemUM(device: Device): EcgRecordItemUM {
    return EcgRecordItemUM(
        deviceId = device.id,
        deviceName = device.name,
        deviceSN = device.SN,
        id = this.ecgId,
        userId = this.userId,
        measureTime = TimeUtils.getUTCDate(this.date) ?: "",
        member = if (this.member.isEmpty()) this.setMemberByUser() else this.member,
        memberId = this.memberId,
        remark = this.remark,
        fileId = this.fileId,
        fileUrl = this.fileUrl,
        analysisUrl = this.analysisUrl,
        isUploaded = this.isUploaded,
        isAnalysis = this.isAnalysis,
        duration = this.duration,
        aiDiagnosis = this.aiDiagnosis,
        diagnosisBytes = this.diagnosisBytes,
        aiSuggestion = this.aiSuggestion,
        user = this.user,
        date = this.date,
        heartRate = this.hr
    )
}

/**
 * The live results are first read into a plain list. The loop keeps their order, so the
 * newest-first sort of the query carries through.
 */
fun RealmResults<RealmEcgItem>.convertToEcgRecordItemUMResults(device: Device): List<EcgRecordItemUM> {
    val itemList: List<RealmEcgItem> =
        this.toList()
    LogUtils.d(itemList.joinToString())
    val rST = mutableListOf<EcgRecordItemUM>()
    for (item in itemList) {
        rST.add(item.convertToEcgRecordItemUM(device))
    }
    return rST
}

/**
 * A Java-callable wrapper, renamed so it does not clash with the extension's JVM signature.
 */
@JvmName("setMemberByUserOf")
fun setMemberByUser(item: RealmEcgItem): String = item.setMemberByUser()
