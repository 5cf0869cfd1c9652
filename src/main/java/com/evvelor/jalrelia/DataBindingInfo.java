/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvelor.jalrelia;

public class DataBindingInfo {
}
