/*
 * Each part is a one-line suspend extension on Repository that returns a single count from a count
 * function of this package. There are eleven tourist parts, One through Ele, each taking a
 * CoroutineScope. There are nine owner-unknown parts, Three through Ele, and they take no
 * arguments.
 */
package com.evvelor.baselib.repository

import kotlinx.coroutines.CoroutineScope

// getTouristsDataCount and getOwnerUnknownDataCount add up one count per table; these name the
// parts they run (each is one of the per-table counts of this package; the order doesn't matter
// to the sums).

internal suspend fun Repository.touristsOne(scope: CoroutineScope): Int = touristsBabyToneCount()
internal suspend fun Repository.touristsTwo(scope: CoroutineScope): Int = touristsBloodLipidsCount()
internal suspend fun Repository.touristsThree(scope: CoroutineScope): Int = touristsBloodOxyCount()
internal suspend fun Repository.touristsFour(scope: CoroutineScope): Int = touristsBloodSugarCount()
internal suspend fun Repository.touristsFive(scope: CoroutineScope): Int = touristsBodyFatCount()
internal suspend fun Repository.touristsSix(scope: CoroutineScope): Int = touristsBpDataCount()
internal suspend fun Repository.touristsSev(scope: CoroutineScope): Int = touristsDeviceInfoCount()
internal suspend fun Repository.touristsEight(scope: CoroutineScope): Int = touristsEcgCount()
internal suspend fun Repository.touristsNine(scope: CoroutineScope): Int = touristsHrCount()
internal suspend fun Repository.touristsTen(scope: CoroutineScope): Int = touristsTempCount()
/**
 * The eleventh tourist part adds the tourist user-data count to the same sum as the measurement
 * and device-info counts.
 */
internal suspend fun Repository.touristsEle(scope: CoroutineScope): Int = touristsUserDataCount()

/**
 * The first three owner-unknown parts use ownerUnknown…Count functions, for blood oxygen, blood
 * sugar and blood pressure.
 */
internal suspend fun Repository.ownerUnknownDataCountThree(): Int = ownerUnknownBloodOxyCount()
internal suspend fun Repository.ownerUnknownDataCountFour(): Int = ownerUnknownBloodSugarCount()
internal suspend fun Repository.ownerUnknownDataCountFive(): Int = ownerUnknownBpCount()
/**
 * From here on the parts delegate to …EmptyCount functions instead, for baby tone, blood lipids,
 * body fat, ECG, heart rate and temperature.
 */
internal suspend fun Repository.ownerUnknownDataCountSix(): Int = babyToneEmptyCount()
internal suspend fun Repository.ownerUnknownDataCountSev(): Int = bloodLipidsEmptyCount()
internal suspend fun Repository.ownerUnknownDataCountEight(): Int = bodyFatEmptyCount()
internal suspend fun Repository.ownerUnknownDataCountNine(): Int = ecgEmptyCount()
internal suspend fun Repository.ownerUnknownDataCountTen(): Int = hrEmptyCount()
internal suspend fun Repository.ownerUnknownDataCountEle(): Int = tempEmptyCount()
