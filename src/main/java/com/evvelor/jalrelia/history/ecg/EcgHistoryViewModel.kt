/*
 * Backs the ECG history screen by starting coroutines that call the inherited repository and post
 * results to MutableLiveData fields, each exposed read-only through a LiveData getter. Several
 * flows are handed to helper classes and extension functions that receive this view model, which
 * is why many backing fields are internal. The AI path is a chain: onClickAiWithFix chooses
 * download, text preparation or raw upload, and these end in aiAnalyse, with most failure branches
 * posting -1 to mAiId. The two list loads keep their Job, so a new request cancels the older
 * collector first.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welsanex.blepro.ble.data.Bp2EcgFile
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.ecgai.AiAnalysis
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.evvelor.jalrelia.history.ecg.updateEcgRemark as updateEcgRemarkAction
import com.evvelor.jalrelia.history.ecg.updateStar as updateStarAction

class EcgHistoryViewModel : BaseViewModel() {
    /**
     * Cancelled before each relaunch so that a flow for an earlier userId and memberId stops
     * delivering values once the arguments change.
     */
    private var getDataJob: Job? = null
    /**
     * Internal so that same-module code given this view model, such as the setters below, can post
     * to it, while screens observe mEcgAllData.
     */
    internal val _ecgAllData = MutableLiveData<List<EcgData>>()
    val mEcgAllData: LiveData<List<EcgData>> get() = _ecgAllData
    internal val _ecgEventData = MutableLiveData<List<EcgEventData>>()
    val mEcgEventData: LiveData<List<EcgEventData>> get() = _ecgEventData
    internal val _ecgDataLast = MutableLiveData<List<EcgData>>()
    val mLastEcgData: LiveData<List<EcgData>> get() = _ecgDataLast
    internal val _ecgDelete = MutableLiveData<Boolean>()
    val mEcgDelete: LiveData<Boolean> get() = _ecgDelete
    internal val _remark = MutableLiveData<Boolean>()
    val mRemark: LiveData<Boolean> get() = _remark

    fun getLastEcgData(userId: String, memberId: String) {
        getDataJob?.cancel()
        getDataJob = viewModelScope.launch {
            // With collectLatest, the handler for an older emission is cancelled when a newer one
            // arrives, so only the most recent value is sure to be fully handled.
            repository.getLastEcgData(userId, memberId)
                .collectLatest(LastEcgDataSetter(this@EcgHistoryViewModel)::invoke)
        }
    }


    /**
     * Kept apart from getDataJob so the all-records load and the last-record load never cancel
     * each other.
     */
    private var allDataJob: Job? = null

    fun getAllEcgData(userId: String, memberId: String) {
        // As in getLastEcgData, the previous member's collector is cancelled first.
        allDataJob?.cancel()
        allDataJob = viewModelScope.launch {
            // The single memberId is wrapped in a one-element list because this repository query
            // takes a list of members.
            repository.getAllEcgData(userId, listOf(memberId))
                .collectLatest(AllEcgDataSetter(this@EcgHistoryViewModel)::invoke)
        }
    }

    /**
     * No Job is kept here, so each call starts its own collector, and id is handed to the handler
     * along with every emitted event list.
     */
    fun getEcgEventData(fileName: String, id: Long) {
        viewModelScope.launch {
            repository.getEcgEventData(fileName)
                .collectLatest(EcgEventDataHandler(this@EcgHistoryViewModel, id)::invoke)
        }
    }

    fun updateRead(data: EcgData) {
        // Already-read records return early with no database write; otherwise the flag is set on
        // the caller's own instance before it is saved.
        if (data.isRead) return
        viewModelScope.launch {
            data.isRead = true
            repository.updateEcgData(data)
        }
    }

    fun deleteEcgData(ecgData: EcgData) {
        viewModelScope.launch {
            DeleteEcgDataAction(ecgData, this@EcgHistoryViewModel)()
        }
    }

    /**
     * Called by deleteEcgDatas for each uploaded record once the server has confirmed the
     * deletion.
     */
    internal fun localDelete(ecgData: EcgData) {
        viewModelScope.launch {
            LocalDelete(ecgData, this@EcgHistoryViewModel)()
        }
    }

    fun updateEcgRemark(ecgData: EcgData) {
        viewModelScope.launch {
            this@EcgHistoryViewModel.updateEcgRemarkAction(ecgData)
        }
    }

    internal val _file = MutableLiveData<File>()
    val mFile: LiveData<File> get() = _file
    fun downloadFile(url: String, file: File) {
        viewModelScope.launch {
            DownloadFileAction(url, file, this@EcgHistoryViewModel)()
        }
    }

    fun updateEcgData(ecgDatas: List<EcgData>) {
        viewModelScope.launch {
            // Writes the list through insertEcgData rather than an update call.
            repository.insertEcgData(ecgDatas)
        }
    }

    private val _aiEcg = MutableLiveData<List<AiAnalysis>>()
    val mAiEcg: LiveData<List<AiAnalysis>> get() = _aiEcg
    fun getAIReport(ecgDatas: List<EcgData>) {

        launch({
            // Every record's serviceId goes into a single status query, and the whole result is
            // posted to mAiEcg before any record is changed.
            val ls = ecgDatas.map { it.serviceId }.toLongArray()
            val result = repository.queryEcgDataStatusList(ls)
            if (result is Response.Success) {
                _aiEcg.value = result.data
                result.data?.forEach {
                    // Matching compares serviceId as text with the item's string id, so serviceId
                    // 42 matches id "42"; items with no matching record are skipped.
                    val data = ecgDatas.firstOrNull { item ->
                        item.serviceId.toString() == it.id
                    }
                    if (data != null) {
                        data.isPremiumReport = it.isMember
                        repository.updateEcgData(data)
                    }
                }
            } else {
                _aiEcg.value = null
            }
        }, {
            _aiEcg.value = null
        })

    }

    internal val _aiId = MutableLiveData<Long>()
    val mAiId: LiveData<Long> get() = _aiId
    fun onClickAiWithFix(ecgData: EcgData) {
        //统计数据分析(serviceId <1) 和在线分析(url为空) 都上传文件
        if (ecgData.isUploaded && ecgData.analysisUrl.isNotEmpty()) {
            //没有分析结果
            if (ecgData.analysisState == 0) {
                // An uploaded record with an analysis URL is analysed only while analysisState is
                // 0; in any other state nothing is posted.
                aiAnalyse(ecgData)
            }
        } else {
            // A serviceId of 0 or below means the record has no server copy yet, so the raw upload
            // runs first.
            if (ecgData.serviceId > 0) {
                val ecgDatFile = AIFileUtils.getDatFile(ecgData.deviceType, ecgData.fileName)
                // An empty dat file counts as missing, so a zero-byte file leads to a fresh
                // download instead of conversion.
                if (!ecgDatFile.exists() || ecgDatFile.readBytes().isEmpty()) {
                    viewModelScope.launch {
                        AiDownloader(ecgData, ecgDatFile, this@EcgHistoryViewModel)()
                    }
                } else {
                    checkEcgTextUrl(ecgData, ecgDatFile)
                }
            } else {
                uploadEcg(ecgData)
            }
        }
    }

    //判断AI所需格式
    internal fun checkEcgTextUrl(ecgData: EcgData, ecgDatFile: File) {
        // A non-empty analysisUrl skips every file check.
        if (ecgData.analysisUrl.isNotEmpty()) {
            aiAnalyse(ecgData)
            return
        }
        //需要文本文件上传时比对文件
        if (AIFileUtils.needUploadFileTypes(ecgData.deviceType)
                .contains(LocalFileType.TXT.ext)
        ) {
            //读取文件
            if (ecgDatFile.exists() && ecgDatFile.readBytes().isNotEmpty()) {
                // Only the text file's existence is tested, not its content, before it is
                // uploaded.
                val textFile =
                    AIFileUtils.getTxtFile(ecgData.deviceType, ecgData.fileName)
                //判断文本是否存在
                if (textFile.exists()) {
                    //存在时直接上传文本
                    uploadEcgTxt(ecgData)
                } else {
                    saveText(ecgData, ecgDatFile)
                }
            } else {
                ToastUtils.showShort("dat not found")
                // -1 is the failure value observers of mAiId receive; a successful request posts
                // the record's serviceId instead.
                _aiId.value = -1
            }
        } else {
            // Device types whose upload list lacks the text extension need no conversion and go
            // straight to analysis.
            aiAnalyse(ecgData)
        }
    }

    private fun uploadEcg(ecgData: EcgData) {
        launch({
            val result = repository.uploadEcg(ecgData)
            if (result is Response.Success) {
                // A success with null data returns without posting anything to _aiId.
                val res = result.data ?: return@launch
                ecgData.isUploaded = true
                ecgData.serviceId = res.id.toLong()
                // The record is saved with its new server id before analysis, so aiAnalyse sends
                // that id rather than the old value of 0 or less.
                repository.insertEcgData(ecgData)
                delay(2000)
                aiAnalyse(ecgData)
            } else {
                _aiId.value = -1
            }
        }, {
            _aiId.value = -1
        })
    }

    private fun saveText(ecgData: EcgData, ecgDatFile: File) {
        val fileBytes = ecgDatFile.readBytes()
        // The file is read again here, and an empty read posts -1 before any parsing.
        if (fileBytes.isEmpty()) {
            _aiId.value = -1
            return
        }
        //保存文本
        when (ecgData.deviceType) {
            // Only device types 1 and 95 are converted; any other type matches no branch, so
            // nothing is uploaded or posted.
            1, 95 -> {
                val ecgFile = Bp2EcgFile(fileBytes)
                val data = ecgFile.waveData
                val txtWaveData = AIFileUtils.getTxtWaveData(data)

                // The waveData from Bp2EcgFile is turned into text by getTxtWaveData and written
                // with the BP_ECG_TXT_BUFFER setting; a null result stops here without posting to
                // _aiId.
                AIFileUtils.saveAiTxtFile(
                    ecgData.deviceType, ecgData.fileName, txtWaveData,
                    AppConfig.BP_ECG_TXT_BUFFER
                ) ?: return

                uploadEcgTxt(ecgData)
            }
        }
    }

    private fun uploadEcgTxt(ecgData: EcgData) {
        launch({
            val result = repository.uploadEcgTxt(ecgData)
            if (result is Response.Success) {
                // As in uploadEcg, analysis is requested only after a two-second pause following
                // the upload.
                delay(2000)
                aiAnalyse(ecgData)
            } else {
                _aiId.value = -1
            }
        }, {
            _aiId.value = -1
        })
    }

    private val _aiHint = MutableLiveData<AIMsg>()
    val mAiHint: LiveData<AIMsg> get() = _aiHint
    fun aiAnalyse(ecgData: EcgData) {
        launch({
            val res = repository.aiAnalyse(
                ecgData.userId,
                ecgData.serviceId.toString(), ecgData.memberId
            )
            // Codes 91001 to 91003 are parsed from the JSON in res.msg into an AIMsg and posted to
            // mAiHint instead of an id; any other result, a null res included, posts the serviceId
            // to mAiId.
            if (res?.code == 91001 || res?.code == 91002 || res?.code == 91003) {
                // A new Gson is built on each call, with HTML escaping turned off and a yyyy-MM-dd
                // HH:mm:ss pattern for any dates in the message.
                val gson =
                    GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create()
                _aiHint.value =
                    gson.fromJson(res.msg, object : TypeToken<AIMsg>() {}.type)
            } else {
                _aiId.value = ecgData.serviceId
            }
        }, {
            _aiId.value = -1
        })
    }

    private val _code = MutableLiveData<String>()
    val mCode: LiveData<String> get() = _code

    fun getDeviceCode(userId: String, deviceSn: String) {
        viewModelScope.launch {
            val deviceInfo = repository.getDeviceInfoBySn(userId, deviceSn)
            // A missing device record posts null to mCode.
            _code.value = deviceInfo?.branchCode
        }
    }

    internal val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>> get() = _userList

    fun getUserMembers() {
        viewModelScope.launch {
            // The user comes from LoginHelper rather than a parameter; collect, unlike
            // collectLatest elsewhere, lets each emission finish in UserMembersCollector before
            // the next one.
            repository.getUserDataByUserId(LoginHelper.userId)
                .collect(UserMembersCollector(this@EcgHistoryViewModel))
        }
    }

    internal val _distribution = MutableLiveData<Boolean>()
    val distribution: LiveData<Boolean> get() = _distribution
    fun distributionEcgData(userId: String, memberId: String, ecgs: List<EcgData>) {
        // Records with a serviceId above 0 are the ones the server knows; if there are none, only
        // the local action runs.
        val ls = ecgs.filter {
            it.serviceId > 0
        }
        if (ls.isNotEmpty()) {
            viewModelScope.launch {
                // Receives both the full and the filtered list and runs alongside the server
                // request started below.
                DistributionEcgDataAction(ecgs, ls, this@EcgHistoryViewModel, userId, memberId)()
            }

            launch({
                val result =
                    repository.distributionEcgData(userId, memberId, ls.map { it.serviceId.toInt() })
                // A failed response posts false, as an exception does.
                if (result !is Response.Success) {
                    _distribution.value = false
                    return@launch
                }
                // Each uploaded record's memberId is updated locally by fileName, and true is
                // posted only after all of them are updated.
                ls.forEach {
                    repository.updateEcgDataMemberId(
                        userId,
                        memberId,
                        it.fileName
                    )
                }
                _distribution.value = true
            }, {
                _distribution.value = false
            })
        } else {
            viewModelScope.launch {
                DistributionEcgDataLocalAction(ecgs, this@EcgHistoryViewModel, userId, memberId)()
            }
        }

    }


    fun deleteEcgDatas(userId: String, ecgs: List<EcgData>) {
        // Same split as distributionEcgData: uploaded records are deleted on the server, then
        // removed one by one through localDelete.
        val ls = ecgs.filter {
            it.serviceId > 0
        }
        if (ls.isNotEmpty()) {
            viewModelScope.launch {
                DeleteEcgDatasAction(ecgs, ls, this@EcgHistoryViewModel)()
            }

            launch({
                val result =
                    repository.deleteEcgDatas(userId, ls.map { it.serviceId.toInt() })
                if (result is Response.Success) {
                    ls.forEach {
                        localDelete(it)
                    }
                } else _ecgDelete.value = false
            }, {
                _ecgDelete.value = false
            })
        } else {
            viewModelScope.launch {
                DeleteEcgDatasLocalAction(ecgs, this@EcgHistoryViewModel)()
            }
        }

    }

    fun updateStar(item: EcgData, onChange: () -> Unit) {
        viewModelScope.launch {
            // onChange is passed through unchanged to the updateStar extension.
            this@EcgHistoryViewModel.updateStarAction(item, onChange)
        }
    }

    fun getEcgData(userId: String, fileName: String): Flow<EcgData?> {
        // Returns the repository flow without collecting it, so the caller chooses the scope.
        return repository.getEcgDataByFileName(userId, fileName)
    }

    fun needShowRefreshGuide(deviceType: Int): Boolean {
        // Types 33 and 87 show the guide and also support Bluetooth refresh, while 77 and 78
        // support Bluetooth refresh without the guide.
        return deviceType == 33 || deviceType == 87
    }
    fun supportRefreshBleData(deviceType: Int): Boolean {
        if (deviceType == 33 || deviceType == 87 ) return true
        if (deviceType == 77 || deviceType == 78) return true
        return false
    }
    fun supportRefreshNetData(deviceType: Int): Boolean {
        // Network refresh covers types 1 and 95, the same types saveText can convert to text.
        if (deviceType == 1 || deviceType == 95) return true
        return false
    }
}
