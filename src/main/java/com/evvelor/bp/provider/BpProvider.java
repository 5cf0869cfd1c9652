package com.evvelor.bp.provider;

import androidx.core.content.FileProvider;

/**
 * FileProvider的子类
 */

public class BpProvider extends FileProvider {
}
