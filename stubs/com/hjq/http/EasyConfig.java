// Stand-in for EasyHttp (com.hjq.http.EasyConfig): global settings of the HTTP layer (client, server, handler,
// retries, common headers and parameters).
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Only part of EasyHttp's settings is kept here. There is no interceptor, log strategy or log tag,
 * so nothing set through those in the library has a place in this stub.
 */
public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private int mRetryCount;
    private long mRetryTime = 2000;
    private boolean mLogEnabled = true;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) throw new IllegalStateException("EasyConfig.with(...).into() has not been called");
        return sConfig;
    }

    public static void setInstance(EasyConfig config) {
        sConfig = config;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retry count must be >= 0");
        mRetryCount = count;
        return this;
    }

    public EasyConfig setRetryTime(long millis) {
        if (millis < 0) throw new IllegalArgumentException("retry time must be >= 0");
        mRetryTime = millis;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        if (key != null && value != null) mHeaders.put(key, value);
        return this;
    }

    public EasyConfig addParam(String key, Object value) {
        if (key != null && value != null) mParams.put(key, value);
        return this;
    }

    /** Makes this the configuration every request uses. */
    public void into() {
        if (mClient == null) throw new IllegalArgumentException("The OkHttp client cannot be empty");
        if (mServer == null) throw new IllegalArgumentException("The request server cannot be empty");
        if (mHandler == null) throw new IllegalArgumentException("The request handler cannot be empty");
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public long getRetryTime() {
        return mRetryTime;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }
}
