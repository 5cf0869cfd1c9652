/*
 * Collects shared constants: a preference key, a login route action, module application class
 * names, ECG text-file header strings and the numeric code of each supported device type. The
 * header strings are built once in static initializers from ECG_TXT_F_PREFIX and IS_F_TXT, so
 * changing those two fields later rebuilds none of them. The device codes are plain ints in a
 * nested interface, so any class can read them as AppConfig.DeviceType.X.
 */
package com.evvelor.baselib;

public class AppConfig {
    public static final String HOME_AGREE_PRIVACY = "home_agree_privacy";

    /**
     * 用于非登录模块的界面需要跳转到登录界面的时候，使用的路由action
     */
    public static final String ACTION_INTENT_LOGIN_ACCOUNT = "com.jalrelia.user.login.LOGIN_ACTIVITY";
    /**
     * Fully qualified class names kept as strings, so the compiler does not catch a renamed or
     * moved class; the error only shows up where the name is used.
     */
    public static final String RemoteLinkerApp = "com.evvelor.remotelinkerlib.app.RemoteLinkerApp";
    public static final String UserApp = "com.jalrelia.user.UserApp";
    public static final String BpApplication = "com.evvelor.bp.activity.BpApplication";
    public static final String BFApplication = "com.evvelor.lib.bodyfat.BFApplication";
    public static final String EZApplication = "com.evvelor.lib.duoek.EZApplication";
    public static final String BleApplication = "com.evvelor.lib.jalrelia.application.BleApplication";
    public static final String OxySmartApplication = "com.evvelor.lib.oxysmart.OxySmartApplication";
    public static final String IxnedexApplication = "com.evvelor.ixnedex.activity.IxnedexApplication";
    public static final String FdApplication = "com.welromex.fetaldoppler.application.FdApplication";
    /**
     * Holds the nine module class names above in this fixed order. The field is public and
     * non-final, so other code can replace the array or change its entries.
     */
    public static       String[] moduleApps = {
        RemoteLinkerApp,
        UserApp,
        BpApplication,
        BFApplication,
        EZApplication,
        BleApplication,
        OxySmartApplication,
        IxnedexApplication,
        FdApplication
    };
    /**
     * Read only while this class initializes. It decides, once, whether each header below starts
     * with ECG_TXT_F_PREFIX; setting it afterwards changes none of them.
     */
    public static       boolean IS_F_TXT = true;
    public static       String   ECG_TXT_F_PREFIX  = "F-0-01,";
    /**
     * Unlike the other headers, this one always carries ECG_TXT_F_PREFIX, whatever IS_F_TXT holds.
     * Each header ends with a comma, so whatever is appended becomes the next field.
     */
    public static       String   BP_ECG_TXT_BUFFER = ECG_TXT_F_PREFIX + "125,II,323.62,";
    /**
     * ECG units per millivolt of the BP devices' waveform (1 / 0.00309 mV, as in BP_ECG_TXT_BUFFER).
     */
    public static final double ECG_STANDAR_BUFFER = 323.62;
    /**
     * With IS_F_TXT true this is ECG_TXT_F_PREFIX + "250,II,779.97,". With it false, it is only
     * the part after the prefix. Each header below follows the same pattern.
     */
    public static       String   EX_ECG_TXT_BUFFER = (IS_F_TXT?
        ECG_TXT_F_PREFIX + "250,II,779.97,":"250,II,779.97,");
    public static       String   DUOEK_ECG_TXT_BUFFER =
        (IS_F_TXT ? ECG_TXT_F_PREFIX + "125,II,405.35,":"125,II,405.35,");
    public static       String   ER3_ECG_TXT_BUFFER = (IS_F_TXT ? ECG_TXT_F_PREFIX + "250,II,409.6,":"250,II,409.6,");
    public static       String
                                 PC80B_ECG_TXT_BUFFER =
        (IS_F_TXT ? ECG_TXT_F_PREFIX + "150,I,330,":"150,I,330,");
    public static       String
                                 PC300_ECG_TXT_394_BUFFER =
        (IS_F_TXT ? ECG_TXT_F_PREFIX + "150,I,394,":"150,I,394,");
    public static       String
                                 PC300_ECG_TXT_28_BUFFER =
        (IS_F_TXT ? ECG_TXT_F_PREFIX + "150,I,28.5,":"150,I,28.5,");
    /**
     * The literal is split over two lines, but the joined text, "125,II,92.85,", equals the false
     * branch.
     */
    public static       String
                                 CHECK_ME_PRO_ECG_TXT_BUFFER =
        (IS_F_TXT ? ECG_TXT_F_PREFIX + "125," +
            "II,92.85,":"125,II,92.85,");

    /**
     * Codes are not declared in numeric order, and some values are unused, for example 0x3E to
     * 0x41. Check the whole list before adding a code: two constants with one value would make a
     * switch over them fail to compile with duplicate case labels.
     */
    public interface DeviceType {
        int DEFAULT = 0x00;          //默认设备类
        int BP2_WIFI = 0x01;          //BP2-wifi
        int BP2 = 0x02;
        int BP2A = 0x03;
        int BP2T = 0x04;
        int SPOT_CHECK_MONITOR = 0x05;
        int B02T = 0x06;
        int B02 = 0x07;
        int TH3 = 0x08;
        int TH12 = 0x09;
        int CHECK_ME_O2 = 0x0a;
        int CHECK_ME_O2_MAX = 0x0b;
        int CHECK_ME_O2_LITE = 0x0c;
        int SLEEP_O2 = 0x0d;
        int SLEEP_O2_LITE = 0x0e;
        int SNORE_O2 = 0x0f;
        int WEAR_O2 = 0x10;
        int SLEEP_U = 0x11;
        int OXY_LINK = 0x12;
        int BABY_O2_S2 = 0x13;
        int O2RING = 0x14;
        int BABY_O2 = 0x15;
        int KIDS_O2 = 0x16;
        int CHECK_ME_POD = 0x17;
        int OXY_FIT = 0x18;
        int PC60FW = 0X19;
        int FS20F = 0X1A;
        int OXY_SMART = 0X1B;
        int POD_2W = 0X1C;
        int OXY_LINK_REMOTE = 0X1D;

        int O2RING_REMOTE = 0X1E;

        int ER1 = 0X1F;
        int ER2 = 0X20;

        int AOJ_20A = 0x28;
        int DUOEK = 0X21;

        int VISUAL_BEAT = 0X22;
        int IXNEDEX_EX = 0X23;

        int IXNEDEX_EX_CN = 0X24;
        int BABY_TONE_P600l = 0X27;

        int BABY_TONE_AD51 = 0X25;
        int BABY_TONE_VCOMIN = 0X26;

        int WL_FAT_F4 = 0X2C;
        int WL_FAT_F5 = 0X2D;
        int WL_FAT_F6 = 0X2E;

        int PC_60NW_1 = 0x2F;


        int POD_1W = 0X30;

        int PC_66B = 0X32;

        int WL_FAT_F8 = 0X33;
        int SP_20 = 0X34;
        int PF_10 = 0X36;
        int PF_20 = 0X37;

        int PC_80B = 0X35;

        int BBSM_S1 = 0X39;
        int BBSM_S2 = 0X3A;
        int PC_60NW = 0X38;

        int OXY_U = 0X3C;
        int S5W = 0X3D;
        int OXY_RING = 0X3B;

        int S6W = 0X42;
        int S6W1 = 0X48;

        int POCTOR_M3102 = 0X46;

        int LPM311 = 0X45;

        int PC300 = 0X44;

        int S7W = 0X43;
        int PC_68B = 0X47;

        int CHECK_ME_LITE = 0X4E;
        int PC200 = 0X4B;
        int CHECK_ME_PRO = 0X4D;
        int ER3_M5 = 0X4C;
        int BP3_C2 = 0X5C;

        int BP2_PRO = 0X5F;

        int BBSM_S3_SLEEP_SOCK = 0X68;
        int PO6B = 0X54;

        int ER1_LW = 0X55;

        int ER1_LB = 0X56;
        int ER3_LEPOD_PRO = 0X58;
        int ER3_M12 = 0X59;
        int BABY_SLEEP_CLIP = 0X5A;

        int S7BW = 0X49;
        int WL_FAT_S5 = 0X4A;

        int CHECKME_EX = 0X6e;
        int HDM3D = 0X6a;
        int KS60FW = 0X66;
        int VENTILATOR = 0X67;
        int LEM1 = 0X2A;
        int FAT_F1 = 0X29;
        int AIR_FORCE = 0X2B;


        int A606 = 0x6c;
        int AP_10 = 0X31;
        int BP2_AURA = 0X63;
        int ER2_S = 0X57;
        int WL_FAT_P3 = 0X4f;
        int O2RING_S = 0X51;

        int PF_10AW = 0X62;

        int PF_10BW = 0x52;

        int SA_10AW = 0X53;

        int WL_FAT_F4P = 0x50;

        int T31 = 0x6d;

        int BP3F = 0X69;

        int BP3 = 0X6b;

        int BIOLAND_BGM = 0X60;

        int BP2_NEXUS = 0X64;

        int BP4_BK = 0X65;

        int BP3_B = 0X5E;

        int WL_FAT_F3 = 0X5d;
        int BP3_C1 = 0X5B;

        int CHECKME_O2_ULTRA=0x61;
    }
}
