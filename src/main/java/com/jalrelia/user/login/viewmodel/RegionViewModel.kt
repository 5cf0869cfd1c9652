/*
 * Builds a region bean for every ISO country code, sorts the beans by name with the default
 * locale's collation, exposes them as LiveData and filters them by substring. Names are localized
 * when the TimeUtils locale language is among twelve listed codes; otherwise English names are
 * used.
 */
package com.jalrelia.user.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.user.login.data.RegionItemBean
import java.text.Collator
import java.util.Collections
import java.util.Locale

class RegionViewModel : BaseViewModel() {

    var selectedISO: String = ""
        set
    /**
     * The list is built during construction, and search reads it from this LiveData.
     */
    var _regionBeanList = MutableLiveData<List<RegionItemBean>>(initRegionListData())
    val regionBeanList: LiveData<List<RegionItemBean>> = _regionBeanList

    //load the region array
    fun initRegionListData(): List<RegionItemBean> {
        val arrayCanShowSymbol = arrayOf("en", "zh", "de", "it", "es", "ja", "fr", "nl", "ro", "hu", "pt", "cs") //支持显示本地化国家名称的语言代码
        val local = TimeUtils.getLocale()
        val isCanShowSymbol = arrayCanShowSymbol.contains(local.language)
        //由国家代码生成地区列表
        val list = loadRegionDisplayStrList()
        // Every bean is a non-header row whose firstChar is the first character of its name, so
        // "Japan" gives "J"; first() throws on an empty name.
        val localList = list.map { RegionItemBean(false, if (isCanShowSymbol) it.displayCountry.first().toString() else it.getDisplayCountry(Locale.ENGLISH).first().toString(), if (isCanShowSymbol) it.displayCountry else it.getDisplayCountry(Locale.ENGLISH), it) }.toMutableList()
        LogUtils.d("local", "${localList.joinToString(";")}")

        val collator = Collator.getInstance(Locale.getDefault()) // 获取本地的排序规则
        val displayNames = localList.map { it.displayName }.toMutableList() // 获取国家名称列表
        Collections.sort(displayNames, collator) // 使用Collator比较器进行排序

        // Uses the Collator rather than plain string order, so in an English default locale
        // "Åland" sorts among names starting with A, not after Z.
        return localList.sortedWith(Comparator { a, b -> collator.compare(a.displayName, b.displayName) })
    }

    private fun loadRegionDisplayStrList(): MutableList<Locale> {
        val locals = Locale.getISOCountries().toList()
            .map { Locale("", it) }
            .toMutableList()
        return locals
    }

    /**
     * An empty key returns the whole list. Any other key is a case-sensitive substring match on
     * displayName, so "chi" does not match "China". The result is null only when the LiveData
     * holds no value.
     */
    fun search(key: String): List<RegionItemBean>? {
        var searchResult: List<RegionItemBean>? = null
        when (key.length) {
            0 -> {
                LogUtils.d("d =" + _regionBeanList.value?.size)
                searchResult = _regionBeanList.value
            }
            else -> {
                searchResult = _regionBeanList.value?.filter { it.displayName.contains(key) }
            }
        }
        return searchResult
    }
}
