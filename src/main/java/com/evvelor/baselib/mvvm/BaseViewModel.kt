/*
 * Turns UI requests such as loading, empty page, toast, navigation, back and finish into LiveData
 * events for an observing view. Coroutine work runs in viewModelScope through the injected
 * repository's tryCatch. The tracking helpers read device fields from a DeviceInfo or from the
 * shared ViewModel's current device, then pass them to BuriedUtils inside launch. http runs a
 * Response-returning block on the IO dispatcher and turns any Exception into an error Response.
 */
package com.evvelor.baselib.mvvm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.buried.BuriedUtils
import com.evvelor.baselib.net.ResCode
import com.evvelor.baselib.permission.PermissionXUtil
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : ViewModel(), ViewBehavior, KoinComponent {

    companion object {

        @JvmStatic
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory {
            return ViewModelFactory(viewModel)
        }

        /**
         * Lives in the companion object, so one list is shared by every instance of every
         * subclass.
         */
        val ecgListShort = arrayListOf<Int>()
    }

    /**
     * Koin injection is lazy, so the repository and data store are resolved on first access, not
     * at construction.
     */
    val repository: Repository by inject()
    val dataStoreUtils: DataStoreUtils by inject()

    /**
     * Every event is set with postValue, so callers on any thread can raise it; several posts
     * before the main thread runs deliver only the last value.
     */
    val _loadingEvent = MutableLiveData<Boolean>()
    val _emptyPageEvent = MutableLiveData<Boolean>()
    val _toastEvent = MutableLiveData<ToastEvent>()
    val _pageNavigationEvent = MutableLiveData<Any>()
    val _backPressEvent = MutableLiveData<Any>()
    val _finishPageEvent = MutableLiveData<Any>()

    override fun showLoadingView(isShow: Boolean, data: String) {
        _loadingEvent.postValue(isShow)
    }

    override fun showLoadingView(isShow: Boolean) {
        _loadingEvent.postValue(isShow)
    }

    override fun showEmptyView(isShow: Boolean) {
        _emptyPageEvent.postValue(isShow)
    }

    override fun showToast(event: ToastEvent) {
        _toastEvent.postValue(event)
    }

    /**
     * A null text posts nothing; otherwise the event carries the text and no resource id.
     */
    fun showToast(text: String?, showLong: Boolean = false) {
        text?.let {
            showToast(ToastEvent(it, null, showLong))
        }
    }

    /**
     * Carries only the resource id, with the text left null.
     */
    fun showToast(resId: Int, showLong: Boolean = false) {
        showToast(ToastEvent(null, resId, showLong))
    }

    override fun navigate(page: Any) {
        _pageNavigationEvent.postValue(page)
    }

    override fun backPress(arg: Any?) {
        _backPressEvent.postValue(arg)
    }

    protected fun backPress() {
        backPress(null)
    }

    override fun finishPage(arg: Any?) {
        _finishPageEvent.postValue(arg)
    }

    protected fun finishPage() {
        finishPage(null)
    }

    /**
     * The showToast default calls LoginHelper.hasLogin() on each call, so it follows the login
     * state at that moment. Failures go to repository.tryCatch. The returned Job can be cancelled,
     * and viewModelScope cancels it when the ViewModel is cleared.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (suspend (e: Throwable) -> Unit) = {},
        showToast: Boolean = LoginHelper.hasLogin()
    ): Job {
        return viewModelScope.launch {
            repository.tryCatch(block, onError, showToast)
        }
    }

    /**
     * Requests the BLE permission, then checks that Bluetooth is usable;
     * the result is passed to [permission].
     */
    fun checkBlePermissionAndAdapter(
        activity: FragmentActivity,
        isIBeaconDevice: Boolean,
        permission: (Boolean) -> Unit
    ) {
        LogUtils.d("checkBlePermissionAndAdapter")
        // The callback gets true only when permission is granted and checkBleEnable passes.
        // Permission granted but Bluetooth unusable gives false; permission denied gives false.
        PermissionXUtil.requestBlePermission(activity) {
            if (it) {
                if (!PermissionXUtil.checkBleEnable(activity, isIBeaconDevice)) {
                    permission(false)
                } else {
                    permission(it)
                }
            } else {
                permission(it)
            }
        }
    }

    /**
     * Reports a tracking event for the current device.
     */
    fun requestBuried(
        appShareViewModel: AppShareViewModel,
        eventType: Int,
        measureStartTime: Date? = null,
        measureLength: String? = null,
        onSuccess: () -> Unit = {},
    ) {
        // curDevice.value may be null, and that null is passed on as a missing device.
        requestBuried(
            appShareViewModel.curDevice.value,
            eventType,
            measureStartTime,
            measureLength,
            onSuccess
        )
    }

    /**
     * Without a shared ViewModel the device is null, so the defaults below apply.
     */
    fun requestBuried(
        appShareViewModel: AppShareViewModel? = null,
        eventType: IntArray,
        measureStartTime: Date? = null,
        measureLength: String? = null,
        onSuccess: () -> Unit = {},
    ) {
        requestBuried(
            appShareViewModel?.curDevice?.value,
            eventType,
            measureStartTime,
            measureLength,
            onSuccess
        )
    }

    fun requestBuried(
        deviceInfo: DeviceInfo?,
        eventType: Int,
        measureStartTime: Date? = null,
        measureLength: String? = null,
        onSuccess: () -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        // onComplete is given to BuriedUtils and is also the onError handler, so it still runs
        // when the block throws.
        launch({
            // With no device, the type falls back to 0 and the serial and branch code to empty
            // strings.
            val deviceType: Int = deviceInfo?.deviceType ?: 0
            val deviceSn: String = deviceInfo?.deviceSn ?: ""
            val branchCode: String = deviceInfo?.branchCode ?: ""
            BuriedUtils.requestBuried(
                this@BaseViewModel,
                repository,
                LoginHelper.userId,
                deviceType,
                deviceSn,
                branchCode,
                eventType,
                measureStartTime,
                measureLength,
                onSuccess,
                onComplete
            )
        }, { onComplete() })
    }

    fun requestBuried(
        deviceInfo: DeviceInfo?,
        eventType: IntArray,
        measureStartTime: Date? = null,
        measureLength: String? = null,
        onSuccess: () -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        launch({
            val deviceType: Int = deviceInfo?.deviceType ?: 0
            val deviceSn: String = deviceInfo?.deviceSn ?: ""
            val branchCode: String = deviceInfo?.branchCode ?: ""
            // The same as the single-event version, but sends every type in the array through
            // requestBuriedList.
            BuriedUtils.requestBuriedList(
                this@BaseViewModel,
                repository,
                LoginHelper.userId,
                deviceType,
                deviceSn,
                branchCode,
                eventType,
                measureStartTime = measureStartTime,
                measureLength = measureLength,
                onSuccess = onSuccess,
                onComplete = onComplete
            )
        }, { onComplete() })
    }

    /**
     * withContext switches the block to the IO dispatcher and returns its Response to the
     * suspended caller.
     */
    suspend fun <R> http(block: suspend CoroutineScope.() -> Response<R>): Response<R> =
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                // Every caught Exception is reported before deciding whether to show a toast.
                FirebaseUtil.reportException(e)
                val real = getReal(e)
                // The toast is skipped when the message is null, contains "Job was cancelled", or
                // real is a CancellationException. On the JVM, coroutine cancellation uses that
                // same exception type, so it is covered too.
                if (real.message != null &&
                    !real.message!!.contains("Job was cancelled") &&
                    real !is CancellationException
                    ) {
                    ToastUtils.showShort(real.message)
                }
                // Wraps real in a new Exception and always reports code CODE_20016, whatever the
                // cause.
                Response.Error(exception = Exception(real), code = ResCode.CODE_20016.value)
            }
        }

}
