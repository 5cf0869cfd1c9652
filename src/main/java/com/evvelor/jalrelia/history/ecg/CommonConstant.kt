package com.evvelor.jalrelia.history.ecg

import com.evvelor.baselib.net.work.Er1UnZipWorker

object CommonConstant {
    /**
     * Output key under which the unzip workers (Er1UnZipWorker, Er3UnZipWorker) return the path
     * of what they unpacked.
     */
    const val KEY_OUTPUT_DIR = Er1UnZipWorker.result
}
