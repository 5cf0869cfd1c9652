/*
 * Holds fixed record lengths; O2ITEM_LEN is the exact byte count O2Item's constructor accepts.
 */
package com.jalrelia.db.o2.constant;

public class MesurementConstant {

    public static final int O2ITEM_LEN = 5;

    public static final int COMMONITEM_LEN = 40;

}
