package com.welromex.fetaldoppler.utility;

import androidx.core.content.FileProvider;

/**
 * Read the device file and send it
 */
public class FdFileProvider extends FileProvider {
}
