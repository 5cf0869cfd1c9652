/*
 * Binds each LangData to a language row: the language code, its localized name, a check mark
 * visible only when selected, and a divider hidden at a single fixed position.
 */
package com.jalrelia.user.mine.ui.manager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrelia.user.R

class LangAdapter : BaseQuickAdapter<LangData, BaseViewHolder>(R.layout.item_lang_setting) {

    override fun convert(holder: BaseViewHolder, item: LangData) {
        holder.setText(R.id.tv1, item.lang.language)
            .setText(R.id.tv2, context.getString(item.lang.nameResId))
            .setVisible(R.id.iv, item.isSelect)
            // 12 is the position of the last language item, which has no divider
            .setVisible(R.id.line, holder.adapterPosition != 12)
    }
}
