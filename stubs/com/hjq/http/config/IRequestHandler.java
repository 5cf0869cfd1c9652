// Stand-in for EasyHttp (com.hjq.http.config.IRequestHandler): turns responses into results and failures into
// exceptions, and reads/writes the cache.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> httpRequest, Exception e);

    Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime);

    boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result);
}
