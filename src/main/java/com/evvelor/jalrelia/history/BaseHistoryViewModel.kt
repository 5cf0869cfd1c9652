/*
 * Backs a health history screen: it syncs family-member profiles from the server into the local
 * user table, streams the latest reading of each measurement type for the chosen member, and loads
 * ads and membership state. Results reach the UI through LiveData fields that the view model
 * writes. A USB import path fills the dataFile and eventFile lists and then copies wave files one
 * at a time, using the shared index as its cursor. Each copied file is stored locally, parsed for
 * its duration and lead type, saved as an ECG record, and the upload worker runs once the batch
 * ends.
 */
package com.evvelor.jalrelia.history

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileInputStream
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Er3WaveFile
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.ad.AdInfo
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.data.ad.VipTopRightAd
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.net.work.toInt
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.toUserData
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateLong
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull

/**
 * Shared base for history screens; model is passed in by the subclass and is not read by the code
 * here.
 */
open class BaseHistoryViewModel(val model: Int) : BaseViewModel() {

    /**
     * Latest device row for the type list passed to hasBTDevice; it is updated again every time
     * the device query emits.
     */
    internal val _hasBTDevice = MutableLiveData<DeviceInfo>()
    val hasBTDevice: LiveData<DeviceInfo> = _hasBTDevice

    internal val _hasBO2Device = MutableLiveData<DeviceInfo>()
    val hasBO2Device: LiveData<DeviceInfo> = _hasBO2Device

    /**
     * One list per measurement type, in the same order as the flows array in getData, so index 0
     * is blood oxygen and index 11 is ventilator data.
     */
    internal val _mData = MutableLiveData<Array<List<Any>>>()
    val mData: LiveData<Array<List<Any>>> = _mData

    private val _adData = MutableLiveData<AdInfo>()
    val adData: LiveData<AdInfo> = _adData

    /**
     * Public and mutable, unlike the other fields; refreshVipInfo clears it to null before it asks
     * the server again.
     */
    val vipAdData: MutableLiveData<VipAdInfo> = MutableLiveData()

    /**
     * Starts false; animationTimer switches it to true for half a second every ten seconds.
     */
    internal val _shake = MutableLiveData<Boolean>(false)
    val shake: LiveData<Boolean> = _shake

    private val _topRightAd: MutableLiveData<VipTopRightAd> = MutableLiveData()
    val topRightAd: LiveData<VipTopRightAd> = _topRightAd

    /**
     * Holds the collector started by getData, so a later call can cancel it before it starts a new
     * one.
     */
    private var getDataJob: Job? = null

    /**
     * Triple of (1-based number of the file being copied, total files in the batch, percent copied
     * of that file).
     */
    internal val _progress = MutableLiveData<Triple<Int, Int, Int>>()
    val mProgress: LiveData<Triple<Int, Int, Int>> = _progress

    /**
     * Both lists are cleared at the start of each getImportData; er3Copy searches eventFile for
     * the event file that pairs with each wave file.
     */
    internal val dataFile: MutableList<UsbFile> = mutableListOf()
    internal val eventFile: MutableList<UsbFile> = mutableListOf()

    /**
     * Position in the current import batch; er3Copy reads the file at this index and advances it
     * only after that file reaches 100 percent.
     */
    var index: Int = 0

    /**
     * Syncs the member list from the server when the user is logged in, then returns the first
     * emission of the local user query for the logged-in user id, not the server response.
     */
    suspend fun getUserMembers(): List<UserData>? {
        val userId = LoginHelper.userId
        if (LoginHelper.hasLogin()) {
            launch({
                val extend = repository.getMemberExtend(userId)
                if (extend is Response.Success) {
                    // Members flagged deleted on the server have their local records removed
                    // and are left out of the list written back.
                    extend.data?.filter {
                        it.isDelete
                    }?.run {
                        deleteMembersInDb(userId, map { it.id.toLong() }.toSet())
                    }

                    (extend.data?.filterNot { it.isDelete }?.map {
                        it.toUserData()
                    } ?: emptyList()).run {
                        // The first member the server returns becomes the main user; every other
                        // member keeps the isMainUser value that toUserData produced.
                        forEachIndexed { index, userData ->
                            if (index == 0) userData.isMainUser = true
                            val user =
                                repository.getUserDataByMemberIdAndUserId(
                                    userData.userId,
                                    userData.memberId.toString()
                                ).firstOrNull()

                            // New members are inserted as they are; for existing rows only the
                            // profile fields listed below are copied across, so local-only fields
                            // such as isCurMember stay as they were.
                            if (user == null) {
                                repository.insertUserData(userData)
                            } else {
                                user.isMainUser = userData.isMainUser
                                user.gender = userData.gender
                                user.birthday = userData.birthday
                                user.height = userData.height
                                user.weight = userData.weight
                                user.avatar = userData.avatar
                                user.isAiDefault = userData.isAiDefault
                                user.isHostUser = userData.isHostUser
                                user.targetWeight = userData.targetWeight
                                user.isSportsman = userData.isSportsman
                                user.isBaby = userData.isBaby

                                repository.insertUserData(user)
                            }
                        }
                    }
                }
            }, {})
        }
        return repository.getUserDataByUserId(userId).firstOrNull()
    }

    /**
     * With no previous member, the new member is only flagged current and saved; nothing is
     * cleared.
     */
    fun setCurMember(old: UserData?, new: UserData) {
        viewModelScope.launch {
            // Both rows are written in one insert (setCurMemberUpdate), so the current-member
            // query never sees a moment with no current member.
            if (old != null) return@launch setCurMemberUpdate(old, new, this@BaseHistoryViewModel)
            new.isCurMember = true
            repository.insertUserData(new)
        }
    }

    fun insertBpData(bpData: BpData) {
        viewModelScope.launch {
            repository.insertUploadBpData(bpData)
        }
    }

    /**
     * Keeps collecting, so hasBTDevice follows every later change to the matching device rows.
     */
    fun hasBTDevice(userId: String, types: List<Int>) {
        viewModelScope.launch {
            repository.isDeviceExist(userId, types).collect {
                _hasBTDevice.value = it
            }
        }

    }

    fun hasBO2Device(userId: String) {
        viewModelScope.launch {
            // Works like hasBTDevice, but with one fixed device type code and a separate LiveData.
            repository.isDeviceExist(userId, listOf(7)).collect {
                _hasBO2Device.value = it
            }
        }
    }

    /**
     * Streams the newest record of each of twelve measurement types for one member into mData.
     */
    fun getData(userId: String, memberId: String) {
        LogUtils.d("mergeDataTourists")
        // Cancelling the previous job stops the old member's flows from overwriting mData after a
        // switch.
        getDataJob?.cancel()
        getDataJob = viewModelScope.launch {
            val flows: Array<Flow<List<Any>>> = arrayOf(
                repository.getLastBloodOxyData(userId, memberId),
                repository.getLastSleepData(userId, memberId),
                repository.getLastBpData(userId, memberId),
                repository.getLastEcgData(userId, memberId),
                repository.getLastBodyFatData(userId, memberId),
                repository.getLastTempData(userId, memberId),
                repository.getLastBabyToneData(userId, memberId),
                repository.getLastHrData(userId, memberId),
                repository.getLastBloodSugarData(userId, memberId),
                repository.getLastBloodLipidsData(userId, memberId),
                repository.getLastMonitorData(userId, memberId),
                repository.getLastVentilatorData(userId, memberId)
            )

            // combine emits only after every flow has emitted at least once, then on each change;
            // debounce(100) merges bursts within 100 ms, and collectLatest posts the whole array.
            combine(*flows) { it }
                .debounce(100)
                .collectLatest { objects ->
                    _mData.value = objects
                }
        }
    }


    /**
     * Returns a cold flow of blood pressure, ECG and body fat records whose member id is empty or
     * "0", in that order; nothing is collected here.
     */
    fun initAttrData(userId: String): Flow<Array<List<Any>>> {
        val flows = arrayOf<Flow<List<Any>>>(
            repository.getAllBpData(userId, listOf("", "0")),
            repository.getAllEcgData(userId, listOf("", "0")),
            repository.getBodyFatDataByMemberId(userId, listOf("", "0"))
        )

        return combine(*flows) { results ->
            results
        }
    }

    /**
     * Updates adData only on a successful response with data; failures and empty data leave the
     * previous ad in place.
     */
    fun checkAd() {
        launch({
            val response = repository.checkAd()
            response?.let {
                if (it is Response.Success) {
                    it.data?.let {
                        _adData.value = it
                    }
                }
            }

        }, {})
    }

    private var job: Job? = null
    /**
     * Restarting cancels any running loop first, so only one shake loop runs at a time.
     */
    fun animationTimer() {
        job?.cancel()
        job = viewModelScope.launch {
            // The loop runs on the IO dispatcher, so it uses postValue; cancelling job ends it at
            // the next delay.
            withContext(Dispatchers.IO) {
                while (true) {
                    delay(10000L)
                    _shake.postValue(true)
                    delay(500L)
                    _shake.postValue(false)
                }
            }
        }
    }

    fun animationTimerStop() {
        job?.cancel()
    }

    /**
     * Needs a login and converts the user id to Int before the request; vipAdData changes only
     * when the response has data.
     */
    fun getVipPop() {
        launch({
            if (!LoginHelper.hasLogin()) return@launch
            val userId = LoginHelper.userId.toInt()
            val response = repository.getHistoryPop(userId)
            response?.let {
                if (it is Response.Success) {
                    it.data?.let {
                        vipAdData.value = it
                    }
                }
            }
        }, {})
    }

    /**
     * Unlike checkAd, a success with null data still writes null, which clears topRightAd.
     */
    fun getVipRightTopAd() {
        launch({
            if (!LoginHelper.hasLogin()) return@launch
            val userId = LoginHelper.userId.toInt()
            val response = repository.topRightAd(userId)
            response?.let {
                if (it is Response.Success) {
                    _topRightAd.value = it.data
                }
            }
        }, {})
    }

    /**
     * Clears the VIP popup, saves the new membership info, posts two bus events and sets a
     * per-user first_vip_guide flag, all only after a successful response.
     */
    fun refreshVipInfo() {
        if (!LoginHelper.hasLogin()) return
        launch({
            vipAdData.value = null
            val response = repository.getMembershipInfo()
            response?.let {
                if (it is Response.Success) {
                    it.data?.let { info ->
                        //存储会员信息
                        MembershipServiceUtil.updateMembership(info)
                        //会员信息改变通知
                        LiveEventBus
                            .get<Any>("when_open_membership_first")
                            .post(true)
                        val userId = LoginHelper.userId
                        // The flag is stored in preferences keyed by the current user id, so each
                        // account has its own value.
                        this.sp(userId).putBoolean("first_vip_guide", true)
                        LiveEventBus.get<Any>("VIP_END_CHANGE").post(true)
                    }
                }
            }
        }, {})
    }

    /**
     * Resets both file lists and runs the import on the IO dispatcher; the import does nothing
     * without a device.
     */
    fun getImportData(
        chunkSize: Int,
        userData: UserData?,
        device: DeviceInfo?,
        list: List<UsbFile>,
        context: Context
    ) {
        dataFile.clear()
        eventFile.clear()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (device == null) return@withContext
                importData(device, userData, list, chunkSize, context)
            }
        }
    }

    /**
     * Copies files[index] from USB and, once it reaches 100 percent, saves a matching ECG record
     * and moves on to the next file, so the batch runs one file after another.
     */
    internal fun er3Copy(
        chunkSize: Int,
        files: List<UsbFile>,
        userData: UserData?,
        device: DeviceInfo,
        context: Context
    ) {
        LogUtils.d("er3Copy")
        val file = files[index]
        copyEr3FileFromUsb(
            chunkSize,
            file,
            object : OnCopyProgress {
                override fun progress(progress: Int) {
                    _progress.postValue(Triple(index + 1, files.size, progress))
                    // Percent is integer division of bytes copied by file length, so it reaches
                    // 100 only on the final read; a 1000-byte file read in 400-byte chunks reports
                    // 40, 80 and 100.
                    if (progress == 100) {
                        // copy success

                        //拍摄事件
                        val event = eventFile.find {
                            it.name == file.name.replace("W", "E")
                        }
                        // The event file pairs with the wave file by replacing W with E in the
                        // name, so W123 pairs with E123; its bytes are written next to the wave
                        // file.
                        event?.let {
                            getEventFileFromUsb(it)?.let { bytes ->
                                viewModelScope.launch {
                                    AIFileUtils.createFile(
                                        88,
                                        file.name.replace("W", "E"),
                                        LocalFileType.DAT
                                    )?.writeBytes(bytes)
                                }
                            }
                        }

                        // The measure time comes from the file name with every W removed, parsed
                        // as yyyyMMddHHmmss; measureDuration is a placeholder until the file is
                        // parsed below.
                        val ecg = EcgData(
                            deviceName = device.deviceName,
                            deviceMacAddress = device.mac,
                            userId = userData?.userId ?: "",
                            memberId = userData?.memberId?.toString() ?: "",
                            deviceType = device.deviceType,
                            measureTime = files[index].name.replace(
                                "W",
                                ""
                            ).toDateLong("yyyyMMddHHmmss"),
                            measureDuration = 1,
                            deviceSn = device.deviceSn,
                            branchCode = device.branchCode,
                            fileName = files[index].name
                        )

                        // Reads back the file that copyEr3FileFromUsb just wrote under the same
                        // name.
                        val datFile = AIFileUtils.getDatFile(88, ecg.fileName)
                        val er3Bytes = datFile.readBytes()
                        val er3WaveFile = Er3WaveFile()
                        // Only the first 10 bytes and the last 20 bytes are parsed; the end block
                        // supplies recordingTime and the lead type.
                        er3WaveFile.parseHeadData(er3Bytes.copyOfRange(0, 10))
                        er3WaveFile.parseEndData(
                            er3Bytes.copyOfRange(
                                er3Bytes.size - 20,
                                er3Bytes.size
                            )
                        )

                        ecg.measureDuration = er3WaveFile.recordingTime
                        // lead type of the wave file to measure mode
                        ecg.measureMode = when (er3WaveFile.leadType) {
                            // Example: leadType 1 gives mode 6, while an unlisted type such as 3
                            // is stored as 3.
                            0 -> 12
                            1 -> 6
                            2 -> 5
                            4 -> 31
                            5 -> 32
                            6 -> 51
                            7 -> 61
                            else -> er3WaveFile.leadType
                        }

                        // The insert runs in its own coroutine, so the next file copy does not
                        // wait for it.
                        viewModelScope.launch {
                            repository.insertEcgData(ecg)
                        }

                        // The index moves forward only after success; the next copy starts from
                        // inside this callback, and the upload worker runs only after the last
                        // file.
                        index++
                        if (index < files.size) {
                            er3Copy(chunkSize, files, userData, device, context)
                        } else {
                            LogUtils.e("er3 全部下载完成")
                            UploadECGWorker.run(context, LoginHelper.userId)
                        }
                    }
                }

            },
            {
                // An error stops the batch; the upload still runs if at least one earlier file
                // finished, meaning index is above zero.
                LogUtils.e("下载中断 全部下载完成")
                if (index > 0) {
                    UploadECGWorker.run(context, LoginHelper.userId)
                }
            }
        )
    }

    interface OnCopyProgress {
        fun progress(progress: Int)
    }

    @Synchronized
    fun copyFileFromUsb(chunkSize: Int, from: UsbFile, onCopyProgress: OnCopyProgress?): ByteArray? {
        var inputStream: InputStream? = null
        return try {
            inputStream = UsbFileInputStream(from)
            val fileSize = from.length.toInt()
            val outputStream = ByteArrayOutputStream(fileSize)
            var fileCopyBytes: Long = 0
            val buffer = ByteArray(chunkSize)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
                fileCopyBytes = fileCopyBytes + len
                onCopyProgress?.progress((100 * fileCopyBytes / fileSize).toInt())
            }
            inputStream.close()
            outputStream.toByteArray().apply {
                outputStream.close()
            }
        } catch (e: Exception) {
            runCatching { inputStream?.close() }
            null
        }
    }

    /**
     * Works like copyFileFromUsb but with a fixed 8192-byte buffer, no progress reports and no
     * synchronization.
     */
    fun getEventFileFromUsb(from: UsbFile): ByteArray? {
        var inputStream: InputStream? = null
        return try {
            inputStream = UsbFileInputStream(from)
            val fileSize = from.length.toInt()
            val outputStream = ByteArrayOutputStream(fileSize)
            val buffer = ByteArray(8192)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            inputStream.close()
            outputStream.toByteArray().apply {
                outputStream.close()
            }
        } catch (e: Exception) {
            runCatching { inputStream?.close() }
            null
        }
    }

    /**
     * Streams a USB file into a local DAT file with the same name and reports percent after each
     * chunk, so the callback runs on the caller's thread while the copy is going on.
     */
    private fun copyEr3FileFromUsb(chunkSize: Int, from: UsbFile, onCopyProgress: OnCopyProgress?, onError:()->Unit) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val newFile = AIFileUtils.createFile(88, from.name, LocalFileType.DAT)
            inputStream = UsbFileInputStream(from)
            val fileSize = from.length.toInt()
            outputStream = newFile?.let { FileOutputStream(it) }
            var fileCopyBytes: Long = 0
            val buffer = ByteArray(chunkSize)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream?.write(buffer, 0, len)
                fileCopyBytes = fileCopyBytes + len
                onCopyProgress?.progress((100 * fileCopyBytes / fileSize).toInt())
            }
            inputStream.close()
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
            // Any exception closes both streams quietly and calls onError; the progress callback
            // is not called again after that.
            onError()
        }
    }

    /**
     * Launches the delete in viewModelScope and passes the ids to the overload that takes the id
     * set first, so callers return at once.
     */
    private fun deleteMembersInDb(userId: String, memberId: Set<Long>) {
        viewModelScope.launch {
            deleteMembersInDb(memberId, userId)
        }
    }

}
