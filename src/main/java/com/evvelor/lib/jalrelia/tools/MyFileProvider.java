package com.evvelor.lib.jalrelia.tools;

import androidx.core.content.FileProvider;

/**
 * The type My file provider.
 */
public class MyFileProvider extends FileProvider {
}
