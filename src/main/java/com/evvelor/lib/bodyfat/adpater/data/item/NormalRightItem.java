/*
 * Binds a data-list row of view type 22 using layout bf_data_item_normal_r. It takes the ItemBean
 * and the selection flag from the entity and marks the container and its three children with that
 * flag. It shows the icon, the name and "value unit" text, for example 3.4 and "%" show "3.4 %".
 * The container click is wired up only for rows with a positive icon id.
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
 *  数据列表item,【右侧icon】
 */
public class NormalRightItem
        extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 22;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_normal_r;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // The casts are not checked, so the entity must carry an ItemBean under "testItem" and a
        // Boolean under "isSelected".
        ItemBean item = (ItemBean) data.get("testItem");
        boolean isSelected = (boolean) data.get("isSelected");
        // Setting the flag on the container and each child lets every selector-styled view reflect
        // the same state.
        helper.getView(R.id.rl_fold).setSelected(isSelected);
        helper.getView(R.id.iv_item_icon).setSelected(isSelected);
        helper.getView(R.id.tv_item_title).setSelected(isSelected);
        helper.getView(R.id.tv_item_value).setSelected(isSelected);
        // Only a positive resource id sets the image; other values clear it.
        if (item.iconRes > 0) {
            ((ImageView) helper.getView(R.id.iv_item_icon)).setImageResource(item.iconRes);
        } else {
            ((ImageView) helper.getView(R.id.iv_item_icon)).setImageDrawable(null);
        }
        ((TextView) helper.getView(R.id.tv_item_title)).setText(item.name);
        ((TextView) helper.getView(R.id.tv_item_value)).setText(item.value+" "+item.unit);
        // Clicks on the container are registered only for rows with an icon. Rows without one
        // never report this click.
        if (item.iconRes > 0) {
            helper.addOnClickListener(R.id.rl_fold);
        }
    }
}
