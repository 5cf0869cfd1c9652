/*
 * Ids of bindable fields; _all stands for a change to every field.
 */
package com.welromex.fetaldoppler;

public class BR {
  public static final int _all = 0;

  public static final int ctx = 1;
}
