/*
 * Builds the JSON payloads for cloud upload and picks which sync step to run. syncCloudData checks
 * the DbSQLiteUtils lists in a fixed order of priority and hands off to SyncDataHttpUtils.
 * makeDeviceData and makeOneSleepData turn an O2Device or SleepData into JSON strings. Both use
 * the same device-name mapping, and the sleep payload takes its date text from
 * DateUtils.makeRecordDateString. Version-3 sleep buffers are cut down by getOriginalDataBuf
 * before they are Base64-encoded.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.evvelor.baselib.BaseApplication
import com.evvelor.lib.jalrelia.application.BleApplication
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.evvelor.lib.jalrelia.mesurement.SleepData
import com.zalrinix.o2smart.http.SyncDataHttpUtils
import java.util.Date
import org.json.JSONObject
import org.xutils.x

class CloudDataSyncUtils private constructor() {
    companion object {
        /**
         * The order of these keys matters: makeDeviceData writes each value by index 0–6, so
         * adding or reordering an entry changes which JSON key each device field lands under.
         */
        private val UPLOAD_INFO_KEY = arrayOf("deviceName", "deviceSn", "branchCode", "btlVersion", "appVersion", "fileVersion", "deviceJson")
        /**
         * Indexes 0–1 go into resourceDetail, 2–3 into the nested device object and 4–9 into the
         * top-level object in makeOneSleepData, so the positions must stay in step with those put
         * calls.
         */
        private val UPLOAD_ONE_KEY = arrayOf("recordDate", "recordDuration", "name", "sn", "resourceType", "resourceVersion", "resourceDetail", "device", "resourceData", "resourceNote")
        /**
         * 数据库同步
         * 定义一套规则
         * 1. 上传当前蓝牙型号设备信息到云端
         * 2. 有上传未完成的睡眠数据时，需要上传云端
         * 3. 否则下载所有睡眠数据
         */
        fun syncCloudData(context: Context, dbUtils: DbSQLiteUtils) {
            //允许网络请求时才进行同步
            if (SpUtils.isHttpRequest(context)) {
                // The work is handed to xUtils' task controller and does not run inline. Each call
                // takes only one branch: sleep data waits while any device info is still pending,
                // and download runs only when both lists are null or empty.
                x.task().run {
                    if (dbUtils.getDeviceInfoList() != null && dbUtils.getDeviceInfoList()!!.isNotEmpty()) {
                        LogUtils.e(this, "数据同步：上传设备信息" + dbUtils.getDeviceInfoList()!!.size)
                        //有未上传的设备信息，先将设备信息上传到云端
                        SyncDataHttpUtils.uploadAllDeviceData(context, dbUtils.getDeviceInfoList()!!, dbUtils)
                    } else if (dbUtils.getSleepDataList() != null && dbUtils.getSleepDataList()!!.isNotEmpty()) {
                        LogUtils.e(this, "数据同步：上传单条睡眠数据" + dbUtils.getSleepDataList()!!.size)
                        //有未上传完成的睡眠数据，先上传到云端
                        SyncDataHttpUtils.uploadOneSleepData(context, dbUtils.getSleepDataList()!!, dbUtils)
                    } else {
                        //一切正常，直接下载数据
                        LogUtils.e(this, "数据同步：下载所有睡眠数据")
                        SyncDataHttpUtils.downloadSleepData(context, dbUtils)
                    }
                }
            }
        }

        /**
         * 构建上传设备信息数据格式
         */
        fun makeDeviceData(o2Device: O2Device): String {
            val deviceObject = JSONObject()
            // The name goes through the same mapping and lowercasing that makeOneSleepData uses,
            // so both payloads name a device the same way.
            deviceObject.put(UPLOAD_INFO_KEY[0], changeUploadDeviceName(o2Device.deviceName))
            deviceObject.put(UPLOAD_INFO_KEY[1], o2Device.sn)
            deviceObject.put(UPLOAD_INFO_KEY[2], o2Device.branchCode)
            deviceObject.put(UPLOAD_INFO_KEY[3], o2Device.bootloaderVer)
            deviceObject.put(UPLOAD_INFO_KEY[4], o2Device.softwareVer)
            deviceObject.put(UPLOAD_INFO_KEY[5], o2Device.spcpVer)
            deviceObject.put(UPLOAD_INFO_KEY[6], o2Device.toDeviceJson())

            return deviceObject.toString()
        }

        /**
         * Passes the name through O2Tools.deleteSnDeVicesName, then matches the result exactly and
         * case-sensitively against four names before lowercasing. For example, "O2BAND" becomes
         * "SnoreO2" and then "snoreo2". A name that matches none keeps its text but is still
         * lowercased.
         */
        private fun changeUploadDeviceName(deviceName: String): String {
            var deviceName = O2Tools.deleteSnDeVicesName(deviceName)
            when (deviceName) {
                "O2BAND" -> deviceName = "SnoreO2"
                "BabyO2 S2" -> deviceName = "babyo2n"
                "Checkme O2 Max" -> deviceName = "o2max"
                "Checkme O2" -> deviceName = "ceo2"
            }
            //变成小写
            deviceName = deviceName.toLowerCase()

            return deviceName
        }

        /**
         * 构建单条睡眠数据(dataBuf给base64模式，传的时候是字符串)
         */
        fun makeOneSleepData(sleepData: SleepData): String {
            // Only deviceMode 0 counts as "sleep"; every other value is reported as "monitor".
            val resourceType = if(sleepData.deviceMode == 0.toByte()) "sleep" else "monitor"
            val resourceVersion = sleepData.fileVer.toString()
            val recordDate = DateUtils.makeRecordDateString(Date(sleepData.startTime))
            val recordDuration = sleepData.recordingTime.toString()
            // Looks up the BleApplication registered under its class name in BaseApplication's
            // map; the !! on the next line throws if none is registered.
            val bleApplication = BaseApplication.getAppHashMap()["com.evvelor.lib.jalrelia.application.BleApplication"] as BleApplication?
            val db = x.getDb(bleApplication!!.daoConfig)
            // Empty name or sn becomes "", and a record with no linked device gives ("", ""), so
            // the device object always carries both keys.
            val device = if(sleepData.getO2Device(db) != null) {
                val o2Device = sleepData.getO2Device(db)!!
                val deviceName = if(!TextUtils.isEmpty(o2Device.deviceName)) changeUploadDeviceName(o2Device.deviceName) else ""
                val deviceSn = if(!TextUtils.isEmpty(o2Device.sn)) o2Device.sn else ""
                Pair(deviceName, deviceSn)
            } else {
                Pair("", "")
            }

            var dataBuf = sleepData.dataBuf
            if(sleepData.fileVer == 3.toByte()) {
                //文件版本3上传前每10字节只保留前5字节
                dataBuf = getOriginalDataBuf(dataBuf)
            }
            // NO_WRAP keeps the Base64 text on a single line with no newline characters inside the
            // JSON string.
            val resourceData = Base64.encodeToString(dataBuf, Base64.NO_WRAP)
            val resourceNote = sleepData.note
            // The result is nested: resourceDetail holds date and duration, device holds name and
            // sn, and the type, version, data and note sit at the top level.
            val detailObject = JSONObject()
            detailObject.put(UPLOAD_ONE_KEY[0], recordDate)
            detailObject.put(UPLOAD_ONE_KEY[1], recordDuration)
            val deviceObject = JSONObject()
            deviceObject.put(UPLOAD_ONE_KEY[2], device.first)
            deviceObject.put(UPLOAD_ONE_KEY[3], device.second)

            val dataObject = JSONObject()
            dataObject.put(UPLOAD_ONE_KEY[4], resourceType)
            dataObject.put(UPLOAD_ONE_KEY[5], resourceVersion)
            dataObject.put(UPLOAD_ONE_KEY[6], detailObject)
            dataObject.put(UPLOAD_ONE_KEY[7], deviceObject)
            dataObject.put(UPLOAD_ONE_KEY[8], resourceData)
            dataObject.put(UPLOAD_ONE_KEY[9], resourceNote)
            LogUtils.e(this, "上传单条数据：$dataObject")

            return dataObject.toString()
        }

        /**
         * Keeps the first 40 bytes unchanged, then keeps the first 5 of each full 10-byte block
         * after them. For example, 140 bytes give a 100-byte body, 10 blocks and 50 kept bytes,
         * for 90 in total. The input needs at least 40 bytes, or the array size goes negative and
         * throws. If the body is not a multiple of 10, halfDataBuf is still size/2, so its
         * trailing bytes stay zero (a 25-byte body gives 12 bytes, of which only 10 are copied).
         */
        private fun getOriginalDataBuf(originalDataBuf: ByteArray): ByteArray {
            val cutLength = 40
            var dataBuf = ByteArray(originalDataBuf.size - cutLength)
            val halfDataBuf = ByteArray(dataBuf.size / 2)
            System.arraycopy(originalDataBuf, cutLength, dataBuf, 0, dataBuf.size)
            var i = 0
            val length = dataBuf.size / 10
            if (length > 0) {
                do {
                    val freqBuf = ByteArray(5)
                    System.arraycopy(dataBuf, i * 10, freqBuf, 0, freqBuf.size)
                    System.arraycopy(freqBuf, 0, halfDataBuf, i * 5, freqBuf.size)
                    i++
                } while (i < length)
            }

            val totalDataBuf = ByteArray(cutLength + halfDataBuf.size)
            System.arraycopy(originalDataBuf, 0, totalDataBuf, 0, cutLength)
            System.arraycopy(halfDataBuf, 0, totalDataBuf, cutLength, halfDataBuf.size)

            return totalDataBuf
        }
    }
}
