/*
 * Navigation keys and route paths: intent extra keys, two service identifiers, and screen paths
 * built by joining a prefix constant to a suffix.
 */
package com.evvelor.baselib.constant;

public class RoutePathConst {
    public final static String SEVICE_PROVIDER = "service_key";

    public final static String INTENT_TRANSFER = "IntentTransfer";

    public final static String PATH_KEY = "path_key";
    public final static String THEME_KEY = "theme_key";

    /**
     * The prefix is empty, so OXY_HELP_CENTER resolves to "/oxy/HelpCenterActivity".
     */
    public final static String OXY_PREFIX = "";
    /**
     * Ends with a slash, so OXYFIT_DASHBOARD becomes "/oxysmart/oxyfitDashboard"; suffixes must
     * not add another slash.
     */
    public final static String OXY_SMART = "/oxysmart/";

    public final static int EVVELOR_SERVICE = 1;
    public final static int WELLUE_SERVICE = 2;

    // BasePart
    public final static String OXY_HELP_CENTER = OXY_PREFIX + "/oxy/HelpCenterActivity";
    public final static String OXY_HELP_LOOKEE = OXY_PREFIX + "/oxy/HelpCenterLookee";
    public final static String OXY_ABOUT = OXY_PREFIX + "/oxy/AboutActivity";
    public final static String OXY_SUPPORT = OXY_PREFIX + "/oxy/SupportActivity";

    public final static String OXYFIT_DASHBOARD = OXY_SMART + "oxyfitDashboard";
    public final static String OXYFIT_SETTINNG = OXY_SMART + "setting";
    public final static String OXYFIT_HISTORY = OXY_SMART + "oxyfitHistory";

    private final static String REMOTE_LINKER_MODEL = "/remoteLinkerLib/";
    /**
     * Resolves to "/remoteLinkerLib/WifiSetupStartNow"; the prefix is private, so only this path
     * uses it.
     */
    public final static String REMOTE_LINKER_WIFI_SETUP_START_NOW = REMOTE_LINKER_MODEL + "WifiSetupStartNow";
}
