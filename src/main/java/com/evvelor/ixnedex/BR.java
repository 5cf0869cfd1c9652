/*
 * Integer ids of the binding variables: 0 stands for all, ac 1, bc 2.
 */
package com.evvelor.ixnedex;

public class BR {
  public static final int _all = 0;

  public static final int ac = 1;

  public static final int bc = 2;
}
