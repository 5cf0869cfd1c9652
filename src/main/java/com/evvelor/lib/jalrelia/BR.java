/*
 * Integer ids of bindable names; DataBinderMapperImpl.convertBrIdToString maps them back.
 */
package com.evvelor.lib.jalrelia;

public class BR {
  public static final int _all = 0;

  public static final int ac = 1;

  public static final int ctx = 2;

  public static final int ra = 3;
}
