/*
 * Fills a view type 24 data-list row in layout bf_data_item_normal_r_b from an entity's ItemBean
 * and selection flag. The flag is pushed onto the container and onto its icon, title and value
 * views. The icon, the name and the value plus a space plus the unit are then shown, for example 5
 * and "kg" read "5 kg". The container's click is registered only when the icon id is positive.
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
 *  数据列表item,【右侧icon】【着底】
 */
public class NormalRightBottomItem
        extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 24;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_normal_r_b;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // Values are looked up by key and cast directly. An absent "isSelected" entry fails on
        // unboxing to boolean.
        ItemBean item = (ItemBean) data.get("testItem");
        boolean isSelected = (boolean) data.get("isSelected");
        // Each of the four views receives the flag so state-dependent appearance changes as one.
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
        // A click is added only for rows that show an icon. The other rows register none for this
        // id.
        if (item.iconRes > 0) {
            helper.addOnClickListener(R.id.rl_fold);
        }
    }
}
