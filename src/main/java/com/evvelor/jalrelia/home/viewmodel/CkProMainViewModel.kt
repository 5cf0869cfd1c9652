/*
 * Home-screen view model for a BLE device. On each connection it picks real-time or file-transfer
 * mode, refreshes the stored device record, maps the device's user slots to app members and copies
 * stored measurements into the local database. Mode and sync state live in _curBleMode and
 * hasSyncBle, and both are reset on disconnect. A device-info reply sets file mode;
 * startBleControlGetFile then asks for the user list, onReceiveUserList resolves member ids one by
 * one and starts the file-list download, and each downloaded item comes back through
 * toSaveMeasureData into doSaveData. bleDownloadSize counts new records per data type, and
 * onDownloadAndSaveFinish turns the counts into a summary once onBleDownloadFinish has marked the
 * sync successful. Separate entry points save a live ECG or oximetry recording from cached
 * samples.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.data.ble.BleDownloadFileSizeUM
import com.evvelor.baselib.device.isSameDeviceForHardInfo
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.UploadBoWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.time.DateConvert
import com.evvelor.lpble.binding.CheckmeProBleBindListener
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.data.CkProDailyCheckData
import com.evvelor.lpble.download.CheckmeProBleDownloaderListener
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.bind.viewmodel.getSWVersion
import com.evvelor.jalrelia.dashboard.fragment.CkProEcgDashboardFragment
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.user.bean.RealmUserListDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import java.util.Date

/**
 * Receives the callbacks declared by the bind and downloader listener interfaces, on top of the
 * base home view model's BLE handling.
 */
class CkProMainViewModel : BaseBleHomeViewModel(), CheckmeProBleBindListener,
    CheckmeProBleDownloaderListener {

    var isSavingOxyData = false
    var isSavingEcgData = false

    /**
     * Count of newly saved records per data type, keyed by the values in dataTypeList. It is
     * created with every key at zero when the user list arrives, incremented in doSaveData, and
     * set back to null after onDownloadAndSaveFinish has published a summary.
     */
    var bleDownloadSize: HashMap<Int, Int>? = null

    // SLM, OXY, GLU, BP, TEMP, ECG, daily check
    private val dataTypeList = listOf(6, 2, 4, 3, 5, 1, 0)

    /**
     * Connection mode: -1 until the device reports otherwise, 0 after a device-info reply (file
     * transfer), 1 once real-time data arrives. Other classes read it through curBleMode.
     */
    val _curBleMode = MutableLiveData(-1)
    var curBleMode: LiveData<Int> = _curBleMode

    var hasSyncBle = false // 一次连接只同步文件一次

    /**
     * The base class connection handling runs only after onReceiveRtData or onReceiveDeviceInfo
     * has set a mode. Disconnect resets the mode to -1, so on a fresh connection this call is
     * skipped until a mode message has arrived.
     */
    override fun onConnectedByMainDevice() {
        // -1: no ble mode received since the last disconnect
        if (curBleMode.value != -1) {
            super.onConnectedByMainDevice()
        }
    }

    /**
     * Resetting the mode and the sync flag lets the next connection choose its mode again and run
     * one new file sync.
     */
    override fun onDisconnectedByMainDevice() {
        super.onDisconnectedByMainDevice()
        _curBleMode.value = -1
        hasSyncBle = false
    }

    override suspend fun startBleControlGetFile(
        scene: SCENE,
        fetchDataType: List<Int>,
        onClickAction: Boolean
    ) {
        // Once a sync has succeeded on this connection, a new request only posts true on
        // on_history_refreshed so history screens reload from the database.
        if (hasSyncBle) {
            // 之前同步过
            LogUtils.d("一次连接只同步一次数据...终止getBleFileList")
            LiveEventBus.get<Boolean>("on_history_refreshed").post(true)
            return
        }
        // Mode 1 means real-time streaming. Modes -1 and 0 both go on to request the user list,
        // provided BleControl reports file reading enabled for this model; the reply arrives later
        // in onReceiveUserList.
        if (curBleMode.value != 1) {
            // 实时测量模式蓝牙，不进行文件传输
            if (BleControl.getReadFileEnable(model)) {
                BleControl.getFileForUserList(model)
            } else {
                LogUtils.d("model =  $model read file disable")
            }
        } else {
            LogUtils.d("error:非文件传输模式")
        }
    }

    //设备返回数据 -->
    override fun onReceiveRtData(model: Int) {
        // Any real-time packet switches the mode to 1, after which startBleControlGetFile refuses
        // file transfer. The check avoids posting the same value to observers again.
        if (curBleMode.value != 1) {
            _curBleMode.value = 1
        }
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        if (curBleMode.value != 0) {
            _curBleMode.value = 0
        }

        // Without a current device record there is nothing to compare against, so the reply only
        // changes the mode.
        val preDevice = device
        if (preDevice != null) {
            // The cast throws ClassCastException if the event carries another payload type. The
            // software version string is rewritten by getSWVersion before conversion. Type, name,
            // mac and userId are copied from the stored record, so the new record keeps the same
            // identity.
            val devInfo = event.data as CheckmeBleResponse.DeviceInfo
            devInfo.swVersion = devInfo.swVersion.getSWVersion()
            val currDevice = convertToDeviceInfo(
                devInfo,
                preDevice.deviceType,
                preDevice.deviceName,
                preDevice.mac,
                preDevice.userId
            )
            currDevice.isCurrent = true

            LogUtils.d("重连后的设备信息")
            LogUtils.json(currDevice.toJson())

            // Looks up the stored record by user, name and mac, taking only the first emitted list
            // and its first entry. If nothing is stored, the reply is not persisted.
            viewModelScope.launch {
                repository.apply {
                    val oldDevice = getDeviceInfoList(
                        preDevice.userId,
                        preDevice.deviceName,
                        preDevice.mac
                    ).firstOrNull()
                    if (oldDevice != null) {
                        this@CkProMainViewModel.updateDeviceInfo(oldDevice, currDevice)
                    }
                }
            }
        }
    }

    /**
     * Reconciles the stored record (curDevice) with the one just built from the device
     * (connectDevice), choosing the case by whether branchCode is empty. Stored empty and new
     * non-empty: the row is replaced and the upload id and flag are carried over. Both non-empty:
     * the row is updated in place and marked for re-upload if the hardware differs. New branchCode
     * empty: nothing is written.
     */
    private suspend fun updateDeviceInfo(curDevice: DeviceInfo, connectDevice: DeviceInfo) {
        val monitorToFile =
            connectDevice.branchCode.isNotEmpty() && curDevice.branchCode.isEmpty()
        LogUtils.d("monitorToFile..." + monitorToFile)
        LogUtils.d("isUploaded..." + curDevice.isUploaded)

        if (monitorToFile) {
            // Carrying these two fields over keeps the server link and upload state of the row
            // that is about to be deleted.
            connectDevice.uploadDeviceId = curDevice.uploadDeviceId
            connectDevice.isUploaded = curDevice.isUploaded

            // 1. 删除旧设备
            repository.deleteDevice(curDevice)

            // 2. 延时---
            delay(200)
            // The replacement row is inserted only after the old one is deleted and the 200 ms
            // pause has passed. The event then hands the new record to listeners of that key.
            repository.insertDeviceInfo(connectDevice)
            LiveEventBus.get<DeviceInfo>("notify_set_app_share_vm_device_param").post(connectDevice)

            // Only a record that was already uploaded is pushed again. The second lambda logs the
            // failure's message.
            if (curDevice.isUploaded) {
                launch({
                    repository.updateDeviceInfo(connectDevice)
                }, {
                    LogUtils.e(it.message)
                })
            }

        } else {
            // This case is reached only when the stored record already has a branchCode or the new
            // one has none.
            val fileToFile = connectDevice.branchCode.isNotEmpty()
                    && curDevice.branchCode.isNotEmpty()
            LogUtils.d("isSameFile..." + fileToFile)
            if (fileToFile) {
                val isSameFile = curDevice.isSameDeviceForHardInfo(connectDevice)
                LogUtils.d("isSameFile..." + isSameFile)

                // update current
                repository.updateDeviceInfo(connectDevice)
                LiveEventBus.get<DeviceInfo>("notify_set_app_share_vm_device_param")
                    .post(connectDevice)
                // This second write happens after the event above has already posted the record
                // with its old isUploaded value.
                if (!isSameFile) {
                    // different hardware: the device record has to be uploaded again
                    withContext(viewModelScope.coroutineContext) {
                        connectDevice.isUploaded = false
                        repository.updateDeviceInfo(connectDevice)
                    }
                }

            }
        }
    }


    // <---设备返回数据

    override fun onCmdTimeOut(model: Int, cmd: Int, scene: SCENE?, lastSavedFileName: String?) {
        // A timeout is reported as a failed download, so hasSyncBle stays false and a later
        // startBleControlGetFile on the same connection can request files again. scene must not be
        // null here.
        onBleDownloadFinish(false, scene!!, lastSavedFileName)
        ToastUtils.showShort("cmd $cmd, timeout")
    }

    // startCheckmeProFileList
    private fun userGetMemberId(
        userList: List<UserData>,
        bleUser: CheckmeBleResponse.UserInfo,
        res: (Long) -> Unit
    ) {
        val user = userList.find {
            it.name.equals(bleUser.name, true)
        }
        var isNewMember = false
        if (user == null) {
            isNewMember = true

            val memberNew = UserData()
            memberNew.userId = LoginHelper.userId
            memberNew.memberId = memberNew.startMemberId
            memberNew
        } else {
            user
        }.also {
            // An existing name is kept; only an empty name takes the device name.
            if (it.name.isEmpty()) it.name = bleUser.name
            // A device user named Guest, in any letter case, gets a fixed height of 170 and weight
            // of 80 instead of the device values. Gender is the device's sex value plus one, so 0
            // becomes "1".
            val isGuest = "Guest".equals(bleUser.name, true)

            it.gender = bleUser.sex.plus(1).toString()
            it.height = if (isGuest) "170" else bleUser.height.toString()
            it.weight = if (isGuest) "80" else bleUser.weight.toString()
            // 更新user生日
            val year = bleUser.year
            // Month and day are padded to two digits: month 3 becomes "03", while day 12 stays
            // "12". The time part is always midnight.
            val month = if (bleUser.month < 10) "0" + bleUser.month else bleUser.month
            val day = if (bleUser.day < 10) "0" + bleUser.day else bleUser.day
            it.birthday = "$year-$month-$day 00:00:00"

            // 新成员调用服务器接口, 然后返回memberId
            viewModelScope.launch {
                if (isNewMember) {
                    createMemberExtend(it)
                }
                res(it.memberId)
            }
        }
    }

    /**
     * Runs CreateMemberExtendAction inside the http wrapper. A null result from the action raises
     * NullPointerException within that block.
     */
    internal suspend fun createMemberExtend(userData: UserData): Response<RealmUserListDto> {
        return http {
            CreateMemberExtendAction(userData, this@CkProMainViewModel)()!!
        }
    }

    /**
     * Fresh per-type counters are created before anything is downloaded. Each device user is
     * resolved in turn: the CompletableDeferred is completed from res and awaited, so memberIds
     * follows the users.list order and one new member is created before the next lookup. Example:
     * device users 1 and 2 give [(1, m1), (2, m2)], which is passed with dataTypeList and the
     * known file names to startCheckmeProFileList.
     */
    override fun onReceiveUserList(model: Int, users: CheckmeBleResponse.UserList) {
        initBleDownloadSize()
        viewModelScope.launch {
            val memberList = repository.getUserDataByUserId(LoginHelper.userId).firstOrNull()
            // If the flow emits nothing or null, no file list is requested for this user list.
            if (memberList != null) {
                val memberIds = arrayListOf<Pair<Int, Long>>()
                users.list.forEach { user ->
                    val done = CompletableDeferred<Unit>()
                    userGetMemberId(
                        memberList,
                        user,
                        res = { memberId ->
                            memberIds.add(Pair(user.id, memberId))
                            done.complete(Unit)
                        }
                    )
                    done.await()
                }
                LogUtils.d("userList = ${memberIds.joinToString(",")}")
                BleControl.startCheckmeProFileList(
                    model,
                    memberIds,
                    dataTypeList,
                    dbAllMeasureDataFileNames()
                )
            }
        }
    }

    /**
     * Collects the file names of ECG and oxygen records already stored for the logged-in user
     * under device type 77. Both lists are returned together under key 0 for
     * startCheckmeProFileList. Glucose, blood pressure and temperature names are not listed here;
     * doSaveData filters those by record name instead.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>> {
        val ecgFileNameList = repository.getEcgByDeviceType(
            77,
            LoginHelper.userId
        ).map {
            it.fileName
        }
        val oxyFileNameList = repository.getBloodOxyByDeviceType(
            77,
            LoginHelper.userId
        ).map {
            it.fileName
        }
        val dbMeasureFileNameList = arrayListOf<String>().apply {
            addAll(ecgFileNameList)
            addAll(oxyFileNameList)
        }
        val binder = SparseArray<List<String>>().apply {
            put(0, dbMeasureFileNameList.toMutableList())
        }
        return binder
    }

    /**
     * Saves one downloaded item for a (device user id, member id) pair. With a null pair nothing
     * is saved and onDownloadAndSaveFinish is not reached. A null member id throws inside the
     * coroutine.
     */
    override fun <T> toSaveMeasureData(
        model: Int,
        user: Pair<Int, Long?>?,
        data: T,
        slmRecord: CheckmeBleResponse.SlmRecord?,
        onComplete: ((String) -> Unit)?
    ) {
        viewModelScope.launch {
            user?.let {
                doSaveData(it.second!!, data, slmRecord)
            }
        }
    }

    /**
     * Dispatches on the runtime type of data. Daily-check records and single ECG or sleep files
     * are stored one per call. List contents hold many records, and only those whose names are not
     * yet in the database are inserted. Each stored item adds to bleDownloadSize, and every call,
     * whatever its type, ends with onDownloadAndSaveFinish. Records carry device type 77 and the
     * identity fields of the current device, or empty strings if there is none.
     */
    internal suspend fun <T> doSaveData(
        memberId: Long,
        data: T,
        slmRecord: CheckmeBleResponse.SlmRecord?
    ) {
        when (data) {
            is CkProDailyCheckData -> {
                LogUtils.d("doSaveData, CkProDailyCheckData")

                // A daily check without file content stores nothing but still reaches
                // onDownloadAndSaveFinish. The count goes to the type that the file content
                // reports.
                data.fileContent?.let { fileContent ->
                    countBleDownloadSize(fileContent.type, 1)

                    var ecgFile: CheckmeBleResponse.EcgFile = CheckmeBleResponse.EcgFile(fileContent.content)

                    repository.apply {
                        val ecgData = EcgData().also {
                            it.userId = LoginHelper.userId
                            it.memberId = memberId.toString()
                            it.deviceType = 77
                            // The file name is parsed as a yyyyMMddHHmmss timestamp to give the
                            // measure time.
                            it.measureTime = fileContent.fileName.toDateLong("yyyyMMddHHmmss")
                            it.measureDuration = ecgFile.recordingTime // 测量时长
                            it.hr = ecgFile.hr
                            it.diagnosisResult = ecgFile.result.toString()
                            it.measureMode = ecgFile.measureMode
                            it.filterMode = ecgFile.filterMode
                            it.fileName = fileContent.fileName
                            it.deviceMacAddress = device?.mac ?: ""
                            it.deviceSn = device?.deviceSn ?: ""
                            it.branchCode = device?.branchCode?: ""
                            it.deviceName = device?.deviceName?: ""
                        }
                            // Unlike the plain ECG branch, the stored blob starts with the zero
                            // header and the daily-check record before the ECG bytes.
                            LogUtils.d("daily check filename = ${fileContent.fileName}, memberId = $memberId")

                            // header + daily check record + ecg file
                            insertUploadEcgData(
                                ByteUtils.int2Bytes(0)
                                    .plus(data.dlcRecord.bytes)
                                    .plus(
                                        ecgFile.bytes
                                    ),
                                ecgFile.waveShortData,
                                ecgData,
                                AppConfig.EX_ECG_TXT_BUFFER
                            )

                    }
                }
            }

            is CheckmeBleResponse.FileContent -> {
                // FileContent type 1 is an ECG file and 6 is a sleep oximetry file. Any other type
                // stores nothing.
                when (data.type) {
                    1 -> {
                        // EcgFile
                        LogUtils.d("doSaveData, ECG_TYPE ")
                        countBleDownloadSize(data.type, 1)

                        val ecgFile = CheckmeBleResponse.EcgFile(data.content)

                        repository.apply {
                            val ecgData = EcgData().also {
                                it.userId = LoginHelper.userId
                                it.memberId = memberId.toString()
                                it.deviceType = 77
                                it.measureTime = data.fileName.toDateLong("yyyyMMddHHmmss")
                                it.measureDuration = ecgFile.recordingTime // 测量时长
                                it.hr = ecgFile.hr
                                it.diagnosisResult = ecgFile.result.toString()
                                it.measureMode = ecgFile.measureMode
                                it.filterMode = ecgFile.filterMode
                                it.fileName = data.fileName

                                it.deviceMacAddress = device?.mac ?: ""
                                it.deviceSn = device?.deviceSn ?: ""
                                it.branchCode = device?.branchCode?: ""
                                it.deviceName = device?.deviceName?: ""
                            }

                                LogUtils.d("ECG_TYPE filename = ${data.fileName}, memberId = $memberId")

                                // A plain ECG file is stored as its own bytes, without the prefix
                                // used for daily checks.
                                insertUploadEcgData(
                                    ecgFile.bytes,
                                    ecgFile.waveShortData,
                                    ecgData,
                                    AppConfig.EX_ECG_TXT_BUFFER
                                )


                        }

                    }

                    6 -> {
                        // SlmFile
                        val slmFile = CheckmeBleResponse.SlmFile(data.content)
                        LogUtils.d(slmFile.toString())

                        // A sleep file is saved only together with its list record, which supplies
                        // the time, name, duration and SpO2 summary. The file itself supplies only
                        // the sample lists.
                        if (slmRecord != null) {
                            countBleDownloadSize(data.type, 1)
                            repository.apply {
                                val oxyData = BloodOxyData().also {
                                    it.userId = LoginHelper.userId
                                    it.memberId = memberId.toString()
                                    it.deviceType = 77
                                    // Record timestamps are in seconds and are stored in
                                    // milliseconds, so 1000 becomes 1000000. The list branches
                                    // below convert the same way.
                                    it.measureTime = slmRecord.timestamp * 1000
                                    it.fileName = slmRecord.recordName
                                    it.measureDuration = slmRecord.duration
                                    it.sleepDuration = slmRecord.duration
                                    it.lowestSpo2 = slmRecord.lowSpo2
                                    it.averageSpo2 = slmRecord.avgSpo2
                                    // 0 and 255 are invalid values
                                    it.maxSpo2 = slmFile.spo2List.filter {
                                        (it > 0) && it != 255
                                    }.let {
                                        // When no sample is valid, maxSpo2 falls back to the
                                        // record's average SpO2.
                                        it.maxOrNull() ?: slmRecord.avgSpo2
                                    }
                                    it.averagePr = slmFile.hrList.filter {
                                        (it > 0) && it != 255
                                    }.let {
                                        // average() of an empty list is NaN and NaN.toInt() is 0,
                                        // so averagePr is 0 without valid samples; min and max
                                        // return 0 explicitly in that case. Example: hr [0, 62,
                                        // 70, 255, 78] filters to [62, 70, 78], giving average 70,
                                        // min 62 and max 78.
                                        it.average().toInt()
                                    }
                                    it.minPr = slmFile.hrList.filter {
                                        (it > 0) && it != 255
                                    }.let { if (it.isEmpty()) 0 else it.minOrNull() ?: 0 }
                                    it.maxPr = slmFile.hrList.filter {
                                        (it > 0) && it != 255
                                    }.let { if (it.isEmpty()) 0 else it.maxOrNull() ?: 0 }
                                    it.low90Count = slmRecord.lowSpo2Count

                                    // Integer arithmetic on the unfiltered list, so 0 samples
                                    // count as below 90. Example: 3600 s with 120 of 1800 samples
                                    // under 90 gives 3600 * 120 / 1800 = 240.
                                    it.low90PercentDuration = it.measureDuration * slmFile.spo2List.filter {
                                        it < 90
                                    }.size / slmFile.spo2List.size

                                    it.deviceMacAddress = device?.mac ?: ""
                                    it.deviceSn = device?.deviceSn ?: ""
                                    it.branchCode = device?.branchCode?: ""
                                    it.deviceName = device?.deviceName?: ""
                                }
                                LogUtils.d("SLM_TYPE  recordName:  " + slmRecord.recordName)
                                // Stores the raw sleep file bytes together with the summary row
                                // under the record name.
                                insertUploadBloodOxyData(
                                    77,
                                    slmRecord.recordName,
                                    slmFile.bytes,
                                    oxyData
                                )


                            }
                        }

                    }
                }


            }

            is CheckmeBleResponse.ListContent -> {
                // List type 4 is glucose, 2 is oxygen spot checks, 5 is temperature and 3 is blood
                // pressure. Any other type stores nothing.
                data.let { listContent ->
                    when (listContent.type) {
                        4 -> {
                            var gluList = CheckmeBleResponse.GluList(data.content)
                            repository.apply {
                                // The stored names decide both the count and the insert: 5 records
                                // with 2 names already stored add 3 to the count and insert those
                                // 3. Names repeated inside one list are not checked against each
                                // other. The !! throws if the repository returns null.
                                val existNameList = getBloodSugarByDeviceType(
                                    77,
                                    LoginHelper.userId
                                )!!.map {
                                    it.fileName
                                }
                                countBleDownloadSize(
                                    listContent.type,
                                    gluList.list.map { it.recordName }.filter {
                                        !existNameList.contains(it)
                                    }.size
                                )
                                insertBloodSugarData(
                                    gluList.list.filter {
                                        !existNameList.contains(it.recordName)
                                    }.map { record ->
                                        BloodSugarData().also {
                                            it.userId = LoginHelper.userId
                                            it.memberId = memberId.toString()
                                            it.deviceType = 77
                                            it.measureTime = record.timestamp * 1000
                                            it.fileName = record.recordName
                                            it.value = record.glu
                                            /**
                                             * Every glucose row is stored with unit code "1".
                                             */
                                            it.unit = "1"

                                            it.deviceMacAddress = device?.mac ?: ""
                                            it.deviceSn = device?.deviceSn ?: ""
                                            it.branchCode = device?.branchCode?: ""
                                            it.deviceName = device?.deviceName?: ""

                                            LogUtils.d("GLU_TYPE  recordName:  " + record.recordName)
                                        }
                                    }
                                )
                            }
                        }
                        2 -> {
                            var oxyList = CheckmeBleResponse.OxyList(data.content)

                            repository.apply {
                                val existNameList = getBloodOxyByDeviceType(
                                    77,
                                    LoginHelper.userId
                                ).map {
                                    it.fileName
                                }
                                countBleDownloadSize(
                                    listContent.type,
                                    oxyList.list.map { it.recordName }.filter {
                                        !existNameList.contains(it)
                                    }.size
                                )
                                insertBloodOxyData(
                                    oxyList.list.filter {
                                        !existNameList.contains(it.recordName)
                                    }.map { record ->
                                        BloodOxyData().also {
                                            it.userId = LoginHelper.userId
                                            it.memberId = memberId.toString()
                                            it.deviceType = 77
                                            it.measureTime = record.timestamp * 1000
                                            it.fileName = record.recordName
                                            it.averageSpo2 = record.spo2
                                            it.averagePr = record.pr
                                            /**
                                             * Perfusion index is stored in tenths as an integer,
                                             * so 1.5 becomes 15 and any further fraction is
                                             * truncated.
                                             */
                                            it.pi = (record.pi * 10).toInt()

                                            it.deviceMacAddress = device?.mac ?: ""
                                            it.deviceSn = device?.deviceSn ?: ""
                                            it.branchCode = device?.branchCode?: ""
                                            it.deviceName = device?.deviceName?: ""

                                            LogUtils.d("OXY_TYPE  recordName:  " + record.recordName)
                                        }
                                    }
                                )
                            }

                        }
                        5 -> {
                            var tempList = CheckmeBleResponse.TempList(data.content)
                            repository.apply {

                                val existNameList = getTempByDeviceType(
                                    77,
                                    LoginHelper.userId
                                ).map {
                                    it.fileName
                                }
                                countBleDownloadSize(
                                    listContent.type,
                                    tempList.list.map { it.recordName }.filter {
                                        !existNameList.contains(it)
                                    }.size
                                )
                                insertTempData(
                                    tempList.list.filter {
                                        !existNameList.contains(it.recordName)
                                    }.map { record ->
                                        TempData().also {
                                            it.userId = LoginHelper.userId
                                            it.memberId = memberId.toString()
                                            it.deviceType = 77
                                            it.measureTime = record.timestamp * 1000
                                            it.fileName = record.recordName
                                            it.temp = record.temp
                                            /**
                                             * Device measure mode 1 is stored as mode 4; every
                                             * other value is stored as 0.
                                             */
                                            it.mode = if (record.measureMode == 1) {
                                                4.toByte()
                                            } else 0.toByte()

                                            it.deviceMacAddress = device?.mac ?: ""
                                            it.deviceSn = device?.deviceSn ?: ""
                                            it.branchCode = device?.branchCode?: ""
                                            it.deviceName = device?.deviceName?: ""

                                            LogUtils.d("TEMP_TYPE  recordName:  " + record.recordName)
                                        }
                                    }
                                )
                            }

                        }
                        3 -> {
                            var bpList = CheckmeBleResponse.BpList(data.content)
                            repository.apply {
                                val existNameList = getBpByDeviceType(
                                    77,
                                    LoginHelper.userId
                                ).map {
                                    it.fileName
                                }
                                countBleDownloadSize(
                                    listContent.type,
                                    bpList.list.map { it.recordName }.filter {
                                        !existNameList.contains(it)
                                    }.size
                                )
                                insertBpData(
                                    bpList.list.filter {
                                        !existNameList.contains(it.recordName)
                                    }.map { record ->
                                        BpData().also {
                                            it.userId = LoginHelper.userId
                                            it.memberId = memberId.toString()
                                            it.deviceType = 77
                                            it.measureTime = record.timestamp * 1000
                                            it.fileName = record.recordName
                                            it.sys = record.sys
                                            it.dia = record.dia
                                            it.pulseRate = record.pr

                                            it.deviceMacAddress = device?.mac ?: ""
                                            it.deviceSn = device?.deviceSn ?: ""
                                            it.branchCode = device?.branchCode?: ""
                                            it.deviceName = device?.deviceName?: ""

                                            LogUtils.d("BP_TYPE  recordName:  " + record.recordName)
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }


        }

        // Runs after every saved item, not only after the last one of a download.
        onDownloadAndSaveFinish()
    }

    /**
     * Saves a live ECG recording. A logged-in user must supply userData, or the listener gets null
     * at once. Without a login, the record is saved with empty user and member ids.
     */
    fun toSaveRecordEcgData(
        startTime: Date,
        recordTime: Int,
        userData: UserData?,
        listener: (EcgData?) -> Unit
    ) {

        if (LoginHelper.hasLogin()) {
            // 用户
            if (userData != null) {
                saveEcgData(startTime, recordTime, userData, listener)
            } else {
                listener(null)
            }
        } else {
            saveEcgData(startTime, recordTime, userData, listener)
        }

    }

    /**
     * Builds the record from the current device, names the file after startTime in yyyyMMddHHmmss
     * form and takes the heart rate from DataCache.cacheHrData. The insert runs on Dispatchers.IO
     * and the listener is called on the main dispatcher. The try covers only building the record,
     * not the launched insert.
     */
    private fun saveEcgData(
        startTime: Date,
        recordTime: Int,
        userData: UserData?,
        listener: (EcgData?) -> Unit
    ) {
        try {
            device?.let { dev ->
                val ecgData = EcgData().also {
                    // 根据登录状态获取userId&memberId--
                    it.userId = userData?.userId ?: ""
                    it.memberId = userData?.memberId?.toString() ?: "" // memberId

                    it.deviceType = dev.deviceType
                    it.deviceName = dev.deviceName
                    it.deviceMacAddress = dev.mac
                    it.deviceSn = dev.deviceSn
                    it.fileName = DateConvert.getDateTime(startTime, "yyyyMMddHHmmss")
                    it.measureTime = startTime.time
                    it.measureDuration = recordTime
                    it.branchCode = dev.branchCode
                    it.hr = DataCache.cacheHrData.toInt()
                    it.hrRecordId = 1
                }
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        repository.insertEcgData(ecgData)
                        withContext(Dispatchers.Main) {
                            listener(ecgData)
                        }
                    }
                }
            } ?: run {
                LogUtils.d("cur device is null")
                listener(null)
            }
        } catch (e: Exception) {
            listener(null)
        }
    }

    /**
     * Same login rule as toSaveRecordEcgData, applied to an oximetry recording built from the
     * samples buffered in BloodOxyDataHelper.
     */
    fun toSaveRecordOxyData(
        startTime: Date,
        recordTime: Int,
        userData: UserData?,
        listener: (BloodOxyData?) -> Unit
    ) {
        if (LoginHelper.hasLogin()) {
            // 用户
            if (userData != null) {
                saveOxyData(startTime, recordTime, userData, listener)
            }else {
                listener(null)
            }
        } else {
            saveOxyData(startTime, recordTime, userData, listener)
        }


    }

    private fun saveOxyData(
        startTime: Date,
        recordTime: Int,
        userData: UserData?,
        listener: (BloodOxyData?) -> Unit
    ) {

        val dev = device
        if (dev != null) {

            val oxyOriginalArray = BloodOxyDataHelper.originalArray
            // With no buffered samples the listener gets null and nothing is saved.
            if (oxyOriginalArray.isEmpty()) {
                listener(null)
                return
            }

            // The file name is startTime in epoch milliseconds, written as a decimal string.
            val fileName = startTime.time.toString()

            // parseData turns the buffered raw data into SpO2 and pulse pairs; only the first
            // value of each pair is used below.
            val oxyDetail = BloodOxyDataHelper.parseData(
                oxyOriginalArray,
                dev.deviceType
            )

            // 0 and 255 are invalid values
            val spo2List = oxyDetail.spo2.map {
                it.first
            }
            val validSpo2List = spo2List.filter {
                it > 0 && it != 255
            }
            val prList = oxyDetail.pr.map {
                it.first
            }
            val validPrList = prList.filter {
                it > 0 && it != 255
            }

            val oxyData = BloodOxyData().also {
                // 根据登录状态获取userId&memberId--
                it.userId = userData?.userId ?: ""
                it.memberId = userData?.memberId?.toString() ?: ""

                it.deviceMacAddress = dev.mac
                it.deviceSn = dev.deviceSn
                it.fileName = fileName
                it.measureTime = startTime.time

                // Summaries use valid samples only and fall back to 0 when none are valid.
                // Example: valid pulse [60, 70, 80] gives average 70, min 60 and max 80.
                it.averagePr = if (validPrList.isNullOrEmpty()) {// 平均脉率
                    0
                } else {
                    validPrList.average().toInt()
                }
                it.minPr = if (validPrList.isNullOrEmpty()) {// 最小脉率
                    0
                } else {
                    validPrList.minOrNull() ?: 0
                }
                it.maxPr = if (validPrList.isNullOrEmpty()) {// 最大脉率
                    0
                } else {
                    validPrList.maxOrNull() ?: 0
                }

                it.averageSpo2 = if (validSpo2List.isNullOrEmpty()) {// 平均血氧
                    0
                } else {
                    validSpo2List.average().toInt()
                }
                it.lowestSpo2 = if (validSpo2List.isNullOrEmpty()) {// 最小血氧
                    0
                } else {
                    validSpo2List.minOrNull() ?: 0
                }
                it.maxSpo2 = if (validSpo2List.isNullOrEmpty()) {// 最大血氧
                    0
                } else {
                    validSpo2List.maxOrNull() ?: 0
                }
                it.measureDuration = recordTime
                // Same integer formula as the sleep file: recordTime * (valid samples below 90) /
                // (all samples), e.g. 60 * 15 / 300 = 3. spo2List must be non-empty here too.
                it.low90PercentDuration = recordTime * validSpo2List.filter {
                    it < 90
                }.size / spo2List.size
                it.deviceType = dev.deviceType
                it.deviceName = dev.deviceName

            }
            // The raw buffer is read again inside the coroutine and stored with the summary row.
            // The listener is called after the insert, on the main thread of viewModelScope.
            viewModelScope.launch {
                repository.insertUploadBloodOxyData(
                    dev.deviceType,
                    fileName,
                    BloodOxyDataHelper.originalArray,
                    oxyData
                )
                listener(oxyData)
            }
        } else {
            LogUtils.d("cur device is null")
            listener(null)
        }

    }

    /**
     * Clears both sample caches read by the live ECG and oximetry saves.
     */
    override fun clearMeasureCorrelation() {
        DataCache.clear()
        BloodOxyDataHelper.clear()
    }

    /**
     * Returns the same ECG dashboard whatever the model value.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return CkProEcgDashboardFragment()
    }

    /**
     * Starts the oxygen, ECG and general upload workers for the logged-in user.
     */
    override fun toUploadData(context: Context) {
        UploadBoWorker.run(context, LoginHelper.userId)
        UploadECGWorker.run(context, LoginHelper.userId)
        UploadWorker.run(context, LoginHelper.userId)
    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {

    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
    }


    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    /**
     * Only a successful download sets hasSyncBle. That blocks further syncs on this connection and
     * lets onDownloadAndSaveFinish publish its summary.
     */
    override fun onBleDownloadFinish(
        isSuccess: Boolean,
        scene: SCENE,
        lastSavedFileName: String?
    ) {
        super.onBleDownloadFinish(isSuccess, scene, lastSavedFileName)
        LogUtils.d("onBleDownloadFinish， isSuccess =$isSuccess, scene = $scene")

        if (isSuccess) {
            hasSyncBle = true
        }

    }

    /**
     * Waits one second, then publishes the per-type counts only if the sync has been marked
     * successful; before that it returns without touching the map. Six rows are built from seven
     * keys, because the oxygen row adds list records (2) and sleep files (6), e.g. 3 + 1 = 4. A
     * missing key makes !! throw. Afterwards the map is set to null and resetBleDownloadOverData
     * is called.
     */
    private fun onDownloadAndSaveFinish() {
        viewModelScope.launch {
            delay(1000)
            if (!hasSyncBle) {
                LogUtils.e("hasSyncBle false")
                return@launch
            }
            val binder = bleDownloadSize
            if (binder != null) {
                val dataList = ArrayList<BleDownloadFileSizeUM>()
                dataList.apply {
                    add(BleDownloadFileSizeUM(com.evvelor.common.R.string.ecg_record, binder[1]!!))
                    add(BleDownloadFileSizeUM(com.evvelor.common.R.string.oxygen_level_record, binder[2]!! + binder[6]!!))
                    add(BleDownloadFileSizeUM(com.evvelor.common.R.string.blood_glucose_record, binder[4]!!))
                    add(BleDownloadFileSizeUM(com.evvelor.common.R.string.blood_pressure_record, binder[3]!!))
                    add(BleDownloadFileSizeUM(com.evvelor.common.R.string.temperature_record, binder[5]!!))
                    add(BleDownloadFileSizeUM(com.evvelor.common.R.string.daily_check, binder[0]!!))
                }
                bleDownloadOverData.value = dataList
            } else {
               LogUtils.e("bleDownloadSize = null")
            }

            bleDownloadSize = null
            resetBleDownloadOverData()

        }

    }

    /**
     * Puts a zero under each of the seven data types, so every lookup in onDownloadAndSaveFinish
     * finds a value, then resets the published summary.
     */
    private fun initBleDownloadSize() {
        val size = HashMap<Int, Int>()
        dataTypeList.forEach {
            size.put(it, 0)
        }
        bleDownloadSize = size
        resetBleDownloadOverData()
        LogUtils.e("bleDownloadSize = $bleDownloadSize")
    }

    /**
     * Adds to the count for one type. When a map exists, a type outside dataTypeList makes the !!
     * lookup throw.
     */
    private fun countBleDownloadSize(fileType: Int, addSize: Int) {
        LogUtils.d("fileTye = $fileType, addSize = $addSize")
        if (bleDownloadSize != null) {
            bleDownloadSize!![fileType] = bleDownloadSize!![fileType]!! + addSize
        } else {
            // With no map yet, the new map is seeded with every type before this count is
            // added. The !! lookups in onDownloadAndSaveFinish need all six keys.
            val size = HashMap<Int, Int>()
            dataTypeList.forEach { size[it] = 0 }
            size.put(fileType, addSize)
            bleDownloadSize = size
        }
    }




}
