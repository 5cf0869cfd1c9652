/*
 * Shows the link from the "data" extra in a text view and copies it to the system clipboard when
 * the copy button is tapped. A missing extra becomes an empty string, and the copy button then
 * does nothing.
 */
package com.evvelor.jalrelia.health.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityDeepAnalysisCopyBinding

class DeepAnalysisCopyActivity : BaseBindActivity<ActivityDeepAnalysisCopyBinding>() {
    private var copyLink: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_deep_analysis_copy
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Read once at start-up; the displayed text and the copied text both use this value.
        copyLink = intent.getStringExtra("data") ?: ""
        binding.toolbar.ivBack.singleClick {
            finish()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.deep_analysis)
        binding.url.text = copyLink
        binding.copy.singleClick {
            // An empty link is never copied, so the clipboard keeps whatever it held before.
            if(copyLink.isNotEmpty()){
                // 复制到剪切板
                // 获取剪贴板管理器
                val cm: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("webUrl", copyLink)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)

            }

        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return Color.TRANSPARENT
    }
}
