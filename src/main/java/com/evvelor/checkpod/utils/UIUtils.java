package com.evvelor.checkpod.utils;

/**
 * Size conversions of the Checkme Pod views: the BP module's UIUtils (dip2px and the other static
 * helpers are inherited).
 */
public class UIUtils extends com.evvelor.bp.utils.UIUtils {
}
