package com.evvelor.baselib.ble.lescale.data

import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.unit.UnitUtil
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.room.UserData
import kotlin.math.abs

/**
 * Copies a live scale reading into this record: weights, precisions, body figures, impedances
 * (list position i goes to impendences{i}) and the scale's MAC address.
 */
fun LescaleData.parse(data: WeightData) {
    isStabilized = data.isStabilized
    weightG = data.weight_g
    weightKg = data.weight_kg
    weightLb = data.weight_lb
    weightSt = data.weight_st
    weightStLb = data.weight_st_lb
    precisionKg = data.precision_kg
    precisionLb = data.precision_lb
    precisionStLb = data.precision_st_lb
    kgScaleDivision = data.kg_scale_division
    lbScaleDivision = data.lb_scale_division
    temperature = data.temperature
    isSupportHR = data.isSupportHR
    hr = data.hr
    time = data.time
    bmi = data.bmi
    bodyFatPercent = data.bodyFatPercent
    subcutaneousFatPercent = data.subcutaneousFatPercent
    visceralFat = data.visceralFat
    musclePercent = data.musclePercent
    bmr = data.bmr
    boneMass = data.boneMass
    moisturePercent = data.moisturePercent
    physicalAge = data.physicalAge
    proteinPercent = data.proteinPercent
    smPercent = data.smPercent
    electrode = data.electrode
    bodyScore = data.bodyScore
    bodyType = data.bodyType
    targetWeight = data.targetWeight
    state = data.state
    imp = data.imp
    imp2 = data.imp2
    imp3 = data.imp3
    imp4 = data.imp4
    imp5 = data.imp5
    dataCalcType = data.data_calc_type
    bfaType = data.bfa_type?.value ?: 0
    impendenceType = data.impendenceType
    impendenceProperty = data.impendenceProperty
    setImpendences(data.impendences)
    data.device?.macAddr?.let { macAddress = it }
}

/**
 * Copies a reading stored on the scale into this record. History readings are always final, so
 * the record is marked stabilized.
 */
fun LescaleData.parse(data: HistoryWeightData) {
    isStabilized = true
    weightG = data.weight_g
    weightKg = data.weight_kg
    weightLb = data.weight_lb
    weightSt = data.weight_st
    weightStLb = data.weight_st_lb
    precisionKg = data.precision_kg
    precisionLb = data.precision_lb
    precisionStLb = data.precision_st_lb
    kgScaleDivision = data.kg_scale_division
    lbScaleDivision = data.lb_scale_division
    hr = data.hr
    time = data.time.toLong()
    electrode = data.electrode
    imp = data.imp
    imp2 = data.imp2
    imp3 = data.imp3
    imp4 = data.imp4
    imp5 = data.imp5
    dataCalcType = data.data_calc_type
    bfaType = data.bfa_type?.value ?: 0
    impendenceType = data.impendenceType
    impendenceProperty = data.impendenceProperty
    setImpendences(data.impendences)
    data.device?.macAddr?.let { macAddress = it }
}

private fun LescaleData.setImpendences(list: List<Double>?) {
    val values = list.orEmpty()
    fun at(i: Int) = values.getOrNull(i) ?: 0.0
    impendences0 = at(0)
    impendences1 = at(1)
    impendences2 = at(2)
    impendences3 = at(3)
    impendences4 = at(4)
    impendences5 = at(5)
    impendences6 = at(6)
    impendences7 = at(7)
    impendences8 = at(8)
    impendences9 = at(9)
}

/**
 * Keeps the body age within 5 years of the age from [dateBirth] (an actual age of 40 turns 30
 * into 35 and 52 into 45). An empty birthday changes nothing.
 */
@JvmName("reCalcBodyAgeOf")
fun LescaleData.reCalcBodyAge(dateBirth: String?) {
    if (dateBirth.isNullOrEmpty()) return
    val udAge = UserInfoTool.getActualAge(dateBirth)
    if (abs(udAge - physicalAge.toInt()) > 5) {
        physicalAge = if (udAge > physicalAge.toInt()) (udAge - 5).toDouble() else (udAge + 5).toDouble()
    }
}

/** Same as [LescaleData.reCalcBodyAge], with the record passed first. */
fun reCalcBodyAge(data: LescaleData, dateBirth: String?) = data.reCalcBodyAge(dateBirth)

/**
 * Stores the cardiac index (70 / (0.0128 weight + 0.0061 height - 0.1529) x heart rate / 1000,
 * one decimal) in heartIndex: 70 kg, 170 cm and 70 bpm give "2.8". A missing or non-numeric
 * height counts as 0.
 */
fun calcHeartIndex(data: LescaleData, user: UserData?) {
    val height = user?.height?.trim()?.toDoubleOrNull() ?: 0.0
    val index = (70 / (data.weightKg * 0.0128 + height * 0.0061 - 0.1529)) * data.hr / 1000.0
    data.heartIndex = UnitUtil.getBigDecimalStr(index, 1)
}
