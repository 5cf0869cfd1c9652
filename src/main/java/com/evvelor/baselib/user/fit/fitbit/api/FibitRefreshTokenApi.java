package com.evvelor.baselib.user.fit.fitbit.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Refresh-token request whose fields go out as a form body. The refresh token is not placed in
 * the path string, so it is not part of the request address.
 */
public class FibitRefreshTokenApi implements IRequestApi, IRequestType {
    private String grant_type = "refresh_token";
    private String refresh_token;
    private String client_id;
    public FibitRefreshTokenApi setRefreshToken(String refresh_token){
        this.refresh_token = refresh_token;
        return this;
    }
    public FibitRefreshTokenApi setClientId(String client_id){
        this.client_id = client_id;
        return this;
    }
    @Override
    public String getApi() {
        return "oauth2/token";
    }

    @Override
    public BodyType getBodyType() {
        return  BodyType.FORM;
    }
}
