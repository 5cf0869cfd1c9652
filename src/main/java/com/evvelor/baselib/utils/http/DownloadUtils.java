package com.evvelor.baselib.utils.http;

import java.io.File;

/**
 * Callbacks of the file downloads.
 */
public class DownloadUtils {

    /** Told the downloaded file once a download has finished. */
    public interface OnSuccessListener {
        void onSuccess(File file);
    }
}
