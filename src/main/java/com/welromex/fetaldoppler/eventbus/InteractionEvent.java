/*
 * Event object sent over EventBus. It is identified by a string key, normally one of the constants
 * below, and can carry hr and prLevel values. The three constructors set the key only, the key and
 * hr, or all three. Any value not passed stays 0. Subscribers such as the history fragment switch
 * on getKey().
 */
package com.welromex.fetaldoppler.eventbus;

public class InteractionEvent {

    /**
     * Subscribers compare these keys with a String switch. An event built with a null key makes
     * such a switch throw NullPointerException.
     */
    public static final String NOTIFY = "notify";
    public static final String NOTIFY_SET = "notify_set";
    public static final String CONNECT_FAIL = "connect_fail";
    public static final String HOME_WATCHER = "home_watcher";
    public static final String SOUND_SWITCH = "sound_switch";
    public static final String STOP_CMD = "stop_cmd";
    public static final String HISTORY_PAGE = "history_page";

    private int hr;
    private int prLevel;
    private String key;

//----------------------------------------------
// Constructor
//-----------------------------------------------

    public InteractionEvent(String key, int hr, int prLevel) {
        setKey(key);
        setHr(hr);
        setPrLevel(prLevel);
    }

    public InteractionEvent(String key, int hr) {
        setKey(key);
        setHr(hr);
    }

    /**
     * hr and prLevel keep their default of 0.
     */
    public InteractionEvent(String key) {
        setKey(key);
    }

//----------------------------------------------
// Methods
//-----------------------------------------------

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }
}
