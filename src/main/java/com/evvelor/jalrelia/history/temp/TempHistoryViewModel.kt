/*
 * Exposes temperature history records and member lists from the repository to the UI as LiveData,
 * and pushes reassignments, remarks, stars, read flags and deletions back to it. Each query method
 * cancels its previous collector job so that only the latest request keeps writing its LiveData.
 * Records with a positive serviceId go through a server call before the local database changes,
 * and the rest change locally at once. It also parses T31 files on the IO dispatcher and writes
 * PDFs from bitmaps or cached views, then reports the written file through one shared LiveData.
 */
package com.evvelor.jalrelia.history.temp

import com.evvelor.jalrelia.history.temp.downloadFile as downloadFileAction
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.util.LruCache
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.temp.T31TempChartData
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

class TempHistoryViewModel : BaseViewModel() {
    var t31ChartData: T31TempChartData? = null

    /**
     * Internal so the same-module helpers that get this view model can set it, while the UI only
     * sees the read-only mTempData.
     */
    internal val _tempData = MutableLiveData<List<TempData>>()
    val mTempData: LiveData<List<TempData>>
        get() = _tempData

    private var tempDataJob: Job? = null

    fun getTempData(userId: String, memberId: String, start: Long, end: Long) {
        // Cancelling first keeps an earlier date range's collector from overwriting the list after
        // a newer range is requested.
        tempDataJob?.cancel()
        tempDataJob = viewModelScope.launch {
            launch {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                repository.getTempData(userId, memberId, start, end).collect { _tempData.value = it }
            }
        }
    }

    /**
     * Returns the repository flow unchanged; nothing is collected until the caller collects it.
     */
    fun getTempData(userId: String, fileName: String): Flow<TempData> {
        return repository.getTempDataByMeasureTime(userId, fileName)
    }

    internal val _tempDataLast = MutableLiveData<List<TempData>>()
    val mLastTempData: LiveData<List<TempData>>
        get() = _tempDataLast

    private var lastTempDataJob: Job? = null

    fun getLastTempData(userId: String, memberId: String) {
        lastTempDataJob?.cancel()
        lastTempDataJob = viewModelScope.launch {
            // collectLatest drops an unfinished handler when a newer list arrives, so the LiveData
            // ends on the newest emission.
            repository.getLastTempData(userId, memberId).collectLatest { _tempDataLast.value = it }
        }
    }

    fun updateRead(data: TempData) {
        LogUtils.d("updateRead, $data")
        // A record already marked read causes no database write.
        if (data.isRead) return
        viewModelScope.launch { repository.updateTempData(data.userId, data.fileName) }
    }

    internal val _tempAllData = MutableLiveData<List<TempData>>()
    val mTempAllData: LiveData<List<TempData>>
        get() = _tempAllData
    private var allTempDataJob: Job? = null

    fun getAllTempData(userId: String, memberId: String) {
        allTempDataJob?.cancel()
        allTempDataJob = viewModelScope.launch {
            repository.getAllTempData(userId, memberId).collect { _tempAllData.value = it }
        }
    }

    fun updateTempRemark(tempData: TempData) {
        viewModelScope.launch {
            updateTempRemarkAction(tempData)
        }
    }

    internal val _tempDelete = MutableLiveData<Boolean>()
    val mTempDelete: LiveData<Boolean>
        get() = _tempDelete

    /**
     * Only Success and Error are checked, so any other Response result leaves _tempDelete
     * unchanged; the second lambda passed to the base launch helper posts false.
     */
    fun deleteTemp(tempData: TempData) {
        // records with a server id are deleted remotely first
        if (tempData.serviceId > 0) {
            launch({
                repository.deleteTemperatureData(tempData.serviceId).let {
                    if (it is Response.Success) localDelete(tempData)
                    if (it is Response.Error) _tempDelete.value = false
                }
            }, {
                _tempDelete.value = false
            })
        } else {
            // A serviceId of zero or less means the record exists only locally, so no server call
            // is made.
            localDelete(tempData)
        }
    }

    /**
     * Each delete runs in its own coroutine, so callers looping over many records don't wait for
     * one delete to finish before starting the next.
     */
    internal fun localDelete(tempData: TempData) {
        viewModelScope.launch {
            LocalDeleter(tempData, this@TempHistoryViewModel).delete()
        }
    }

    internal val _remark = MutableLiveData<Boolean>()
    val mRemark: LiveData<Boolean>
        get() = _remark

    internal val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>>
        get() = _userList

    fun getUserMembers() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId).collect { _userList.value = it }
        }
    }

    internal val _distribution = MutableLiveData<Boolean>()
    val distribution: LiveData<Boolean>
        get() = _distribution

    /**
     * Splits the records by serviceId. For example, with serviceIds 0, 5 and 7, the record with 0
     * is reassigned locally right away, and [5, 7] go to the server. Only a Success reply moves
     * those two to the new member and posts true.
     */
    fun distributionTempData(userId: String, memberId: String, temps: List<TempData>) {
        val tempIds = temps.filter { it.serviceId > 0 }
        if (tempIds.isNotEmpty()) {
            viewModelScope.launch {
                temps.filterNot { it in tempIds }.forEach { item ->
                    repository.updateTempDataMemberId(userId, memberId, item.fileName)
                }
            }
            launch({
                val re = repository.distributionTemperatureData(userId, memberId, tempIds.map { it.serviceId.toInt() })
                // A non-Success reply returns without posting, so distribution keeps its old value
                // and the server-backed records keep their member.
                if (re !is Response.Success) return@launch
                tempIds.forEach { item ->
                    repository.updateTempDataMemberId(userId, memberId, item.fileName)
                }
                _distribution.value = true
            }, {
                _distribution.value = false
            })
        } else {
            // With no server-backed records, every record is reassigned locally and true is posted
            // after the loop.
            viewModelScope.launch {
                temps.forEach { item ->
                    repository.updateTempDataMemberId(userId, memberId, item.fileName)
                }
                _distribution.value = true
            }
        }
    }

    /**
     * Follows the same split as distributionTempData: local-only records are deleted at once, and
     * server-backed ones are deleted locally only after the batch delete returns Success.
     */
    fun deleteTempDatas(userId: String, temps: List<TempData>) {
        val t = temps.filter { it.serviceId > 0 }
        if (t.isNotEmpty()) {
            viewModelScope.launch {
                temps.filterNot { it in t }.forEach { item ->
                    localDelete(item)
                }
            }
            launch({
                val re = repository.deleteTemperatureDatas(userId, t.map { it.serviceId.toInt() })
                if (re is Response.Success)  {
                    t.forEach { item ->
                        localDelete(item)
                    }
                }
            }, {
                // This is the only place in the batch path that posts false to _tempDelete.
                _tempDelete.value = false
            })
        } else {
            viewModelScope.launch {
                temps.forEach { item ->
                    localDelete(item)
                }
            }
        }
    }

    internal val _file = MutableLiveData<File>()
    val mFile: LiveData<File>
        get() = _file

    fun downloadFile(url: String, file: File) {
        viewModelScope.launch {
            // The alias is needed because a member always wins over an extension with the same
            // signature, so calling downloadFile here would call this method again.
            this@TempHistoryViewModel.downloadFileAction(url, file)
        }
    }

    fun updateStar(item: TempData, onChange: () -> Unit) {
        viewModelScope.launch {
            updateStarAction(item, onChange)
        }
    }

    /**
     * Parsing runs on the IO dispatcher, and the result may be null, which callers must handle.
     */
    suspend fun readT31Data(file: File, tempData: TempData, isCelsius: Boolean): T31TempChartData? {
        return withContext(Dispatchers.IO) {
            T31DataReader(file, tempData, this@TempHistoryViewModel, isCelsius).read()
        }
    }

    internal val _isPdfCreate = MutableLiveData<File>()
    fun isPdfCreate(): LiveData<File> = _isPdfCreate
    fun createPdf(file: File, bitmaps: List<Bitmap>) {
        LogUtils.d("createPdf...")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // one page per bitmap
                val document = PdfDocument()
                try {
                    bitmaps.forEachIndexed { index, bitmap ->
                        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create()
                        val page = document.startPage(pageInfo)
                        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                        document.finishPage(page)
                    }
                    file.outputStream().use { document.writeTo(it) }
                    // postValue is used because this block runs on an IO thread, where setting
                    // value is not allowed.
                    _isPdfCreate.postValue(file)
                } catch (e: IOException) {
                    LogUtils.e("createPdf failed", e)
                } finally {
                    // The document is closed in every outcome, including a failed write.
                    document.close()
                }
            }
        }
    }

    /**
     * The drawing stays on the main dispatcher because View.draw must run on the UI thread, and
     * only the file write moves to IO.
     */
    @SuppressLint("WrongThread")
    fun createPdfFromView(views: LruCache<Int, View>, file: File) {
        LogUtils.d("createPdfFromView...")
        viewModelScope.launch {
            // one page per cached view, in key order
            val document = PdfDocument()
            try {
                // snapshot copies the cache so eviction can't change the set while pages are
                // drawn, and toSortedMap orders by key. For example, keys 2, 0, 1 become pages 1,
                // 2, 3 for views 0, 1, 2.
                views.snapshot().toSortedMap().values.forEachIndexed { index, view ->
                    val pageInfo = PdfDocument.PageInfo.Builder(view.width, view.height, index + 1).create()
                    val page = document.startPage(pageInfo)
                    view.draw(page.canvas)
                    document.finishPage(page)
                }
                withContext(Dispatchers.IO) {
                    file.outputStream().use { document.writeTo(it) }
                }
                // Execution is back on the main dispatcher after withContext, so value can be set
                // directly.
                _isPdfCreate.value = file
            } catch (e: IOException) {
                LogUtils.e("createPdfFromView failed", e)
            } finally {
                document.close()
            }
        }
    }

    suspend fun getUserData(data: TempData): UserData? = withContext(Dispatchers.IO) {
        // Takes only the first emission, or null if the flow completes without emitting.
        repository.getUserDataByMemberIdAndUserId(data.userId, data.memberId).firstOrNull()
    }
}
