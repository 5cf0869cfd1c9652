/*
 * Moves the devices, sub-devices and members returned by the guest queries to the logged-in
 * account. It also keeps one device flagged current, refreshes membership data and settles Play
 * purchases with the server. mergeDataTourists runs the merge in a fixed order: devices, the
 * caller's device fix-up, sub-devices, members, the caller's member fix-up and finally the upload
 * through UploadMergeDataWorker. The merge hint is written only during that member step.
 * queryPurchases feeds each purchase to empower, which reports it to the server and then hands it
 * to GoogleBillingUtil with this class as the consume listener, whose callbacks arrive in the
 * three overrides.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.billing.BillingConsumeListener
import com.evvelor.baselib.billing.GoogleBillingUtil
import com.evvelor.baselib.data.UserMatchData
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.data.user.OrderParam
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.UploadMergeDataWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class HomeSelfViewModel : BaseViewModel(), BillingConsumeListener {

    /**
     * Starts as null. It receives the name of the account's main member when a guest main member
     * that has measurements is folded into it, and nothing here resets it.
     */
    val _mergeDataHint = MutableLiveData<String?>().apply {
        value = null
    }
    /**
     * Read-only view of the merge hint for observers.
     */
    val mMergeDataHint: LiveData<String?>
        get() = _mergeDataHint

    /**
     * unnamed is the name that also marks a guest member as the main user. The guest members are
     * read before the login check, so without a login the coroutine returns before anything is
     * written.
     */
    fun mergeDataTourists(
        unnamed: String,
        fixCurDevice: () -> Unit, // 合并后修正当前设备
        fixCurMember: () -> Unit  // 合并后修正当前成员
    ) {
        LogUtils.d("mergeDataTourists")
        viewModelScope.launch {
            // tourists members
            val tourists = repository.getTouristsUserData().firstOrNull()?.toList()?.sortedBy {
                it.memberId
            } ?: emptyList()

            if(!LoginHelper.hasLogin()) return@launch
            // 遍历所有游客设备
            val devices = repository.queryDeviceByUserIdFlow("").firstOrNull()
            devices?.let {
                LogUtils.d("mergeDataTourists, $it")
                // Each device is deleted and re-inserted rather than updated in place, and
                // isUploaded is cleared so it counts as not yet uploaded under the new user id.
                it.forEach { device ->
                    repository.deleteDevice(device)
                    device.userId = LoginHelper.userId
                    device.isUploaded = false
                    repository.insertDeviceInfo(device)
                }
            }

            // Runs only after every returned device has been re-inserted under the logged-in user
            // id.
            fixCurDevice()

            // Unlike devices, sub-devices are re-inserted without a prior delete.
            val subDevices = repository.querySubDeviceByUserId("")
            subDevices?.forEach { subDevice ->
                subDevice.userId = LoginHelper.userId
                subDevice.isUploaded = false
                repository.insertSubDevice(subDevice)
            }

            // server members
            val serverMembers = repository.getUserDataByUserId(LoginHelper.userId).firstOrNull() ?: emptyList()

            LogUtils.d("云端的成员 ${serverMembers.map { it.memberId }}")
            // 服务器上的主成员
            val serverMain = repository.getMaster(LoginHelper.userId).firstOrNull()
            // Prefers the server's master record, then the first server member, else null; with
            // null no guest is treated as the main user.
            val mainMember = if (serverMain != null) {
                serverMain
            } else if (serverMembers.isNotEmpty()) {
                // 取第一个作为主成员
                serverMembers[0]
            } else {
                null
            }
            LogUtils.d("mainUser mainMember == $mainMember")
            // 合并数据
            LogUtils.d("mergeData members == $tourists")
            tourists.forEach { member ->
                member.userId = LoginHelper.userId
                // Ids longer than ten characters are kept in startMemberId, so a 13-digit id is
                // copied and a 5-digit id is not.
                if (member.memberId.toString().length > 10) member.startMemberId = member.memberId
                member.isUploaded = false
                // 只检查name是否一致
                val existMember = serverMembers.firstOrNull {
                    it.name == member.name
                }
                if (null != existMember) {
                    // 当前成员db已经在服务器存在，不合并当前的
                    // 删除对应的数据
                    member.isDeleted = true
                }
                // 找到主用户，不再创建新的成员
                if (null != mainMember && (member.isMainUser || unnamed == member.name)) {
                    member.isDeleted = true
                    // 如果主用户没有数据，不返回提示
                    if(hasData(member.memberId.toString())) {
                        LogUtils.d(member.memberId.toString())
                        _mergeDataHint.value = mainMember.name
                    }
                }

                // Every guest is written back, including the ones marked deleted, so the deleted
                // flag is stored too.
                repository.insertUserData(member)
            }
            LogUtils.d("合并后修正当前成员")
            fixCurMember()

            val preferences = sp(LoginHelper.userId)
            val userMatch = if (preferences.getString("multi_user_match", null).isNullOrEmpty()) {
                null
            } else {
                preferences.getString("multi_user_match", null)?.let {
                    GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<UserMatchData>(
                        it,
                        UserMatchData::class.java
                    )
                }
            }

            var newCount = 0
            val mutex = Mutex()
            LogUtils.d("2.2 服务器端新成员创建  == ${tourists.toJson()}")
            // Only guests that survived both the name check and the main-user check count as new
            // members.
            val newMembers = tourists.filter { !it.isDeleted }
            if (newMembers.isNotEmpty()) {
                newMembers.forEach { member ->
                        // 创建新成员
                        this@HomeSelfViewModel.launch({
                            mutex.withLock {
                                newCount++
                                if (newCount == tourists.count { !it.isDeleted }) {
                                    UploadMergeDataWorker.updateData(repository, LoginHelper.userId, mainMember)
                                }
                            }
                        }, {})
                }
            } else {
                // With no new members, the upload starts at once.
                UploadMergeDataWorker.updateData(repository, LoginHelper.userId, mainMember)
            }
        }
    }

    /**
     * res is not called when the user has no devices or none is flagged current; otherwise it gets
     * the first flagged device.
     */
    fun fixCurrentDevice(res: (DeviceInfo) -> Unit) {
        LogUtils.d("fixCurrentDevice")
        viewModelScope.launch {
            val devices = repository.queryAllDeviceInfoList(LoginHelper.userId)
            if (devices.isEmpty()) return@launch
            var current: DeviceInfo?
            val currentList = devices.filter { it.isCurrent }
            LogUtils.d("fixCurrentDevice, curList = ${currentList.joinToString()}")
            if(currentList.isNullOrEmpty()) return@launch
            current = currentList.first()

            when(currentList.count()) {
                1 -> { res(current) }
                else -> {
                    // With three devices flagged current, entries 1 and 2 lose the flag and are
                    // saved again, and entry 0 is returned through res.
                    for (i in currentList.indices) {
                        if (i != 0) {
                            currentList[i].isCurrent = false
                            repository.insertDeviceInfo(currentList[i])
                        }
                    }
                    res(current)
                }
            }
        }
    }

    /**
     * Checks ten visitor data sources in turn and returns true at the first record whose memberId
     * matches. It returns false only when none match.
     */
    private suspend fun hasData(memberId: String): Boolean {
        if (repository.getBloodOxyDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getBpDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getBabyToneDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getTempDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getHrDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getEcgDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getBodyFatDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getBloodSugarDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getBloodLipidsDataByVisitor().any { it.memberId == memberId }) return true
        if (repository.getMonitorDataByVisitor().any { it.memberId == memberId }) return true
        return false
    }

    /**
     * Passes every device of the logged-in user to
     * MembershipServiceUtil.markHasSupportMembershipDevice.
     */
    fun getDeviceInfo() {
        viewModelScope.launch {
            val devices = repository.queryAllDeviceInfoList(LoginHelper.userId)
            for (device in devices) {
                MembershipServiceUtil.markHasSupportMembershipDevice(device)
            }
        }

    }

    /**
     * Returns whatever the repository reports as the current device for the logged-in user, which
     * may be null.
     */
    suspend fun getCurDevice(): DeviceInfo? {
        return repository.getCurrentDeviceInfo(LoginHelper.userId)
    }

    /**
     * 获取深度解析链接
     */
    fun getDeepAnalysisLink() {
        launch({
            // Only a successful response with non-null data updates the stored link; every other
            // outcome is dropped.
            when (val result = repository.getDeepAnalysisLink()) {
                is Response.Success -> {
                    result.data?.let {
                        MembershipServiceUtil.updateDeepAnalysis(it)
                    }
                }
                else -> {

                }
            }

        }, {})
    }

    fun refreshMemberInfo() {
        // Without a login the membership request is not sent.
        if (!LoginHelper.hasLogin()) {
            return
        }
        launch({
            when (val result = repository.getMembershipInfo()) {
                is Response.Success -> {
                    result.data?.let {
                        // After the membership is stored, true is posted on "VIP_END_CHANGE" so
                        // subscribers to that key can react to the change.
                        MembershipServiceUtil.updateMembership(it)
                        // 通知会员状态发生变化
                        LiveEventBus
                            .get<Boolean>("VIP_END_CHANGE")
                            .post(true)
                    }
                }
                else -> {}
            }
        }, {})
    }

    /**
     * 查询消耗型商品和订阅商品的购买记录
     */
    fun queryPurchases() {
        if (!LoginHelper.hasLogin()) {
            return
        }
        // Once connected, in-app and subscription purchases are queried separately, and each
        // returned purchase goes through empower.
        GoogleBillingUtil.startConnectAndQuery(null) {
            GoogleBillingUtil.queryPurchases(
                BillingClient.ProductType.INAPP
            ) { purchases ->
                purchases.forEach { empower(it) }
            }
            GoogleBillingUtil.queryPurchases(
                BillingClient.ProductType.SUBS
            ) { purchases ->
                purchases.forEach { empower(it) }
            }
        }
    }

    internal fun empower(purchases: Purchase) {
        // A purchase whose account identifier is blank is accepted; one carrying a different user
        // id is rejected before any server call.
        val obfuscatedAccountId = purchases.accountIdentifiers?.obfuscatedAccountId
        LogUtils.d("empower,  obfuscatedAccountId = $obfuscatedAccountId")
        if (!obfuscatedAccountId.isNullOrEmpty() && obfuscatedAccountId != LoginHelper.userId) {
            LogUtils.e("empower, userid not same")
            return
        }
        launch({
            // 通知服务端，服务端响应成功后GoogleBillingUtil.handlePurchase
            val param = OrderParam()
            param.orderId = purchases.orderId ?: ""
            // optString yields an empty string when the purchase JSON has no productId, and then
            // no product in the list below matches.
            param.productId =
                JSONObject(purchases.originalJson).optString("productId")
            param.purchaseTime = purchases.purchaseTime
            param.purchaseState = purchases.purchaseState
            param.purchaseToken = purchases.purchaseToken

            // The product list must load successfully before the purchase is reported; if it does
            // not, the coroutine returns and the server is never told.
            val productList = repository.queryProductDetail() ?: return@launch
            val product: MembershipPopupConfig = when (productList) {
                is Response.Success -> {
                    productList.data ?: return@launch
                }
                else -> return@launch
            }
            val productDtoList = product.membershipProductDtoList ?: return@launch
            // 服务端响应成功后GoogleBillingUtil.handlePurchase
            when (val result = repository.purchase(param) ?: return@launch) {
                is Response.Success -> {
                    requestBuried(null, 42)
                    MembershipServiceUtil.updateMembership(result.data)
                    // The membership is updated even when no product matches, but the purchase is
                    // handed to GoogleBillingUtil only when its productId appears in the server
                    // product list.
                    productDtoList.firstOrNull {
                        it.productId == param.productId
                    }?.let {
                        requestBuried(null, 44)
                        // A productType of 1 is handled as an in-app product; any other value is
                        // handled as a subscription.
                        GoogleBillingUtil.handlePurchase(
                            this@HomeSelfViewModel,
                            purchases,
                            if (it.productType == 1) {
                                BillingClient.ProductType.INAPP
                            } else {
                                BillingClient.ProductType.SUBS
                            }
                        )
                    }
                }
                is Response.Error -> {
                    // A failed server response records its own event code and leaves the purchase
                    // unhandled.
                    requestBuried(null, 43)
                }
                else -> {}
            }
        }, {})
    }

    /**
     * These three listener callbacks each record a separate event code for the outcome that
     * GoogleBillingUtil reports after handlePurchase.
     */
    override fun notRequiredConsume(orderId: String) {
        requestBuried(null, 45)
    }

    override fun purchaseConsumeSuccess(orderId: String) {
        requestBuried(null, 46)
    }

    override fun purchaseConsumeFail(orderId: String) {
        requestBuried(null, 47)
    }
}
