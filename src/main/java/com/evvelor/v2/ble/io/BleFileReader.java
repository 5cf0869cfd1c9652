/*
 * Reads a file from the device by chaining commands: readFile sends start, and the single callback
 * field dispatches each reply by its cmd, requesting content until the size is reached and then
 * sending end. Each readFile builds its own BleCmdRw, so the connection and UUIDs must be set
 * beforehand, and a new read or cancel drops the previous read's pending command. Progress, the
 * final content or an error code reach the listener on the main thread, where BleCmdRw delivers
 * replies. The state returns to -1 on success or failure.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.FileReadStart;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Reads one file as three commands: start (-14, name and offset; the reply carries the file size,
 * 4 bytes little-endian), content (-13, offset; each reply carries the next part) until the size
 * is reached, and end (-12). The state is -1 while idle, 0 while starting, 1 while reading and 2
 * while ending. With a file directory set, the content is also written there under the file name.
 */
public class BleFileReader {
    private static volatile BleFileReader instance;

    private final Context context;
    private RxBleConnection mRxBleConnection;
    private String readUUID;
    private String writeUUID;
    /**
     * Optional; when null nothing is written to storage.
     */
    private String fileDir;

    private String fileName;
    private byte fileType;
    private long timeout;
    private int fileSize;
    /**
     * Bytes received so far; its length is also the offset of the next content request.
     */
    private byte[] content = new byte[0];
    /**
     * volatile so a getCurrentState call on another thread sees the latest phase.
     */
    private volatile int currentState = -1;
    private ReadBleFileListener listener;
    private BleCmdRw cmdRw;

    public BleFileReader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Shared instance; only the first call's context is used.
     */
    public static BleFileReader newInstance(Context context) {
        if (instance == null) {
            synchronized (BleFileReader.class) {
                if (instance == null) {
                    instance = new BleFileReader(context);
                }
            }
        }
        return instance;
    }

    public void setRxBleConnection(RxBleConnection rxBleConnection) {
        this.mRxBleConnection = rxBleConnection;
    }

    public void setUUIDs(String readUUID, String writeUUID) {
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void readFile(String fileName, byte fileType, long timeout, ReadBleFileListener listener) {
        // Dropping the earlier command first keeps its reply from reaching the shared callback and
        // mixing into this read's state.
        if (cmdRw != null) {
            cmdRw.unsubscribe();
        }
        this.fileName = fileName;
        this.fileType = fileType;
        this.timeout = timeout;
        this.listener = listener;
        this.fileSize = 0;
        this.content = new byte[0];
        // The reader's own BleCmdRw, whose pending command is kept apart from that of the shared
        // instance.
        cmdRw = new BleCmdRw(context);
        cmdRw.setRxBleConnection(mRxBleConnection);
        cmdRw.setUUIDs(readUUID, writeUUID);

        currentState = 0;
        FileReadStart start = new FileReadStart();
        start.setFileName(fileName);
        start.setOffset(0);
        cmdRw.sendLong((byte) -14, (byte) 0, start.convert2Data(), callback, timeout);
    }

    /**
     * Stops the read in progress: the pending command is dropped, no listener call follows and
     * the reader is idle again.
     */
    public void cancel() {
        if (cmdRw != null) {
            cmdRw.unsubscribe();
        }
        // With the listener null, a reply already posted to the main thread reports to nobody.
        listener = null;
        content = new byte[0];
        fileSize = 0;
        currentState = -1;
    }

    private void readContent() {
        currentState = 1;
        // The offset is the count of bytes already held, little-endian; 300 bytes gives 0x2C,
        // 0x01, 0x00, 0x00.
        int offset = content.length;
        byte[] data = new byte[]{(byte) offset, (byte) (offset >> 8), (byte) (offset >> 16), (byte) (offset >> 24)};
        cmdRw.send((byte) -13, (byte) 0, data, callback, timeout);
    }

    private void endRead() {
        currentState = 2;
        cmdRw.send((byte) -12, (byte) 0, new byte[0], callback, timeout);
    }

    /**
     * The code is passed through as given: -1 for a wrong reply type or a write or notification
     * error, -2 for a timeout.
     */
    private void failed(byte errorCode) {
        currentState = -1;
        if (listener != null) {
            listener.onReadFailed(fileName, fileType, errorCode);
        }
    }

    /**
     * One callback serves all three commands; the reply's cmd decides the next step.
     */
    private final OnCmdCallback callback = new OnCmdCallback() {
        @Override
        public void onCmdSuccess(RespPkg respPkg) {
            // Any package type other than 1 fails the whole read with -1.
            if (respPkg.getPkgType() != 1) {
                failed((byte) -1);
                return;
            }
            byte[] data = respPkg.getData();
            switch (respPkg.getCmd()) {
                case -14:
                    // Bytes 0x00, 0x10, 0x00, 0x00 give 4096; a reply under 4 bytes counts as size
                    // 0.
                    fileSize = data.length >= 4
                            ? (data[0] & 0xff) | ((data[1] & 0xff) << 8) | ((data[2] & 0xff) << 16) | ((data[3] & 0xff) << 24)
                            : 0;
                    // A size of 0 or less skips content and goes straight to end, which then
                    // reports an empty file.
                    if (fileSize > 0) {
                        readContent();
                    } else {
                        endRead();
                    }
                    break;
                case -13:
                    byte[] joined = new byte[content.length + data.length];
                    System.arraycopy(content, 0, joined, 0, content.length);
                    System.arraycopy(data, 0, joined, content.length, data.length);
                    content = joined;
                    if (listener != null) {
                        // Progress is bytes held over size: 1024 of 4096 gives 0.25; it goes past
                        // 1 when more bytes than the size arrive.
                        listener.onBleReadPartFinished(fileName, fileType, content.length * 1.0f / fileSize);
                    }
                    // An empty content reply also moves to end, so the read can finish short of
                    // the size.
                    if (content.length < fileSize && data.length > 0) {
                        readContent();
                    } else {
                        endRead();
                    }
                    break;
                case -12:
                    // The state is idle before the file is saved and the listener is called.
                    currentState = -1;
                    saveToDir();
                    if (listener != null) {
                        listener.onBleReadSuccess(fileName, fileType, content);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(Throwable throwable, byte errNum) {
            failed(errNum);
        }
    };

    private void saveToDir() {
        // Nothing is written for an empty file or without a directory, and the success call still
        // follows.
        if (fileDir == null || content.length == 0) {
            return;
        }
        File dir = new File(fileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The file name is used as the child name in the directory, replacing an existing file;
        // write errors are only logged, and onBleReadSuccess still follows.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content);
        } catch (Exception e) {
            Logger.e(BleFileReader.class, "save file failed", e);
        }
    }
}
