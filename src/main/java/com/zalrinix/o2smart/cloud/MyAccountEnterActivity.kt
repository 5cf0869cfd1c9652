/*
 * Account screen. It shows the stored email and name along with the user icon. Its entries open
 * the purchase history or a general dialog of a given kind. Device types 1, 2, 35 and 36 hide
 * history and data deletion. Signing out returns RESULT_OK and closes the screen. A picked image
 * result replaces the icon.
 */
package com.zalrinix.o2smart.cloud

import android.content.Intent
import android.view.View

import com.evvelor.baselib.utils.BaseUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils

import kotlinx.android.synthetic.main.activity_my_account_enter.*

class MyAccountEnterActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_my_account_enter
    }

    override fun getTitleResId(): Int {
        return R.string.my_account
    }

    override fun setContentData() {
        // These device types hide the purchase history and data deletion entries
        when (BaseUtils.getCurrentDeviceType()) {
            1, 2, 35, 36 -> {
                userHistory.visibility = View.GONE
                userDeleteData.visibility = View.GONE
            }
        }
        //showUserIcon
        O2Tools.showUserIcon(this, userIcon, linearVip)
        //userEmail
        val email = SpUtils.getUserInfo(this, 0)
        // Index 0 of the stored user info fills the email field and index 1 fills the name field.
        userEmail.text = email
        userName.text = SpUtils.getUserInfo(this, 1)
        userHistory.setOnClickListener { showActivity(BuyHistoryActivity::class.java) }
        userDeleteData.setOnClickListener {
            SweetAlertUtils.showGeneralDialog(this, 0) }
        userAccount.setOnClickListener {
            SweetAlertUtils.showGeneralDialog(this, 1)
        }
        // Only the dialog of kind 2 takes a callback, and that callback ends this screen with
        // RESULT_OK.
        userSignOut.setOnClickListener {
            SweetAlertUtils.showGeneralDialog(this, 2) {
                setResult(RESULT_OK)
                finish()
            }
        }
        userIcon.setOnClickListener { O2Tools.galleryPictures(this) }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 188 updates the icon. data is assumed
        // non-null in that case.
        if (resultCode == RESULT_OK && requestCode == 188) {
            O2Tools.showGlideIcon(this, 0, data!!, userIcon)
        }
    }

    override fun onConnectState(state: Boolean) {
    }
}
