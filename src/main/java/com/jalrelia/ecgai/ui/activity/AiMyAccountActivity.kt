/*
 * Shows the user's email, name and avatar on the account screen and wires the back, delete-account
 * and sign-out buttons. Email and name come from shared preferences, but outside normal mode the
 * name comes from the Realm record. The avatar always comes from Realm. Both account actions go
 * through a confirmation dialog before RESULT_OK is set for the calling activity.
 */
package com.jalrelia.ecgai.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.viewMolde.UserInformationViewModel
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.databinding.ActivityAiMyAccountBinding
import com.jalrelia.ecgai.util.Tools

class AiMyAccountActivity : AppCompatActivity() {

    /**
     * viewModels() scopes the model to this activity, so it outlives configuration changes.
     */
    internal val viewModel: UserInformationViewModel by viewModels()
    private lateinit var binding: ActivityAiMyAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_my_account)
        binding.lifecycleOwner = this
        ActivityManager.getInstance().addActivity(this)
        binding.userBack.setOnClickListener { finish() }

        val email = SharedPrefHelper.newInstance(this).readStringValue("email")
        binding.userEmail.text=email
        //显示用户名
        var userName = SharedPrefHelper.newInstance(this).readStringValue("new_user_name")
        // When isNormalModel() is false, the stored "new_user_name" is replaced by the main user's
        // name from Realm for the current user id.
        if (!BaseUtils.isNormalModel()) {
            userName = UserRealmDao.queryMainUserName(this, BaseUtils.getUserId())
        }
        binding.userName.text = userName

        //显示用户头像
        val icon = UserRealmDao.queryMainUserIcon(BaseUtils.getUserId())
        // Null and "" both fall back to the bundled default image.
        if(icon.isNullOrEmpty()){
            binding.userIcon.setImageResource(R.drawable.default_icon_img)
        }else{
            // CircleCrop makes Glide draw the loaded avatar as a circle.
            Glide.with(this).load(icon).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.userIcon)
        }

        binding.deleteAccount.setOnClickListener {
            // This uses the same dialog helper as sign-out, but passes 0 instead of 1.
            Tools.showExitDialog(this,0){
                // RESULT_OK is set only when deleteUser invokes its callback, not as soon as the
                // dialog is confirmed.
                viewModel.deleteUser(this) {
                    setResult(Activity.RESULT_OK)
                }
            }
        }
        binding.signOut.setOnClickListener {
            Tools.showExitDialog(this,1) {
                setResult(Activity.RESULT_OK)
            }
        }
    }
}
