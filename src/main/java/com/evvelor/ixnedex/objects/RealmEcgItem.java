/*
 * Holds one ECG record as a Realm-persisted object and decodes such records from a device's raw
 * byte payload. decodeEcgList splits a payload into 17-byte blocks and passes each block to the
 * byte-array constructor. That constructor fills the device name, timestamp, heart rate and user
 * number, and clears the three status flags. Every public getter and setter goes through a
 * realmGet$/realmSet$ pair, which reads or writes the plain fields here; a Realm-generated proxy
 * subclass overrides those pairs so the same calls reach the stored row. Fields the decoder leaves
 * untouched keep their Java defaults until their setters are called.
 */
package com.evvelor.ixnedex.objects;

import io.realm.RealmObject;
import io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

public class RealmEcgItem extends RealmObject implements com_evvelor_ixnedex_objects_RealmEcgItemRealmProxyInterface {

    private String deviceName;
    /**
     * User number, taken from byte 15 of a record as an unsigned value from 0 to 255.
     */
    private int user;
    /**
     * Epoch milliseconds, built in the byte-array constructor from the record's calendar fields in
     * the default time zone.
     */
    private long date;
    /**
     * Heart rate, decoded as a little-endian 16-bit value from bytes 7 and 8, so it ranges from 0
     * to 65535.
     */
    private int hr;
    private int oxi;
    private int ecgResult;
    private int oxiResult;
    private int pr;
    private boolean isDownloaded;
    private int duration;
    private boolean isRead;
    private int indicator;
    private boolean isDeleted;

    /**
     * The proxy check lets a Realm proxy subclass set up its object context before any field
     * access.
     */
    public RealmEcgItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Decodes one 17-byte record: each byte is masked with 0xff so it reads as unsigned, and
     * multi-byte values come low byte first.
     */
    public RealmEcgItem(String deviceName, byte[] msg) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Null or wrong-length input returns here with every field left at its Java default,
        // including a null device name.
        if (msg==null || msg.length!=17) {
            return;
        }

        realmSet$deviceName(deviceName);

        // The year is little-endian over bytes 0 and 1: the low byte plus the high byte shifted
        // left by 8.
        int y = (msg[0] & 0xff) + ((msg[1] & 0xff) << 8);
        // Device months start at 1 while GregorianCalendar months start at 0, so without the
        // subtraction every date would land one month late.
        int m = (msg[2] & 0xff) - 1;
        int d = (msg[3] & 0xff);
        int hh = (msg[4] & 0xff);
        int mm = (msg[5] & 0xff);
        int ss = (msg[6] & 0xff);

        // The calendar uses the default time zone, so the same bytes give different epoch values
        // on devices set to different zones.
        GregorianCalendar calendar = new GregorianCalendar(y,m,d,hh,mm,ss);
        realmSet$date(calendar.getTime().getTime());
        // Example: bytes 7 and 8 of 0x48 and 0x00 give 72 + (0 << 8) = 72.
        realmSet$hr((msg[7] & 0xff) + ((msg[8] & 0xff) << 8));
        realmSet$user(msg[15] & 0xff);

        // New records start as not downloaded, unread and not deleted.
        realmSet$isDownloaded(false);
        realmSet$isRead(false);
        realmSet$isDeleted(false);
    }

    /**
     * Returns null for a null or empty payload, or one whose length is not a multiple of 17.
     * Otherwise it returns one item per block in payload order, and that list is never empty.
     */
    public static ArrayList<RealmEcgItem> decodeEcgList(String deviceName, byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        if (data.length % 17 != 0) {
            return null;
        } else {

            ArrayList<RealmEcgItem> itemList = new ArrayList<>();
            int n = data.length / 17;
            for (int i = 0; i < n; i++) {
                // Block i covers bytes i*17 up to but not including i*17+17. For example, 34 bytes
                // give blocks 0–16 and 17–33, while 35 bytes already returned null above.
                byte[] temp = Arrays.copyOfRange(data, i * 17, i * 17 + 17);
                RealmEcgItem ecg = new RealmEcgItem(deviceName, temp);
                itemList.add(ecg);
            }

            return itemList;
        }
    }

    /**
     * Public accessors call realmGet$/realmSet$ rather than the fields, so a managed proxy, which
     * overrides those methods, reads and writes the database.
     */
    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public long getDate() {
        return realmGet$date();
    }

    public void setDate(long date) {
        realmSet$date(date);
    }

    public int getHr() {
        return realmGet$hr();
    }

    public void setHr(int hr) {
        realmSet$hr(hr);
    }

    public int getEcgResult() {
        return realmGet$ecgResult();
    }

    public void setEcgResult(int ecgResult) {
        realmSet$ecgResult(ecgResult);
    }

    public int getOxi() {
        return realmGet$oxi();
    }

    public void setOxi(int oxi) {
        realmSet$oxi(oxi);
    }

    public int getOxiResult() {
        return realmGet$oxiResult();
    }

    public void setOxiResult(int oxiResult) {
        realmSet$oxiResult(oxiResult);
    }

    public int getPr() {
        return realmGet$pr();
    }

    public void setPr(int pr) {
        realmSet$pr(pr);
    }

    public int getUser() {
        return realmGet$user();
    }

    public void setUser(int user) {
        realmSet$user(user);
    }

    public boolean isDownloaded() {
        return realmGet$isDownloaded();
    }

    public void setDownloaded(boolean isdownloaded) {
        realmSet$isDownloaded(isdownloaded);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public int getIndicator() {
        return realmGet$indicator();
    }

    public void setIndicator(int indicator) {
        realmSet$indicator(indicator);
    }

    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    /**
     * On an unmanaged instance these realmGet$/realmSet$ methods only read or write the local
     * fields.
     */
    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$ecgResult() {
        return ecgResult;
    }

    @Override
    public int realmGet$hr() {
        return hr;
    }

    @Override
    public int realmGet$indicator() {
        return indicator;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isDownloaded() {
        return isDownloaded;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public int realmGet$oxi() {
        return oxi;
    }

    @Override
    public int realmGet$oxiResult() {
        return oxiResult;
    }

    @Override
    public int realmGet$pr() {
        return pr;
    }

    @Override
    public int realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$ecgResult(int ecgResult) {
        this.ecgResult = ecgResult;
    }

    @Override
    public void realmSet$hr(int hr) {
        this.hr = hr;
    }

    @Override
    public void realmSet$indicator(int indicator) {
        this.indicator = indicator;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$oxi(int oxi) {
        this.oxi = oxi;
    }

    @Override
    public void realmSet$oxiResult(int oxiResult) {
        this.oxiResult = oxiResult;
    }

    @Override
    public void realmSet$pr(int pr) {
        this.pr = pr;
    }

    @Override
    public void realmSet$user(int user) {
        this.user = user;
    }
}
