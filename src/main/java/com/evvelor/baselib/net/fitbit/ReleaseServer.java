package com.evvelor.baselib.net.fitbit;

import com.hjq.http.config.IRequestServer;

/**
 * Base host for Fitbit requests. API paths have no leading slash because they are appended after
 * the trailing slash here. The system property jalrelia.fitbit, when set, names another host
 * (ending in a slash) that takes them instead.
 */
public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        String host = System.getProperty("jalrelia.fitbit");
        return host == null ? "https://api.fitbit.com/" : host;
    }
}
