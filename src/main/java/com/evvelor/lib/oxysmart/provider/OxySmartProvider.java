package com.evvelor.lib.oxysmart.provider;

import androidx.core.content.FileProvider;

/**
 * The FileProvider that shares the OxySmart and PC-100 reports.
 */
public class OxySmartProvider extends FileProvider {
}
