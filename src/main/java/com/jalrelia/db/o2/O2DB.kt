/*
 * Manages the xUtils database PlusebitO2.db, which holds O2Device and SleepData rows. initO2Db
 * builds the DaoConfig, and its upgrade listener adds the newer columns to both tables. It has to
 * run before dbManager is first read, because the lazy manager is built from whatever o2DaoConfig
 * holds at that moment. The query methods then go through dbManager. One lists every device; the
 * other gathers sleep rows whose mIsUploaded is false and whose isDeleted is false or null.
 */
package com.jalrelia.db.o2

import com.jalrelia.db.o2.data.O2Device
import com.jalrelia.db.o2.data.SleepData
import org.xutils.DbManager
import org.xutils.common.util.LogUtil
import org.xutils.ex.DbException
import org.xutils.x
import java.io.File

/**
 * O2 device db
 *
 */

object O2DB {

    /**
     * Stays null until initO2Db sets it.
     */
    var o2DaoConfig: DbManager.DaoConfig? = null
    /**
     * These column names and the operator string are passed to the where and and clauses in
     * getSleepDataList.
     */
    private const val isDeleted = "isDeleted"

    private const val mIsUploaded = "mIsUploaded"
    private const val equal = "="
    const val DB_ADDRESS = "PlusebitO2.db"


    fun initO2Db(dbDir: File) {
        // Write-ahead logging is switched on each time the file opens. Version 26 makes xUtils
        // call the upgrade listener whenever the stored version is lower.
        o2DaoConfig = DbManager.DaoConfig()
                .setDbName(DB_ADDRESS)
                .setDbDir(dbDir)
                .setDbVersion(26)
                .setDbOpenListener { db -> db.database.enableWriteAheadLogging() }
                .setAllowTransaction(true)
                .setDbUpgradeListener { db, oldVersion, newVersion ->
                    if (newVersion > oldVersion) {
                        // Only this first column is limited to a real version increase, and its
                        // DbException is swallowed without a log.
                        try {
                            db.addColumn(O2Device::class.java, "mCurBuzzer")
                        } catch (e: DbException) {

                        }

                    }
                    // Everything from here runs on every upgrade call, whatever the two versions
                    // are.
                    LogUtil.e("$oldVersion--DB onUpgrade:--$newVersion")
                    try {
                        // Columns grouped in one try are added in order, and the first
                        // DbException, for example a column that already exists, ends that group
                        // and is only logged.
                        db.addColumn(O2Device::class.java, "mLightingMode")
                        db.addColumn(O2Device::class.java, "mLightStrength")
                        db.addColumn(O2Device::class.java, "mHeartRateHighThr")
                        db.addColumn(O2Device::class.java, "mHeartRateLowThr")
                        db.addColumn(O2Device::class.java, "mHeartRateSwitch")
                        LogUtil.d("db upgrade")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        db.addColumn(O2Device::class.java, "mOxiSwitch")
                        LogUtil.d("db upgrade")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        db.addColumn(O2Device::class.java, "mBranchCode")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        // getSleepDataList filters on this column. Rows written before it existed
                        // can hold null, which is why that method runs a second query.
                        db.addColumn(SleepData::class.java, "isDeleted")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        db.addColumn(O2Device::class.java, "isInfoUpload")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        // This group spans both tables: a DbException on resourceId also leaves
                        // deviceId unadded.
                        db.addColumn(SleepData::class.java, "resourceId")
                        db.addColumn(O2Device::class.java, "deviceId")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        db.addColumn(O2Device::class.java, "mFileVer")
                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                    try {
                        db.addColumn(O2Device::class.java, "mtSW")
                        db.addColumn(O2Device::class.java, "mtThr")
                        db.addColumn(O2Device::class.java, "ivSW")
                        db.addColumn(O2Device::class.java, "ivThr")
                        db.addColumn(O2Device::class.java, "spO2SW")

                    } catch (e: DbException) {
                        LogUtil.d("DbException App1:" + e.message)
                    }

                }
    }

    /**
     * Created once, on first access, from o2DaoConfig as it stands then.
     */
    val dbManager: DbManager by lazy {
       x.getDb(o2DaoConfig)
    }

    @Throws(DbException::class)
    fun getAllDevicesInfo(): List<O2Device>? {
        // Returns every O2Device row, unfiltered; a DbException goes to the caller.
        return dbManager.selector(O2Device::class.java).findAll()
    }

    @Throws(DbException::class)
    fun getSleepDataList(): List<SleepData>? {
        // Runs two queries because the isDeleted equal false condition does not match null. The
        // first finds pending rows marked not deleted, and the second finds pending rows whose
        // flag was never set.
        val list = dbManager.selector(SleepData::class.java).where(mIsUploaded, equal, false)
                .and(isDeleted, equal, false).findAll()
        val list2 = dbManager.selector(SleepData::class.java).where(mIsUploaded, equal, false)
                .and(isDeleted, equal, null).findAll()
        // The null-flag rows are appended to the false-flag list. When the first result is null,
        // the second result is returned as it is.
        if (list != null) {
            list.addAll(list2)
            return list
        }
        return list2
    }

}
