/*
 * Cuts an update file into 512-byte packages and counts them, rounding up when the last package is
 * partial.
 */
package com.evvelor.lib.jalrelia.utils;

import java.util.ArrayList;

public class UpdateUtils {

  /**
   * Divides rounding up: 1300 bytes give 2 full packages plus 276 bytes, so 3.
   */
  public static int getPkgSize(byte[] fileBuf) {
    int pks = fileBuf.length / 512;
    if (fileBuf.length % 512 != 0) {
      pks += 1;
    }
    return pks;
  }

  // Splits the file into 512-byte packages; the last one holds the remainder
  public static ArrayList<byte[]> fileArrayToList(byte[] fileBuf) {
    ArrayList<byte[]> pkgs = new ArrayList<>();
    int pkgSize = fileBuf.length / 512;
    int tail = fileBuf.length % 512;
    int maxIndex = getPkgSize(fileBuf);

    // A file under 512 bytes, even an empty one, goes into the list whole as the same array, so
    // the list has one entry.
    if (pkgSize == 0) {
      pkgs.add(fileBuf);
    } else if (tail != 0) {
      for (int i = 0; i < maxIndex - 1; i++) {
        byte[] onePkg = new byte[512];
        System.arraycopy(fileBuf, i * 512, onePkg, 0, 512);
        pkgs.add(onePkg);
      }

      byte[] onePkg = new byte[tail];
      System.arraycopy(fileBuf, (maxIndex - 1) * 512, onePkg, 0, tail);
      pkgs.add(onePkg);
    } else {
      for (int i = 0; i < maxIndex; i++) {
        byte[] onePkg = new byte[512];
        System.arraycopy(fileBuf, i * 512, onePkg, 0, 512);
        pkgs.add(onePkg);
      }
    }
    return pkgs;
  }
}
