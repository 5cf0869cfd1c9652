/*
 * Names the oauth2/revoke request path and holds the token given through a chainable setter.
 */
package com.evvelor.baselib.user.fit.fitbit.api;

import com.hjq.http.config.IRequestApi;

public class FibitRevokeRequestApi implements IRequestApi {
    private String token;
    public FibitRevokeRequestApi setToken(String token){
        this.token = token;
        return this;
    }
    @Override
    public String getApi() {
        return "oauth2/revoke";
    }
}
