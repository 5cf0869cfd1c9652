/*
 * Lists the app's supported languages. Each entry carries a numeric id, a language code, the
 * language's name written in that language, and a common-module string resource that names it.
 */
package com.jalrelia.user.data

import com.evvelor.common.R

enum class Language(val id: Int, val shortLanguage: String, val language: String, val nameResId: Int) {
    /**
     * The ids run from 0 to 12 in declaration order, so each id matches the entry's ordinal.
     */
    EN(0, "en", "English", R.string.english),                   //0
    CS(1, "cs", "Čeština", R.string.czech_republic),            //1
    DE(2, "de", "Deutsch", R.string.german),                    //2
    ES(3, "es", "Español", R.string.spanish),                   //3
    FR(4, "fr", "Français", R.string.french),                   //4
    HU(5, "hu", "Magyar", R.string.hungary),                    //5
    IT(6, "it", "Italiano", R.string.italian),                  //6
    JA(7, "ja", "日本", R.string.japanese),                      //7
    NL(8, "nl", "Nederlands", R.string.netherlands),            //8
    PT(9, "pt", "Português", R.string.portugal),                //9
    RO(10, "ro", "Română", R.string.romania),                   //10
    ZH(11, "zh", "简体中文", R.string.chinese_simplified),         //11
    /**
     * This is the only entry whose code carries a script and a region instead of a bare two-letter
     * code.
     */
    ZH_HANT_TW(12, "zh-Hant-TW", "繁體中文", R.string.chinese_traditional);         //12
}
