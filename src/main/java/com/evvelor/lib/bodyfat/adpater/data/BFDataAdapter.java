/*
 * Shows body fat results as a RecyclerView list where each row picks its layout from its
 * NormalMultipleEntity.type. getViewType returns that field. registerItemProvider adds the
 * providers that draw title rows, empty cells, normal cells in their plain, left, right and bottom
 * positions, and the expandable description row. The int constants form groups: 1 to 16 name
 * measurement kinds and the higher values are row view types. The string constants are keys into
 * each entity's map.
 */
package com.evvelor.lib.bodyfat.adpater.data;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;
import com.evvelor.lib.bodyfat.adpater.data.item.DesItem;
import com.evvelor.lib.bodyfat.adpater.data.item.EmptyItem;
import com.evvelor.lib.bodyfat.adpater.data.item.EmptyRightItem;
import com.evvelor.lib.bodyfat.adpater.data.item.NormalItem;
import com.evvelor.lib.bodyfat.adpater.data.item.NormalLeftBottomItem;
import com.evvelor.lib.bodyfat.adpater.data.item.NormalLeftItem;
import com.evvelor.lib.bodyfat.adpater.data.item.NormalRightBottomItem;
import com.evvelor.lib.bodyfat.adpater.data.item.NormalRightItem;
import com.evvelor.lib.bodyfat.adpater.data.item.TitleItem;
import com.evvelor.lib.bodyfat.adpater.data.item.TitleItemN;

import org.greenrobot.eventbus.EventBus;

/**
 * multi-type adapter for body fat data items
 *
 */

public class BFDataAdapter<T extends NormalMultipleEntity> extends MultipleItemRvAdapter<NormalMultipleEntity,BaseViewHolder> {
    /**
     * These are measurement kinds, not view types. The normal-row factories store them in
     * ItemBean.type, apart from the row's own view type.
     */
    public static final int TYPE_BMI = 1;
    public static final int TYPE_BODY_FAT = 2;
    public static final int TYPE_BASE_METABOLISM = 3;
    public static final int TYPE_WEIGHT = 4;
    public static final int TYPE_MOISTURE_RATE = 5;
    public static final int TYPE_PROTEIN_RATE = 6;
    public static final int TYPE_MUSCLE_WEIGHT = 7;
    public static final int TYPE_FAT_WEIGHT = 8;
    public static final int TYPE_BONE_WEIGHT = 9;
    public static final int TYPE_MSK_RATE = 10;
    public static final int TYPE_VISCERAL_FAT = 11;
    public static final int TYPE_SUBCUTANEOUS_FAT = 12;
    public static final int TYPE_FAT_BURNING_HR = 13;
    public static final int TYPE_BODY_AGE = 14;
    public static final int TYPE_NUTRITION_GRADE = 15;
    public static final int TYPE_BODY_TYPE = 16;

    /**
     * These are the row view types that NormalMultipleEntity's normal and description factories
     * set. Type 25 is also the value release uses to find the description provider.
     */
    public static final int TYPE_NORMAL = 20;
    public static final int TYPE_NORMAL_LEFT = 21;
    public static final int TYPE_NORMAL_RIGHT = 22;
    public static final int TYPE_NORMAL_BOTTOM_LEFT = 23;
    public static final int TYPE_NORMAL_BOTTOM_RIGHT = 24;
    public static final int TYPE_BODY_BELOW_DES = 25;

    /**
     * TYPE_EMPTY and TYPE_EMPTY_LEFT share the value 30, so both select the same view type.
     */
    public static final int TYPE_EMPTY = 30;
    public static final int TYPE_EMPTY_LEFT = 30;
    public static final int TYPE_EMPTY_RIGHT = 31;

    /**
     * These are the view types for title rows; getTitleEntity takes its type from the caller.
     */
    public static final int TYPE_TITLE = 27;
    public static final int TYPE_TITLE_N = 28;

    /**
     * These are keys into NormalMultipleEntity.mMap. ITEM holds the BFData record, TEST_ITEM holds
     * the ItemBean shown, and IS_OPEN_BELOW_CONTAINER holds the description row's expanded flag,
     * which is false when the row is created.
     */
    public static final String ITEM = "item";
    public static final String TEST_ITEM = "testItem";
    public static final String IS_OPEN_BELOW_CONTAINER = "isOpen";
    public static final String IS_FAT = "isFat";

    /**
     * Passes null as the initial data, so rows must be supplied after construction.
     */
    public BFDataAdapter() {
        super(null);
        finishInitialize();
    }

    /**
     * The layout comes straight from the entity, so the constant a NormalMultipleEntity factory
     * sets decides which provider draws the row.
     */
    @Override
    protected int getViewType(NormalMultipleEntity entity) {
        return entity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TitleItem());
        mProviderDelegate.registerProvider(new TitleItemN());
        mProviderDelegate.registerProvider(new EmptyItem());
        mProviderDelegate.registerProvider(new EmptyRightItem());
        mProviderDelegate.registerProvider(new NormalItem());
        mProviderDelegate.registerProvider(new NormalLeftItem());
        mProviderDelegate.registerProvider(new NormalRightItem());
        mProviderDelegate.registerProvider(new NormalLeftBottomItem());
        mProviderDelegate.registerProvider(new NormalRightBottomItem());
        mProviderDelegate.registerProvider(new DesItem());
    }

    /**
     * Takes the description row provider off EventBus, where it registered itself when built. Call
     * once this adapter's list is no longer shown.
     */
    public void release() {
        // The provider is looked up by view type 25, the same value the description entity
        // carries.
        EventBus.getDefault().unregister(mProviderDelegate.getProvider(TYPE_BODY_BELOW_DES));
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalMultipleEntity item) {
        super.convert(helper, item);

    }

}
