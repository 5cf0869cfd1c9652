/*
 * Copies health records from the legacy stores into the Room-backed Repository. Those stores are
 * the O2 database, several Realm databases, shared preferences and three optional database files.
 * Raw waveform buffers are written out as .dat and .txt files alongside the rows. copyData opens
 * the O2 database and then runs every copy step in a fixed order on a one-thread dispatcher inside
 * viewModelScope, so steps never overlap. Each step reads one source, converts rows with the to...
 * mapping functions, fills in device name, type or serial from rows inserted earlier, and inserts
 * the result. Realm handles a step opens are closed at the end of that step.
 */
package com.evvelor.jalrelia.application

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.welsanex.blepro.ble.data.PC80DataController
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.*
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.StringUtils
import com.evvelor.device.sp.SpUtils
import com.jalrelia.db.DatabaseHelper
import com.jalrelia.db.bodyfat.BFRealm
import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.bodyfat.bean.BFUser
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.bodyfat.bean.LescaleDevice
import com.jalrelia.db.bp.BPRealm
import com.jalrelia.db.bp.bean.BeBpResult
import com.jalrelia.db.bp.bean.BeDevice
import com.jalrelia.db.bp.bean.BeEcgResult
import com.jalrelia.db.bp.bean.BeFile
import com.jalrelia.db.bp.bean.BpmData
import com.jalrelia.db.bp.bean.BpwBpResult
import com.jalrelia.db.bp.bean.BpwEcgResult
import com.jalrelia.db.duoek.DuoEKRealm
import com.jalrelia.db.duoek.bean.FileRealm
import com.jalrelia.db.duoek.bean.PC80Data
import com.jalrelia.db.duoek.bean.PC80Device
import com.jalrelia.db.duoek.bean.Record
import com.jalrelia.db.duoek.bean.VbEcgRecord
import com.jalrelia.db.duoek.bean.VbHrRecord
import com.jalrelia.db.ex.EXRealm
import com.jalrelia.db.ex.bean.CkPodAppRecord
import com.jalrelia.db.ex.bean.CkPodDeviceRecord
import com.jalrelia.db.ex.bean.RealmDevice
import com.jalrelia.db.ex.bean.RealmEcgDetail
import com.jalrelia.db.ex.bean.RealmEcgItem
import com.jalrelia.db.fetal.DataRecord
import com.jalrelia.db.fetal.FetalRealm
import com.jalrelia.db.o2.O2DB
import com.jalrelia.db.oxysmart.OxySmartRealm
import com.jalrelia.db.oxysmart.bean.AojTemp
import com.jalrelia.db.oxysmart.bean.AojUser
import com.jalrelia.db.oxysmart.bean.OxySmartData
import com.jalrelia.db.oxysmart.bean.OxySmartDevice
import com.jalrelia.db.oxysmart.bean.OxyTempData
import com.jalrelia.db.oxysmart.bean.PcRecord
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.HrData
import com.jalrelia.db.user.UserRealm
import com.jalrelia.db.user.bean.RealmAnalysisResults
import com.jalrelia.db.user.bean.RealmUserListDto

import java.io.File
import java.time.ZonedDateTime
import java.util.concurrent.Executors

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.internal.and

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xutils.ex.DbException

/**
 * The public API is copyData plus the per-source copy methods it calls. The Application supplies
 * file directories, database paths and preference reads.
 */
class OldDataCopyViewModel(val app: Application) : AndroidViewModel(app), KoinComponent {

    /**
     * Koin's inject is lazy, so the Repository is resolved on first use, which happens inside the
     * copy steps rather than at construction.
     */
    private val repository by inject<Repository>()

    /**
     * One worker thread runs every copy step in sequence. Each Realm opened in a step is created,
     * read and closed on that same thread, which Realm's thread confinement requires.
     */
    private val monoThreadDispatcher =
        Executors.newFixedThreadPool(1).asCoroutineDispatcher() // 创建单线程调度器

    /**
     * Closing the executor-backed dispatcher shuts down its worker thread, so the thread does not
     * outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        monoThreadDispatcher.close()
    }

    /**
     * Returns immediately and the copy runs in the background. All steps sit inside one
     * withContext block, so an exception thrown by any step stops every later step.
     */
    fun copyData() {
        FirebaseUtil.crashInfoLog(javaClass, "copyData start")
        // O2DB is opened here on the calling thread, before o2ToRoom reads it. It points at a
        // folder under the first entry of the external files directories.
        O2DB.initO2Db(
            File(
                ContextCompat.getExternalFilesDirs(app, null)[0],
                "JalreLia/"
            )
        )
        viewModelScope.launch {
            // Every step gets null as curMemberId, so converted records carry an empty member id.
            // The exceptions are rows that oxySmart2Room and bf2Room reassign to a user matched by
            // name.
            withContext(monoThreadDispatcher) {
                o2ToRoom(null)
                oxySmart2Room(null)
                duoEk2Room(null)
                ixnedex2Room(null)
                bp2Room(null)
                bf2Room(null)

                // user2Room attaches analysis results to ECG rows that already exist. It runs
                // after the DuoEK, Ixnedex and BP copies so their ECG rows can be found. ECG rows
                // added later by otherDb2Room are not matched.
                user2Room()
                // Adds only device rows, read from preference flags; no measurement data comes
                // from here.
                sp2Room()
                dataRecord2Room(null)
                otherDb2Room(null)
            }
        }
    }

    @Throws(DbException::class)
    suspend fun o2ToRoom(curMemberId: String?) {
        // A null device list skips device insertion, but the sleep data below is still copied.
        val devices = O2DB.getAllDevicesInfo()
        devices?.forEach { device ->
            val deviceInfo = device.toDeviceInfo(LoginHelper.userId)
            repository.insertDeviceInfo(deviceInfo)
            // The config reuses the display name from the DeviceInfo just built. The four
            // dashboard switches are global preferences, so every O2 device gets the same values.
            val o2Config = device.toO2Config(
                deviceInfo.deviceName,
                SpUtils.getDeviceOffline(app),
                SpUtils.getDashboardFigureReminderSwitch(app),
                SpUtils.getDashboardSpO2Switch(app),
                SpUtils.getDashboardPrSwitch(app)
            )
            repository.insertO2Config(o2Config)
        }

        // A null list returns early. An empty list still reaches insertBloodOxyData, with no rows.
        val sleepDataList = O2DB.getSleepDataList() ?: return
        val bloodOxyDataList = mutableListOf<BloodOxyData>()
        sleepDataList.forEach { sleepData ->
            val deviceInfo = repository.getDeviceInfoBySn(LoginHelper.userId, sleepData.sn)
            val bloodOxyData =
                sleepData.toBloodOxyData(
                    LoginHelper.userId,
                    curMemberId ?: "",
                    )
            bloodOxyData.deviceName = deviceInfo?.deviceName ?: ""
            bloodOxyData.deviceType = deviceInfo?.deviceType ?: 0
            val spo2Array = mutableListOf<Int>()
            val prArray = mutableListOf<Int>()
            // skip the 40-byte header, then 5-byte records
            val records = sleepData.dataBuf.takeLast(sleepData.dataBuf.size - 40)
            for (i in 0 until records.size step 5) {
                // spo2, pr; 0xFF means invalid
                spo2Array.add(if ((records[i] and 255) == 255) 0 else (records[i] and 255))
                prArray.add(if ((records[i + 1] and 255) == 255) 0 else (records[i + 1] and 255))
            }
            // An empty record list gives 0 for the maximum values.
            bloodOxyData.maxSpo2 = spo2Array.maxOrNull() ?: 0
            // Zeros are left out of the average and the minimum. For pr [0, 60, 80] this gives
            // average 70 and minimum 60, while the max on the next lines is 80. If no pr is above
            // 0, average() is NaN and toInt() turns it into 0.
            bloodOxyData.averagePr = prArray.filter { it > 0 }.average().toInt()
            bloodOxyData.minPr = prArray.filter { it > 0 }.minOrNull() ?: 0
            bloodOxyData.maxPr = prArray.maxOrNull() ?: 0

            // The full buffer, header included, is written as fileName.dat under the host
            // directory for the device type.
            FileUtils.writeHostDirFile(
                app,
                deviceInfo?.deviceType ?: 0,
                "${sleepData.fileName}.dat",
                sleepData.dataBuf
            )
            bloodOxyDataList.add(bloodOxyData)
        }
        // All sleep records go into one batch insert after the loop.
        repository.insertBloodOxyData(bloodOxyDataList)
    }

    /**
     * Copies everything in the OxySmart Realm: devices, oximetry records, two kinds of temperature
     * record, users, and combined records that can hold both blood pressure and SpO2.
     */
    suspend fun oxySmart2Room(curMemberId: String?) {
        val realm = OxySmartRealm.getRealm()

        val devices = realm.where(OxySmartDevice::class.java)
            .findAll()
            .toList()
            .map { it.toDeviceInfo(LoginHelper.userId) }
        repository.insertDeviceInfo(devices)

        // Records with status 0 or below are skipped completely. The rest are collected by map and
        // inserted as one batch.
        realm.where(OxySmartData::class.java).findAll().toList().filter { it.status > 0 }.map { oxySmartData ->
            val bloodOxyData = oxySmartData.toBloodOxyData(LoginHelper.userId, curMemberId ?: "")
            // An empty spo2 array still produces a row, but no .dat file is written and
            // measureDuration keeps whatever the conversion set.
            if (oxySmartData.spo2Array.isNotEmpty()) {
                bloodOxyData.measureDuration = oxySmartData.spo2Array.size
                // Device type 26 uses a different slot layout: pr goes in byte 0 and spo2 in byte
                // 2. Every other type puts spo2 in byte 0.
                val hasHeader = bloodOxyData.deviceType != 26
                // Integer division gives the number of pr bytes per spo2 sample. With 100 spo2 and
                // 200 pr values, factor is 2 and slot i takes pr[2i] and pr[2i+1] in bytes 1 and
                // 2. With 100 and 100, factor is 1 and only byte 1 is filled.
                val factor = oxySmartData.prArray.size / oxySmartData.spo2Array.size
                // 6 bytes per sample
                val dataSize = oxySmartData.spo2Array.size * 6
                // Bytes that are not assigned stay 0, so bytes 3 to 5 of every slot are zero in
                // both layouts.
                val dataBuf = ByteArray(dataSize)
                oxySmartData.spo2Array.forEachIndexed { index, it ->
                    if (hasHeader) {
                        val offset = index * 6
                        dataBuf[offset] = it
                        if (factor == 1) {
                            dataBuf[offset + 1] = oxySmartData.prArray[index]
                        } else {
                            dataBuf[offset + 1] = oxySmartData.prArray[index * factor]
                            dataBuf[offset + 2] = oxySmartData.prArray[index * factor + 1]
                        }
                    } else {
                        // This branch indexes pr by the sample index alone and ignores factor.
                        dataBuf[index * 6] = oxySmartData.prArray[index]
                        dataBuf[index * 6 + 2] = it
                    }
                }
                FileUtils.writeHostDirFile(
                    app, bloodOxyData.deviceType, "${bloodOxyData.fileName}.dat", dataBuf
                )
            }
            bloodOxyData
        }.also {
            repository.insertBloodOxyData(it)
        }

        // These temperature readings keep the login user id and the member id that was passed in.
        realm.where(OxyTempData::class.java).findAll().toList().map {
            it.toTempData(LoginHelper.userId, curMemberId ?: "")
        }.also {
            repository.insertTempData(it)
        }

        // Users are inserted before the AojTemp rows so that getUserByName below can find them.
        realm.where(AojUser::class.java).findAll().toList().map {
            it.toUserData()
        }.also { repository.insertUsers(it) }

        // Each row starts under the login user with an empty member id. If the linked user's name
        // matches a stored user, userId is cleared and the row moves to that user's startMemberId.
        realm.where(AojTemp::class.java).findAll().toList().map {
            val tempData = it.toTempData(LoginHelper.userId, "")
            val user = it.user
            if (user != null) {
                val entity = repository.getUserByName(user.name)
                if (entity != null) {
                    tempData.userId = ""
                    tempData.memberId = entity.startMemberId.toString()
                }
            }
            tempData
        }.also {
            repository.insertTempData(it)
        }

        // pcrecord
        realm.where(PcRecord::class.java).findAll().toList().forEach {
            // One PcRecord can yield a blood-pressure row, a blood-oxygen row, both, or neither
            // when sys and spo2 are both 0 or below. Each row is inserted on its own.
            if (it.sys > 0) {
                repository.insertBpData(listOf(it.toBpData(LoginHelper.userId, curMemberId ?: "")))
            }
            if (it.spo2 > 0) {
                repository.insertBloodOxyData(it.toBloodOxyData(LoginHelper.userId, curMemberId ?: ""))
            }
        }
        // The query results are live Realm objects, so the Realm must stay open until every
        // conversion above has finished.
        realm.close()
    }

    /**
     * Copies the DuoEK devices and their configs, then three record kinds, then the PC80 devices
     * and ECG data kept in the same Realm.
     */
    suspend fun duoEk2Room(curMemberId: String?) {
        val realm = DuoEKRealm.realm

        // Fully qualified because the Room DeviceInfo is imported under the same simple name.
        val devices = realm.where(com.jalrelia.db.duoek.bean.DeviceInfo::class.java).findAll().toList()
        repository.insertDeviceInfo(devices.map { it.toNewDeviceInfo(LoginHelper.userId) })
        repository.insertDuoEKConfig(devices.map { it.toDuoEKConfig() })

        // All stored files are loaded once. Each record then looks up its file by file name in
        // memory.
        val fileData = realm.where(FileRealm::class.java).findAll().toList()

        realm.where(Record::class.java).findAll().toList().forEach { record ->
            val ecgData = record.toEcgData(LoginHelper.userId, curMemberId ?: "")
            val fileRealm = fileData.find { record.fileName == it.fileName }
            // A FileRealm with the same file name wins; without one, the record's own waveData is
            // used.
            val ecgBuffer = fileRealm?.data ?: record.waveData
            AIFileUtils.saveAiDatFile(ecgData.deviceType, record.fileName, ecgBuffer)
            // compressed ecg
            if (ecgBuffer.size > 30) {
                AIFileUtils.saveAiTxtFile(
                    ecgData.deviceType,
                    record.fileName,
                    EcgUncompressUtil.uncompressEcgData(ecgBuffer),
                    AppConfig.DUOEK_ECG_TXT_BUFFER
                )
            }
            repository.insertEcgData(ecgData)
        }

        realm.where(VbEcgRecord::class.java).findAll().toList().forEach { record ->
            val ecgData = record.toEcgData(LoginHelper.userId, curMemberId ?: "")
            AIFileUtils.saveAiDatFile(
                ecgData.deviceType,
                "${record.vbRecord?.fileName}",
                record.waveData,
            )
            // An empty result skips the .txt file, but the ECG row is still inserted.
            val buff = AIFileUtils.getTxtWaveData(record.waveData)
            if (buff.isNotEmpty()) {
                AIFileUtils.saveAiTxtFile(
                    ecgData.deviceType,
                    "${record.vbRecord?.fileName}",
                    buff,
                    AppConfig.DUOEK_ECG_TXT_BUFFER
                )
            }
            repository.insertEcgData(ecgData)
        }

        realm.where(VbHrRecord::class.java).findAll().toList().forEach { record ->
            val hrData: HrData = record.toHrData(LoginHelper.userId, curMemberId ?: "")
            val fileRealm = fileData.find { record.fileName == it.fileName }
            FileUtils.writeHostDirFile(
                app, hrData.deviceType, "${hrData.fileName}.dat", fileRealm?.data ?: record.waveData
            )
            repository.insertHrData(listOf(hrData))
        }

        // PC80
        val pc80DeviceInfo = realm.where(PC80Device::class.java).findAll().toList()
        // PC80 devices are inserted as a separate batch, after the DuoEK devices.
        repository.insertDeviceInfo(pc80DeviceInfo.map { it.toNewDeviceInfo(LoginHelper.userId) })

        realm.where(PC80Data::class.java).findAll().toList().forEach {
            val ecgdata = it.toEcgData(LoginHelper.userId, curMemberId ?: "")
            // PC80 files are named from createdTime, and the .dat and .txt files share that name.
            AIFileUtils.saveAiDatFile(
                ecgdata.deviceType,
                it.createdTime.toString(),
                it.ecgData
            )
            // Each pair of bytes is one sample. A 3000-byte buffer gives 1500 samples and a
            // measureDuration of 1500 / 150 = 10; an odd trailing byte is dropped.
            val fs: FloatArray = FloatArray(it.ecgData.size / 2)
            ecgdata.measureDuration = fs.size / 150
            for (i in 0 until it.ecgData.size / 2) {
                fs[i] = PC80DataController.byteTomV(it.ecgData[i * 2], it.ecgData[i * 2 + 1])
            }
            val ecgTxtData = mutableListOf<Int>()
            for (i in fs.indices) {
                // Each converted value is multiplied by 330 and truncated toward zero, so 0.5
                // becomes 165.
                ecgTxtData.add((fs[i] * 330).toInt())
            }
            AIFileUtils.saveAiTxtFile(
                ecgdata.deviceType,
                it.createdTime.toString(),
                ecgTxtData.toIntArray(),
                AppConfig.PC80B_ECG_TXT_BUFFER
            )
            repository.insertEcgData(ecgdata)
        }
        realm.close()
    }

    /**
     * Copies ExRealm devices and configs, then app records, device records and ECG details.
     */
    suspend fun ixnedex2Room(curMemberId: String?) {
        val realm = EXRealm.realm
        val deviceList = realm.where(RealmDevice::class.java).findAll().toList()
        // deviceList is also searched by name below to fill in serials. A name with no matching
        // device passes an empty serial to getDeviceSn.
        repository.insertDeviceInfo(deviceList.map { it.toDeviceInfo(LoginHelper.userId) })

        repository.insertIxnedexConfig(deviceList.map { it.toIxnedexConfig() })

        val exDataList = realm.where(CkPodAppRecord::class.java).findAll().toList()
        // 存普通数据。
        val bloodOxyDataList = exDataList.map {
            val bloodOxyData = it.toBloodOxyData(LoginHelper.userId, curMemberId ?: "")
            bloodOxyData.deviceSn = getDeviceSn(
                bloodOxyData.deviceName,
                deviceList.find { it.name == bloodOxyData.deviceName }?.sn ?: ""
            )
            // 20 bytes per sample, two-byte values
            val deviceData = ByteArray(it.spo2Array.size * 20 / 2)
            // prArray and tempArray are read at the same indices as spo2Array, so each must be at
            // least as long.
            for (j in 0 until it.spo2Array.size / 2) {
                val org = j * 20
                deviceData[org] = it.spo2Array[j * 2]
                deviceData[org + 1] = it.spo2Array[j * 2 + 1]
                deviceData[org + 2] = it.prArray[j * 2]
                deviceData[org + 3] = it.prArray[j * 2 + 1]
                deviceData[org + 5] = it.tempArray[j * 2]
                deviceData[org + 6] = it.tempArray[j * 2 + 1]
            }
            FileUtils.writeHostDirFile(
                app,
                bloodOxyData.deviceType,
                "${bloodOxyData.fileName}.dat",
                deviceData
            )
            bloodOxyData
        }
        repository.insertBloodOxyData(bloodOxyDataList)

        val tempDataList = exDataList.map {
            val tempData = it.toTempData(LoginHelper.userId, curMemberId ?: "")
            tempData.deviceSn = getDeviceSn(
                tempData.deviceName,
                deviceList.find { it.name == tempData.deviceName }?.sn ?: ""
            )
            tempData
        }
        repository.insertTempData(tempDataList)

        // 存CK数据。
        val exPodData = realm.where(CkPodDeviceRecord::class.java).findAll().toList()
        // Device records become blood-oxygen and temperature rows, with no .dat file written.
        val exPodBloodOxyDataList = exPodData.map {
            val bloodOxyData = it.toBloodOxyData(LoginHelper.userId, curMemberId ?: "")
            bloodOxyData.deviceSn = getDeviceSn(
                bloodOxyData.deviceName,
                deviceList.find { it.name == bloodOxyData.deviceName }?.sn ?: ""
            )
            bloodOxyData
        }
        repository.insertBloodOxyData(exPodBloodOxyDataList)

        val exPodTempDataList = exPodData.map {
            val tempData = it.toTempData(LoginHelper.userId, curMemberId ?: "")
            tempData.deviceSn = getDeviceSn(
                tempData.deviceName,
                deviceList.find { it.name == tempData.deviceName }?.sn ?: ""
            )
            tempData
        }
        repository.insertTempData(exPodTempDataList)

        // exdetail
        realm.where(RealmEcgDetail::class.java).findAll().toList().forEach {
            // The detail's file name is parsed as a time. That time finds the matching list item
            // by device name and date, and also becomes the ECG measureTime.
            val measureTime = StringUtils.string2time(it.fileName)
            val item = realm.where(RealmEcgItem::class.java)
                .equalTo("deviceName", it.deviceName)
                .equalTo("date", measureTime).findFirst()
            // The type comes from the device rows inserted earlier. A missing item or an unknown
            // serial gives 0, which also decides the folder the files below are saved in.
            val deviceType = repository.getDeviceInfoBySn(
                LoginHelper.userId,
                item?.deviceSn ?: ""
            )?.deviceType ?: 0

            val ecgData = it.toEcgData()
            // Without a matching item, the row keeps only what toEcgData set; no user, member,
            // time or serial is copied in.
            if (item != null) {
                ecgData.userId = item.userId
                ecgData.memberId = item.memberId
                ecgData.isDeleted = item.isDeleted
                ecgData.measureTime = measureTime
                ecgData.isRead = item.isRead
                ecgData.deviceSn = getDeviceSn(item.deviceName, item.deviceSn)
                ecgData.deviceType = deviceType
                ecgData.analysisState = item.isAnalysis
                ecgData.member = item.member
                ecgData.fileUrl = item.fileUrl
                ecgData.analysisUrl = item.analysisUrl
                // An empty ecgId leaves serviceId unset. A non-numeric one makes toLong throw,
                // which ends the whole copy.
                if (item.ecgId.isNotEmpty()) {
                    ecgData.serviceId = item.ecgId.toLong()
                }
            }
            // A detail with no file still gets an ECG row but no .dat or .txt file. When a file
            // exists, the same bytes go to both saves.
            it.file?.let { ecgArray ->
                AIFileUtils.saveAiDatFile(
                    deviceType,
                    it.fileName.toString(),
                    ecgArray
                )
                AIFileUtils.saveAiTxtFile(
                    deviceType,
                    it.fileName.toString(),
                    ecgArray,
                    AppConfig.EX_ECG_TXT_BUFFER
                )
            }
            repository.insertEcgData(ecgData)
        }
        realm.close()
    }

    /**
     * Copies BP devices, three kinds of blood-pressure result, two kinds of ECG result, and more
     * BpmData from a second Realm.
     */
    suspend fun bp2Room(curMemberId: String?) {
        val realm = BPRealm.getRealm()
        val devices = realm.where(BeDevice::class.java).findAll().toList()
        repository.insertDeviceInfo(devices.map { it.toDeviceInfo(LoginHelper.userId) })
        repository.insertBpConfig(devices.map { it.toBpConfig() })

        // bpm
        val bpmDataList = realm.where(BpmData::class.java).findAll().toList().map {
            // Every BpmData row here gets the fixed device name passed in, and that name is then
            // used to look up the serial.
            val bpData = it.toBpData("BPM-188", LoginHelper.userId, curMemberId ?: "")
            bpData.deviceSn = getDeviceSn(
                bpData.deviceName,
                devices.find { it.name == bpData.deviceName }?.sn ?: ""
            )
            bpData
        }
        repository.insertBpData(bpmDataList)
        // bpw bleBpResult
        val bpwBpDataList = realm.where(BpwBpResult::class.java).findAll().toList().map {
            // These convert without the login user or member id, unlike the BpmData rows.
            it.toBpData()
        }
        repository.insertBpData(bpwBpDataList)
        // bebp
        val beBpDataList = realm.where(BeBpResult::class.java).findAll().toList().map {
            it.toBpData()
        }
        repository.insertBpData(beBpDataList)
        // BeFile
        val beFileRealms = realm.where(BeFile::class.java).findAll().toList()
        // BeEcgResult
        realm.where(BeEcgResult::class.java).findAll().toList().forEach {
            val ecgData = it.toEcgData()
            ecgData.deviceSn = getDeviceSn(
                ecgData.deviceName,
                devices.find { it.name == ecgData.deviceName }?.sn ?: ""
            )
            val beFileRealm = beFileRealms.find { realm -> it.fileName == realm.fileName }
            // The .dat file prefers the content of the BeFile with the same file name and falls
            // back to wave. The .txt file always uses wave.
            AIFileUtils.saveAiDatFile(
                ecgData.deviceType,
                it.fileName,
                beFileRealm?.content ?: it.wave
            )
            AIFileUtils.saveAiTxtFile(
                ecgData.deviceType, it.fileName, it.wave, AppConfig.BP_ECG_TXT_BUFFER
            )
            repository.insertEcgData(ecgData)
        }
        // bpw ecg
        realm.where(BpwEcgResult::class.java).findAll().toList().forEach {
            val ecgData = it.toEcgData()
            AIFileUtils.saveAiDatFile(ecgData.deviceType, it.fileName, it.bytes)
            AIFileUtils.saveAiTxtFile(
                ecgData.deviceType,
                it.fileName,
                it.wave,
                AppConfig.BP_ECG_TXT_BUFFER
            )
            repository.insertEcgData(ecgData)
        }
        // BPRealm.getNoBleRealm returns a second Realm holding more BpmData rows. Their name comes
        // from DeviceTools.getProductName(null, -1, 7), and their serial is matched against the
        // same device list.
        val noBlueRealm = BPRealm.getNoBleRealm()
        val noBleBpDataList = noBlueRealm.where(BpmData::class.java).findAll().toList().map {
            val bpData = it.toBpData(
                DeviceTools.getProductName(null, -1, 7),
                LoginHelper.userId, curMemberId ?: ""
            )
            bpData.deviceSn = getDeviceSn(
                bpData.deviceName,
                devices.find { it.name == bpData.deviceName }?.sn ?: ""
            )
            bpData
        }
        repository.insertBpData(noBleBpDataList)
        // Both Realms are closed only after all their results have been read.
        realm.close()
        noBlueRealm.close()
    }

    suspend fun bf2Room(curMemberId: String?) {
        val realm = BFRealm.initRealm()
        val lescaleDeices = realm.where(LescaleDevice::class.java).findAll().toList()
        repository.insertDeviceInfo(lescaleDeices.map { it.toDeviceInfo(LoginHelper.userId) })
        // Users are inserted first so that the BFData loop below can reassign records by user
        // name.
        realm.where(BFUser::class.java).findAll().toList().map {
            it.toUserData()
        }.also { repository.insertUsers(it) }

        realm.where(BFData::class.java).findAll().toList().forEach {
            // The record's user field is looked up by BFUser id. If that user's name exists in the
            // repository, the row moves to its startMemberId with an empty userId, the same rule
            // as AojTemp.
            val user = realm.where(BFUser::class.java).equalTo("id", it.user).findFirst()
            val bodyFatData = it.toBodyFatData(LoginHelper.userId, curMemberId ?: "")
            if (user != null) {
                val entity = repository.getUserByName(user.name)
                if (entity != null) {
                    bodyFatData.userId = ""
                    bodyFatData.memberId = entity.startMemberId.toString()
                }
            }
            // Body-fat records are inserted one at a time.
            repository.insertBodyFatData(listOf(bodyFatData))
        }

        realm.where(LescaleData::class.java).findAll().toList().map {
            // LescaleData converts without user or member ids and goes in as one batch.
            it.toBodyFatData()
        }.also { repository.insertBodyFatData(it) }

        realm.close()
    }

    /**
     * Inserts the stored users, then copies analysis results onto ECG rows that earlier steps
     * already inserted.
     */
    suspend fun user2Room() {
        val userrRealm = UserRealm.getRealm()
        val userList = userrRealm.where(RealmUserListDto::class.java).findAll().toList()
        repository.insertUsers(userList.map { it.toUserData() })

        userrRealm.where(RealmAnalysisResults::class.java).findAll().toList().forEach {
            // The key is member id, user id and measureTime converted to epoch milliseconds, with
            // null ids becoming empty strings. A measureTime that is not ISO zoned text makes
            // parse throw.
            val ecgData =
                repository.getEcgDataByMeasureTime(
                    it.memberId ?: "", it.userId ?: "",
                    ZonedDateTime.parse(it.measureTime).toInstant().toEpochMilli()
                )
            // Results with no matching ECG row are dropped. Matches are updated in place and
            // written back through insertEcgData.
            if (ecgData != null) {
                // The id must be numeric text, or toLong throws.
                ecgData.serviceId = it.id.toLong()
                ecgData.analysisReport = it.analysisReport ?: ""
                ecgData.member = it.member ?: ""
                ecgData.avatar = it.avatar ?: ""
                ecgData.aiDiagnosisCode = it.aiDiagnosisCode ?: ""
                ecgData.aiDiagnosis = it.aiDiagnosis ?: ""
                ecgData.aiSuggestion = it.aiSuggestion ?: ""
                ecgData.diagnosisResult = it.diagnosisResult ?: ""

                // Null or empty text becomes 0, and other text must parse as an integer. "72"
                // gives 72, while "72.5" throws.
                ecgData.hr = if (it.heartRate.isNullOrEmpty()) 0 else it.heartRate?.toInt() ?: 0
                ecgData.minHr =
                    if (it.minHeartRate.isNullOrEmpty()) 0 else it.minHeartRate?.toInt() ?: 0
                ecgData.maxHr =
                    if (it.maxHeartRate.isNullOrEmpty()) 0 else it.maxHeartRate?.toInt() ?: 0
                ecgData.avgHr =
                    if (it.averageHeartRate.isNullOrEmpty()) 0 else it.averageHeartRate?.toInt()
                        ?: 0
                ecgData.age = if (it.age.isNullOrEmpty()) 0 else it.age?.toInt() ?: 0
                ecgData.gender = if (it.gender.isNullOrEmpty()) 0 else it.gender?.toInt() ?: 0

                ecgData.analysisTime = it.analysisTime ?: ""
                repository.insertEcgData(ecgData)
            }
        }
        userrRealm.close()
    }

    /**
     * Each block adds one device when its preference is set, meaning a non-zero int or a non-empty
     * string. No measurement data is read.
     */
    suspend fun sp2Room() {
        val sharedPrefHelper = SharedPrefHelper.newInstance()
        val type_p600l = sharedPrefHelper.readIntValue("current_babyone_type_p600l")
        if (type_p600l != 0) {
            val name = "FHR-666(BLE)"
            val address = sharedPrefHelper.readStringValue("current_babyone_address_p600l")
            repository.insertDeviceInfo(DeviceInfo(name, 39, mac = address))
        }

        val type_AD5 = sharedPrefHelper.readIntValue("current_babyone_type_ad5")
        val type_MD = sharedPrefHelper.readIntValue("current_babyone_type_md")
        // Either flag adds a single type 37 row; when both are set, still only one row is added.
        if (type_AD5 != 0 || type_MD != 0) {
            val name = "VTM AD5"
            val deviceType = 37
            val address = sharedPrefHelper.readStringValue("current_babyone_address")

            repository.insertDeviceInfo(DeviceInfo(name, deviceType, mac = address))
        }

        val baseLinkedDevices = BasePrefUtils.readLinkedDevices(app)
        // Only the presence of this entry matters. No address or serial is stored for the device
        // it adds.
        if (baseLinkedDevices.contains("VCOMIN")) {
            val name = "Evvelor"
            repository.insertDeviceInfo(DeviceInfo(name, 38))
        }

        val current_body_device = sharedPrefHelper.readStringValue("current_body_device")
        if (current_body_device.isNotEmpty()) {
            val name = "VCOMIN"
            val deviceType = 41
            repository.insertDeviceInfo(DeviceInfo(name, deviceType))
        }

        val current_m1_name = sharedPrefHelper.readStringValue("current_m1_name")
        // The name is read again inside the block, and the serial goes through getDeviceSn
        // together with that name.
        if (current_m1_name.isNotEmpty()) {
            val name = sharedPrefHelper.readStringValue("current_m1_name")
            val sn = sharedPrefHelper.readStringValue("current_m1_sn")
            val deviceType = 42
            repository.insertDeviceInfo(DeviceInfo(name, deviceType, getDeviceSn(name, sn)))
        }
    }

    /**
     * Copies fetal records, their optional sound files and a rebuilt data buffer for each record.
     */
    suspend fun dataRecord2Room(curMemberId: String?) {
        val realm = FetalRealm.getRealm()
        val babyToneDataList = realm.where(DataRecord::class.java).findAll().toList().map {
            val babyToneData = it.toBabyToneData(LoginHelper.userId, curMemberId ?: "")
            // A sound file is copied only when the record is flagged and the stored path exists.
            // The copy keeps its original name and goes to the media directory for the device
            // type.
            if (babyToneData.hasSound == 1 && it.soundFileName.isNotEmpty()) {
                val musicFile = File(it.soundFileName)
                if (musicFile.exists()) {
                    FileUtils.writeMediaDirFile(
                        app,
                        babyToneData.deviceType,
                        musicFile.name,
                        musicFile.readBytes()
                    )
                }
            }
            // bytes per record for the device type
            val dataRevIndex = when (babyToneData.deviceType) {
                37 -> 17
                38 -> 5
                else -> 20
            }
            // offset of the value inside a record
            val dataNum = when (babyToneData.deviceType) {
                37 -> 11
                38 -> 3
                else -> 12
            }

            // Each value is placed at offset dataNum inside a record of dataRevIndex bytes, and
            // all other bytes stay zero. For type 38 with 100 values, the buffer is 500 bytes and
            // value i sits at 5i + 3. Type 37 uses 17-byte records with the value at 11.
            val dataBuf = ByteArray(it.dataRecords.size * dataRevIndex)
            for (i in it.dataRecords.indices) {
                dataBuf[i * dataRevIndex + dataNum] = it.dataRecords[i]
            }
            FileUtils.writeHostDirFile(
                app, babyToneData.deviceType, "${babyToneData.fileName}.dat", dataBuf
            )
            babyToneData
        }
        // All fetal rows go into one batch insert before the Realm is closed.
        repository.insertBabyToneData(babyToneDataList)
        realm.close()
    }

    /**
     * Handles three optional database files, each read only if its path exists. All three go
     * through the one shared DatabaseHelper, which is closed before the next file is opened.
     */
    suspend fun otherDb2Room(curMemberId: String?) {
        if (app.getDatabasePath("poctor-name").exists()) {
            DatabaseHelper.initDatabaseInstance(app, "poctor-name")
            val deveiceData = DatabaseHelper.getAllDeviceData()
            // Records are copied only when the database has at least one device. Every record
            // takes the first device's name, MAC and type, however many devices there are.
            if (deveiceData.isNotEmpty()) {
                repository.insertDeviceInfo(deveiceData.map { it.toDeviceInfo(LoginHelper.userId) })
                val sugarDataList = DatabaseHelper.getAllPoctorData().map {
                    val sugarData = it.toBloodSugarData(LoginHelper.userId, curMemberId ?: "")
                    sugarData.deviceName = deveiceData[0].deviceName
                    sugarData.deviceMacAddress = deveiceData[0].macAddress
                    sugarData.deviceType = deveiceData[0].deviceType
                    sugarData
                }
                repository.insertBloodSugarData(sugarDataList)
            }
            DatabaseHelper.closeDatabase()
        }

        if (app.getDatabasePath("lpm-name").exists()) {
            DatabaseHelper.initDatabaseInstance(app, "lpm-name")
            val deveiceData = DatabaseHelper.getAllDeviceData()
            if (deveiceData.isNotEmpty()) {
                repository.insertDeviceInfo(deveiceData.map { it.toDeviceInfo(LoginHelper.userId) })
                val bloodLipidsDataList = DatabaseHelper.getAllLPM311Data().map {
                    val bloodLipidsData = it.toBloodLipidsData(LoginHelper.userId, curMemberId ?: "")
                    bloodLipidsData.deviceName = deveiceData[0].deviceName
                    bloodLipidsData.deviceMacAddress = deveiceData[0].macAddress
                    bloodLipidsData.deviceType = deveiceData[0].deviceType
                    bloodLipidsData
                }
                repository.insertBloodLipidsData(bloodLipidsDataList)
            }
            DatabaseHelper.closeDatabase()
        }

        if (app.getDatabasePath("pc300-name").exists()) {
            DatabaseHelper.initDatabaseInstance(app, "pc300-name")
            val deveiceData = DatabaseHelper.getAllDeviceData()
            if (deveiceData.isNotEmpty()) {
                repository.insertDeviceInfo(deveiceData.map { it.toDeviceInfo(LoginHelper.userId) })
                // One record can carry several readings. Each non-zero glucose, sys, o2 or temp
                // value, and any ECG data, becomes its own row, inserted immediately.
                DatabaseHelper.allPCdata.forEach {
                    if (it.glu != 0f) {
                        val sugarData = it.toBloodSugarData(LoginHelper.userId, curMemberId ?: "")
                        sugarData.deviceName = deveiceData[0].deviceName
                        sugarData.deviceMacAddress = deveiceData[0].macAddress
                        sugarData.deviceType = deveiceData[0].deviceType
                        repository.insertBloodSugarData(listOf(sugarData))
                    }
                    if (it.sys != 0) {
                        val bpData = it.toBpData(LoginHelper.userId, curMemberId ?: "")
                        bpData.deviceName = deveiceData[0].deviceName
                        bpData.deviceMacAddress = deveiceData[0].macAddress
                        bpData.deviceType = deveiceData[0].deviceType
                        repository.insertBpData(listOf(bpData))
                    }
                    if (it.o2 != 0) {
                        val bloodOxyData = it.toBloodOxyData(LoginHelper.userId, curMemberId ?: "")
                        bloodOxyData.deviceName = deveiceData[0].deviceName
                        bloodOxyData.deviceMacAddress = deveiceData[0].macAddress
                        bloodOxyData.deviceType = deveiceData[0].deviceType
                        repository.insertBloodOxyData(bloodOxyData)
                    }
                    if (it.temp != 0f) {
                        val tempData = it.toTempData(LoginHelper.userId, curMemberId ?: "")
                        tempData.deviceName = deveiceData[0].deviceName
                        tempData.deviceMacAddress = deveiceData[0].macAddress
                        tempData.deviceType = deveiceData[0].deviceType
                        repository.insertTempData(listOf(tempData))
                    }
                    if (it.ecg_data != null) {
                        val ecgData = it.toEcgData(LoginHelper.userId, curMemberId ?: "")
                        ecgData.deviceName = deveiceData[0].deviceName
                        ecgData.deviceMacAddress = deveiceData[0].macAddress
                        ecgData.deviceType = deveiceData[0].deviceType
                        // The ECG row is inserted before its files are written.
                        repository.insertEcgData(ecgData)

                        val ecgList: MutableList<Int> = mutableListOf()
                        for (i in it.ecg_data.indices) {
                            // Samples are scaled by 394 and truncated, so 0.5 becomes 197.
                            ecgList.add((394 * it.ecg_data[i]).toInt())
                        }
                        // toByte keeps only the low eight bits of each scaled value for the .dat
                        // file, while the .txt file below keeps the full ints.
                        AIFileUtils.saveAiDatFile(
                            ecgData.deviceType,
                            it.date.toString(),
                            ecgList.map { it.toByte() }.toByteArray()
                        )
                        AIFileUtils.saveAiTxtFile(
                            ecgData.deviceType,
                            it.date.toString(),
                            ecgList.toIntArray(),
                            AppConfig.PC300_ECG_TXT_394_BUFFER
                        )
                    }
                }
            }

            // Closed after all three record loops so that the next database file, if any, can be
            // opened by the same helper.
            DatabaseHelper.closeDatabase()
        }
    }
}
