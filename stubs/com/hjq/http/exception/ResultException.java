// Stand-in for EasyHttp (com.hjq.http.exception.ResultException): the server answered, but its result says failure;
// carries the parsed model.
package com.hjq.http.exception;

public class ResultException extends HttpException {

    private final Object mData;

    public ResultException(String message, Object data) {
        super(message);
        mData = data;
    }

    public ResultException(String message, Throwable cause, Object data) {
        super(message, cause);
        mData = data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) mData;
    }
}
