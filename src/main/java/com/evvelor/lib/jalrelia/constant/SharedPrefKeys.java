/*
 * Defines string key constants. hasTrial, membership and expireAt carry the same values as the
 * like-named keys in JsonKeyConst, so both places use one name.
 */
package com.evvelor.lib.jalrelia.constant;

public class SharedPrefKeys {
    public static final String agreePrivacy = "agree_privacy";

    public static final String backupSwitch = "backupSwitch";
    public static final String syncUpdatedTime = "syncUpdatedTime";

    public static final String CURRENT_DUOEK_DEVICE = "current_duoek_device";

    public static final String hasTrial = "has_trial";
    public static final String membership = "membership";
    public static final String expireAt = "expire_at";
}
