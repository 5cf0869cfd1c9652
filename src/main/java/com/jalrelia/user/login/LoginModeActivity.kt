/*
 * Login entry screen that offers sign-in, sign-up and a visitor option, and gives its base
 * activity a light theme, a fixed status bar colour and a non-home flag. The sign-in and sign-up
 * buttons open their screens directly. The visitor button shows a LoginModePopup, kept in
 * loginModePopup. The popup's choices either open registration or set up visitor mode through
 * LoginEnterViewModel, then post the next page over LiveEventBus. onDestroy dismisses and clears
 * the popup.
 */
package com.jalrelia.user.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.events.PageNavEventData
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityLoginModeBinding
import com.jalrelia.user.login.dialog.LoginModePopup
import com.jalrelia.user.login.viewmodel.LoginEnterViewModel
import kotlinx.coroutines.launch

class LoginModeActivity : BaseBVMActivity<ActivityLoginModeBinding, LoginEnterViewModel>() {

    /**
     * Holds the popup between clicks; it is null until the visitor button is first used, and again
     * after onDestroy.
     */
    var loginModePopup: LoginModePopup? = null

    override fun getLayoutId(): Int = R.layout.activity_login_mode

    override fun createViewModel(): LoginEnterViewModel {
        return LoginEnterViewModel()
    }

    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.new_status_bar
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun initialize(savedInstanceState: Bundle?) {

        binding.btnSignIn.singleClick {
            val intent = Intent(this, LoginNewActivity::class.java)
            intent.putExtra("REQ_CODE", 0)
            startActivity(intent)
        }


        // Sign-up and the popup's login choice both send REQ_CODE 2 to RegisterEnterActivity,
        // while sign-in sends 0 to LoginNewActivity.
        binding.btnSignUp.singleClick {
            val intent = Intent(this, RegisterEnterActivity::class.java)
            intent.putExtra("REQ_CODE", 2)
            startActivity(intent)
        }

        binding.btnVisitorMode.singleClick {
            showVisitorDialog(this)
        }

    }

    private fun showVisitorDialog(activity: FragmentActivity) {

        // Reuse the existing popup if there is one, otherwise build a new one
        if (loginModePopup?.show() == null) {
            // This branch runs only when the safe call above gives null, that is when no popup is
            // stored yet or show() returned null. The built popup is cast back to LoginModePopup,
            // stored, and then shown. Because taps outside cannot dismiss it, the user must pick
            // an option.
            loginModePopup = XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(LoginModePopup(activity, object : LoginModePopup.SelectLoginModeListener {
                    override fun clickLogin() {
                        val intent = Intent(activity, RegisterEnterActivity::class.java)
                        intent.putExtra("REQ_CODE", 2)
                        startActivity(intent)
                    }

                    override fun clickVisitorMode() {
                        // The count check and the navigation that follows run in lifecycleScope,
                        // so they are tied to this activity's lifecycle.
                        lifecycleScope.launch {
                            // On the first visitor entry, with zero tourists stored, a main user
                            // is inserted and the device-binding page is requested with -1.
                            // Otherwise the main page is requested with 1.
                            if (viewModel.getTotalTouristsSize() == 0) {
                                val mainUserData = UserData()
                                mainUserData.name = getString(com.evvelor.common.R.string.unnamed)
                                // The memberId is copied from the new object's own startMemberId.
                                mainUserData.memberId = mainUserData.startMemberId
                                mainUserData.isMainUser = true
                                viewModel.insertVisitorUser(mainUserData)
                                LiveEventBus.get<PageNavEventData>("notify.to.enter.bind.device.activity").post(
                                    PageNavEventData(
                                        -1
                                    )
                                )
                            } else {
                                LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity").post(
                                    PageNavEventData(
                                        1
                                    )
                                )
                            }

                        }
                    }

                })) as LoginModePopup
            loginModePopup?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open popup and drops the reference once the activity is destroyed.
        loginModePopup?.dismiss()
        loginModePopup = null
    }
}
