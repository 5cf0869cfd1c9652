/*
 * Carries one ECG analysis result, with file links, heart rate, member data and AI findings, and
 * implements Parcelable so it can be written to a Parcel and rebuilt from it. writeToParcel and
 * createFromParcel must keep the same field order, with the two nested beans last, because a
 * Parcel is read back strictly in the order it was written.
 */
package com.evvelor.baselib.data

import android.os.Parcel
import android.os.Parcelable
import com.evvelor.baselib.data.ecgai.AiEventBean
import com.evvelor.baselib.data.ecgai.AiHeartRateBean

data class EcgAnalyseResultBean(
    val id: Int,
    val fileUrl: String,
    val analysisUrl: String,
    val heartRate: Int,
    val measureTime: String,
    val member: String,
    val memberId: String,
    val remark: String,
    val fileId: String,
    val isAnalysis: Int,
    val aiSuggestion: String,
    val aiDiagnosisCode: String,
    val aiDiagnosis: String,
    val analysisReport: String,
    val aiHeartRate: AiHeartRateBean,
    val aiEvent: AiEventBean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fileUrl)
        parcel.writeString(analysisUrl)
        parcel.writeInt(heartRate)
        parcel.writeString(measureTime)
        parcel.writeString(member)
        parcel.writeString(memberId)
        parcel.writeString(remark)
        parcel.writeString(fileId)
        parcel.writeInt(isAnalysis)
        parcel.writeString(aiSuggestion)
        parcel.writeString(aiDiagnosisCode)
        parcel.writeString(aiDiagnosis)
        parcel.writeString(analysisReport)
        // The nested beans write their fields inline into this same parcel, not as separate
        // Parcelable entries, so createFromParcel reads them back through their own CREATOR at
        // this exact position.
        aiHeartRate.writeToParcel(parcel, flags)
        aiEvent.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EcgAnalyseResultBean> {
        override fun createFromParcel(parcel: Parcel): EcgAnalyseResultBean {
            return EcgAnalyseResultBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AiHeartRateBean.CREATOR.createFromParcel(parcel),
                AiEventBean.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The Creator contract requires this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<EcgAnalyseResultBean?> {
            return arrayOfNulls(size)
        }
    }


}
