// Stand-in for EasyHttp (com.hjq.http.exception.NetworkException): no network is available.
package com.hjq.http.exception;

public class NetworkException extends HttpException {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
