/*
 * Lists the third-party apps passed in as a JSON extra and opens a revoke screen for the tapped
 * one. The click listener records the row index in pos before launching OtherAppRevokeActivity.
 * When that screen returns RESULT_OK, the launcher callback reads pos to drop the row. If the
 * revoked app was the last one left, the callback instead closes this screen with RESULT_OK.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityDataShareOtherBinding
import com.jalrelia.user.mine.ui.viewModel.ThirdPartyViewModel

class OtherAppActivity : BaseBVMActivity<ActivityDataShareOtherBinding, ThirdPartyViewModel> () {
    override fun getLayoutId() = R.layout.activity_data_share_other

    override fun createViewModel() = ThirdPartyViewModel()

    private val adapter by lazy { AppDataAdapter() }

    /**
     * Runs when the revoke screen returns. Any result other than RESULT_OK leaves the list
     * unchanged. A size of 1 means the app just revoked was the only entry, so the whole screen
     * closes instead of showing an empty list.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK){
            if (adapter.data.size == 1){
                setResult(Activity.RESULT_OK)
                finish()
            }else{
                if(pos > -1){
                    adapter.removeAt(pos)
                }
            }
        }
    }
    /**
     * Holds the adapter index of the last tapped row, or -1 before any tap. The launcher callback
     * skips removal while it is still -1.
     */
    private var pos = -1

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.other))
        // Without the "AppData" string extra, no listener or adapter is attached and the list
        // stays empty. The JSON must be an array of AppData objects, for example [{...},{...}] for
        // two rows.
        intent.extras?.getString("AppData")?.let {
            val type =  object : TypeToken<List<AppData>>() {}.type
            val gson: Gson = GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            val list = gson.fromJson<List<AppData>>(it, type)

            binding.rv.apply {
                // Stores the position before launching, so the result callback can remove exactly
                // this row.
                this@OtherAppActivity.adapter.setOnItemClickListener { _, _, position ->
                    pos = position
                    val intent = Intent(this@OtherAppActivity, OtherAppRevokeActivity::class.java).apply {
                        putExtra("AppData", this@OtherAppActivity.adapter.data[position])
                    }
                    launcher.launch(intent)
                }

                adapter = this@OtherAppActivity.adapter
            }

            adapter.setList(list)

        }

    }

    override fun setIsHomeActivity() = false

    override fun setStatusBarColor() = 0

}
