// Stand-in for EasyHttp (com.hjq.http.exception.TokenException): the login token is no longer valid.
package com.hjq.http.exception;

public class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
