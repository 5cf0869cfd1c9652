// Stand-in for EasyHttp (com.hjq.http.exception.TimeoutException): the request timed out.
package com.hjq.http.exception;

public class TimeoutException extends HttpException {

    public TimeoutException(String message) {
        super(message);
    }

    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
