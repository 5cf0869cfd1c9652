// Stand-in for EasyHttp (com.hjq.http.listener.OnHttpListener): result callback of a request, on the main thread.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    default void onStart(Call call) {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {
    }
}
