package com.evvelor.lib.jalrelia.element;

/**
 * The app-version answer of the update server, parsed by Gson: flag "0" means the update is
 * required, "1" that one is offered, "2" that the app is up to date.
 */
public class ServerBean {
    private String flag;
    private String version;
    private String note;

    public String getFlag() {
        return flag;
    }

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    @Override
    public String toString() {
        return "ServerBean{flag='" + flag + "', version='" + version + "', note='" + note + "'}";
    }
}
