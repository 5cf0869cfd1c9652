/*
 * Holds the values one measurement row shows: name, value and unit text, state, icon resource, and
 * optionally a measurement kind and an age. Each constructor fills a subset of the public fields
 * and leaves the others at 0 or null.
 */
package com.evvelor.lib.bodyfat.adpater.data.entity;

public class ItemBean {
    public int type;
    public String name, value;
    public int iconRes;
    public String unit;
    public int age;
    public String state;
    public ItemBean(String name, String value, String state) {
        this.name = name;
        this.value = value;
        this.state = state;
    }

    /**
     * This constructor builds an explanation-style item. Only name, icon and explain are set;
     * value, unit and state stay null and type stays 0.
     */
    public ItemBean(String name, int iconRes, String explain) {
        this.name = name;
        this.iconRes = iconRes;
        this.explain = explain;
    }

    public String explain;

    public ItemBean(int iconRes, String name, String value, String unit, String state) {
        this.name = name;
        this.value = value;
        this.state = state;
        this.iconRes = iconRes;
        this.unit = unit;
    }
    public ItemBean(int type,int iconRes, String name, String value, String unit, String state) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.state = state;
        this.iconRes = iconRes;
        this.unit = unit;
    }
    /**
     * Same as the six-argument constructor but also records age; the other constructors leave age
     * at 0.
     */
    public ItemBean(int type,int iconRes, String name, String value, String unit, String state,int age) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.state = state;
        this.iconRes = iconRes;
        this.unit = unit;
        this.age = age;
    }

}
