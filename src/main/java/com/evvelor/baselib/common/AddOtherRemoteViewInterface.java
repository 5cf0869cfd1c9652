/*
 * Declares one no-argument callback to run on a login event.
 */
package com.evvelor.baselib.common;

public interface AddOtherRemoteViewInterface {

    void onLoginListner();

}
