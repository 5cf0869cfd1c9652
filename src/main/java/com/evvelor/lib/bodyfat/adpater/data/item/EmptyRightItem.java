/*
 * Supplies a placeholder row under view type 31 with layout bf_data_item_empty_r, a separate
 * layout from the type 30 placeholder.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;

/**
 *  占位item
 */
public class EmptyRightItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 31;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_empty_r;
    }

    /**
     * Nothing is bound, so the row's look comes entirely from its layout.
     */
    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {

    }

}
