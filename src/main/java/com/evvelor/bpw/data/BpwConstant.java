/*
 * Holds static flags for the whole process, a shared mutable list of bound device names, and one
 * integer request code.
 */
package com.evvelor.bpw.data;

import java.util.ArrayList;

public class BpwConstant {

    public static boolean sBleScanning;
    public static boolean isReloadMain=false;
    public final static ArrayList<String> boundDeviceNameList = new ArrayList<>();

    public final static int REQUEST_TURN_ON_BT = 2002;

}
