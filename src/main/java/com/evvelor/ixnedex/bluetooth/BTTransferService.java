package com.evvelor.ixnedex.bluetooth;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import com.ixnedex.bluetooth.Logger;
import com.evvelor.checkpod.ble.Response;
import com.evvelor.checkpod.event.BleConnectionStateEvent;
import com.evvelor.ixnedex.objects.Constant;
import com.evvelor.ixnedex.utils.CRCUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The command side shared by BleUtils and BTUtils: it builds the request packets (0xAA, cmd, ~cmd,
 * package number, length, data, CRC8), collects the device's answers (0x55, 0x00 for ack or 0x01
 * for nak, ~, package number, length, data, CRC8) from the bytes the link delivers, and drives
 * one request at a time: get info, parameter sync, or a file read (start, content packets, end).
 * The link itself (connect, send, receive) is the subclass's.
 * <p>
 * All work runs on the main thread: requests are posted to it and received bytes are handed to it,
 * so the listeners are called there.
 */
abstract class BTTransferService extends Service implements BTBinder {

    private static final String TAG = "BTTransferService";

    private static final byte CMD_READ_END = 0x05;
    private static final byte CMD_GET_INFO = 0x14;

    private static final byte RSP_HEAD = 0x55;
    private static final byte RSP_ACK = 0x00;

    private static final int OP_NONE = 0;
    private static final int OP_GET_INFO = 1;
    private static final int OP_PARA_SYNC = 2;
    private static final int OP_READ_START = 3;
    private static final int OP_READ_CONTENT = 4;
    private static final int OP_READ_END = 5;
    /**
     * A real-time request of the Checkme Pod was sent; its answer goes to checkpod's Response.
     */
    private static final int OP_REAL_TIME = 6;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Bluetooth model of the device (Bluetooth.getModel()); 22 is the Checkme Pod.
     */
    protected int model;

    private boolean connected;
    private int op = OP_NONE;
    private byte[] pool = new byte[0];
    private int timeout;

    private GetInfoThreadListener getInfoListener;
    private ParaSyncThreadListener paraSyncListener;
    private ReadFileListener readFileListener;

    private String readFileName;
    private byte readFileType;
    private int readFileSize;
    private int readPkgNum;
    private ByteArrayOutputStream readContent;

    private final Runnable timeoutTask = () -> fail(ReadFileListener.ERR_CODE_TIMEOUT);

    /**
     * Sends a packet over the link; false when it could not be sent (no link).
     */
    protected abstract boolean send(byte[] buf);

    @Override
    public void interfaceGetInfo(int timeout, GetInfoThreadListener listener) {
        mainHandler.post(() -> {
            if (isBusy()) {
                listener.onGetInfoFailed(GetInfoThreadListener.ERR_CODE_BUSY);
                return;
            }
            getInfoListener = listener;
            start(OP_GET_INFO, timeout, command(CMD_GET_INFO));
        });
    }

    @Override
    public void interfaceParaSync(JSONObject data, int timeout, ParaSyncThreadListener listener) {
        mainHandler.post(() -> {
            if (isBusy()) {
                listener.onParaSyncFailed(ParaSyncThreadListener.ERR_CODE_BUSY);
                return;
            }
            paraSyncListener = listener;
            start(OP_PARA_SYNC, timeout, new ParaSyncPkg(data).getBuf());
        });
    }

    @Override
    public void interfaceReadFile(String fileName, byte fileType, int timeout, ReadFileListener listener) {
        mainHandler.post(() -> {
            if (isBusy()) {
                listener.onReadFailed(fileName, ReadFileListener.ERR_CODE_BUSY, fileType);
                return;
            }
            readFileListener = listener;
            readFileName = fileName;
            readFileType = fileType;
            readFileSize = 0;
            readPkgNum = 0;
            readContent = new ByteArrayOutputStream();
            byte[] buf = new StartReadPkg(fileName).getBuf();
            if (buf == null) {
                // the name is missing or too long for the packet
                op = OP_READ_START;
                fail(ReadFileListener.ERR_CODE_EXP);
                return;
            }
            start(OP_READ_START, timeout, buf);
        });
    }

    /**
     * Asks the Checkme Pod for one real-time packet. It is skipped while another request runs;
     * the answer is posted by checkpod's Response as a BleRTDataEvent.
     */
    protected void requestRealTimeData() {
        mainHandler.post(() -> {
            if (isBusy() || !connected) {
                return;
            }
            op = OP_REAL_TIME;
            pool = new byte[0];
            send(new com.evvelor.checkpod.ble.RealTimePkg().getBuf());
        });
    }

    private boolean isBusy() {
        return op != OP_NONE && op != OP_REAL_TIME;
    }

    private void start(int newOp, int timeout, byte[] buf) {
        op = newOp;
        this.timeout = timeout;
        pool = new byte[0];
        if (!connected || !send(buf)) {
            fail(ReadFileListener.ERR_CODE_NORMAL);
            return;
        }
        restartTimeout();
    }

    private void next(int newOp, byte[] buf) {
        op = newOp;
        if (!send(buf)) {
            fail(ReadFileListener.ERR_CODE_NORMAL);
            return;
        }
        restartTimeout();
    }

    private void restartTimeout() {
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.postDelayed(timeoutTask, timeout);
    }

    /**
     * Ends the running request with the given code (the codes have the same meaning in every
     * listener except ERR_CODE_BUSY/EXP, which are passed as the listener defines them).
     */
    private void fail(byte errCode) {
        mainHandler.removeCallbacks(timeoutTask);
        int failedOp = op;
        op = OP_NONE;
        pool = new byte[0];
        switch (failedOp) {
            case OP_GET_INFO:
                getInfoListener.onGetInfoFailed(errCode);
                break;
            case OP_PARA_SYNC:
                paraSyncListener.onParaSyncFailed(errCode);
                break;
            case OP_READ_START:
            case OP_READ_CONTENT:
            case OP_READ_END:
                readFileListener.onReadFailed(readFileName, errCode, readFileType);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the subclass when the link comes up or goes down. The state is kept in
     * Constant.btConnectFlag and announced with a BleConnectionStateEvent; a request still running
     * when the link drops fails with ERR_CODE_NORMAL.
     */
    protected void setConnected(boolean isConnected) {
        connected = isConnected;
        Constant.btConnectFlag = isConnected;
        if (!isConnected) {
            fail(ReadFileListener.ERR_CODE_NORMAL);
        }
        EventBus.getDefault().postSticky(new BleConnectionStateEvent());
    }

    protected boolean isConnected() {
        return connected;
    }

    /**
     * Bytes received from the link, in order; must be called on the main thread.
     */
    protected void onReceived(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        byte[] all = Arrays.copyOf(pool, pool.length + bytes.length);
        System.arraycopy(bytes, 0, all, pool.length, bytes.length);
        pool = all;

        if (op == OP_REAL_TIME) {
            byte[] left = Response.INSTANCE.processData(pool, model);
            pool = left == null ? new byte[0] : left;
            return;
        }

        while (op != OP_NONE) {
            int head = indexOfHead(pool);
            if (head < 0) {
                pool = new byte[0];
                return;
            }
            if (pool.length - head < 8) {
                pool = Arrays.copyOfRange(pool, head, pool.length);
                return;
            }
            int len = (pool[head + 5] & 0xFF) | ((pool[head + 6] & 0xFF) << 8);
            if (pool.length - head < 8 + len) {
                pool = Arrays.copyOfRange(pool, head, pool.length);
                return;
            }
            byte[] frame = Arrays.copyOfRange(pool, head, head + 8 + len);
            if (frame[frame.length - 1] != CRCUtils.calCRC8(frame)) {
                // not a frame after all: look for the next head byte
                pool = Arrays.copyOfRange(pool, head + 1, pool.length);
                continue;
            }
            pool = Arrays.copyOfRange(pool, head + 8 + len, pool.length);
            onFrame(frame[1] == RSP_ACK, Arrays.copyOfRange(frame, 7, 7 + len));
        }
    }

    private static int indexOfHead(byte[] buf) {
        for (int i = 0; i < buf.length; i++) {
            if (buf[i] == RSP_HEAD) {
                return i;
            }
        }
        return -1;
    }

    private void onFrame(boolean ack, byte[] data) {
        Logger.d(TAG, "answer op=" + op + " ack=" + ack + " len=" + data.length);
        if (!ack) {
            fail(ReadFileListener.ERR_CODE_NORMAL);
            return;
        }
        switch (op) {
            case OP_GET_INFO:
                mainHandler.removeCallbacks(timeoutTask);
                op = OP_NONE;
                getInfoListener.onGetInfoSuccess(new String(data).trim().replace("\u0000", ""));
                break;
            case OP_PARA_SYNC:
                mainHandler.removeCallbacks(timeoutTask);
                op = OP_NONE;
                paraSyncListener.onParaSyncSuccess();
                break;
            case OP_READ_START:
                // the device answers with the file size, 4 bytes, low byte first
                readFileSize = data.length >= 4
                        ? (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24)
                        : 0;
                if (readFileSize <= 0) {
                    next(OP_READ_END, command(CMD_READ_END));
                } else {
                    next(OP_READ_CONTENT, new ReadContentPkg(readPkgNum).getBuf());
                }
                break;
            case OP_READ_CONTENT:
                readContent.write(data, 0, data.length);
                readPkgNum++;
                int received = readContent.size();
                readFileListener.onReadPartFinished(readFileName, readFileType,
                        Math.min(1f, (float) received / readFileSize));
                if (received >= readFileSize || data.length == 0) {
                    next(OP_READ_END, command(CMD_READ_END));
                } else {
                    next(OP_READ_CONTENT, new ReadContentPkg(readPkgNum).getBuf());
                }
                break;
            case OP_READ_END:
                mainHandler.removeCallbacks(timeoutTask);
                op = OP_NONE;
                byte[] content = readContent.toByteArray();
                if (content.length > readFileSize) {
                    content = Arrays.copyOf(content, readFileSize);
                }
                readFileListener.onReadSuccess(readFileName, readFileType, content);
                break;
            default:
                break;
        }
    }

    /**
     * A request without data: 0xAA, cmd, ~cmd, package 0, length 0, CRC8.
     */
    private static byte[] command(byte cmd) {
        byte[] buf = new byte[8];
        buf[0] = (byte) 0xAA;
        buf[1] = cmd;
        buf[2] = (byte) ~cmd;
        buf[buf.length - 1] = CRCUtils.calCRC8(buf);
        return buf;
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
