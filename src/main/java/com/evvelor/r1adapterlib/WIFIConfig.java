/*
 * Holds Wi-Fi settings as public strings, each starting empty, not null.
 */
package com.evvelor.r1adapterlib;

public class WIFIConfig {
    public String ssidLen = "";
    public String ssid = "";
    public String pwdLen = "";
    public String pwd = "";
    public String cipherType = "";

}
