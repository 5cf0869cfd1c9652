// Stand-in for EasyHttp (com.hjq.http.exception.DataException): the response could not be parsed.
package com.hjq.http.exception;

public class DataException extends HttpException {

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
