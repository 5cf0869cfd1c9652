/*
 * Holds data binding's single variable id, _all, fixed at 0.
 */
package com.evvelor.baselib;

public class BR {
  public static final int _all = 0;
}
