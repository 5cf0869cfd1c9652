/*
 * Wires the membership exchange screen to MembershipViewModel. initialize sets up the toolbar and
 * device list, hooks the scan and exchange buttons to view-model calls, and observes the two
 * LiveData results. It finally asks for the device serial list. Both the device path and the
 * card-code path end in mExchange, whose non-null value shows the success popup.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityMembershipExchangeBinding
import com.jalrelia.user.mine.dialog.MembershipSuccessPopup
import com.jalrelia.user.mine.ui.viewModel.MembershipViewModel

/**
 * Redeems premium membership: either through a bound device's serial number (listed with its
 * redemption status) or through a card code typed in or scanned. A successful exchange sets
 * RESULT_OK, so the caller refreshes the expiration time.
 */
class MembershipExchangeActivity : BaseBVMActivity<ActivityMembershipExchangeBinding, MembershipViewModel>() {

    /**
     * A single adapter kept for the activity's life; its data list is read by position when a
     * row's tv_active is tapped.
     */
    private val snAdapter = SNAdapter()

    // QrScanActivity type 1 hands the scanned text back under "data".
    private val scanCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // A missing intent or extra leaves the field empty rather than null.
            binding.etCode.setText(it.data?.getStringExtra("data") ?: "")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_membership_exchange

    override fun createViewModel(): MembershipViewModel = MembershipViewModel()

    override fun setStatusBarColor(): Int = com.evvelor.baselib.R.color.new_status_bar

    override fun setIsHomeActivity(): Boolean = false

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.premium)

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = snAdapter
        snAdapter.addChildClickViewIds(R.id.tv_active)
        // position indexes snAdapter.data, so the device list must still be the one shown when the
        // row was tapped.
        snAdapter.setOnItemChildClickListener { _, _, position ->
            viewModel.deviceRedemptionExchange(LoginHelper.userId, snAdapter.data[position].deviceSn)
        }

        binding.ivScan.singleClick {
            scanCode.launch(Intent(this, QrScanActivity::class.java).putExtra("type", 1))
        }
        binding.tvExchange.singleClick {
            // Trimmed first, so input made only of spaces counts as empty and sends no request.
            val code = binding.etCode.text.toString().trim()
            if (code.isNotEmpty()) {
                viewModel.cardPwdRedemptionExchange(LoginHelper.userId, code)
            }
        }

        viewModel.mDeviceSnStatus.observe(this) {
            showLoadingView(false)
            snAdapter.setList(it)
        }
        viewModel.mExchange.observe(this) { membership ->
            showLoadingView(false)
            // A null result only hides the loading view; no popup or error is shown here.
            if (membership != null) {
                (XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(MembershipSuccessPopup(this)) as MembershipSuccessPopup)
                    .setText(getString(com.evvelor.common.R.string.exchange_success))
                    .setOnSelectListener {
                        // Set before finish so that the caller receives RESULT_OK.
                        setResult(RESULT_OK)
                        finish()
                    }
                    .show()
            }
        }
        // Loads the device list once per initialize; the result arrives through the
        // mDeviceSnStatus observer above.
        viewModel.deviceSnQuery()
    }
}
