/*
 * Shows the language list and lets the user pick the app language. The starting selection is the
 * index saved under "lang" in preferences. Failing that, it is the position in mAllLanguages that
 * matches the system locale, and otherwise 0. That index is compared with Language ordinals, so
 * mAllLanguages must list languages in the same order as Language. A tap moves the check mark,
 * saves the new index and applies the locale through AppCompatDelegate.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.utils.sp.putInt
import com.evvelor.baselib.utils.sp.sp
import com.jalrelia.user.R
import com.jalrelia.user.data.Language
import com.jalrelia.user.databinding.ActivityLangSettingsBinding
import com.jalrelia.user.mine.ui.viewModel.DataShareViewModel
import java.util.Locale

class LangSettingsActivity : BaseBVMActivity<ActivityLangSettingsBinding, DataShareViewModel>() {

    override fun createViewModel(): DataShareViewModel = DataShareViewModel()

    override fun getLayoutId(): Int = R.layout.activity_lang_settings

    private val adapter by lazy { LangAdapter() }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.lang))

        var oldIndex = sp().getInt("lang", -1)
        if (oldIndex == -1) { // 之前未修改过语言设置
            // Takes the first entry with the system language, then lets a later entry of that
            // language win on a country match or in MO/HK. For example, zh_TW first hits index 11,
            // then 12 matches TW. zh_CN stays at 11, and zh_HK moves to 12.
            for (index in mAllLanguages.indices) {
                val item = mAllLanguages[index]
                if (item.language == Locale.getDefault().language) {
                    if (oldIndex != -1) {
                        val country = Locale.getDefault().country
                        if (item.country == country ||
                            country == "MO" ||
                            country == "HK") {    // 同一语言有多项时按国家匹配，港澳地区选中后面的一项
                            oldIndex = index
                        }
                    } else {
                        oldIndex = index
                    }
                }
            }
        }
        // With no saved value and no language match, the list falls back to the first entry.
        if (oldIndex < 0) {
            oldIndex = 0
        }

        binding.rv.adapter = adapter.apply {
            setOnItemClickListener { _, _, position ->
                if (position != oldIndex) {
                    adapter.data[oldIndex].isSelect = false
                    adapter.notifyItemChanged(oldIndex)
                    adapter.data[position].isSelect = true
                    adapter.notifyItemChanged(position)
                    oldIndex = position
                    sp().putInt("lang", position)
                    LogUtils.d("langIndex = $position")

                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(adapter.data[position].lang.shortLanguage))
                    BaseApplication.isShowMe = true
                }
            }
        }

        // Row selection is set where the Language ordinal equals the chosen index.
        adapter.setList(mutableListOf<LangData>().apply {
            for (language in Language.values()) {
                add(LangData(language, oldIndex == language.ordinal))
            }
        })
    }

    private val mAllLanguages = listOf(
        Locale.ENGLISH,
        Locale("cs"),
        Locale.GERMANY,
        Locale("es"),

        Locale.FRANCE,
        Locale("hu"),
        Locale.ITALY,
        Locale.JAPAN,

        Locale("nl"),
        Locale("pt"),
        Locale("ro"),
        Locale.SIMPLIFIED_CHINESE,
        Locale.TRADITIONAL_CHINESE
    )

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0
}
