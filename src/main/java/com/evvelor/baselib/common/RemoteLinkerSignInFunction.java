/*
 * Single-method callback that reports whether a user is signed in.
 */
package com.evvelor.baselib.common;

public interface RemoteLinkerSignInFunction {

    boolean isSignIn();
}
