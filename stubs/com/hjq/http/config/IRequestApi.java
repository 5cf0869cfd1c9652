// Stand-in for EasyHttp (com.hjq.http.config.IRequestApi): a request whose fields are its parameters.
package com.hjq.http.config;

public interface IRequestApi {
    /** Path relative to the server host (or a full URL). */
    String getApi();
}
