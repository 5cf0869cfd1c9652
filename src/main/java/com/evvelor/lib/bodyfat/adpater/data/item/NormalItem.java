/*
 * Binds a data-list row of view type 20 from a NormalMultipleEntity. It reads an ItemBean and a
 * selection flag from the entity's keyed values and copies the flag onto the row container, icon,
 * title and value views. It then fills in the icon, the name and the text "value unit", for
 * example value 72.5 with unit "kg" shows "72.5 kg". Clicks on the container are registered only
 * when the row has an icon.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.ItemBean;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;

/**
 *  数据列表item
 */
public class NormalItem
        extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 20;
    }

    @Override
    public int layout() {
        return R.layout.bf_data_item_normal;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // Both lookups cast without a check: a missing "isSelected" entry throws on unboxing, and
        // a "testItem" value that is not an ItemBean fails the cast.
        ItemBean item = (ItemBean) data.get("testItem");
        boolean isSelected = (boolean) data.get("isSelected");
        Log.d("NormalItem", "convert: isSelected == "+isSelected);
        // The same flag goes on the container and on each child, so any state-based styling on
        // these views switches together.
        helper.getView(R.id.rl_fold).setSelected(isSelected);
        helper.getView(R.id.iv_item_icon).setSelected(isSelected);
        helper.getView(R.id.tv_item_title).setSelected(isSelected);
        helper.getView(R.id.tv_item_value).setSelected(isSelected);

        // Only a positive resource id sets an image. Zero or a negative id clears the view so a
        // recycled holder does not keep the previous row's icon.
        if (item.iconRes > 0) {
            ((ImageView) helper.getView(R.id.iv_item_icon)).setImageResource(item.iconRes);
        } else {
            ((ImageView) helper.getView(R.id.iv_item_icon)).setImageDrawable(null);
        }
        ((TextView) helper.getView(R.id.tv_item_title)).setText(item.name);
        ((TextView) helper.getView(R.id.tv_item_value)).setText(item.value+" "+item.unit);
        // The container's click is reported to the adapter only for rows with an icon, so rows
        // without one are not clickable through this id.
        if (item.iconRes > 0) {
            helper.addOnClickListener(R.id.rl_fold);
        }
    }
}
