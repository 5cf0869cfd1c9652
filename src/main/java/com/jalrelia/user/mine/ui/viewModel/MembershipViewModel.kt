/*
 * Drives the membership screen: loading the account's main user, building a purchasable product
 * list, redeeming memberships by device serial or card key, and turning Google Play purchases into
 * server-side memberships. Product loading runs as a chain: queryAppProductDetail fetches the
 * backend catalogue, connects to Google Play and queries in-app and subscription details, then
 * parseGoogleProductDetail merges both into skuList and keeps the raw details. launchBilling only
 * works after that chain has stored those details, and the resulting purchase comes back through
 * onProductPurchased, which forwards it to empower for the server call. Each result goes out
 * through LiveData, and most failure paths publish null, with showLoadingView turned off on every
 * exit.
 */
package com.jalrelia.user.mine.ui.viewModel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.billing.BillingConsumeListener
import com.evvelor.baselib.billing.GoogleBillingUtil
import com.evvelor.baselib.billing.MemberBillingListener
import com.evvelor.baselib.data.user.DeviceSnStatus
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.data.user.OrderParam
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Passes itself to GoogleBillingUtil.startConnectAndQuery, so the purchase and consume callbacks
 * below arrive here.
 */
class MembershipViewModel : BaseViewModel(), MemberBillingListener, BillingConsumeListener{
    private val _currentMainUser = MutableLiveData<UserData?>(null)
    val currentMainUser: LiveData<UserData?> = _currentMainUser

    private val _exchange = MutableLiveData<Membership?>()
    val mExchange: LiveData<Membership?> = _exchange

    /**
     * Set by empower. Only a thrown failure resets it to null; a Response.Error keeps the previous
     * value.
     */
    val _purchase = MutableLiveData<Membership?>()
    val mPurchase: LiveData<Membership?> = _purchase

    private val _productDetail = MutableLiveData<MembershipPopupConfig?>()
    val mProductDetail: LiveData<MembershipPopupConfig?> = _productDetail

    private val _skuList = MutableLiveData<List<Sku>>()
    val skuList: LiveData<List<Sku>> = _skuList

    var selectTabIsMember = true
    /**
     * Written asynchronously by checkCode, so it reads false until that coroutine finishes.
     */
    var hasSupportDevice = false

    private val _healthPageFlag = MutableLiveData<Int?>()
    val mHealthPageFlag: LiveData<Int?> = _healthPageFlag

    private val _deviceSnStatus = MutableLiveData<List<DeviceSnStatus>?>()
    val mDeviceSnStatus: LiveData<List<DeviceSnStatus>?> = _deviceSnStatus

    /**
     * Prefers the master record for the logged-in user and takes only the first emission of each
     * flow. Without a master it falls back to the first user row, and with no rows it publishes
     * null.
     */
    fun getMaster() {
        viewModelScope.launch {
            val currentData = repository.getMaster(LoginHelper.userId).firstOrNull()

            if (currentData != null) {
                _currentMainUser.value = currentData
                return@launch
            }

            val users = repository.getUserDataByUserId(LoginHelper.userId).firstOrNull() ?: arrayListOf()
            _currentMainUser.value = if (users.isNotEmpty()) users[0] else null
        }
    }

    /**
     * Maps the bound devices' branch codes to type codes: 1 if any code is in spoArray, 2 if any
     * is in ecgArray. For example, branch codes [A, B] with A only in ecgArray give [2]. Runs on
     * the IO dispatcher.
     */
    suspend fun getMemberUrlDeviceType(
        spoArray: ArrayList<String>,
        ecgArray: ArrayList<String>
    ): List<Int> {
        return withContext(Dispatchers.IO) {
            val list = repository.queryDeviceInfoList(LoginHelper.userId).map { it.branchCode }
            val result = mutableListOf<Int>()
            if (list.any { spoArray.contains(it) }) {
                result.add(1)
            }

            if (list.any { ecgArray.contains(it) }) {
                result.add(2)
            }

            // No matching device: offer both types
            if (result.isEmpty()) {
                result.add(1)
                result.add(2)
            }

            result
        }

    }
    /**
     * The loading view is hidden on each exit: a non-success or null response, a config with no
     * product list, after both Google queries, or the failure lambda.
     */
    fun queryAppProductDetail(){
        launch({
            showLoadingView(true)
            val response = repository.queryProductDetail()
            response?.let {
                if (it is Response.Success){
                    _productDetail.value = it.data as MembershipPopupConfig?
                    _productDetail.value?.membershipProductDtoList?.let { list ->
                        GoogleBillingUtil.startConnectAndQuery(this@MembershipViewModel, {
                            // Backend type 1 is queried as INAPP and type 2 as SUBS. Products with
                            // any other type are never requested from Google.
                            val inAppProReq = list.filter { pro -> pro.productType == 1 }.map { pro-> pro.productId }.toSet()
                            val subProReq = list.filter { pro -> pro.productType == 2 }.map { pro-> pro.productId }.toSet()
                            // The two queries run one after the other. A null result from either
                            // is treated as empty.
                            viewModelScope.launch {
                                val googleInApp = GoogleBillingUtil.queryProducts(BillingClient.ProductType.INAPP, inAppProReq)
                                val googleSubs = GoogleBillingUtil.queryProducts(BillingClient.ProductType.SUBS, subProReq)
                                LogUtils.d("googleInApp, ${googleInApp?.map { p-> p.productId }}")
                                LogUtils.d("googleSubs, ${googleSubs?.map { p-> p.productId }}")

                                val productRes = arrayListOf<ProductDetails>()
                                googleInApp?.let { list-> productRes.addAll(list) }
                                googleSubs?.let { list-> productRes.addAll(list) }
                                // Relies on _productDetail having been set above, because
                                // parseGoogleProductDetail returns early when it is null.
                                parseGoogleProductDetail(productRes)
                                showLoadingView(false)
                            }
                        })
                    } ?: showLoadingView(false)
                }
            }
            if (response !is Response.Success) showLoadingView(false)
        }, {
            _productDetail.value = null
            showLoadingView(false)
        })
    }

    /**
     * Uses the same branch-code list as getMemberUrlDeviceType, but only records whether
     * MembershipServiceUtil accepts it.
     */
    fun checkCode(){
        viewModelScope.launch {
            val list = repository.queryDeviceInfoList(LoginHelper.userId).map { it.branchCode }
            hasSupportDevice = MembershipServiceUtil.isSupportedBranchCode(list)
        }
    }

    /**
     * On success it publishes the flag that was passed in, not the response body. On failure it
     * publishes null.
     */
    fun closeHealthPageFlag(flag: Int){
        launch({
            val response = repository.closeHealthPageFlag(flag)
            response?.let {
                if (it is Response.Success){
                    val data = it.data as String
                    _healthPageFlag.value =  flag
                }
            }
        }, {
            _healthPageFlag.value = null
        })
    }
    /**
     * Devices with an empty serial are left out. If none remain, null is published and no server
     * query is made.
     */
    fun deviceSnQuery(){
        showLoadingView(true)
        launch({
            val userId = LoginHelper.userId
            val allDevices = repository.queryDeviceInfoList(userId)
                .filter { it.deviceSn.isNotEmpty() }

            if (allDevices.isEmpty()) {
                _deviceSnStatus.value = null
                showLoadingView(false)
                return@launch
            }

            val response = repository.deviceSnQuery(userId, allDevices.map { it.deviceSn })
            response?.let {
                if (it is Response.Success){
                    val data = it.data as List<DeviceSnStatus>?
                    // Fill in name and type from the local device records
                    data?.forEach { status ->
                        val dev = allDevices.find { it.deviceSn == status.deviceSn }
                        if (dev != null) {
                            status.deviceName = dev.deviceName
                            status.deviceType = dev.deviceType
                        }
                    }
                    _deviceSnStatus.value = data
                }

                // A null response, or one that is neither Success nor Error, leaves the previous
                // status list in place.
                if (it is Response.Error){
                    it.exception
                    _deviceSnStatus.value = null
                }
            }
            showLoadingView(false)

        }, {
            _deviceSnStatus.value = null
            showLoadingView(false)
        })
    }


    /**
     * Shares _exchange with cardPwdRedemptionExchange, so an observer sees one result stream for
     * both kinds of redemption. The global membership is updated before the value is published.
     */
    fun deviceRedemptionExchange(userId: String, sn: String){
        showLoadingView(true)
        launch({
            val response = repository.deviceRedemptionExchange(userId, sn)
            response?.let {
                if (it is Response.Success){
                    val data = it.data as Membership
                    MembershipServiceUtil.updateMembership(data)
                    _exchange.value = data
                }

                if (it is Response.Error){
                    it.exception
                    _exchange.value = null
                }
            }
            showLoadingView(false)
        }, {
            _exchange.value = null
            showLoadingView(false)
        })
    }

    /**
     * Same flow as device redemption, but keyed by a card key instead of a serial.
     */
    fun cardPwdRedemptionExchange(userId: String, cardKey: String){
        showLoadingView(true)
        launch({
            val response = repository.cardPwdRedemptionExchange(userId, cardKey)
            response?.let {
                if (it is Response.Success){
                    val data = it.data as Membership
                    MembershipServiceUtil.updateMembership(data)
                    _exchange.value = data
                }

                if (it is Response.Error){
                    it.exception
                    _exchange.value = null
                }
            }
            showLoadingView(false)
        }, {
            _exchange.value = null
            showLoadingView(false)
        })
    }

    /**
     * Reads the full device list through queryAllDeviceInfoList and passes each device to
     * markHasSupportMembershipDevice. Nothing is published to the UI.
     */
    fun getDeviceInfo(){
        viewModelScope.launch {
            val deviceList = repository.queryAllDeviceInfoList(LoginHelper.userId)
            LogUtils.e("deviceList == ${MembershipServiceUtil.membershipPopup?.codes.toString()}")
            for (device in deviceList) {
                MembershipServiceUtil.markHasSupportMembershipDevice(device)
            }
        }
    }

    /**
     * The event is recorded before the account check, so rejected purchases are still counted.
     * launchBilling sends LoginHelper.userId as the account id, and any purchase carrying a
     * different id returns silently without calling empower.
     */
    override fun onProductPurchased(purchase: Purchase) {
        requestBuried(eventType = intArrayOf(40))
        // Only grant purchases made by the logged-in account
        val isAccordance = purchase.accountIdentifiers?.obfuscatedAccountId == LoginHelper.userId
        if (!isAccordance){ return }
        empower(purchase)
    }

    override fun onPurchaseCancel() {
        requestBuried(eventType = intArrayOf(42))
    }

    override fun onPurchaseError() {
        requestBuried(eventType = intArrayOf(41))
    }

    /**
     * Filled only by parseGoogleProductDetail. Until then launchBilling does nothing.
     */
    private var _googleProduct: List<ProductDetails>? = null
    private val googleProduct: List<ProductDetails>? get() = _googleProduct

    /**
     * Keeps backend products whose id Google returned, plus any priced 0f. Each product name is
     * split on a backslash: "A\B" gives plan "A" and duration "B", and a name without one gives an
     * empty duration. The entry at index 0 starts selected.
     */
    private fun parseGoogleProductDetail(productRes: List<ProductDetails>){
        val memberProDetail = _productDetail.value ?: return
        memberProDetail.membershipProductDtoList?.let { proList->
            _googleProduct = productRes
            val proIds = googleProduct?.map { it.productId }?: return
            // Keep products known to Google Play, and free ones
            val proMap = proList.filter { proIds.contains(it.productId) || it.price == 0f }

            _skuList.value = proMap.mapIndexed { index, productDto ->
                val names = productDto.productName.split("\\")
                val productPlan = names.firstOrNull() ?: ""
                val productDuration = names.getOrElse(1) { "" }
                val target = productRes.find { it.productId == productDto.productId }

                // A missing target can only mean a free product Google did not return, since the
                // filter above drops every other one. Backend prices are in hundredths, so 999
                // becomes 9.99, and the currency defaults to USD.
                if (target == null){
                    Sku(productId = productDto.productId, price = productDto.price / 100f, formattedPrice = "",
                        timeValue = productPlan, timeUnit = productDuration,
                        note = productDto.note, isSelect = index == 0,
                        priceUnit = "USD", productType = productDto.productType)
                }else{
                    when (target.productType) {
                        BillingClient.ProductType.INAPP -> {
                            val detail = target.oneTimePurchaseOfferDetails
                            // Google's amount is in micros, so 4990000 becomes 4.99. It falls back
                            // to the backend price when the offer details are absent.
                            Sku(productId = productDto.productId, price = detail?.priceAmountMicros?.div(1000000f)  ?: (productDto.price / 100f),
                                formattedPrice = detail?.formattedPrice ?: "",
                                timeValue = productPlan, timeUnit = productDuration,
                                note = productDto.note, isSelect = index == 0,
                                priceUnit = detail?.priceCurrencyCode ?: "USD", productType = productDto.productType)
                        }

                        // Prices come from the first pricing phase of the first offer. A null or
                        // empty offer list, or any product type other than INAPP or SUBS, yields
                        // null, and filterNotNull drops that entry.
                        BillingClient.ProductType.SUBS -> {
                            val detail = target.subscriptionOfferDetails
                            detail?.let { d->
                                if (d.isEmpty()) return@mapIndexed null
                                val first = d[0]
                                val phaseList = first.pricingPhases.pricingPhaseList[0]
                                Sku(productId = productDto.productId, price = phaseList.priceAmountMicros / 1000000f,
                                    formattedPrice = phaseList.formattedPrice,
                                    timeValue = productPlan, timeUnit = productDuration,
                                    note = productDto.note, isSelect = index == 0,
                                    priceUnit = phaseList.priceCurrencyCode, productType = productDto.productType)
                            }
                        }
                        else -> null
                    }
                }
            }.filterNotNull()
        }
    }

    /**
     * Returns early when proId is not among the Google details, which includes free products
     * Google did not return. The event recorded depends on whether GoogleBillingUtil.launchBilling
     * returned true.
     */
    fun launchBilling(activity: Activity, proId: String){
        val product = googleProduct?.find { it.productId == proId } ?: return
        viewModelScope.launch {
            val result = GoogleBillingUtil.launchBilling(activity, LoginHelper.userId, product)
            if (result){
                requestBuried(eventType = intArrayOf(38))
            }else{
                requestBuried(eventType = intArrayOf(39))
            }
        }
    }

    /**
     * The order fields come from the Purchase, with productId read from its original JSON and
     * orderId defaulting to empty. A null purchase sends a null param to the repository.
     */
    fun empower(purchases: Purchase?){
        LogUtils.d("empower")
        showLoadingView(true)
        launch({
            val param = purchases?.let {
                OrderParam().apply {
                    orderId = it.orderId ?: ""
                    productId = JSONObject(it.originalJson).optString("productId")
                    purchaseTime = it.purchaseTime
                    purchaseState = it.purchaseState
                    purchaseToken = it.purchaseToken
                }
            }

            val response = repository.purchase(param)
            response?.let {
                // The membership is updated through MembershipServiceUtil before mPurchase is
                // published, so observers already see the new state.
                if (it is Response.Success){
                    val data = it.data as Membership
                    requestBuried(eventType = intArrayOf(42))
                    MembershipServiceUtil.updateMembership(data)
                    _purchase.value = data
                }

                if (it is Response.Error){
                    it.exception
                    requestBuried(eventType = intArrayOf(43))
                }
            }
            showLoadingView(false)
        }, {
            requestBuried(eventType = intArrayOf(43))
            showLoadingView(false)
            _purchase.value = null
        })
    }

    /**
     * The three consume callbacks below only record events and change no state.
     */
    override fun notRequiredConsume(orderId: String) {
        requestBuried(eventType = intArrayOf(45))
    }

    override fun purchaseConsumeSuccess(orderId: String) {
        requestBuried(eventType = intArrayOf(46))
    }

    override fun purchaseConsumeFail(orderId: String) {
        requestBuried(eventType = intArrayOf(47))
    }


}
