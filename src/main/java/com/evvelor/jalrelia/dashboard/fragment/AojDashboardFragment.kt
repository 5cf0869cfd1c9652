/*
 * Runs the dashboard for a temperature device. It asks the device for its info one second after
 * setup and passes offline temperature records from an event bus to the home view model. It also
 * saves each live reading and opens a detail screen for the saved record, and plays a guide
 * slideshow picked by the current member's gender. Shared state comes from appShareVM: the current
 * model, member, temperature unit and device config. Every use of homeVM casts it to
 * AojHomeViewModel, so that is the type it must hold.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.AojDashboardViewModel
import com.evvelor.jalrelia.databinding.AojFragmentTempDashboardBinding
import com.evvelor.jalrelia.history.temp.TempDetailActivity
import com.evvelor.jalrelia.home.viewmodel.AojHomeViewModel
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import com.evvelor.common.R as CommonR

class AojDashboardFragment : BaseDashboardFragment<AojFragmentTempDashboardBinding, AojDashboardViewModel>() {
    /**
     * Follows appShareVM.tempUnit (0 means Celsius, any other value not) and is sent to
     * TempDetailActivity as the "isCelsius" extra.
     */
    private var isCelsius = true

    override fun createViewModel(): AojDashboardViewModel {
        return AojDashboardViewModel(appShareVM.curModel)
    }

    override fun createDeviceHomeVM() {
        this.injectShareViewModel(AojHomeViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.aoj_fragment_temp_dashboard
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The launch belongs to lifecycleScope, so the one-second wait and the info request are
        // dropped if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            LpBleUtil.getInfo(appShareVM.curModel)
        }
        observer()
        initLiveEvent()
    }

    private fun initLiveEvent() {
        // Observed with the fragment itself as owner, not viewLifecycleOwner. An empty list marks
        // the offline download as finished; otherwise each record is handed over one at a time, in
        // list order.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.temp.list").observe(this){ event ->
            @Suppress("UNCHECKED_CAST")
            val list = event.data as ArrayList<Aoj20aBleResponse.TempRecord>
            if (list.size == 0) {
                (homeVM as AojHomeViewModel).onOfflineDataDownloadComplete()
            } else {
                for (item in list) {
                    (homeVM as AojHomeViewModel).onReceiveHistory(item)
                }
            }
        }
    }

    private fun observer() {
        (homeVM as AojHomeViewModel).battery.observe(viewLifecycleOwner) { battery: Int? -> (homeVM as AojHomeViewModel).batteryInfoChanged(BatteryInfo(battery!!)) }
        viewModel.rtData.observe(viewLifecycleOwner) {data ->
            val ctx = context
            if (ctx != null) {
                (homeVM as AojHomeViewModel).saveTempData(ctx, data, appShareVM.curMember.value as UserData?) {
                    viewModel.requestBuried(appShareVM, 4, Date(it.measureTime), "0")
                    val intent = Intent(ctx, TempDetailActivity::class.java)
                    intent.putExtra("temp", it as Parcelable)
                    intent.putExtra("isCelsius" , isCelsius)
                    startActivity(intent)
                }
            }
        }
        appShareVM.tempUnit.observe(viewLifecycleOwner){
            // For example, a tempUnit of 1 sets isCelsius to false.
            isCelsius = if (it == 0) true else false
        }

        appShareVM.curMember.observe(viewLifecycleOwner){
            val titles = arrayOf(getString(CommonR.string.mode_1), getString(CommonR.string.mode_2))
            // Starts as the first pair of guide images, which stays when there is no member.
            // Gender "2" picks the second pair; "1" and any other value keep the first pair. The
            // titles are the same in every case.
            var imageIds = arrayOf(R.drawable.temp_guide_1, R.drawable.temp_guide_3)
            if (it != null){
                imageIds = when (it.gender) {
                    "1" -> arrayOf(
                        R.drawable.temp_guide_1,
                        R.drawable.temp_guide_3
                    )

                    "2" -> arrayOf(
                        R.drawable.temp_guide_2,
                        R.drawable.temp_guide_4
                    )

                    else -> arrayOf(
                        R.drawable.temp_guide_1,
                        R.drawable.temp_guide_3
                    )
                }
            }else{
                LogUtils.d("curMember == null ")
            }
            // The slideshow restarts on each member change and is skipped while the fragment has
            // no context.
            context?.let { ctx ->
                viewModel.playSlide(
                    ctx,
                    imageIds,
                    titles,
                    binding.generalGuideLayout
                )
            }
        }
    }

    override fun initView(activity: FragmentActivity) {
        binding.generalGuideLayout.guideText1.text = getString(CommonR.string.temp_guide_value1)
        binding.generalGuideLayout.guideText2.text = getString(CommonR.string.temp_guide_value2)
    }

    override fun initClick(activity: FragmentActivity) {
        binding.generalGuideLayout.tvMoreNote.singleClick {
            // Opens the help URL from the current device config, or only logs when there is no
            // config yet.
            appShareVM.curDeviceConfig.value?.let {
                viewModel.intentFAQWeb(activity, it.myPageHelpUrl)
            }?: LogUtils.d("url == null")
        }
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {
        // GONE also removes the link's space from the layout, unlike INVISIBLE.
        if (show) binding.generalGuideLayout.tvMoreNote.visibility = View.VISIBLE
        else binding.generalGuideLayout.tvMoreNote.visibility = View.GONE
    }

    /**
     * Gives the base class the included top layout for device management.
     */
    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {

    }

    /**
     * Gives the base class the logo image view.
     */
    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

}
