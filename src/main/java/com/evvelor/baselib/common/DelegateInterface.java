/*
 * Empty class with no members, so callers get nothing from it.
 */
package com.evvelor.baselib.common;

public class DelegateInterface {

}
