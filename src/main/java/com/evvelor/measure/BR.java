/*
 * Binding-resource id table holding only _all, with id 0.
 */
package com.evvelor.measure;

public class BR {
    public static final int _all = 0;
}
