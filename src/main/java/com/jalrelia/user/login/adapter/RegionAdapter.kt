/*
 * Binds rows of a sectioned region list. Header rows show their first-letter label, and item rows
 * show a country name plus a check mark when the row's country code equals selectedISO.
 */
package com.jalrelia.user.login.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrelia.user.R
import com.jalrelia.user.login.data.RegionItemBean

class RegionAdapter(sectionHeadResId: Int, layoutResId: Int, data: MutableList<RegionItemBean>?, var selectedISO: String) :
    BaseSectionQuickAdapter<RegionItemBean, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RegionItemBean) {
        holder.setText(R.id.tv_region, item.displayName)
        // A null locale never equals selectedISO, so such a row shows no check mark.
        holder.setVisible(R.id.iv_selected, item.locale?.country == selectedISO)
    }

    override fun convertHeader(helper: BaseViewHolder, item: RegionItemBean) {
        helper.setText(R.id.tv_header, item.firstChar)
    }
}
