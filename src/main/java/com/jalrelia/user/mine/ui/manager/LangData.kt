/*
 * Pairs a Language with whether its row is currently checked.
 */
package com.jalrelia.user.mine.ui.manager

import com.jalrelia.user.data.Language

data class LangData(val lang: Language, var isSelect: Boolean)
