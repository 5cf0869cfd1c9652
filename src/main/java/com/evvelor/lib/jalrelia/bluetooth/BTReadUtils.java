/*
 * Reassembles device replies that arrive as several BLE notification chunks into whole packets.
 * Three readers share the static buffer result: readData and readContentData also share the
 * counter readCount. readData handles fixed-length command replies, readContentData handles file
 * content split into equal frames plus an optional short last frame, and readWaveData handles wave
 * packets whose length is read from their header. Each returns null until a packet is complete and
 * then returns the whole packet, so only one kind of read should be in progress at a time.
 */
package com.evvelor.lib.jalrelia.bluetooth;

import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;

import java.util.Arrays;

public class BTReadUtils {

    public static byte[] result;
    public static Boolean flag = false;
    /**
     * Bytes gathered so far by readData and readContentData; reset to 0 when a packet completes or
     * a header restarts it.
     */
    public static int readCount;
    public static Boolean lastBytesFlag = false;
    public static int waveLength = 0;
    public static int curNum;  //用于读取数据时记录当前包数

    public static byte[] readData(byte[] buf, int readBytes, int flagNum) {

        LogTool.d(flagNum + " --readData-- buf" + MyStringUtils.byte2hex(buf));
        if (buf.length > 3) {
            // A chunk starting 0x55 0x00 0xFF is a new reply header, so any partial packet is
            // dropped.
            if (buf[0] == 0x55 && buf[1] == 0 && buf[2] == (byte) 255) {
                LogTool.d("read the head of data!");
                readCount = 0;
                result = null;
            }
        }

        byte[] returnResult = null;


        byte[] data = new byte[readBytes];
        int tempLength;
        flag = false;
        // Only these command words are reassembled; for any other flagNum the call returns null
        // and leaves the buffer as it is, apart from the header reset above.
        if (flagNum == 1 || flagNum == 2 || flagNum == 3 || flagNum == BTConstant.CMD_WORD_LIST_DATA ||
                flagNum == BTConstant.CMD_WORD_LIST_END || flagNum == BTConstant.CMD_WORD_LANG_UPDATE_START ||
                flagNum == BTConstant.CMD_WORD_END_READ || flagNum == BTConstant.CMD_WORD_LIST_START ||
                flagNum == BTConstant.CMD_WORD_DEL_FILE || flagNum == BTConstant.CMD_WORD_LANG_UPDATE_DATA ||
                flagNum == BTConstant.CMD_WORD_LANG_UPDATE_END || flagNum == 19 ||
                flagNum == BTConstant.CMD_WORD_APP_UPDATE_END || flagNum == 18 ||
                flagNum == 17 || flagNum == 16 ||
                flagNum == BTConstant.CMD_WORD_GET_INFO || flagNum == BTConstant.CMD_WORD_PING ||
                flagNum == BTConstant.CMD_WORD_INSTANT_PARA) {
            if (readCount < readBytes) {
                if (readCount == 0) {
                    // The first chunk is kept by reference, so a reply that fits in one chunk is
                    // returned as the caller's own buf array.
                    result = buf;
                    readCount += buf.length;
                } else {
                    if (result != null) {
                        tempLength = result.length;
                        result = Arrays.copyOf(result, result.length + buf.length);
                        System.arraycopy(buf, 0, result, tempLength, buf.length);
                        readCount += buf.length;
                    }
                }
                flag = false;
            }
            // Example: with readBytes 30, chunks of 20 and 10 bytes give readCount 20 then 30, and
            // the second call returns the 30 joined bytes and clears the state.
            if (readCount == readBytes) {
                flag = true;
                readCount = 0;
                data = result;
                result = null;
                if (data != null) {
                    LogTool.d(data.length + "result");
                }
            }

        }

        if (flag) {
            returnResult = data;
            return returnResult;
        }
        return null;

    }

    public synchronized static byte[] readContentData(byte[] buf, int readBytes, int lastFrameBytes, int counts) {

        LogTool.d(" readContentData-- buf" + MyStringUtils.byte2hex(buf));


        if (buf.length > 3) {
            if (buf[0] == 0x55 && buf[1] == 0 && buf[2] == (byte) 255) {
                // Unlike readData, a header only clears the buffer when no bytes are pending, so a
                // frame in progress is not dropped.
                if (readCount == 0) {
                    readCount = 0;
                    result = null;
                }
            }
        }


        byte[] lastPkg = new byte[lastFrameBytes];
        byte[] data = new byte[readBytes];
        int tempLength;


        // With counts 3, readBytes 520 and lastFrameBytes 100, curNum 0 and 1 collect 520 bytes
        // each, curNum 2 takes the 100-byte branch, and curNum then returns to 0; with
        // lastFrameBytes 0, every frame is 520 bytes and curNum wraps after the third.
        if (lastFrameBytes == 0 || curNum != counts - 1) {  //正常帧
            if (readCount < readBytes) {
                if (readCount == 0) {
                    result = buf;
                    readCount += buf.length;
                } else {
                    tempLength = result.length;
                    result = Arrays.copyOf(result, result.length + buf.length);
                    System.arraycopy(buf, 0, result, tempLength, buf.length);
                    readCount += buf.length;
                }
                flag = false;
                lastBytesFlag = false;
            }
            if (readCount == readBytes) {
                flag = true;
                lastBytesFlag = false;
                readCount = 0;
                lastPkg = null;
                data = result;
                result = null;
                if (lastFrameBytes == 0 && curNum == counts - 1) {
                    curNum = 0;
                } else {
                    curNum++;
                }
                LogTool.d(data.length + "result");
            } else if (readCount > readBytes) {
                readCount = 0;
                result = null;
            }
        } else {  //最后一帧
            if (readCount < lastFrameBytes) {
                if (readCount == 0) {
                    result = buf;
                    readCount += buf.length;
                } else {
                    tempLength = result.length;
                    result = Arrays.copyOf(result, result.length + buf.length);
                    System.arraycopy(buf, 0, result, tempLength, buf.length);
                    readCount += buf.length;
                }
                flag = false;
                lastBytesFlag = false;
            }
            if (readCount == lastFrameBytes) {
                flag = true;
                lastBytesFlag = true;
                readCount = 0;
                data = null;
                lastPkg = result;
                result = null;
                curNum = 0;
                LogTool.d(lastPkg.length + "result");
            } else if (readCount > lastFrameBytes) {
                readCount = 0;
                result = null;
            }
        }

        byte[] returnResult = null;
        // After a non-null return, a caller can read lastBytesFlag to tell the final short frame
        // from a regular one.
        if (flag == true && lastBytesFlag == false) {
            returnResult = data;
            return returnResult;
        } else if (flag == true && lastBytesFlag == true) {
            returnResult = lastPkg;
            LogTool.d(lastPkg[0] + "lastPkg[0]");
            return returnResult;
        }

        return null;

    }

    public static byte[] readWaveData(byte[] buf) {
        if (buf == null || buf.length == 0) {
            return null;
        } else if (buf.length >= 7 && buf[0] == 0x55) {
            if (buf[1] == 0x01 && buf[2] == (byte) 0xFE) {
                LogTool.d("WaveCMDError");
                waveLength = 0;
                return null;
            } else if (buf[1] == 0x00 && buf[2] == (byte) 0xFF) {
                result = new byte[]{};
                result = concat(result, buf);
                // The length is little-endian: bytes 0x10 and 0x01 give 16 + 256 = 272.
                waveLength = (0xFF & buf[5]) + ((0xFF & buf[6]) << 8);
                LogTool.d("waveLength:" + waveLength);
            } else {
                // A chunk starting 0x55 that is not a header is treated as a continuation, and it
                // is dropped when no header has started a packet.
                if (result == null) {
                    LogTool.d("result == null->1");
                    waveLength = 0;
                    return null;
                } else {
                    result = concat(result, buf);
                }
            }
        } else {
            if (result == null) {
                LogTool.d("result == null->2");
                waveLength = 0;
                return null;
            } else {
                result = concat(result, buf);
            }
        }
        if (result == null || result.length == 0) {
            LogTool.d("result == null || result.length == 0");
            waveLength = 0;
            return null;
        } else if (result.length == waveLength + 8) {
            waveLength = 0;
            return result;
        } else {
            LogTool.d(result.length + "resultLen");
            LogTool.d("result == null->end");
            return null;
        }
    }

    /**
     * Returns a new array holding the first argument followed by the second.
     */
    private static byte[] concat(byte[] buf, byte[] result) {
        byte[] bytes = new byte[buf.length + result.length];
        System.arraycopy(buf, 0, bytes, 0, buf.length);
        System.arraycopy(result, 0, bytes, buf.length, result.length);
        return bytes;
    }
}
