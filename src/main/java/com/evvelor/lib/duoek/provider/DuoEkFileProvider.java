package com.evvelor.lib.duoek.provider;

import androidx.core.content.FileProvider;

/**
 * The FileProvider that shares the DuoEK and VBeat reports and screenshots.
 */
public class DuoEkFileProvider extends FileProvider {
}
