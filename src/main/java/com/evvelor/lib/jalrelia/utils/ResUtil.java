package com.evvelor.lib.jalrelia.utils;

/**
 * Resource helper. Its one user (SleepDataInMinuteActivity) only declares a field of this type and
 * calls nothing on it, so the class has no members.
 */
public class ResUtil {
}
