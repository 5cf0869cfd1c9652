package com.evvelor.jalrelia;

public class BR {
  /**
   * Id 0 is "_all". The app's layouts declare no variables, so it is the only id.
   */
  public static final int _all = 0;
}
