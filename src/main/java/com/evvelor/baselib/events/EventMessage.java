package com.evvelor.baselib.events;

/**
 * An EventBus message: a code saying what happened, with its data. The 3-argument form adds
 * "what" after the data; the 4-argument form carries "what" first, then data and data0
 * (e.g. progress, then count and total).
 */
public class EventMessage<T> {

    private int code;
    private T data;
    private Object what;
    private Object data0;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(int code, T data, Object what) {
        this.code = code;
        this.data = data;
        this.what = what;
    }

    public EventMessage(int code, Object what, T data, Object data0) {
        this.code = code;
        this.what = what;
        this.data = data;
        this.data0 = data0;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Object getWhat() {
        return what;
    }

    public Object getData0() {
        return data0;
    }
}
