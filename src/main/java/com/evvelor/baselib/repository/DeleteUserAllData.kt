/*
 * Clears every locally stored table of data for one user, calling each table's delete-by-user
 * method in a fixed order.
 */
package com.evvelor.baselib.repository

suspend fun Repository.deleteUserAllData(userId: String) {
    // Each suspend call finishes before the next starts, so if one throws, the tables already
    // cleared stay empty and the later ones stay untouched.
    db.userDataDao().deleteByUserId(userId)
    db.deviceInfoDao().deleteByUserId(userId)
    db.bloodOxyDataDao().deleteByUserId(userId)
    db.babyToneDataDao().deleteByUserId(userId)
    db.tempDataDao().deleteByUserId(userId)
    db.bpDataDao().deleteByUserId(userId)
    db.hrDataDao().deleteByUserId(userId)
    db.ecgDataDao().deleteByUserId(userId)
    db.bodyFatDataDao().deleteByUserId(userId)
    db.bloodSugarDataDao().deleteByUserId(userId)
    db.bloodLipidsDataDao().deleteByUserId(userId)
    db.subDeviceDao().deleteByUserId(userId)
    db.sleepDataDao().deleteByUserId(userId)
    db.bbClipDataDao().deleteByUserId(userId)
}
