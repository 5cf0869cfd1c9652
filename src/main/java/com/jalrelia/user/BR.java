/*
 * Holds one public constant, _all, with value zero.
 */
package com.jalrelia.user;

public class BR {
  /**
   * A static final literal, so uses compile to the value zero.
   */
  public static final int _all = 0;
}
