/*
 * Binds a group header row of view type 27 into layout bf_data_item_title, showing one text built
 * from two entity strings.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;

/**
 *  数据列表分组头布局【正常大小】
 */
public class TitleItem
        extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 27;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_title;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // The "size" string is placed before the "title" string with no separator, so "A" and "B"
        // show "AB". A value under either key that is not a String fails the cast.
        String unit = (String) data.get("size");
        String year = (String) data.get("title");
        helper.setText(R.id.tv_title,unit+year);
    }



}
