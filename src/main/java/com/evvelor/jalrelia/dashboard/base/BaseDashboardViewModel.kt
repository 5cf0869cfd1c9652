/*
 * Base view model for device dashboards that tracks whether realtime BLE streaming is running for
 * the given device model, drives an auto-advancing image guide, and loads a popup ad. rtState
 * starts from LpBleUtil's realtime state for `model` and is then flipped by the realtime start and
 * stop callbacks. playSlide sets up the ViewPager and starts a three-second ticker coroutine that
 * advances pages; closeTimer cancels that ticker, and onCleared calls it. getDevicePopup asks the
 * repository for a popup for the logged-in user's current device and publishes it through
 * vipAdData.
 */
package com.evvelor.jalrelia.dashboard.base

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.utils.ZoomPagerTransformer
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.realtime.BleRealtimeListener
import com.evvelor.measure.b02.widget.ImageSliderAdapter
import com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

abstract class BaseDashboardViewModel(val model: Int) : BaseViewModel(), BleRealtimeListener {
    var hasBattery: Boolean = false //是否有电池
    /**
     * Channel that emits every three seconds while a slideshow runs; each playSlide call cancels
     * the old one and replaces it.
     */
    private var ticker: ReceiveChannel<Unit>? = null
    /**
     * Kept so the next playSlide can detach it first, leaving at most one selection callback on
     * the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * 开始实时
     */
    override fun onReceiveRtStart(model: Int) {
        rtState.value = true
    }

    /**
     * 停止实时
     */
    override fun onReceiveRtStop(model: Int) {
        rtState.value = false
    }

    fun playSlide(
        context: Context,
        imageArray: Array<Int>,
        titleArray: Array<String>,
        guideLayoutManager: GeneralGuideLayoutBinding,
        selected: ((index: Int) -> Unit)? = null
    ) {
        // Stops any earlier ticker so two loops never advance the same pager at once.
        closeTimer()
        // The indicator is hidden for a single image and shown again when there are more.
        if (imageArray.size < 2) {
            guideLayoutManager.indicator.visibility = View.GONE
        } else {
            guideLayoutManager.indicator.visibility = View.VISIBLE
        }
        guideLayoutManager.vpReadyEcgSlide.adapter = ImageSliderAdapter(context, imageArray, titleArray)
        guideLayoutManager.indicator.setupWithViewPager(guideLayoutManager.vpReadyEcgSlide, true)
        guideLayoutManager.vpReadyEcgSlide.setPageTransformer(true, ZoomPagerTransformer())
        // The first tick comes after 3000 ms, then one tick every 3000 ms.
        ticker = ticker(3 * 1000, 3 * 1000)
        viewModelScope.launch(Dispatchers.Main) {
            // The loop ends once the channel is cancelled; it runs on Main because it changes
            // views.
            for (i in ticker!!) {
                // With 3 images the pager goes 0→1→2, and at item 2 (size - 1) it wraps back to 0.
                if (guideLayoutManager.vpReadyEcgSlide.currentItem < imageArray.size - 1)
                    guideLayoutManager.vpReadyEcgSlide.setCurrentItem(
                        guideLayoutManager.vpReadyEcgSlide.currentItem + 1,
                        true
                    )
                else guideLayoutManager.vpReadyEcgSlide.setCurrentItem(0, true)
            }
        }

        pageChangeListener?.let { guideLayoutManager.vpReadyEcgSlide.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Fires for both automatic and swiped page changes and passes the new page index to
            // the caller.
            override fun onPageSelected(position: Int) {
                selected?.let {
                    it(position)
                }
            }

        }.also { guideLayoutManager.vpReadyEcgSlide.addOnPageChangeListener(it) }
    }

    /**
     * Same as playSlide, except the selection callback is required.
     */
    fun playSlideStatic(
        context: Context,
        imageArray: Array<Int>,
        titleArray: Array<String>,
        guideLayoutManager: GeneralGuideLayoutBinding,
        click: (index: Int) -> Unit
    ) = playSlide(context, imageArray, titleArray, guideLayoutManager, click)


    fun closeTimer() {
        ticker?.cancel()
    }

    /**
     * 跳转FAQ
     */
    fun intentFAQWeb(activity: Activity, url: String) {
        // Opens the web page with an empty title.
        activity.enterWebViewActivity(url, "")
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the slideshow ticker together with the view model.
        closeTimer()
    }

    override fun onReceiveRealtimeDataFail(event: InterfaceEvent) {

    }

    val rtState: MutableLiveData<Boolean>

    init {
        rtState = MutableLiveData<Boolean>().apply {
            // Starts as true unless LpBleUtil reports realtime stopped for this model.
            value = !LpBleUtil.isRtStop(model)
        }
    }

    /**
     * Private writable source behind vipAdData; only getDevicePopup sets it.
     */
    private val _vipAdData: MutableLiveData<VipAdInfo> = MutableLiveData()
    val vipAdData: LiveData<VipAdInfo>
        get() = _vipAdData

    /**
     * 获取弹窗
     */
    fun getDevicePopup(homeVM: BaseNewHomeViewModel) {
        launch({
            // Without a login no request is made and vipAdData keeps its previous value.
            if (!LoginHelper.hasLogin()) {
                return@launch
            } else {
                val device = homeVM.device ?: return@launch
                // Devices with an empty branch code never trigger a popup request.
                if (device.branchCode.isNotEmpty()) {
                    when (val response =
                        repository.devicePopup(LoginHelper.userId.toInt(), device.branchCode)) {
                        is Response.Success -> {
                            // Only a Success with non-null data updates the popup; any other
                            // result leaves the last value.
                            response.data?.let {
                                _vipAdData.value = it
                            }
                        }
                        else -> {}
                    }
                }
            }
        }, {
        })

    }
}
