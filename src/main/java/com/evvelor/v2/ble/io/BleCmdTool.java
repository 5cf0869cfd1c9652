/*
 * Process-wide BLE command channel: send and sendLong frame a command, packet number and payload
 * through RequestPkg and pass the bytes to a BleWriter, while startRead subscribes to
 * notifications on the read characteristic and feeds each chunk to onCmdReceive. Received chunks
 * accumulate in tmpData, which parseBleCmdQueue scans for frames starting with 0xA5, and the
 * scanned prefix is then trimmed. setRxBleConnection and setUUIDs must be called before startRead
 * or any send, since both rely on the connection and the UUID strings. Errors are logged, and
 * disconnects or any receive failure are forwarded to the registered OnBleConnectResult.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.protocol.RequestPkg;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.CRCUtils;
import com.evvelor.v2.utils.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.UUID;

public class BleCmdTool {
    private static final String TAG = "BleCmdTool";
    /**
     * Lazily created singleton; it is volatile so the double-checked locking in newInstance
     * publishes a fully built object.
     */
    private static volatile BleCmdTool instance = null;
    private HandlerThread mHandlerThread;
    private Handler handler;
    private OnBleConnectResult listener;
    private Handler mWorkHandler;
    private Disposable readDisposable;
    private BleWriter writer;
    private String readUUID;
    private String writeUUID;
    private RxBleConnection mRxBleConnection;
    /**
     * Worker-thread callback that reads msg.what but handles nothing; returning false lets the
     * Handler's own handleMessage run.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            return false;
        }
    };
    /**
     * Holds received bytes not yet consumed by parseBleCmdQueue; the array is replaced, not
     * mutated, on each append or trim.
     */
    private volatile byte[] tmpData = new byte[0];
    private boolean endParseCmd = false;


    /**
     * Only the first call's Context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static BleCmdTool newInstance(Context context) {
        if (instance == null) {
            synchronized (BleCmdTool.class) {
                if (instance == null) {
                    instance = new BleCmdTool(context);
                }
            }
        }
        return instance;
    }

    private BleCmdTool(Context context) {
        writer = new BleWriter(context);
        init();
    }

    /**
     * getLooper would return null unless the thread had been started, so start must come first.
     */
    private void init() {
        handler = new Handler(Looper.getMainLooper());
        mHandlerThread = new HandlerThread("mHandlerThread", Thread.NORM_PRIORITY);
        mHandlerThread.start();
        mWorkHandler = new Handler(mHandlerThread.getLooper(), mCallback);
    }

    /**
     * Shares the connection with the writer so that sends and reads use the same link.
     */
    public void setRxBleConnection(RxBleConnection rxBleConnection) {
        this.mRxBleConnection = rxBleConnection;
        writer.setRxBleConnection(mRxBleConnection);
    }
    public void setUUIDs(String read, String write){
        this.readUUID = read;
        this.writeUUID = write;
        writer.setWriteUUID(writeUUID);
    }

    /**
     * Returns early while a live notification subscription exists, so repeated calls don't stack
     * subscriptions; the flatMap flattens the inner notification stream and chunks are handled on
     * the io scheduler.
     */
    public void startRead(){
        if (readDisposable != null && !readDisposable.isDisposed()) {//已经打开了通知
            return;
        }
        //打开通知
        readDisposable = mRxBleConnection.setupNotification(UUID.fromString(readUUID))
                .flatMap(notificationObservable -> notificationObservable)
                .observeOn(Schedulers.io())
                .subscribe(this::onCmdReceive, this::onCmdReceiverError);
    }

    public void readCmdLine() {
    }

    /**
     * Appends the chunk to tmpData, then drops the prefix the parser reports as consumed. Example:
     * 15 buffered bytes with no 0xA5 stop the scan at index 8, so the first 8 bytes are dropped
     * and the last 7 are kept, because a header could still start there.
     */
    public void onCmdReceive(byte[] array) {
        if (array == null) {
            return;
        }
        int oldLength = tmpData.length;

        tmpData = Arrays.copyOf(tmpData, tmpData.length + array.length);
        // append the received bytes to the end of tmpData
        System.arraycopy(array, 0, tmpData, oldLength, array.length);
        // drop the bytes already scanned, keeping any incomplete frame
        int consumed = parseBleCmdQueue();
        if (consumed > 0) {
            tmpData = Arrays.copyOfRange(tmpData, consumed, tmpData.length);
        }
    }

    /**
     * Returns the index where scanning stopped: the start of an incomplete frame, or the first
     * position with fewer than 8 bytes left. It returns 0 when fewer than 8 bytes are buffered.
     */
    public int parseBleCmdQueue() {
        Logger.d(TAG, "parseBleCmdQueue");
        if (tmpData.length < 8) {
            return 0;
        }
        byte[] tmpArray = new byte[tmpData.length];
        tmpArray = Arrays.copyOfRange(tmpData, 0, tmpData.length);
        Logger.d(TAG, "tmpArray.length ==  " + tmpArray.length);

        int i = 0;
        while (i < tmpArray.length - 7) {

            if ((tmpArray[i]&0xff) == 0xA5 ) {
                Logger.d(TAG, "tmpArray[i] ==  A5");
                // Frame end index is the little-endian length from bytes 5 (low) and 6 (high),
                // plus 8 fixed bytes, plus the start i. Example: at i=2 with bytes 0x04 and 0x00,
                // the end is 4+0+8+2=14.
                int length = (tmpArray[i + 5]&0xff);
                length += ((tmpArray[i + 6]&0xff) << 8) + 8+i;

                // The frame runs past the buffer, so returning its start makes onCmdReceive keep
                // it for the next chunk.
                if (length > tmpArray.length) {
                    return i;
                }
                byte[] array = Arrays.copyOfRange(tmpArray,i,length);
                RespPkg respPkg = new RespPkg(array);
                // A frame is accepted when cmd equals the bitwise complement of _cmd and the CRC8
                // of getBuf matches, and the scan then jumps past it; on a mismatch the scan moves
                // on by one byte.
                if (respPkg.getCmd() == (byte) (~respPkg.get_cmd()) && respPkg.getCrc8() == CRCUtils.calCRC8(respPkg.getBuf())) {
                    Logger.d(TAG, "RespPkg response");

                    i = length;

                    continue;
                }

            }
            i++;
        }
        return i;

    }

    /**
     * Builds a request frame and sends it through writeLong, with errors routed to onLongCmdError.
     */
    public void sendLong(byte cmd, byte pkgno, byte[] dst){

        RequestPkg requestPkg = new RequestPkg();
        requestPkg.setCmd(cmd).setPkgNo(pkgno).setData(dst).build();

        writer.writeLong(requestPkg.getBuf(), this::onLongCmdSend, this::onLongCmdError);
    }

    /**
     * Uses the same framing as sendLong but sends through write, with errors routed to onCmdError.
     */
    public void send(byte cmd, byte pkgno, byte[] dst){
        RequestPkg requestPkg = new RequestPkg();
        requestPkg.setCmd(cmd).setPkgNo(pkgno).setData(dst).build();
        writer.write(requestPkg.getBuf(), this::onCmdSend, this::onCmdError);
    }

    public void setOnBleConnectResult(OnBleConnectResult result) {
        this.listener = result;
    }

    private void onLongCmdSend(byte[] array) {
    }


    /**
     * Only a BleDisconnectedException reaches the listener; other long-send failures are just
     * logged and printed.
     */
    private void onLongCmdError(Throwable throwable) {
        Logger.e(TAG, "onLongCmdError ");
        if (throwable != null) {
            Exception exception = new Exception(throwable);
            exception.printStackTrace();
            if (listener != null) {
                if (throwable instanceof BleDisconnectedException) {
                    listener.onBleConnectedError(throwable);
                }
            }
        }
    }

    private void onCmdSend(byte[] array) {
    }

    private void onCmdError(Throwable throwable) {
        Logger.e(TAG, "onCmdError");
        if (throwable != null) {
            Exception exception = new Exception(throwable);
            exception.printStackTrace();
            if (listener != null) {
                if (throwable instanceof BleDisconnectedException) {
                    listener.onBleConnectedError(throwable);
                }
            }
        }
    }

    /**
     * Unlike send errors, any non-null receive error is forwarded to the listener.
     */
    public void onCmdReceiverError(Throwable throwable) {
        Logger.e(TAG, "onCmdReceiverError");
        if (throwable != null) {
            Exception exception = new Exception(throwable);
            exception.printStackTrace();
            if (listener != null) {
                listener.onBleConnectedError(throwable);
            }
        }
    }

    /**
     * Removes pending what=1 messages from the worker and disposes the notification subscription;
     * nulling it lets startRead subscribe again.
     */
    public void unsubscribe() {
        mWorkHandler.removeMessages(1);
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
            readDisposable = null;
        }
    }
}
