/*
 * Wraps one shared Google Play BillingClient to connect, query product details, launch purchase
 * flows and then acknowledge subscriptions or consume in-app products. Flow results come back
 * through purchasesUpdatedListener to the MemberBillingListener in listener, while acknowledge and
 * consume outcomes go to the BillingConsumeListener passed to handlePurchase. Callers connect
 * through startConnectAndQuery before querying, because queryProducts returns null while the
 * client is not ready. queryPurchases fills cachePurchase, which launchBilling reads to pick the
 * account id. Failed consumes re-enter handlePurchase either through a fresh purchase query or
 * through a delayed retry loop.
 */
package com.evvelor.baselib.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.utils.crash.FirebaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object GoogleBillingUtil {
    /**
     * Replaced only when startConnectAndQuery receives a non-null listener, so passing null keeps
     * the earlier one; it receives purchase, cancel and error events.
     */
    var listener: MemberBillingListener? = null
    /**
     * Overwritten on every handlePurchase call, yet the methods here use their listener argument
     * rather than reading this field.
     */
    var consumeListener: BillingConsumeListener? = null
    /**
     * Receives results of flows started by launchBilling. On OK with a list, only PURCHASED and
     * unacknowledged purchases are forwarded; pending or already acknowledged ones get no
     * callback. OK with a null list matches neither of the first two branches and reaches
     * onPurchaseError.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                LogUtils.d("purchasesUpdatedListener, purchaseState = ${purchase.purchaseState}, isAcknowledged = ${purchase.isAcknowledged}")
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    LogUtils.d("purchasesUpdatedListener, $list")
                    listener?.onProductPurchased(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener?.onPurchaseCancel()
        } else {
            // Handle other error codes.
            listener?.onPurchaseError()
        }
    }

    /**
     * Built when the object is first touched, from BaseApplication.context, so that context must
     * already exist; pending purchases are allowed but purchasesUpdatedListener forwards only
     * PURCHASED ones.
     */
    private val billingClient = BillingClient.newBuilder(BaseApplication.context).setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * onConnected runs only when setup returns OK; any other setup code does nothing, so the
     * caller's query never runs. On disconnect the same callback is handed to
     * retryBillingServiceConnection, so it can run again after a reconnect.
     */
    private fun startConnect(onConnected: () -> Unit) {
        LogUtils.d("startConnect")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtils.d("Google billing connected!")
                    onConnected.invoke()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnect with retries
                retryBillingServiceConnection(onConnected)
            }
        })
    }

    /**
     * When the client is ready, toQuery runs at once on the caller's thread; otherwise it runs
     * from the setup callback.
     */
    fun startConnectAndQuery(listener: MemberBillingListener?, toQuery: () -> Unit) {
        LogUtils.d("startConnectAndQuery")
        if (listener != null) {
            this.listener = listener
        }
        if (billingClient.isReady) {
            toQuery.invoke()
        } else {
            startConnect(toQuery)
        }
    }

    /**
     * @param productType 类型 subs 或 inAPP
     */
    suspend fun queryProducts(productType: String, ids: Set<String>): List<ProductDetails>? {
        LogUtils.d("queryProducts, $productType, $ids")
        // Null here, and the null list from a failed query, look the same to callers.
        if (ids.isEmpty() || !billingClient.isReady) {
            return null
        }
        // Every id is queried with the same productType, so subscriptions and in-app products need
        // separate calls.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            mutableListOf<QueryProductDetailsParams.Product>().apply {
                for (id in ids) {
                    add(QueryProductDetailsParams.Product.newBuilder().setProductType(productType).setProductId(id).build())
                }
            })

        //查询失败时，活得productDetails为queryProductDetails返回的Response非null，list为null
        return withContext(Dispatchers.IO) {
            val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams.build())
            productDetailsResult.productDetailsList
        }
    }

    /**
     * 发起购买
     */
    suspend fun launchBilling(activity: Activity, userId: String, productDetails: ProductDetails): Boolean {
        LogUtils.d("launchBilling, $userId, $productDetails")
        // launchBillingFlow is called on the main thread; immediate skips a redispatch when the
        // caller is already there.
        return withContext(Dispatchers.Main.immediate) {
            val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            // Subscriptions use the first offer's token; when subscriptionOfferDetails is null no
            // token is set.
            if (productDetails.productType == BillingClient.ProductType.SUBS) {
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken?.let {
                    productDetailsParamsList.setOfferToken(it)
                }
            }
            //这里从缓存中获取该个账户的obfuscatedAccountId
            val cacheAccountId = GoogleBillingUtil.cachePurchase?.firstOrNull {
                it.products.contains(productDetails.productId)
            }?.accountIdentifiers?.obfuscatedAccountId
            val billingResult = billingClient.launchBillingFlow(
                /* activity = */ activity,
                /* params = */ BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsList.build()))
                    .setObfuscatedAccountId(cacheAccountId ?: userId).build()
            )
            LogUtils.d("billingResult = $billingResult, cacheAccountId = $cacheAccountId, userId = $userId")
            // True means only that the flow launched; the purchase itself arrives later in
            // purchasesUpdatedListener.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }
    }

    /**
     * Purchases that are not PURCHASED or are already acknowledged get notRequiredConsume with the
     * orderId, or "" when it is null. A product type other than SUBS or INAPP triggers no callback
     * at all.
     */
    suspend fun handlePurchase(listener: BillingConsumeListener, purchase: Purchase, productType: String) {
        LogUtils.d("handlePurchase, $productType, $purchase")
        GoogleBillingUtil.consumeListener = listener
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            when (productType) {
                BillingClient.ProductType.SUBS -> {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // acknowledgePurchase is the callback form, so this block ends once the
                    // request is issued, and checkConsumeResult can run after handlePurchase has
                    // returned.
                    withContext(Dispatchers.IO) {
                        // 订阅（消费）产品
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                            //订阅消费失败需要重试
                            checkConsumeResult(listener, purchase, result, productType)
                        }
                    }
                }
                BillingClient.ProductType.INAPP -> {
                    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // The suspend consumePurchase waits for its result, so checkConsumeResult runs
                    // before handlePurchase returns.
                    val consumeResult = withContext(Dispatchers.IO) {
                        // 内购（消耗）产品
                        billingClient.consumePurchase(consumeParams)
                    }
                    checkConsumeResult(listener, purchase, consumeResult.billingResult, productType)
                }
                else -> {}
            }
        } else {
            listener.notRequiredConsume(purchase.orderId.orEmpty())
        }
    }

    /**
     * Every code except OK reports purchaseConsumeFail first; only the branches below then try
     * again.
     */
    private fun checkConsumeResult(listener: BillingConsumeListener, purchase: Purchase, billingResult: BillingResult, productType: String) {
        LogUtils.d("checkConsumeResult, $productType, $billingResult")
        billingResult.apply {
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    listener.purchaseConsumeSuccess(purchase.orderId.orEmpty())
                }
                // The re-query returns every PURCHASED, unacknowledged purchase of this type, so
                // handlePurchase runs for all of them, not just this one.
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    listener.purchaseConsumeFail(purchase.orderId.orEmpty())
                    //先查询购买记录，看一下这个消费过的产品是否还在购买的列表里
                    queryPurchases(productType) {
                        //相当于再走一遍handler
                        GlobalScope.launch(Dispatchers.IO) {
                            it.forEach {
                                handlePurchase(listener, it, productType)
                            }
                        }
                    }
                }
                // runBlocking holds the calling thread through every retry delay; with these
                // arguments handlePurchase runs after 2000 ms, again after 4000 ms more, then once
                // more without waiting.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    listener.purchaseConsumeFail(purchase.orderId.orEmpty())
                    //异常消耗失败，重试消耗
                    runBlocking {
                        exponentialRetry(maxTries = 3, initialDelay = 2000L, retryFactor = 2) {
                            handlePurchase(listener, purchase, productType)
                        }
                    }
                }
                else -> {
                    listener.purchaseConsumeFail(purchase.orderId.orEmpty())
                }
            }
        }
    }

    /**
     * Each queryPurchases call replaces this whatever the product type, so an INAPP query drops
     * cached SUBS entries and vice versa.
     */
    var cachePurchase: List<Purchase>? = null

    /**
     * onRes and the cache update happen only on OK; for any other response the callback is never
     * invoked.
     */
    fun queryPurchases(productType: String, onRes: (List<Purchase>) -> Unit) {
        LogUtils.d("queryPurchases, $productType")
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val validateList = list.filter {
                    //只保留已购买且未确认（acknowledge）的
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
                }
                LogUtils.d("queryPurchases, $list")
                cachePurchase = validateList
                onRes.invoke(validateList)
            }
        }
    }

    private const val MAX_RETRY = 3
    /**
     * The flag is set only inside the asynchronous setup callback, so the loop does not wait for a
     * result and stops early only if that callback has already run; up to MAX_RETRY
     * startConnection calls are made.
     */
    private fun retryBillingServiceConnection(onConnected: () -> Unit) {
        LogUtils.d("retryBillingServiceConnection")
        var isConnectionEstablished = false
        var tryCount = 0
        do {
            tryCount++
            try {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isConnectionEstablished = true
                            LogUtils.d("Google billing connected!")
                            onConnected.invoke()
                        } else {
                            LogUtils.d("Google billing 重试失败!")
                        }
                    }

                    // A disconnect during these attempts starts no further retry.
                    override fun onBillingServiceDisconnected() {
                    }
                })
            } catch (exception: Exception) {
                exception.message?.let { LogUtils.d(it) }
            }
        } while (tryCount < MAX_RETRY && !isConnectionEstablished)
    }

    /**
     * Runs block maxTries - 1 times, each after the current delay, logging every success or
     * failure to Firebase and swallowing exceptions. A final call with no delay follows; its
     * exception propagates and its value is returned. The defaults are unused here, because the
     * only caller passes all three arguments.
     */
    private suspend fun <T> exponentialRetry(
        maxTries: Int = Int.MAX_VALUE,
        initialDelay: Long = Long.MAX_VALUE,
        retryFactor: Int = Int.MAX_VALUE,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        var tryCount = 1
        do {
            runCatching {
                // 等待…
                delay(currentDelay)
                block()
            }.onSuccess {
                FirebaseUtil.crashInfoLog(this.javaClass, "重试成功")
            }.onFailure {
                //提交错误信息至FireBase
                FirebaseUtil.crashInfoLog(this.javaClass, "重试失败 -- cause: ${it.cause} -- message: ${it.message}")
            }
            // With 2000 and factor 2 the delays are 2000, then 4000; the 8000 computed after the
            // last pass is never waited.
            currentDelay *= retryFactor
            tryCount++
        } while (tryCount < maxTries)
        return block()
    }

    /**
     * While the client is not ready, queryProducts returns null.
     */
    fun endConnection() {
        GoogleBillingUtil.billingClient.endConnection()
    }
}
