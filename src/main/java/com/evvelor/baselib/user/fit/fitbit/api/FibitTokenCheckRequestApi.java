/*
 * Names the 1.1/oauth2/introspect request path and holds the token to be checked, set through a
 * chainable setter.
 */
package com.evvelor.baselib.user.fit.fitbit.api;

import com.hjq.http.config.IRequestApi;

public class FibitTokenCheckRequestApi implements IRequestApi {
    private String token;
    public FibitTokenCheckRequestApi setToken(String token){
        this.token = token;
        return this;
    }
    @Override
    public String getApi() {
        return "1.1/oauth2/introspect";
    }
}
