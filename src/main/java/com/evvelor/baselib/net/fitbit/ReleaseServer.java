package com.evvelor.baselib.net.fitbit;

import com.hjq.http.config.IRequestServer;

/**
 * Base host for Fitbit requests. API paths have no leading slash because they are appended after
 * the trailing slash here.
 */
public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return "https://api.fitbit.com/";
    }
}
