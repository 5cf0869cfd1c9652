/*
 * Event message carrying a request code and an optional login type. The request codes and
 * login-type values are declared as constants alongside, and intentLoginType holds the key name
 * loginType.
 */
package com.evvelor.baselib.events;

public class RemoteLinkerEventMsg {
    public static final int REQ_CODE_LOGIN = 103;
    public static final int REQ_CODE_ACCOUNT_INFO = 104;

    public static final int LOGIN_TYPE_SET_UP_LINKER_INFO_START_NOW = 1;
    public static final int LOGIN_TYPE_JUMP_TO_ACCEPT_SHARE_CODE = 2;
    public static final int LOGIN_TYPE_JUMP_AND_AUTO_LOGIN = 3;
    public static final int LOGIN_TYPE_JUMP_TO_ACCOUNT_INFO = 1023;
    public static final int LOGIN_TYPE_JUMP_TO_LOGIN = 1024;

    public static String intentLoginType = "loginType";


    private int code;
    /**
     * Stays 0 when the one-argument constructor is used, and 0 matches no LOGIN_TYPE constant.
     */
    private int loginType = 0;


    public RemoteLinkerEventMsg(int code){
        this.code = code;
    }

    public RemoteLinkerEventMsg(int code, int loginType){
        this.code = code;
        this.loginType = loginType;
    }

    public int getCode() {
        return code;
    }

    public int getLoginType() {
        return loginType;
    }
}
