/*
 * Empty FileProvider subclass; ReportUtil calls getUriForFile through it to share report pictures.
 */
package com.evvelor.lib.bodyfat.provider;

import androidx.core.content.FileProvider;

public class BodyFatScaleProvider extends FileProvider {
}
