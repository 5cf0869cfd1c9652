/*
 * An About screen that shows the installed version, opens the terms, privacy and store pages, and
 * reveals an update section when the view model reports upgrade info. initialize runs initView,
 * initListener, initData and initObserver in that order. The upgradeInfo observer fills urlPath,
 * and the update button's click handler reads it later. The update button has a target only after
 * that observer has run. The loadingDialog LiveData drives the loading view.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.utils.compareVersions
import com.evvelor.common.util.kt.lang
import com.jalrelia.user.databinding.ActivityUserAboutBinding
import com.jalrelia.user.mine.ui.viewModel.UserAboutViewModel
import io.getstream.log.android.file.StreamLogFileManager

class UserAboutActivity : BaseBVMActivity<ActivityUserAboutBinding, UserAboutViewModel>() {
    override fun setIsHomeActivity(): Boolean = false
    override fun createViewModel(): UserAboutViewModel {
        return UserAboutViewModel()
    }

    override fun getLayoutId(): Int {
        return com.jalrelia.user.R.layout.activity_user_about
    }

    override fun setStatusBarColor(): Int = 0

    /**
     * Listeners are attached before the observers. The update button stays hidden until the
     * observer runs, so it cannot be clicked before urlPath is set.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        initObserver()
    }

    private fun initView() {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.about))
        binding.apply {
            // The update content and button start hidden. Only the true branch of the upgradeInfo
            // observer makes them visible, so they stay hidden if no info arrives.
            userAboutContent.visibility = View.GONE
            userAboutBtnUpdate.visibility = View.GONE
            userAboutCurrentVersion.text = getString(com.evvelor.common.R.string.version) + " " +
                packageManager.getPackageInfo(packageName, 16384).versionName
            userAboutCurrentVersion.setOnLongClickListener {
                true
            }
            // Long press on the logo shares the log files
            userAboutImage.setOnLongClickListener {
                StreamLogFileManager.share()
                true
            }
        }
    }


    private fun initObserver() {
        // The Boolean maps straight to showLoadingView: true shows the loading view and false
        // hides it.
        viewModel.loadingDialog.observe(this) {
            if (it) {
                showLoadingView(true)
            } else {
                showLoadingView(false)
            }
        }
        viewModel.upgradeInfo.observe(this) {
            // A null value is ignored, which leaves the update section in its current state.
            it?.run {
                val currentVersion: String =
                    packageManager.getPackageInfo(packageName, 16384).versionName
                // Compares the installed versionName with the server's version. The section is
                // revealed only when compareVersions returns true, and nothing changes when it
                // returns false.
                when (compareVersions(currentVersion, it.version)) {
                    true -> {
                        binding.apply {
                            userAboutContent.visibility = View.VISIBLE
                            userAboutBtnUpdate.visibility = View.VISIBLE
                            userAboutNewVersion.text =
                                getString(com.evvelor.common.R.string.version) + " " + it.version
                            // A null fileUrl is stored as an empty string, so urlPath is never
                            // null.
                            this@UserAboutActivity.urlPath = it.fileUrl ?: ""
                            this@UserAboutActivity.forcedUpgradeVersion =
                                it.forcedUpgradeVersion ?: ""
                            this@UserAboutActivity.forcedUpgrade = it.forcedUpgrade
                            userAboutUpdateContent.text = it.description
                        }
                    }

                    false -> {

                    }
                }
            }
        }
    }

    /**
     * Written only by the upgradeInfo observer and read when userAboutBtnUpdate is clicked.
     */
    private var urlPath: String = ""
    private var forcedUpgradeVersion: String = ""
    private var forcedUpgrade: Int = 0
    private fun initListener() {
        binding.apply {
            this.clVersionUpdate.setOnClickListener {
                // Tries the market: scheme first. If no installed app handles it,
                // ActivityNotFoundException falls back to the https store page for the same
                // package.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }
            clAppTerms.setOnClickListener {
                // The "xx" placeholder is replaced with the current lang. For example, lang "en"
                // gives "...TermsOfUse?lang=en".
                enterWebViewActivity(
                    activity = this@UserAboutActivity,
                    webUrl = "https://docs.example/app/#/document/TermsOfUse?lang=xx".replace("xx", lang),
                    title = getString(com.evvelor.common.R.string.terms_of_use)
                )
            }
            clAppPrivacy.setOnClickListener {
                enterWebViewActivity(
                    activity = this@UserAboutActivity,
                    webUrl = "https://docs.example/app/#/document/PrivacyPolicy?lang=xx".replace("xx", lang),
                    title = getString(com.evvelor.common.R.string.privacy_policy)
                )
            }
            // Opens the stored urlPath in the in-app web view with an empty title.
            userAboutBtnUpdate.setOnClickListener {
                enterWebViewActivity(
                    activity = this@UserAboutActivity,
                    webUrl = urlPath,
                    title = ""
                )
            }
        }
    }

    private fun initData() {

    }
}
