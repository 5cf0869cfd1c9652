/*
 * Realm model of a date and time. The year is an int, while the month, day, hour, minute and
 * second are each one signed byte, holding -128 to 127, which is enough for these fields. data
 * holds raw bytes beside them. With no primary key, each stored copy becomes its own row.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

public class DeviceTime extends RealmObject {

    private int year;
    private byte month;
    private byte date;
    private byte hour;
    private byte minute;
    private byte second;
    private byte[] data;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public byte getMonth() {
        return month;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public byte getDate() {
        return date;
    }

    public void setDate(byte date) {
        this.date = date;
    }

    public byte getHour() {
        return hour;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public byte getMinute() {
        return minute;
    }

    public void setMinute(byte minute) {
        this.minute = minute;
    }

    public byte getSecond() {
        return second;
    }

    public void setSecond(byte second) {
        this.second = second;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
