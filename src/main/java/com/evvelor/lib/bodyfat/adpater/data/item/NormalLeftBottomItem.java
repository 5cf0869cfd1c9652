/*
 * Binds a view type 23 data-list row into layout bf_data_item_normal_l_b. It pulls an ItemBean and
 * a selection flag out of the entity and marks the container and its three child views selected or
 * not. It shows the icon, the name and the value joined to its unit by a space, for example 18.2
 * and "%" give "18.2 %". A container click is registered only for rows with an icon.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.ItemBean;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;

/**
 *  数据列表item,【左侧icon】【着底】
 */
public class NormalLeftBottomItem
        extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 23;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_normal_l_b;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // The key "testItem" must hold an ItemBean and "isSelected" a Boolean. A missing flag
        // throws when it is unboxed.
        ItemBean item = (ItemBean) data.get("testItem");
        boolean isSelected = (boolean) data.get("isSelected");
        // The flag is set on all four views so the whole row shows one selection state.
        helper.getView(R.id.rl_fold).setSelected(isSelected);
        helper.getView(R.id.iv_item_icon).setSelected(isSelected);
        helper.getView(R.id.tv_item_title).setSelected(isSelected);
        helper.getView(R.id.tv_item_value).setSelected(isSelected);

        // Zero or negative ids clear the icon view.
        if (item.iconRes > 0) {
            ((ImageView) helper.getView(R.id.iv_item_icon)).setImageResource(item.iconRes);
        } else {
            ((ImageView) helper.getView(R.id.iv_item_icon)).setImageDrawable(null);
        }
        ((TextView) helper.getView(R.id.tv_item_title)).setText(item.name);
        ((TextView) helper.getView(R.id.tv_item_value)).setText(item.value+" "+item.unit);
        // Rows without a positive icon id get no container click registration.
        if (item.iconRes > 0) {
            helper.addOnClickListener(R.id.rl_fold);
        }
    }
}
