/*
 * Sends a file to a device over BLE as a chain of commands: a start command with name, offset and
 * size, then content chunks of up to 512 bytes, then an end command. Each step goes through
 * BleCmdRw, and the shared onCmdCallback picks the next step from the response command, reporting
 * progress, success or failure to the listener. The connection and UUIDs must be set before
 * writeFile, and since one instance holds the transfer state, a second writeFile before completion
 * overwrites what pending responses read.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.FileWriteStart;
import com.evvelor.v2.ble.listener.WriteBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;

public class BleFileWriter {

    /**
     * Shared through newInstance; volatile so its double-checked locking publishes a fully built
     * object.
     */
    private static volatile BleFileWriter instance;
    private Context context;
    private Handler handler;
    RxBleConnection mRxBleConnection;
    private String readUUID;
    private String writeUUID;

    private String mFileName;
    private int offset;
    private int start = 0;
    private int fileSize = 0;
    private long timeout = 2000;
    private byte fileType;

    private WriteBleFileListener mWriteBleFileListener;
    private byte[] tempData;

    private BleFileWriter(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static BleFileWriter newInstance(Context context) {
        if (instance == null) {
            synchronized (BleFileWriter.class) {
                if (instance == null) {
                    instance = new BleFileWriter(context);
                }
            }
        }
        return instance;
    }

    public void setRxBleConnection(RxBleConnection mRxBleConnection) {
        this.mRxBleConnection = mRxBleConnection;
    }

    public void setUUIDs(String readUUID, String writeUUID) {
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;
    }

    public void writeFile(String fileName, int offset, long timeout, WriteBleFileListener writeBleFileListener) {
        mFileName = fileName;
        this.offset = offset;
        this.start = offset;
        this.timeout = timeout;
        mWriteBleFileListener = writeBleFileListener;
        startWriteFile();
    }

    private void startWriteFile() {

        // The bytes written are a new 600-byte array, so fileSize is set to 600 and offsets index
        // into this buffer.
        tempData = new byte[600];
        fileSize = tempData.length;
        BleCmdRw cmdRw = BleCmdRw.newInstance(context.getApplicationContext());
        cmdRw.setRxBleConnection(mRxBleConnection);
        cmdRw.setUUIDs(readUUID, writeUUID);

        FileWriteStart writeStart = new FileWriteStart();
        writeStart.setFileName(mFileName);
        writeStart.setOffset(offset);
        writeStart.setFileSize(fileSize);
        cmdRw.sendLong((byte) -11, (byte) 0x00, writeStart.convert2Data(), onCmdCallback, timeout);
    }

    private void writeFileContent() {
        BleCmdRw cmdRw = BleCmdRw.newInstance(context.getApplicationContext());
        cmdRw.setRxBleConnection(mRxBleConnection);
        cmdRw.setUUIDs(readUUID, writeUUID);

        // content is sent in chunks of at most 512 bytes
        int contentSize = (fileSize - offset >= 512) ? 512 : (fileSize - offset);
        byte[] content = new byte[contentSize];
        // Copies from the current offset: with fileSize 600, offset 0 yields 512 bytes, then
        // offset 512 yields the last 88.
        System.arraycopy(tempData, offset, content, 0, contentSize);
        cmdRw.sendLong((byte) -13, (byte) 0x00, content, onCmdCallback, timeout);
    }

    private void endWriteFile() {
        BleCmdRw cmdRw = BleCmdRw.newInstance(context.getApplicationContext());
        cmdRw.setRxBleConnection(mRxBleConnection);
        cmdRw.setUUIDs(readUUID, writeUUID);

        FileWriteStart writeStart = new FileWriteStart();
        writeStart.setFileName(mFileName);
        writeStart.setOffset(offset);
        writeStart.setFileSize(fileSize);
        // The end command carries no payload; its response with cmd -9 triggers the success
        // callback.
        cmdRw.sendLong((byte) -9, (byte) 0x00, null, onCmdCallback, timeout);
    }


    private OnCmdCallback onCmdCallback = new OnCmdCallback() {
        @Override
        public void onSuccess(byte[] data) {
            RespPkg rsPkg = new RespPkg(data);
            byte cmd = rsPkg.getCmd();
            // Only package type 1 is acted on; other responses start no next step.
            if (rsPkg.getPkgType() == 1) {
                if (cmd == -11) {
                    writeFileContent();
                } else if (cmd == -10) {
                    if (mWriteBleFileListener != null) {
                        // Progress uses the offset of the chunk just acknowledged, before it
                        // advances: for size 600 the two calls report 0 and 512/600, about 0.853.
                        float percent = offset * 1.0f / fileSize;
                        mWriteBleFileListener.onBleWritePartFinished(mFileName, fileType, percent);
                    }
                    // More than 512 remaining means another chunk follows; at 512 or fewer, the
                    // acknowledged chunk was the last and the end command is sent.
                    if (fileSize - offset > 512) {
                        offset += 512;
                        writeFileContent();
                    } else {
                        endWriteFile();
                    }
                } else if (cmd == -9) {
                    if (mWriteBleFileListener != null) {
                        mWriteBleFileListener.onBleWriteSuccess(mFileName, fileType);
                    }
                }
            }
        }

        @Override
        public void onFailed(Throwable e, byte errNum) {
            if (mWriteBleFileListener != null) {
                mWriteBleFileListener.onBleWriteFailed(mFileName, fileType, errNum);
            }
        }
    };

}
