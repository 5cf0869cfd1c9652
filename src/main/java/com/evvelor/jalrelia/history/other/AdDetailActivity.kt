/*
 * Shows an ad passed in through the Intent: an optional title, and a cover image loaded with Coil.
 * Tapping the cover or the join button opens the ad's web page. initialize wires the back button
 * before reading the extras. A missing or wrong-typed data extra leaves both taps unset, and a
 * missing title keeps the layout's own text.
 */
package com.evvelor.jalrelia.history.other

import android.app.Activity
import android.os.Bundle
import coil.Coil
import coil.request.ImageRequest
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityAdDetailBinding

class AdDetailActivity : BaseBVMActivity<ActivityAdDetailBinding, AcListViewModel>() {

    private var data: ActivityItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_detail
    }

    override fun createViewModel(): AcListViewModel {
        return AcListViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        intent?.let {
            data = it.getSerializableExtra(KEY_DATA) as? ActivityItem
        }
        intent?.let {
            val title = it.getStringExtra(KEY_TITLE) ?: return@let
            binding.tvAdTitle.text = title
        }
        data?.let { item ->
            Coil.imageLoader(binding.cover.context)
                .enqueue(ImageRequest.Builder(binding.cover.context).data(item.cover).target(binding.cover).build())
            binding.cover.singleClick {
                jump(item)
            }
            binding.join.singleClick {
                jump(item)
            }
        }
    }

    private fun jump(item: ActivityItem) {
        // Calls requestBuried with 12 on every tap, then opens the page with an empty title.
        viewModel.requestBuried(appShareVM, 12)
        this.enterWebViewActivity(item.h5Url, "")
    }

    private fun initView() {
        binding.ivAcListBack.singleClick {
            // RESULT_OK is set on this back-button path only.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    companion object {
        /**
         * Extra keys callers must use when starting this screen.
         */
        const val KEY_DATA = "data"
        const val KEY_TITLE = "title"
    }
}
