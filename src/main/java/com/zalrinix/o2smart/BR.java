/*
 * Fixed integer ids for data-binding properties, with _all as zero.
 */
package com.zalrinix.o2smart;

public class BR {
  public static final int _all = 0;

  public static final int abount = 1;

  public static final int ac = 2;

  public static final int ctx = 3;

  public static final int ra = 4;
}
