package com.evvelor.bp.csv;

import java.io.File;

/**
 * Outcome of writing a CSV file.
 */
public interface FileCallback {
    void onFail(String errorInfo);

    void onSuccess(File file);
}
