/*
 * Shrinks a sleep data buffer: it keeps the 40-byte header and the first half of each 10-byte
 * record after it.
 */
package com.evvelor.lib.jalrelia.utils;

public class SleepDataUtil {
  // Keeps the 40-byte header and the first 5 bytes of every 10-byte record
  public static byte[] getOriginalDataBuf(byte[] dataBuf) {
    // Needs at least 40 bytes. Example: 60 bytes leave a 20-byte body, which is two records, so 10
    // bytes are kept and the result is 50 bytes.
    byte[] oldDataBuf = new byte[dataBuf.length - 40];
    byte[] tempOldData = new byte[oldDataBuf.length / 2];
    System.arraycopy(dataBuf, 40, oldDataBuf, 0, oldDataBuf.length);
    for (int i = 0; i < oldDataBuf.length / 10; i++) {
      byte[] sourceOldData = new byte[5];
      System.arraycopy(oldDataBuf, i * 10, sourceOldData, 0, 5);
      System.arraycopy(sourceOldData, 0, tempOldData, i * 5, 5);
    }
    byte[] mOriginalDataBuf = new byte[40 + tempOldData.length];
    System.arraycopy(dataBuf, 0, mOriginalDataBuf, 0, 40);
    System.arraycopy(tempOldData, 0, mOriginalDataBuf, 40, tempOldData.length);
    return mOriginalDataBuf;
  }
}
