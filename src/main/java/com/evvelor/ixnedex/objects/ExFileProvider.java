/*
 * Adds nothing to androidx FileProvider; all of its behaviour is inherited.
 */
package com.evvelor.ixnedex.objects;

import androidx.core.content.FileProvider;

public class ExFileProvider extends FileProvider {
}
