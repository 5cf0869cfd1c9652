/*
 * Loads every row of four SQLite tables (device, LPM311Data, PoctorData, PCdata) into lists of
 * matching data objects through companion functions. All readers share one helper INSTANCE, one
 * database handle and a databaseOpen flag. initDatabaseInstance must run before any reader. The
 * first reader opens the writable database from INSTANCE and keeps it for later calls.
 * closeDatabase releases that handle and clears the flag, so the next reader reopens it.
 */
package com.jalrelia.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * The schema version is fixed at 1, and the null argument keeps the default cursor factory.
 */
class DatabaseHelper(ctx: Context, dbName: String) : SQLiteOpenHelper(ctx, dbName, null, 1) {
    /**
     * Creates no tables, so every query below needs its table to exist already in the file named
     * dbName.
     */
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /**
         * Replaced on each initDatabaseInstance call; reading it before the first call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var INSTANCE: DatabaseHelper
        private lateinit var database: SQLiteDatabase
        /**
         * True once a reader has opened database; it stops readers from reopening and stops
         * closeDatabase from touching a handle never assigned.
         */
        private var databaseOpen = false
        fun closeDatabase() {
            // The flag is cleared only when the handle was open and gets closed here.
            if (databaseOpen) {
                if (database.isOpen()) {
                    database.close()
                    databaseOpen = false
                    Log.i("Database", "Database close")
                }
            }
        }

        /**
         * Swaps the helper but leaves any handle already opened from an earlier helper in use
         * until closeDatabase runs.
         */
        fun initDatabaseInstance(ctx: Context, dbName: String): DatabaseHelper {
            INSTANCE = DatabaseHelper(ctx, dbName)
            return INSTANCE
        }

        fun getAllDeviceData(): List<DeviceData> {
            // Opens lazily: the first call after start or after closeDatabase fetches the writable
            // database, and later calls reuse it.
            if (!databaseOpen) {
                database = INSTANCE.writableDatabase
                databaseOpen = true
                Log.i("Database", "Database Open")
            }
            val listdata: MutableList<DeviceData> = ArrayList()
            // Columns are found by name below, so SELECT * works with any column order.
            val cursor = database.rawQuery("SELECT * FROM device", null)
            // use closes the cursor when the block ends, also when a getter throws.
            cursor.use { cur ->
                if (cursor.moveToFirst()) {
                    do {
                        val ddata = DeviceData()
                        // getString gives null for SQL NULL; the elvis operator turns it into an
                        // empty string to fit the non-null field.
                        ddata.deviceName = cur.getString(cur.getColumnIndex("deviceName")) ?: ""
                        ddata.deviceType = cur.getInt(cur.getColumnIndex("deviceType"))
                        ddata.macAddress = cur.getString(cur.getColumnIndex("macAddress")) ?: ""
                        ddata.softwareV = cur.getString(cur.getColumnIndex("softwareV")) ?: ""
                        ddata.hardwareV = cur.getString(cur.getColumnIndex("hardwareV")) ?: ""
                        listdata.add(ddata)
                    } while (cursor.moveToNext())
                }
            }
            return listdata
        }

        fun getAllLPM311Data(): List<LPM311Data> {
            if (!databaseOpen) {
                database = INSTANCE.writableDatabase
                databaseOpen = true
                Log.i("Database", "Database Open")
            }
            val listdata: MutableList<LPM311Data> = ArrayList()
            val cursor = database.rawQuery("SELECT * FROM LPM311Data", null)
            cursor.use { cur ->
                if (cursor.moveToFirst()) {
                    do {
                        val ddata = LPM311Data()
                        // date is read as a Long and holds Unix time, as LPM311Data notes.
                        ddata.date = cur.getLong(cur.getColumnIndex("date"))
                        ddata.chol = cur.getDouble(cur.getColumnIndex("chol"))
                        ddata.trig = cur.getDouble(cur.getColumnIndex("trig"))
                        ddata.hdl = cur.getDouble(cur.getColumnIndex("hdl"))
                        ddata.ldl = cur.getDouble(cur.getColumnIndex("ldl"))
                        ddata.cholhdl = cur.getDouble(cur.getColumnIndex("cholhdl"))
                        ddata.note = cur.getString(cur.getColumnIndex("note")) ?: ""
                        // unit 0 means mmol/L and 1 means mg/dL, the unit of the five lipid values
                        // read above.
                        ddata.unit = cur.getInt(cur.getColumnIndex("unit"))
                        listdata.add(ddata)
                    } while (cursor.moveToNext())
                }
            }
            return listdata
        }

        fun getAllPoctorData(): List<PoctorData> {
            if (!databaseOpen) {
                database = INSTANCE.writableDatabase
                databaseOpen = true
                Log.i("Database", "Database Open")
            }
            val listdata: MutableList<PoctorData> = ArrayList()
            val cursor = database.rawQuery("SELECT * FROM PoctorData", null)
            cursor.use { cur ->
                if (cursor.moveToFirst()) {
                    do {
                        val ddata = PoctorData()
                        ddata.date = cur.getLong(cur.getColumnIndex("date"))
                        ddata.type = cur.getInt(cur.getColumnIndex("type"))
                        ddata.value = cur.getFloat(cur.getColumnIndex("value"))
                        ddata.state = cur.getInt(cur.getColumnIndex("state"))
                        ddata.note = cur.getString(cur.getColumnIndex("note")) ?: ""
                        listdata.add(ddata)
                    } while (cursor.moveToNext())
                }
            }
            return listdata
        }

        /**
         * This is a property getter, so every read of allPCdata runs the query again and builds a
         * new list.
         */
        val allPCdata: List<PCdata>
            get() {
                if (!databaseOpen) {
                    database = INSTANCE.writableDatabase
                    databaseOpen = true
                    Log.i("Database", "Database Open")
                }
                val listdata: MutableList<PCdata> = ArrayList()
                val cursor = database.rawQuery("SELECT * FROM PCdata", null)
                cursor.use { cur ->
                    if (cursor.moveToFirst()) {
                        do {
                            val cdata = PCdata()
                            cdata.date = cur.getLong(cur.getColumnIndex("date"))
                            cdata.type = cur.getInt(cur.getColumnIndex("type"))
                            cdata.sys = cur.getInt(cur.getColumnIndex("sys"))
                            cdata.dia = cur.getInt(cur.getColumnIndex("dia"))
                            cdata.pr = cur.getInt(cur.getColumnIndex("pr"))
                            cdata.o2 = cur.getInt(cur.getColumnIndex("o2"))
                            cdata.o2_duration = cur.getInt(cur.getColumnIndex("o2_duration"))
                            cdata.temp = cur.getFloat(cur.getColumnIndex("temp"))
                            cdata.glu = cur.getFloat(cur.getColumnIndex("glu"))
                            cdata.hr = cur.getInt(cur.getColumnIndex("hr"))
                            // ecg_data is kept as JSON text and handed to jsonToDoubleArray as
                            // read, with no empty-string fallback.
                            cdata.ecg_data = jsonToDoubleArray(cur.getString(cur.getColumnIndex("ecg_data")))
                            cdata.ecg_result = cur.getInt(cur.getColumnIndex("ecg_result"))
                            cdata.note = cur.getString(cur.getColumnIndex("note")) ?: ""
                            listdata.add(cdata)
                        } while (cursor.moveToNext())
                    }
                }
                return listdata
            }
    }
}
