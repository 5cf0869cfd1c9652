/*
 * Callback contract for a file operation: onSuccess receives the resulting File and onFail
 * receives an error message.
 */
package com.evvelor.lib.jalrelia.update.csv;

import java.io.File;

public interface FileCallback {
    void onFail(String errorInfo);
    void onSuccess(File file);
}
