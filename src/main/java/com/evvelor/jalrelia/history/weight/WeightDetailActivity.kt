package com.evvelor.jalrelia.history.weight

import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM

/**
 * Mass components are converted to the user's weight unit. Others, such as percentages, are
 * returned as stored.
 */
fun BodyComponentSegmentUM.getComponentValue(): String {
    return when (component) {
        BodyComponent.Weight,
        BodyComponent.MuscleMass,
        BodyComponent.ProteinMass,
        BodyComponent.SkeletalMuscleMass,
        BodyComponent.WaterMass,
        BodyComponent.BoneMass,
        BodyComponent.FatMass,
        BodyComponent.FatFreeBodyWeight,
        BodyComponent.IdealWeight -> UnitUtils.changeWeightNoUnitDouble(componentValue)
        else -> componentValue
    }
}
