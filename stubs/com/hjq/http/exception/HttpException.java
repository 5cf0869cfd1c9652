// Stand-in for EasyHttp (com.hjq.http.exception.HttpException): base of the request failures.
package com.hjq.http.exception;

public class HttpException extends Exception {

    private final String mMessage;

    public HttpException(String message) {
        super(message);
        mMessage = message;
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
