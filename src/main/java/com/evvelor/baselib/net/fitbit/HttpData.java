package com.evvelor.baselib.net.fitbit;

/**
 * The server's answer envelope as RequestHandler parses it: a code, a message and the data.
 * 200 is success and 403 a rejected session, as in ResCode and BaseRepository.
 */
public class HttpData<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isRequestSucceed() {
        return code == 200;
    }

    public boolean isTokenFailure() {
        return code == 403;
    }
}
