/*
 * Holds two static lists of linker beans that every caller in the process shares and can change.
 */
package com.evvelor.baselib.common;

import java.util.ArrayList;

public class AllLinkersBean {
    public static ArrayList<MyLinkerBean> myLinkerBean = new ArrayList<>();
    public static ArrayList<ShareByOtherLinkerBean> shareByOtherLinkerBean = new ArrayList<>();
}
