/*
 * Supplies a blank placeholder row for the data list under view type 30, using layout
 * bf_data_item_empty.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;

/**
 *  占位item
 */
public class EmptyItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 30;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_empty;
    }

    /**
     * Binds nothing, so every row of this type looks the same whatever the entity holds.
     */
    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {

    }

}
