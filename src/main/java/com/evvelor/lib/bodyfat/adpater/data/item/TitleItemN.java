/*
 * Binds a group header row of view type 28 into layout bf_data_item_title_n, using the same text
 * building as the view type 27 header.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;

/**
 *  数据列表分组头布局【小】
 */
public class TitleItemN
        extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 28;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_title_n;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // The text is the "size" value followed directly by the "title" value, so "X" and "Y" give
        // "XY". Both values are cast to String.
        String unit = (String) data.get("size");
        String year = (String) data.get("title");
        helper.setText(R.id.tv_title,unit+year);
    }



}
