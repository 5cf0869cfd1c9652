/*
 * Defines int status codes for Wi-Fi, BLE, socket, remote-linker and app-update states, each group
 * paired with an @IntDef annotation so Android lint can flag values outside the group. The
 * annotations have SOURCE retention, so at run time every status is a plain int.
 */
package com.evvelor.r1adapterlib;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EnumUtils {
    /**
     * The Wi-Fi, BLE and socket groups all use 0 to 4 in the same order, so a raw int cannot show
     * which group it came from; only the annotation on a declaration keeps them apart.
     */
    public static final int STATUS_WIFI_CONNECT = 0;
    public static final int STATUS_WIFI_DISCONNECT = 1;
    public static final int STATUS_WIFI_CONNECTING = 2;
    public static final int STATUS_WIFI_ERROR = 3;
    public static final int STATUS_WIFI_TIMEOUT = 4;

    /**
     * Lint warns when a literal such as 7 is used where this annotation is expected.
     */
    @IntDef({STATUS_WIFI_CONNECT, STATUS_WIFI_DISCONNECT, STATUS_WIFI_CONNECTING, STATUS_WIFI_ERROR, STATUS_WIFI_TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_WIFI {
    }


    /**
     * These match the Wi-Fi values one for one; for example, STATUS_BLE_ERROR and
     * STATUS_WIFI_ERROR are both 3.
     */
    public static final int STATUS_BLE_CONNECT = 0;
    public static final int STATUS_BLE_DISCONNECT = 1;
    public static final int STATUS_BLE_CONNECTING = 2;
    public static final int STATUS_BLE_ERROR = 3;
    public static final int STATUS_BLE_TIMEOUT = 4;


    @IntDef({STATUS_BLE_CONNECT, STATUS_BLE_DISCONNECT, STATUS_BLE_CONNECTING, STATUS_BLE_ERROR, STATUS_BLE_TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_BLE {
    }


    public static final int STATUS_SOCKET_CONNECT = 0;
    public static final int STATUS_SOCKET_DISCONNECT = 1;
    public static final int STATUS_SOCKET_CONNECTING = 2;
    public static final int STATUS_SOCKET_ERROR = 3;
    public static final int STATUS_SOCKET_TIMEOUT = 4;


    @IntDef({STATUS_SOCKET_CONNECT, STATUS_SOCKET_DISCONNECT, STATUS_SOCKET_CONNECTING, STATUS_SOCKET_ERROR, STATUS_SOCKET_TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_SOCKET {
    }

    /**
     * These are twelve consecutive codes, 0 through 11, overlapping the link codes above: 4 means
     * STATUS_CONNECTED_BLE here but STATUS_BLE_TIMEOUT in the BLE group.
     */
    public static final int STATUS_SEARCHING_BLE = 0;
    public static final int STATUS_SEARCH_BLE_SUCCESS = 1;
    public static final int STATUS_SEARCH_BLE_FAIL = 2;
    public static final int STATUS_CONNECTING_BLE = 3;
    public static final int STATUS_CONNECTED_BLE = 4;
    public static final int STATUS_DISCONNECT_BLE = 5;
    public static final int STATUS_CONNECTING_INTERNET = 6;
    public static final int STATUS_CONNECT_INTERNET_SUCCESS = 7;
    public static final int STATUS_CONNECT_INTERNET_FAIL = 8;
    public static final int STATUS_SENDING_CONFIG_INFO = 9;
    public static final int STATUS_SEND_CONFIG_INFO_SUCCESS = 10;
    public static final int STATUS_SEND_CONFIG_INFO_FAIL = 11;

    /**
     * A constant added above must also be listed here, or lint will flag it.
     */
    @IntDef({STATUS_SEARCHING_BLE, STATUS_SEARCH_BLE_SUCCESS, STATUS_SEARCH_BLE_FAIL, STATUS_CONNECTING_BLE, STATUS_CONNECTED_BLE, STATUS_DISCONNECT_BLE, STATUS_CONNECTING_INTERNET, STATUS_CONNECT_INTERNET_SUCCESS, STATUS_CONNECT_INTERNET_FAIL, STATUS_SENDING_CONFIG_INFO, STATUS_SEND_CONFIG_INFO_SUCCESS, STATUS_SEND_CONFIG_INFO_FAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_REMOTE_LINKER {
    }

    /**
     * The initial state is 7, not 0, so an int field left at its default of zero reads as
     * STATUS_APP_UPDATE_WORKING.
     */
    public static final int STATUS_APP_UPDATE_WORKING = 0;
    public static final int STATUS_APP_UPDATE_MAXIMUM_VERSION = 1;
    public static final int STATUS_APP_UPDATE_NOT_CONNECT_WIFI = 2;
    public static final int STATUS_APP_UPDATE_EXCEPTION = 3;
    public static final int STATUS_APP_UPDATE_DOWNLOAD_APK_SUCCESS = 4;
    public static final int STATUS_APP_UPDATE_DOWNLOADING = 5;
    public static final int STATUS_APP_UPDATE_CHECK_REMOTE_APK_VERSION = 6;
    public static final int STATUS_APP_UPDATE_INIT = 7;

    @IntDef({STATUS_APP_UPDATE_WORKING, STATUS_APP_UPDATE_MAXIMUM_VERSION, STATUS_APP_UPDATE_NOT_CONNECT_WIFI, STATUS_APP_UPDATE_EXCEPTION, STATUS_APP_UPDATE_DOWNLOAD_APK_SUCCESS, STATUS_APP_UPDATE_DOWNLOADING, STATUS_APP_UPDATE_CHECK_REMOTE_APK_VERSION, STATUS_APP_UPDATE_INIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_APP_UPDATE {
    }
}
