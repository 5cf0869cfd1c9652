/*
 * Holds the binding-variable ids for this module; only `_all` exists.
 */
package com.jalrelia.device;

public class BR {
  public static final int _all = 0;
}
