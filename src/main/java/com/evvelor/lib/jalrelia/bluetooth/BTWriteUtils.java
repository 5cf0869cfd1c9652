/*
 * Builds command packets for a Bluetooth LE device and writes them to the WRITE characteristic of
 * BTConstant.SERVICE. Before each write it asks for notifications on the READ characteristic. Each
 * public writer follows the same steps: it bails out on a null IBle, a null address or a missing
 * service, then resets static receive fields in BTReadUtils, then stores a command code in the
 * static O2Constant.status, and then looks up both characteristics before passing the packet bytes
 * to a frame sender. sendPkg cuts a packet into 20-byte frames spaced by fixed sleeps and returns
 * without waiting for the device. sendUpdatePkg blocks after each frame until
 * O2Constant.writeSuccess turns true or O2Constant.connected turns false. All of this state is
 * static, so each call overwrites whatever the previous command left in status and in the
 * BTReadUtils fields.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.xtremeprog.sdk.ble.BleGattCharacteristic;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import org.json.JSONObject;

/**
 * Describe: 蓝牙发送命令包处理类
 */

public class BTWriteUtils {

    // 每帧最大发送字节数
    private static final int MAX_SEND_LEN = 20;


    /**
     * 请求设备信息
     */
    public static void writeInfoPkg(String address, IBle mIBle, String info) {

        // The guards run in this order so that mIBle is known to be non-null before getService is
        // called on it. A failing guard only logs and returns, so the caller gets no signal that
        // nothing was sent.
        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        // Clears the static receive fields of BTReadUtils before anything is written. The reply to
        // this request therefore starts from a null result, a zero readCount, a false flag and a
        // zero waveLength.
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // The code is stored before any frame goes out. For a packet shorter than one frame,
        // sendPkg prints this value with the frame's hex dump.
        O2Constant.status = 1;

        // The READ characteristic is the one notifications are requested on, and the WRITE
        // characteristic carries the outgoing frames. Either one can be absent even when the
        // service was found above, which is why both are checked before use.
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        // Notification is requested on every call, before the first frame is written, rather than
        // only once per connection.
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        // A fresh packet is built on each call. Its length decides the split in sendPkg: a 45-byte
        // buffer, for example, goes out as frames of 20, 20 and 5 bytes.
        byte[] buf = new GetInfoPkg().getBuf();
        LogTool.d("writeInfoPkg--"  +  MyStringUtils.byte2hex(buf));
        // sendPkg returns once the write requests are issued. Any reply is handled elsewhere,
        // through the notification requested above.
        sendPkg(buf, bleGattCharacteristicW, address, mIBle, info);
        LogTool.d("请求设备信息");
    }


    /**
     * Same flow as the overload that takes info, but it logs through LogUtils and passes the fixed
     * tag "write info" as the write's info argument. It clears result, readCount and flag but
     * leaves BTReadUtils.waveLength as it was.
     */
    public static void writeInfoPkg(String address, IBle mIBle) {

        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;

        // Status 1 is the same code that the other writeInfoPkg overload stores.
        O2Constant.status = 1;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] infoPkg = new GetInfoPkg().getBuf();
        sendPkg(infoPkg, bleGattCharacteristicW, address, mIBle,  "write info");
    }

    /**
     * Requests instant parameters with the same checks and lookups as writeInfoPkg. It stores
     * status 12 and sends the GetInstantParaPkg buffer tagged "write para instant". waveLength is
     * not reset by this overload.
     */
    public static void writeInstantParaPkg(String address, IBle mIBle) {
        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;

        // Status 12 is shared with the overload that takes a caller-supplied info tag.
        O2Constant.status = 12;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] instantParmPkg = new GetInstantParaPkg().getBuf();
        sendPkg(instantParmPkg, bleGattCharacteristicW, address, mIBle,  "write para instant");
        LogUtils.d("请求实时参数");
    }

    /**
     * Same request as the two-argument overload, but the info tag comes from the caller, logging
     * goes through LogTool, and BTReadUtils.waveLength is zeroed as well.
     */
    public static void writeInstantParaPkg(String address, IBle mIBle, String info) {

        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        O2Constant.status = 12;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] infoPkg = new GetInstantParaPkg().getBuf();
        // The hex dump printed under the writeInfoPkg prefix here is the instant-parameter packet
        // built on the line above.
        LogTool.d("writeInfoPkg--"  +  MyStringUtils.byte2hex(infoPkg));
        sendPkg(infoPkg, bleGattCharacteristicW, address, mIBle,  info);
        LogTool.d("请求实时参数");
    }

    /**
     * 发送开始读信息命令包
     */
    public static void writeStartReadPkg(String address, IBle mIBle, String info, String fileName) {

        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Status 2 marks a start-read request. fileName goes straight into StartReadPkg, and
        // nothing in this method checks it for null or for length.
        O2Constant.status = 2;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        // Only the packet content differs from the other writers. The frame split and pacing in
        // sendPkg are the same.
        byte[] startReadPkg = new StartReadPkg(fileName).getBuf();
        sendPkg(startReadPkg, bleGattCharacteristicW, address, mIBle,  info);
        LogTool.d("请求开始读信息");
    }

    /**
     * Variant without an info tag: it sends under the tag "write start read", logs through
     * LogUtils, and does not touch BTReadUtils.waveLength.
     */
    public static void writeStartReadPkg(String address, IBle mIBle, String fileName) {

        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;

        O2Constant.status = 2;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] startReadPkg = new StartReadPkg(fileName).getBuf();
        sendPkg(startReadPkg, bleGattCharacteristicW, address, mIBle,  "write start read");

        LogUtils.d("请求开始读信息");
    }

    /**
     * 读内容命令包
     */
    public static void writeReadContentPkg(String address, IBle mIBle, String info, int pktNumber) {

        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }

        // Only result is cleared here. readCount, flag and waveLength keep their values across
        // consecutive content reads, whereas most other writers zero them before sending.
        BTReadUtils.result = null;

        // Status 4 is set on every content request, so it stays 4 while successive packet numbers
        // are read.
        O2Constant.status = 4;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        // pktNumber is passed unchanged to ReadContentPkg, with no range or sign check in this
        // method.
        byte[] readContentPkg = new ReadContentPkg(pktNumber).getBuf();
        sendPkg(readContentPkg, bleGattCharacteristicW, address, mIBle,  info);
        LogTool.d("请求读内容信息");
    }

    /**
     * Same content request without an info tag: it sends under "write read content" and, like the
     * other overload, clears only BTReadUtils.result.
     */
    public static void writeReadContentPkg(String address, IBle mIBle, int pktNumber) {

        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }

        // Leaving readCount and flag untouched matches the other content-read overload.
        BTReadUtils.result = null;

        O2Constant.status = 4;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);

        byte[] readContentPkg = new ReadContentPkg(pktNumber).getBuf();
        sendPkg(readContentPkg, bleGattCharacteristicW, address, mIBle,  "write read content");

        LogUtils.d("请求读内容信息");
    }

    /**
     * 发送完成数据读取包
     */
    public static void writeEndReadPkg(String address, IBle mIBle, String info) {
        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Status 3 marks the end-of-read request. All four receive fields are cleared first.
        O2Constant.status = 3;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] endReadPkg = new EndReadPkg().getBuf();
        sendPkg(endReadPkg, bleGattCharacteristicW, address, mIBle, info);
        LogTool.d("请求读结束信息");
    }

    /**
     * End-read variant with the fixed tag "write end read". It resets result, readCount and flag,
     * but not waveLength.
     */
    public static void writeEndReadPkg(String address, IBle mIBle) {
        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;

        O2Constant.status = 3;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);

        byte[] endReadPkg = new EndReadPkg().getBuf();
        sendPkg(endReadPkg, bleGattCharacteristicW, address, mIBle,  "write end read");

        LogUtils.d("请求读结束信息");
    }

    /**
     * Unlike the other writers, the caller chooses the code stored in O2Constant.status, and
     * ParaSyncPkg builds the packet from the given JSONObject.
     */
    public static void writeParaSyncPkg(JSONObject jsonObject, String address, IBle mIBle, String info, int status) {
        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("参数同步 mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Any int is accepted and stored as is. The value is visible to the rest of the program as
        // soon as this line runs, even if the characteristic check below then returns early.
        O2Constant.status = status;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);

        // The JSONObject goes to ParaSyncPkg without any check here, so a null object reaches that
        // constructor.
        byte[] paraSyncPkg = new ParaSyncPkg(jsonObject).getBuf();
        sendPkg(paraSyncPkg, bleGattCharacteristicW, address, mIBle, info);
        LogTool.d("请求参数同步信息");
    }

    /**
     * 波形
     */
    public static void writeWavePkg(String address, IBle mIBle, String info, byte hzCMD) {
        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Status 13 marks the waveform request.
        O2Constant.status = 13;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);

        // The single command byte hzCMD is all that WavePkg receives.
        byte[] wavePkg = new WavePkg(hzCMD).getBuf();
        sendPkg(wavePkg, bleGattCharacteristicW, address, mIBle, info);
        LogTool.d("请求波形信息");
    }

    /**
     * 发送开始升级App命令包
     */
    public static void writeStartUpdatePkg(String address, IBle mIBle, String info, int fileSize) {

        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Status 5 marks the start of an update. fileSize is handed to StartUpdatePkg unvalidated,
        // so zero or negative sizes pass through.
        O2Constant.status = 5;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);

        // The start packet still goes through the paced sendPkg, not the acknowledged
        // sendUpdatePkg that the content packets use.
        byte[] startUpdatePkg = new StartUpdatePkg(fileSize).getBuf();
        sendPkg(startUpdatePkg, bleGattCharacteristicW, address, mIBle, info);
        LogTool.d("请求开始升级APP信息");
    }

    /**
     * 发送App升级数据包
     */
    public static void writeUpdateContentPkg(String address, IBle mIBle, String info, byte[] dataBuf, int pktNumber, int byteNumber) {

        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Status 7 is stored again for every content packet of an update, not only for the first
        // one.
        O2Constant.status = 7;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        // 每10包重新开启一次通知，并等待开启成功
        if (pktNumber % 10 == 0) {
            // This is the only writer that requests notification conditionally. pktNumber 0, 10
            // and 20 take this branch, while 1 to 9 and 11 to 19 skip it and rely on the
            // notification enabled earlier. Any negative multiple of ten also matches, because -10
            // % 10 is 0 in Java.
            mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
            // Blocks the calling thread, polling about every 50 ms, until O2Constant.notifySuccess
            // turns true elsewhere or the link drops. There is no time limit, and an interrupt only
            // prints the trace and keeps waiting.
            while (!O2Constant.notifySuccess && O2Constant.connected) {

                try {
                    Thread.sleep(50, 50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Resetting the flag makes the next re-enable wait for a fresh confirmation instead of
            // passing at once on this one. The reset also happens when the loop ended because
            // connected went false.
            O2Constant.notifySuccess = false;
            LogTool.d("notify===true");

        }
        // dataBuf and pktNumber go into UpdateContentPkg, and the resulting buffer is what gets
        // split into frames.
        byte[] updateContentPkg = new UpdateContentPkg(dataBuf, pktNumber).getBuf();
        // sendUpdatePkg waits for writeSuccess after each frame. This call therefore returns only
        // when the whole content packet is confirmed or the link has dropped.
        sendUpdatePkg(updateContentPkg, bleGattCharacteristicW, bleGattCharacteristicR, address, mIBle, info);

        LogTool.d("请求升级APP信息");
    }

    /**
     * 发送结束升级App命令包
     */
    public static void writeEndUpdatePkg(String address, IBle mIBle, String info) {
        if (mIBle == null) {
            LogTool.d("mBle为空");
            return;
        } else if (address == null) {
            LogTool.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogTool.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;
        BTReadUtils.waveLength = 0;

        // Status 6 marks the end of an update. This packet uses the paced sendPkg again rather
        // than the acknowledged sender.
        O2Constant.status = 6;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);

        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogTool.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] endUpdatePkg = new EndUpdatePkg().getBuf();
        sendPkg(endUpdatePkg, bleGattCharacteristicW, address, mIBle, info);

        LogTool.d("请求结束升级APP信息");
    }

    /**
     * 处理待发送包，每20字节一帧循环发送以保证每一个包发送完整
     */
    private static void sendPkg(byte[] buf, BleGattCharacteristic bleGattCharacteristicW, String address,
                                IBle mIBle, String info) {

        // Worked split: 45 bytes gives pkgNum 2 and lastPkgLength 5, so two 20-byte frames each
        // followed by a 500 ms sleep, then a 5-byte tail with no sleep after it. Exactly 20 bytes
        // gives one frame and a sleep, with no tail. 12 bytes takes the single-frame branch. A
        // null buf throws at buf.length.
        int bufLenght = buf.length;
        int pkgNum = bufLenght / MAX_SEND_LEN;
        int lastPkgLength = bufLenght % MAX_SEND_LEN;
        // With pkgNum 0 the copy offset is 0 and the frame is the whole buffer. An empty buf
        // reaches this branch and writes a zero-length value.
        if (pkgNum == 0) {
            byte[] infoPkg = new byte[lastPkgLength];
            System.arraycopy(buf, pkgNum * MAX_SEND_LEN, infoPkg, 0, lastPkgLength);
            com.evvelor.baselib.utils.LogUtils.d(O2Constant.status + " --sendPkg-- " + MyStringUtils.byte2hex(infoPkg));
            // The characteristic object holds the value that requestWriteCharacteristic sends.
            // setValue must therefore come right before each write request, and the same object is
            // reused for every frame.
            bleGattCharacteristicW.setValue(infoPkg);
            mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
        } else {
            for (int i = 0; i < pkgNum; i++) {
                byte[] infoPkg = new byte[MAX_SEND_LEN];
                System.arraycopy(buf, i * MAX_SEND_LEN, infoPkg, 0, MAX_SEND_LEN);
                com.evvelor.baselib.utils.LogUtils.d(" sendPkg-- continuePkg" + MyStringUtils.byte2hex(infoPkg) );
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
                try {
                    // There is no write confirmation on this path, so only these pauses space the
                    // frames. A 100-byte buffer spends 2.5 s sleeping on the calling thread. Any
                    // exception from sleep is printed and the loop goes on.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A tail frame exists only when the length is not a multiple of 20. A 40-byte buffer
            // ends right after its second full frame.
            if (lastPkgLength != 0) {
                byte[] infoPkg = new byte[lastPkgLength];
                System.arraycopy(buf, pkgNum * MAX_SEND_LEN, infoPkg, 0, lastPkgLength);
                com.evvelor.baselib.utils.LogUtils.d(" sendPkg-- lastPkg" + MyStringUtils.byte2hex(infoPkg) );
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
            }
        }
    }

    /**
     * Same splitting scheme as sendPkg but with 50-byte frames and 250 ms pauses. For example, 120
     * bytes goes out as 50, 50 and then a 20-byte tail, and 30 bytes as a single frame.
     */
    private static void sendNewPkg(byte[] buf, BleGattCharacteristic bleGattCharacteristicW, String address,
                                   IBle mIBle, String info) {
        int bufLenght = buf.length;
        int pkgNum = bufLenght / 50;
        int lastPkgLength = bufLenght % 50;
        if (pkgNum == 0) {
            byte[] infoPkg = new byte[lastPkgLength];
            System.arraycopy(buf, pkgNum * 50, infoPkg, 0, lastPkgLength);
            bleGattCharacteristicW.setValue(infoPkg);
            mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
        } else {
            for (int i = 0; i < pkgNum; i++) {
                byte[] infoPkg = new byte[50];
                System.arraycopy(buf, i * 50, infoPkg, 0, 50);
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
                try {
                    Thread.sleep(250);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (lastPkgLength != 0) {
                byte[] infoPkg = new byte[lastPkgLength];
                System.arraycopy(buf, pkgNum * 50, infoPkg, 0, lastPkgLength);
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
            }
        }
    }

    /**
     * 升级包处理
     */
    private static void sendUpdatePkg(byte[] buf, BleGattCharacteristic bleGattCharacteristicW,
                                      BleGattCharacteristic bleGattCharacteristicR, String address, IBle mIBle, String info) {
        // Frames are 20 bytes as in sendPkg, but each one waits for O2Constant.writeSuccess
        // instead of a fixed delay. 45 bytes means three waits, after frames of 20, 20 and 5
        // bytes.
        int bufLenght = buf.length;
        int pkgNum = bufLenght / MAX_SEND_LEN;
        int lastPkgLength = bufLenght % MAX_SEND_LEN;
        LogTool.d(pkgNum + "==pkgNum");
        LogTool.d(lastPkgLength + "==lastPkgLength");
        // A buffer under 20 bytes, including an empty one, is written as one frame and waits for
        // one confirmation.
        if (pkgNum == 0) {
            byte[] infoPkg = new byte[lastPkgLength];
            System.arraycopy(buf, pkgNum * MAX_SEND_LEN, infoPkg, 0, lastPkgLength);
            bleGattCharacteristicW.setValue(infoPkg);
            mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
            LogTool.d("requestWriteCharacteristic=" + lastPkgLength);
            // Polls every 50 ms plus 50 ns until writeSuccess turns true elsewhere or the link
            // drops. There is no timeout, and an interrupt only prints the trace and keeps polling.
            while (!O2Constant.writeSuccess && O2Constant.connected) {
                try {
                    Thread.sleep(50, 50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the flag after each wait means the next frame needs its own confirmation
            // rather than passing on the one just consumed.
            O2Constant.writeSuccess = false;
        } else {
            // Frames are strictly sequential: frame i+1 is not set or requested until frame i has
            // been confirmed or the link has dropped.
            for (int i = 0; i < pkgNum; i++) {
                byte[] infoPkg = new byte[MAX_SEND_LEN];
                System.arraycopy(buf, i * MAX_SEND_LEN, infoPkg, 0, MAX_SEND_LEN);
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
                LogTool.d("requestWriteCharacteristic=" + MAX_SEND_LEN);
                LogTool.d("pkgNum=" + i);
                // Same wait as in the single-frame branch. It logs the frame index on every 50 ms
                // poll, so a slow confirmation produces many log lines.
                while (!O2Constant.writeSuccess && O2Constant.connected) {
                    try {
                        Thread.sleep(50, 50);
                        LogTool.d("pkgNum=" + i);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The reset is also made when the wait ended on a disconnect, leaving the flag
                // false for the next send.
                O2Constant.writeSuccess = false;
            }
            if (lastPkgLength != 0) {
                byte[] infoPkg = new byte[lastPkgLength];
                System.arraycopy(buf, pkgNum * MAX_SEND_LEN, infoPkg, 0, lastPkgLength);
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
                // The tail frame is confirmed like the full frames, so the method returns only
                // after every frame of buf has been acknowledged or the link has dropped.
                while (!O2Constant.writeSuccess && O2Constant.connected) {
                    try {
                        Thread.sleep(50, 50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                O2Constant.writeSuccess = false;
            }
        }
    }

    /**
     * Acknowledged sender with 50-byte frames. Its waits are bare loops that test only
     * O2Constant.writeSuccess, with no sleep and no check of O2Constant.connected. For example,
     * 110 bytes goes out as 50, 50 and 10, with three waits.
     */
    private static void sendNewUpdatePkg(byte[] buf, BleGattCharacteristic bleGattCharacteristicW,
                                         BleGattCharacteristic bleGattCharacteristicR, String address, IBle mIBle, String info) {
        int bufLenght = buf.length;
        int pkgNum = bufLenght / 50;
        int lastPkgLength = bufLenght % 50;
        if (pkgNum == 0) {
            byte[] infoPkg = new byte[lastPkgLength];
            System.arraycopy(buf, pkgNum * 50, infoPkg, 0, lastPkgLength);
            bleGattCharacteristicW.setValue(infoPkg);
            mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
            while (!O2Constant.writeSuccess) {
            }
            // As in sendUpdatePkg, the flag is cleared after each confirmation so every frame
            // waits for its own.
            O2Constant.writeSuccess = false;
        } else {
            for (int i = 0; i < pkgNum; i++) {
                byte[] infoPkg = new byte[50];
                System.arraycopy(buf, i * 50, infoPkg, 0, 50);
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
                while (!O2Constant.writeSuccess) {
                }
                O2Constant.writeSuccess = false;
            }
            if (lastPkgLength != 0) {
                byte[] infoPkg = new byte[lastPkgLength];
                System.arraycopy(buf, pkgNum * 50, infoPkg, 0, lastPkgLength);
                bleGattCharacteristicW.setValue(infoPkg);
                mIBle.requestWriteCharacteristic(address, bleGattCharacteristicW, info);
                while (!O2Constant.writeSuccess) {
                }
                O2Constant.writeSuccess = false;
            }
        }
    }

    /**
     * 发送锁Flash命令包
     */
    public static void writeLockFlashPkg(String address, IBle mIBle, String info) {
        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }

        // Only BTReadUtils.result is cleared before the lock command. The other receive fields
        // keep their values.
        BTReadUtils.result = null;

        // The status here is the named constant LOCK_FLASH rather than a literal code. Logging in
        // this method goes through LogUtils.
        O2Constant.status = O2Constant.LOCK_FLASH;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);


        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        // The lock packet takes no arguments and is sent with the paced sendPkg under the caller's
        // info tag.
        byte[] lockPkg = new LockFlashPkg().getBuf();
        sendPkg(lockPkg, bleGattCharacteristicW, address, mIBle, info);
        LogUtils.d("Lock Flash");
    }

    /**
     * 发送恢复出厂数据的命令包
     */
    public static void writeFactoryResetPkg(String address, IBle mIBle) {
        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }
        BTReadUtils.result = null;
        BTReadUtils.readCount = 0;
        BTReadUtils.flag = false;

        // Status is set to O2Constant.FACTORY_RESET, after result, readCount and flag are cleared.
        // waveLength is left as it was.
        O2Constant.status = O2Constant.FACTORY_RESET;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address,  BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);


        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        byte[] factoryResetPkg = new FactoryResetPkg().getBuf();
        // The whole packet is dumped before sending. sendPkg then logs each frame separately.
        LogUtils.d("writeFactoryResetPkg------:" + MyStringUtils.byte2hex(factoryResetPkg));
        // The info tag passed for this write is the literal "write end update", not a
        // caller-supplied value.
        sendPkg(factoryResetPkg, bleGattCharacteristicW, address, mIBle,  "write end update");
        LogUtils.d("发送恢复出厂数据的命令包！");
    }



    /**
     * 发送SN和硬件版本号信息的命令包
     */
    public static void writeBurnSNPkg(String address, IBle mIBle, String info, FactoryConfig sn) {
        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }

        BTReadUtils.result = null;

        // Only result is cleared, and status becomes O2Constant.BURN_SN.
        O2Constant.status = O2Constant.BURN_SN;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);


        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        // The FactoryConfig object is given to BurnSNPkg as is. Nothing here checks it for null.
        byte[] snPkg = new BurnSNPkg(sn).getBuf();
        sendPkg(snPkg, bleGattCharacteristicW, address, mIBle, info);
        LogUtils.d("请求SN及硬件版本设置");
    }

    /**
     * 发送SN、硬件版本号及BranchCode信息的命令包
     */
    public static void writeBurnSNCodePkg(String address, IBle mIBle, String info, FactoryConfig sn) {
        if (mIBle == null) {
            LogUtils.d("mBle为空");
            return;
        } else if (address == null) {
            LogUtils.d("address为空");
            return;
        }
        else if (mIBle.getService(address,  BTConstant.SERVICE) == null) {
            LogUtils.d("mIBle.getService为空");
            return;
        }

        BTReadUtils.result = null;

        // Both burn methods store the same BURN_SN code, so status alone does not tell them apart.
        // Only the packet differs, and it comes from BurnSNCodePkg here.
        O2Constant.status = O2Constant.BURN_SN;
        BleGattCharacteristic bleGattCharacteristicR = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.READ);
        BleGattCharacteristic bleGattCharacteristicW = mIBle.getService(address, BTConstant.SERVICE).getCharacteristic(BTConstant.WRITE);


        if( bleGattCharacteristicR == null || bleGattCharacteristicW == null){
            LogUtils.d("bleGattCharacteristic为空");
            return;
        }
        mIBle.requestCharacteristicNotification(address, bleGattCharacteristicR);
        // Like writeBurnSNPkg, this uses the paced sendPkg under the caller's info tag, so the
        // method returns before any reply arrives.
        byte[] snPkg = new BurnSNCodePkg(sn).getBuf();
        sendPkg(snPkg, bleGattCharacteristicW, address, mIBle, info);
        LogUtils.d("请求SN、硬件版本设置及BranchCode");
    }

}
