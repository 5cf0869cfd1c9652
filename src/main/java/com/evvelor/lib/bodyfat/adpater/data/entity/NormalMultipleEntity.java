/*
 * Describes one row of the body fat list. It holds the view type that BFDataAdapter reads to pick
 * a layout, plus a map of named values for the row's provider. The static factories build each row
 * kind. The normal and description factories set the view type themselves, while the title and
 * empty factories take it from the caller. Each entity starts with isSelected set to false in its
 * map.
 */
package com.evvelor.lib.bodyfat.adpater.data.entity;

import com.evvelor.lib.bodyfat.adpater.data.BFDataAdapter;
import com.evvelor.lib.bodyfat.objs.realm.BFData;

import java.util.LinkedHashMap;

/**
 * add mMap container to going to have different layout of item in one list
 *
 */

public class NormalMultipleEntity implements Cloneable{

    public int type;
    /**
     * Keeps insertion order. Values are stored as Objects, so readers must cast them back to the
     * type the factory stored.
     */
    public LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();

    /**
     * data
     *
     * @param type 布局类型
     */
    public NormalMultipleEntity(int type) {
        this.type = type;
        // Seeds every row, including empty ones, with an unselected flag.
        mMap.put("isSelected", false);
    }

    public void put(String key, Object value) {
        mMap.put(key, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares this entity's mMap and a put on
        // either one changes both.
        return (NormalMultipleEntity) super.clone();
    }

    public Object get(String key) {
        return mMap.get(key);
    }

    public String getString(String key) {
        // Returns null for a missing key and throws ClassCastException if the stored value is not
        // a String.
        return (String) mMap.get(key);
    }


    /**
     * 标题
     */
    public static NormalMultipleEntity getTitleEntity(int type, String title,String size) {
        NormalMultipleEntity entity = new NormalMultipleEntity(type);
        // Both size and title are stored as strings under keys of the same names.
        entity.put("size", size);
        entity.put("title", title);
        return entity;
    }

    public static NormalMultipleEntity getEmptyEntity(int type) {
        return new NormalMultipleEntity(type);
    }

    /**
     * right.left one or all
     */
    public static NormalMultipleEntity geNormalEntity(BFData item,int type, String name,int iconRes, String value, String unit, String state) {
        // The view type is fixed at TYPE_NORMAL. The type argument is the measurement kind and
        // goes into the ItemBean, so passing TYPE_BMI gives entity.type 20 and ItemBean.type 1.
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_NORMAL);
        entity.put(BFDataAdapter.TEST_ITEM, new ItemBean(type,iconRes, name, value, unit, state));
        entity.put(BFDataAdapter.ITEM,item);
        return entity;
    }
    public static NormalMultipleEntity geNormalEntity(BFData item,int type, String name,int iconRes, String value, String unit, String state,int age) {
        // Same as the overload above but also records an age in the ItemBean.
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_NORMAL);
        entity.put(BFDataAdapter.TEST_ITEM, new ItemBean(type,iconRes, name, value, unit, state,age));
        entity.put(BFDataAdapter.ITEM,item);
        return entity;
    }

    public static NormalMultipleEntity geNormalLeftEntity(BFData item,int type, String name,int iconRes, String value, String unit, String state) {
        // The left, right and bottom variants differ from geNormalEntity only in their fixed view
        // type, which runs from 21 to 24.
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_NORMAL_LEFT);
        entity.put(BFDataAdapter.TEST_ITEM, new ItemBean(type,iconRes, name, value, unit, state));
        entity.put(BFDataAdapter.ITEM,item);
        return entity;
    }

    public static NormalMultipleEntity geNormalRightEntity(BFData item,int type,String name,int iconRes, String value, String unit, String state) {
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_NORMAL_RIGHT);
        entity.put(BFDataAdapter.TEST_ITEM, new ItemBean(type,iconRes, name, value, unit, state));
        entity.put(BFDataAdapter.ITEM,item);
        return entity;
    }

    public static NormalMultipleEntity geNormalLeftBottomEntity(BFData item,int type,String name, int iconRes,String value, String unit, String state) {
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_NORMAL_BOTTOM_LEFT);
        entity.put(BFDataAdapter.TEST_ITEM, new ItemBean(type,iconRes, name, value, unit, state));
        entity.put(BFDataAdapter.ITEM,item);
        return entity;
    }

    public static NormalMultipleEntity geNormalRightBottomEntity(BFData item,int type,String name, int iconRes,String value, String unit, String state) {
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_NORMAL_BOTTOM_RIGHT);
        entity.put(BFDataAdapter.TEST_ITEM, new ItemBean(type,iconRes, name, value, unit, state));
        entity.put(BFDataAdapter.ITEM,item);
        return entity;
    }

    public static NormalMultipleEntity getBelowDesNorMultipleEntity() {
        NormalMultipleEntity entity = new NormalMultipleEntity(BFDataAdapter.TYPE_BODY_BELOW_DES);
        // The description row starts collapsed.
        entity.put(BFDataAdapter.IS_OPEN_BELOW_CONTAINER,false);
        return entity;
    }

}
