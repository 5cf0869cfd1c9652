// Stand-in for EasyHttp (com.hjq.http.exception.ServerException): the server could not be reached or failed.
package com.hjq.http.exception;

public class ServerException extends HttpException {

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
