/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.evvelor.jalrelia.obj;

import androidx.core.content.FileProvider;

public class ViFileProvider extends FileProvider {
}
