/*
 * Holds BLE command codes, preference keys, UI resource tables, server paths and the app's shared
 * connection and settings state as static members, along with helpers for storage directories, the
 * toolbar color and resetting state. Other code reads and writes these fields directly, so all
 * threads share one copy; only the fields marked volatile, and the synchronized device list, give
 * any cross-thread guarantee. initDir must run with a non-null Context before root, dir, pic_dir
 * or the private directories are read, because they stay null until then. initDir moves an older
 * shared-storage folder into the app folder and ends by calling initAppDir. destroyVail nulls much
 * of the device and directory state, and cancelBatteryTimer stops and drops the shared timer.
 */
package com.evvelor.lib.jalrelia.application;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.evvelor.baselib.utils.http.BaseHttpUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.element.ServerBean;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.xtremeprog.sdk.ble.IBle;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.apache.commons.io.FileUtils;
import org.xutils.DbManager;

public class O2Constant {

    /** The cloud URL [url] as given, or its path on the server the system property jalrelia.server names when it is set. */
    public static String cloudUrl(String url) {
        return BaseHttpUtils.cloudUrl(url);
    }

    public static String deviceType;
    public static int status;
    public static String deviceInfo;

    //ble连接部分
    public static final int PARA_INSTANT = 0x0c;
    /**
     * Command codes are declared as int, so code that puts them into a packet byte must narrow
     * them with a cast; every value in this group fits in one unsigned byte.
     */
    public static final int START_READ = 0x02;
    public static final int END_READ = 0x03;
    public static final int READ_CONTENT = 0x04;
    public static final int START_UPDATE = 0x05;
    public static final int END_UPDATE = 0x06;
    public static final int UPDATE_CONTENT = 0x07;
    public static final int WAVE = 0x0d;
    public static final int WAVE_PIT = 5;
    public static final int PARA_SYNC_MOTOR = 0x08;
    public static final int PARA_SYNC_OXI_THR = 0x09;
    public static final int PARA_SYNC_PED_TAR = 0x0a;
    public static final int PARA_SYNC_SET_TIME = 0x0b;
    public static final int GET_INFO = 0x01;
    public static final int PARA_SYNC_LIGHTING_MODE = 0x0f;
    public static final int PARA_SYNC_HEART_RATE_SWITCH = 0x10;
    public static final int PARA_SYNC_HR_LOW_THR = 0x11;
    public static final int PARA_SYNC_HR_HIGH_THR = 0x12;
    public static final int PARA_SYNC_LIGHT_STRENGTH = 0x13;
    public static final int PARA_SYNC_OXI_SWITCH = 0x14;
    public static final int PARA_SYNC_BUZZER = 0x17;
    public static final byte FITNESS_MODE = 1;
    public static final byte SLEEP_MODE = 0;

    /**
     * Tags run from 1 to 8 with no gaps. The two WEARO2 tags continue the numbering instead of
     * reusing 4 and 5, so a switch over these bytes can tell them apart from the general SpO2 and
     * HR tags.
     */
    public static final byte O2_INFO_O2 = 1;
    public static final byte O2_INFO_DROPS = 2;
    public static final byte O2_INFO_LOWEST_SPO2 = 3;
    public static final byte O2_INFO_SPO2 = 4;
    public static final byte O2_INFO_HR = 5;
    public static final byte O2_INFO_STEPS = 6;
    public static final byte WEARO2_INFO_SPO2 = 7;
    public static final byte WEARO2_INFO_HR = 8;

    /**
     * 20 bytes is the payload left in the default 23-byte ATT MTU after its 3-byte header. The
     * second constant is a larger chunk limit for splitting writes.
     */
    public static final int GATT_MAX_DATA_LENGTH = 20;
    public static final int GATT_NEW_MAX_DATA_LENGTH = 50;
    /**
     * Written as 60 seconds times 1000, which gives 60000, or one minute when read as
     * milliseconds.
     */
    public static final int CONNECT_TIMEOUT = 60 * 1000;

    public static final String SET_MOTOR = "SetMotor";
    public static final String SET_OXI_THR = "SetOxiThr";
    public static final String SET_PEDTAR = "SetPedtar";
    public static final String SET_TIME = "SetTIME";
    public static final String SET_BUZZER = "SetBuzzer";

    public static final String SET_LIGHTING_MODE = "SetLightingMode";
    public static final String SET_HEART_RATE_SWITCH = "SetHRSwitch";
    public static final String SET_HEART_RATE_LOW_THR = "SetHRLowThr";
    public static final String SET_HEART_RATE_HIGH_THR = "SetHRHighThr";
    public static final String SET_LIGHT_STRENGTH = "SetLightStr";
    public static final String SET_OXI_SWITCH = "SetOxiSwitch";

    public static final String SET_LANGUAGE = "SetLanguage";

    public static final String WRITE_START_READ = "write start read";
    public static final String WRITE_UPDATE_CONTENT = "write update content";
    public static final String WRITE_END_READ = "write end read";
    public static final String WRITE_INFO = "write info";
    public static final String WRITE_PARA_SYNC = "write para sync";
    public static final String WRITE_PARA_INSTANT = "write para instant";
    public static final String WRITE_START_UPDATE = "write start update";
    public static final String WRITE_END_UPDATE = "write end update";
    public static final String WRITE_LOCK_FLASH = "write lock flash";
    public static final String WRITE_READ_CONTENT = "write read content";
    public static final String WRITE_WAVE = "write wave";
    public static final String WRITE_SN = "write SN&&hardware version";

    /**
     * These stay null until initDir or initAppDir assigns them. destroyVail nulls root, dir and
     * pic_dir but leaves the old and private directories set.
     */
    public static File oldRoot;
    public static File root;
    public static File privateRoot;
    public static File privatePicDir;
    public static File privateCsvDir;
    public static File privateTmpDataDir;
    public static File oldDir;
    public static File dir;
    public static File oldPicDir;
    public static File pic_dir;
    public static IBle iBle;
    public static BluetoothDevice sDevice;
    /**
     * volatile makes a new reference written on a Bluetooth callback thread visible to other
     * threads. It does not cover changes to fields inside the O2Device object.
     */
    public static volatile O2Device sO2Device;
    public static String sDeviceAddress;
    public static DbManager.DaoConfig dc;
    public static String sCurMotor;

    /**
     * destroyVail nulls sCurMotor, sCurOxiThr, sCurPedtar, sCurTime, sLightStrength, sLightingMode
     * and both heart-rate thresholds. It does not touch sCurBuzzer, sHeartRateSwitch or
     * sOxiSwitch, so those keep their last values after a reset.
     */
    public static String sCurOxiThr;
    public static String sCurPedtar;
    public static String sCurTime;
    public static String sCurBuzzer;

    public static String sLightingMode;
    public static String sHeartRateSwitch;
    public static String sHeartRateLowThr;
    public static String sHeartRateHighThr;
    public static String sLightStrength;
    public static String sOxiSwitch;
    /**
     * cancelBatteryTimer is the only shown code that touches this timer. It cancels the timer and
     * sets the field back to null.
     */
    public static Timer batteryTimer;
    /**
     * These flags are volatile so that a change on one thread is seen by the others. Each read or
     * write is atomic, but a read followed by a write is not.
     */
    public static volatile String connectingDeviceName;
    public static volatile boolean getInfoTimerEvent = false;
    public static volatile boolean getInfoEventForOxiDown = true;
    public static volatile boolean isFingerOut = false;
    public static volatile boolean doOnceReconnect = false;
    /**
     * isWearO2 decides which of two colors setTitleBarColor paints the toolbar.
     */
    public static boolean isWearO2 = false;
    public static boolean isCheckO2 = false;
    public static boolean isOfflineMode = true;

    /**
     * Starts equal to NoCert, which is '0'. CECertificate is '1', so comparing against those
     * constants tells the two states apart.
     */
    public static char MedCert = '0';

    public static final String DEFAULT_DEVICE_NAME = "defaultDeviceName";
    public static final String DEFAULT_DEVICE_ADDRESS = "defaultDeviceAddress";
    public static final String DFU_DEVICE_NAME = "dfuDeviceName";
    public static final String DFU_DEVICE_ADDRESS = "dfuDeviceAddress";
    /**
     * Holds the same six key strings as the CURRENT_*_DEVICE_NAME constants, spelled exactly the
     * same but in a different order. The array repeats the literals instead of referring to the
     * constants, so renaming a key means changing it in both places.
     */
    public static final String[] defaultDevicePrefKeys = {"current_sleepu_device_name", "current_wearo2_device_name", "current_o2ring_device_name", "current_sleepo2_decvice_name", "current_snoreo2_decvice_name", "current_o2_decvice_name"};

    public static final String MARK_INVALID = "invalid_mark";
    public static final String MARK_VALID = "valid_mark";
    public static final String MARK_VIBRATE = "vibrate_mark";

    /**
     * Locale.getDefault() is read once, when the class loads, so a later change of the default
     * locale does not affect these formatters. SimpleDateFormat keeps mutable parse state, so each
     * shared instance should be used from one thread at a time.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat SDF_Y = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final SimpleDateFormat SDF_M = new SimpleDateFormat("MM", Locale.getDefault());
    public static final SimpleDateFormat SDF_D = new SimpleDateFormat("dd", Locale.getDefault());
    /**
     * Index 0 holds the first month. A 1-based month m reads MONTH[m - 1], while a 0-based
     * Calendar.MONTH value indexes the array directly.
     */
    public static final int[] MONTH = new int[]{R.string.month_1, R.string.month_2, R.string.month_3, R.string.month_4, R.string.month_5, R.string.month_6, R.string.month_7, R.string.month_8, R.string.month_9, R.string.month_10, R.string.month_11, R.string.month_12};
    /**
     * Both arrays have five levels, so valid indexes are 0 to 4.
     */
    public static final int[] intensity = new int[]{R.string.very_weak, R.string.weak, R.string.medium, R.string.strong, R.string.very_strong};
    public static final int[] alarm = new int[]{R.string.very_low, R.string.low_level, R.string.medium, R.string.high, R.string.very_high};
    /**
     * Runs from 90 to 200 in steps of 5, which gives 23 entries: index i holds 90 + 5i, so index 6
     * is "120". The trailing comma is allowed in a Java array initializer and adds no element.
     */
    public static final String[] hr_high_threshold = new String[]{"90", "95", "100", "105", "110", "115", "120", "125", "130", "135", "140", "145", "150", "155", "160", "165", "170", "175", "180", "185", "190", "195", "200",};
    /**
     * Runs from 40 to 70 in steps of 5, which gives 7 entries: index i holds 40 + 5i, so index 3
     * is "55".
     */
    public static final String[] hr_low_threshold = new String[]{"40", "45", "50", "55", "60", "65", "70",};
    /**
     * mode_tips and lightingmode both list standard first and always-on second, so one index
     * selects a mode and its tip. o2m_mode_tips uses the same second entry with a different first.
     */
    public static final int[] mode_tips = new int[]{R.string.standard_tip, R.string.always_on_tip};
    public static final int[] brightness = new int[]{R.string.low_bright, R.string.medium_bright, R.string.high_bright};
    public static final int[] lightingmode = new int[]{R.string.standard, R.string.always_on};
    /**
     * Six column headers in a fixed order. Rows written under them need their values in that same
     * order.
     */
    public static final int[] SHARE_CSV_TITLE_ID = new int[]{R.string.share_csv_title_date_time, R.string.share_csv_title_spo2, R.string.share_csv_title_pr, R.string.share_csv_title_motion, R.string.share_csv_title_spo2_reminder, R.string.share_csv_title_hr_reminder};
    public static final int[] o2m_mode_tips = new int[]{R.string.o2m_screen_hint, R.string.always_on_tip};

    public static final int MSG_GET_VERSION = 1002;
    public static final int MSG_UPDATE_AVAILABLE = 1003;
    public static final int MSG_DOWNLOAD_PART_FINISH = 1004;
    public static final int MSG_DOWNLOAD_FAILED = 1005;
    public static final int MSG_SHOW_CANT_UPDATE_IN_OFFLINE = 1006;
    public static final int MSG_SHOW_UPDATE_SUCCESS = 1007;
    public static final int MSG_FLUSH_HR = 1008;
    public static final int MSG_FLUSH_BV = 1009;
    public static final int MSG_SHARE_CLICKED = 1010;
    public static final int MSG_SAVE_BMP_SUCCESS = 1011;
    public static final int MSG_SAVE_BMP_FAILED = 1012;
    public static final int MSG_CHOOSE_DEVICE = 1013;
    public static final int MSG_DEVICE_FOUND = 1014;
    public static final int MSG_CONNECTED = 1015;
    public static final int MSG_DISCONNECTED = 1016;
    public static final int MSG_BNPED_CLICKED = 1017; // BottomNavigation Pedometer button
    public static final int MSG_BNSLM_CLICKED = 1016; // BottomNavigation SleepMonitor button
    public static final int MSG_ADD_DEVICE = 1017;
    public static final int MSG_DFU_RECONNECT = 1018;
    public static final int MSG_BOOTLOADER_UPDATE_SUCCESS = 1019;
    public static final int MSG_DEFAULT_DEVICE = 1019;
    public static final int MSG_SHOW_UPDATE_FAILED = 1020;
    public static final int MSG_RECONNECT_BLE = 1021;
    public static final int MSG_LAST_DEVICE = 1022;
    public static final int MSG_CONNECT_TIMER = 1027;
    public static final int MSG_FLUSH_WAVE = 1022;
    public static final int MSG_BNSETTINGS_CLICKED = 1019;
    public static final int MSG_BNABOUT_CKM_CLICKED = 1018;
    public static final int MSG_BNABOUT_APP_CLICKED = 1020;
    public static final int MSG_BNSPOT_CLICKED = 1021;
    public static final int MSG_SN_ENTERED = 1025;
    public static final int MSG_SCAN_TIMER = 1026;
    public static final int MSG_UPDATER_DEVICE = 1028;

    public static boolean isHomeFirstInit = true;
    public static boolean isDashboardFirstInit = false;

    /**
     * The unread state is the nonzero value. globalSyncStatus starts as NOT_READED, which is 1, so
     * a test for zero means the data has been read.
     */
    public static final int NOT_READED = 1;
    public static final int READED = 0;

    public static final String CURRENT_DEVICE_NAME = "current_device_name";
    public static final String CURRENT_DEVICE_SN = "current_device_SN";
    public static final String CURRENT_DEVICE_CODE = "current_device_branch_code";
    public static final String CURRENT_DEVICE_POWER = "current_device_power";
    public static final String CURRENT_ADDRESS = "device_address";

    public static final String CURRENT_SLEEPU_DEVICE_NAME = "current_sleepu_device_name";
    public static final String CURRENT_SLEEPO2_DEVICE_NAME = "current_sleepo2_decvice_name";
    public static final String CURRENT_WEARO2_DEVICE_NAME = "current_wearo2_device_name";
    public static final String CURRENT_O2_DEVICE_NAME = "current_o2_decvice_name";
    public static final String CURRENT_O2RING_DEVICE_NAME = "current_o2ring_device_name";
    public static final String CURRENT_SNOREO2_DEVICE_NAME = "current_snoreo2_decvice_name";


    public static final String CURRENT_USER_ID = "user_id";
    public static final String CURRENT_USER_NAME = "name";
    public static final String CURRENT_PASSWORD = "password";
    public static final String CURRENT_CONFIRM_PWD = "password_confirmation";
    public static final String CURRENT_EMAIL = "email";
    public static final String BABY_AVATAR = "baby_avatar";
    public static final String CURRENT_GENDER = "gender";
    public static final String CURRENT_BIRTHDAY = "birthday";
    public static final String CURRENT_BIRTHDAY_Y = "year";
    public static final String CURRENT_BIRTHDAY_M = "month";
    public static final String CURRENT_BIRTHDAY_D = "day";
    public static final String CURRENT_WEIGHT = "weight";
    public static final String CURRENT_HEIGHT = "height";
    public static final String CURRENT_HEIGHT_LEFT = "height_left";
    public static final String CURRENT_HEIGHT_RIGHT = "height_right";
    public static final String CURRENT_STEP_SIZE = "stepSize";
    public static final String CURRENT_AVATAR = "avatar";
    public static final String CURRENT_MEDICAL_ID = "medicalId";
    public static final String CURRENT_PATIENT_ID = "patientId";

    public static final String LOCKED_BRANCHCODE = "locked_branchcode";
    public static final String AUTO_SYNC = "auto_sync";
    public static final String CODE_LOCK_SWITCH = "code_lock_switch";
    public static final String HelpCenterPref = "help_center_preference";
    public static final String HelpCenterVTM = "help_center_evvelor";
    public static final String HelpCenterLooKee = "help_center_lookee";
    public static final String HelpCenterOthers = "help_center_others";

    public static final char CECertificate = '1';
    public static final char NoCert = '0';
    public static final int BURN_SN = 21;


    //db文件名
    public static final String DB_ADDRESS = "PlusebitO2.db";
    public static final int FACTORY_RESET = 14;
    public static final int LOCK_FLASH = 22;

    public static boolean connected = false;

    /**
     * Each single add, remove or get is synchronized on the list. Iterating it still needs a
     * synchronized (mLeDevices) block, or another thread's change can raise
     * ConcurrentModificationException.
     */
    public static List<BluetoothDevice> mLeDevices = Collections.synchronizedList(new ArrayList<>());

    /**
     * isReConnect is the one flag here that starts true. The others start false and are plain,
     * non-volatile statics.
     */
    public static boolean isReConnect = true;
    public static boolean reConnectEvent = false;
    public static boolean requestFailed = false;
    public static boolean writeSuccess = false;
    public static boolean notifySuccess = false;
    public static boolean switchClick = false;
    public static boolean intensityClick = false;
    public static boolean thresholdClick = false;
    public static boolean getInfoClick = false;
    public static boolean brightnessClick = false;
    public static boolean lightingModeClick = false;
    public static boolean HRUpThresholdClick = false;
    public static boolean HRLowThresholdClick = false;
    public static boolean HRSwitchClick = false;
    public static boolean OxiSwitchClick = false;

    public static final String VERSION_UPDATE_TIME = "updateTime";
    public static boolean DataHashLinked = false;

    public static ServerBean serverBean;


    /**
     * nav_item_titles is not final and can be reassigned. NAV_ITEM_TITLES_DEFAULT holds the same
     * four titles in the same order as a fixed copy to restore from.
     */
    public static int[] nav_item_titles = {
            R.string.history, R.string.dashboard, R.string.settings, R.string.discover
    };
    /**
     * Lists the same four titles as the default but with the first two swapped, so dashboard is at
     * index 0.
     */
    public static final int nav_item_titles_babyo2[] = {
            R.string.dashboard, R.string.history, R.string.settings, R.string.discover
    };
    /**
     * Three tabs with no discover entry. nav_items_selected_2 gives their icons in the same order:
     * dashboard, history, settings.
     */
    public static final int nav_item_titles_2[] = {
            R.string.dashboard, R.string.history, R.string.settings
    };
    public static final int NAV_ITEM_TITLES_DEFAULT[] = {
            R.string.history, R.string.dashboard, R.string.settings, R.string.discover
    };
    public static int nav_items_selected_2[] = {
            R.drawable.dashboard_selected, R.drawable.oxi_history_selected, R.drawable.oxi_settings_selected
    };
    /**
     * Matches nav_item_titles entry for entry, so index i gives the icon for title i.
     */
    public static int[] nav_items_selected = {
            R.drawable.history_selected, R.drawable.dashboard_selected, R.drawable.settings_selected, R.drawable.discover
    };

    public static final String GOOGLE_VERSION_URL = "https://play.google.com/store/apps/details?id=com.example.health";
    public static final String VERSION_URL = "http://api.vendor.example/update";
    public static final String KEY_OS = "os";

    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_SN = "sn";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_DEVICE_APP_VERSION = "deviceAppVersion";
    public static final String KEY_BTVERSION = "deviceBtlVersion";
    public static final String O2_UPDATE_URL = "https://api.vendor.example/update/o2s/query";
    public static final String VERSION_URL_O2RING = "https://api.vendor.example/update/O2/o2ring";
    public static final String VERSION_URL_SLP = "https://api.vendor.example/update/O2/sleepo2";
    public static final String VERSION_URL_SNR = "https://api.vendor.example/update/snoreo2/en";
    public static final String VERSION_URL52 = "https://api.vendor.example/update/O2/ce";

    public static final String VALUE_BTVERSION_UPDATER = "0.0.0";
    public static final String VALUE_SN_UPDATER = "0000000000";
    public static final String VALUE_OS_DROID = "android";
    public static final String VALUE_DEVICE_APP_VERSION_UPDATER = "0.0.0";

    public static final String DEVICE_MODEL_1611 = "1611";
    public static final String DEVICE_MODEL_1641 = "1641";
    public static final String DEVICE_MODEL_1651 = "1651";
    public static final String BRANCHCODE_CHECKO2_LITE = "21010002";
    public static final String BRANCHCODE_SLEEPO2_LITE = "2303";

    public static final String PRODUCT_NAME_SPO2 = "SleepO2";
    public static final String PRODUCT_NAME_O2RING = "O2Ring";
    public static final String PRODUCT_NAME_CEO2 = "Checkme O2";
    public static final String PRODUCT_NAME_O2MAX = "Checkme O2 Max";
    public static final String PRODUCT_NAME_SNO2 = "SnoreO2";
    public static final String PRODUCT_NAME_WEAO2 = "WearO2";
    public static final String UPDATE_NAME_O2MAX = "o2max";
    public static final String CHECKME_BRAND = "Checkme";
    public static final String DEVICE_NAME_CEO2_SERVER = "ceo2";
    public static final String DEVICE_NAME_SNO2_SERVER = "snoreo2";

    public static final String MUST_UPDATE_FLAG = "mustupdate";

    public static final int ThemeID_Blue = 0;
    public static final int ThemeID_SNO2 = 1;
    public static final int ThemeID_WearO2 = 2;
    public static final int ThemeID_O2RING = 3;
    public static final int ThemeID_OxyLink = 4;
    public static final int ThemeID_KidsO2 = 5;
    public static final int ThemeID_BabyO2 = 6;

    /**
     * ThemeID holds a style resource ID. The ThemeID_* constants are small indexes from 0 to 6, so
     * the two kinds of value are not interchangeable.
     */
    public static int ThemeID = R.style.AppTheme_Default;
    public static int primarycolor = R.color.light_blue;

    /**
     * Lists of eight-character code strings, checked one list at a time. A code can be in several
     * lists: "23010001" appears in the lookee, website, sound/vibration and BUILTLINKS lists.
     */
    public static final String[] vtmSellingDevices = {"21010000", "21010001", "21010002", "21050000", "23010000", "23020000", "23030000", "24010000", "25010000", "21070000"}; //vtm selling devices
    public static final String[] lookeeSellingDevices = {"23010001", "23020001", "15060001", "26010002", "27010002", "24010002"}; //lookee selling devices
    public static final String[] isWebsiteVisDevices = {"22010000", "22020000", "23010001", "23020001", "15060001", "26010002", "27010002", "24010002"};
    public static final String[] isSoundVibrations = {"22010000", "22020000","23020001","23010001"}; //devices with speaker and vibration

    public static final String[] BUILTLINKS = {"22010000", "22020000","23010001","23020001"};

    public static final String[] DONTSHOW = {"24010002","29010000","26010002","27010002"};

    public static final String[] NoVibrationDevices = {"23030000","21010002"};  //devices without vibration

    public static boolean needRefreshNavBar = false;

    public static final String SYSTEM_URL = "https://cloud.vendor.example";
    public static final String ACCESS_URL = "https://cloud.vendor.example";
    /**
     * SYSTEM_URL is a final String literal, so each of these concatenations is a compile-time
     * constant. Java inlines them into the classes that use them, so changing the base means
     * recompiling those classes. SLEEP_DATA_LIST ends in a page query parameter and
     * MEDICAL_ID_SEARCH_URL ends in a slash, so callers append the page number or the ID.
     */
    public static final String LOGIN_URL = SYSTEM_URL + "/user/login";
    public static final String SIGNUP_URL = SYSTEM_URL + "/user/signup";
    public static final String OBSERVATION_URL = SYSTEM_URL + "/oxiupload/resource/create";
    public static final String SLEEP_DATA_LIST = SYSTEM_URL + "/oxiupload/resource/byuser?page=";
    public static final String SINGLE_SLEEP_DATA_PREFIX = SYSTEM_URL + "/oxiupload/resource/query";
    public static final String DEVICE_UPLOAD_URL = SYSTEM_URL + "/oxiupload/device/create";
    public static final String CLOUD_URL = "https://cloud.vendor.example/register";
    public static final String CLOUD_TERMS = "https://cloud.vendor.example/terms";
    public static final String CLOUD_PRIVACY = "https://cloud.vendor.example/privacy";
    public static final String CLOUD_DELETE_ACCOUNT = "https://cloud.vendor.example/setting";
    public static final String SINGLE_DEVICE_INFO_PREFIX = SYSTEM_URL + "/oxiupload/device/query";
    public static final String USER_DEVICE_LIST = SYSTEM_URL + "/oxiupload/device/byuser";

    public static final String REPORT_GUIDANCE_URL = "https://shop.vendor.example/pages/faqs";
    public static final String SSL_NAME = "2cloudviatomtechcom.crt";
    public static final String PATIENT_RESOURCE_URL = SYSTEM_URL + "/patient";
    public static final String URL = "http://cloud.vendor.example/update/query";
    public static final String FAQ_URL = "https://www.vendor.example/faqs-version2-0";
    public static final String FAQ_URL_WELLUE = "https://shop.vendor.example/pages/faqs";
    public static final String FILE_PROVIDER = "fileProvider";
    public static final String MEDICAL_ID_SEARCH_URL = SYSTEM_URL + "/patient/search/";
    public static final String BABY_NEW_USER = "BABY_NEW_USER";
    public static final String DISCLAIMER_CHECKBOX = "disclaimer_checkbox";

    public static boolean needInitSync = true;
    /**
     * volatile gives visibility only. A ++ on these counters is a separate read and write, so
     * increments from several threads need outside synchronization to keep every count.
     */
    public static volatile int totalDownload = 0;
    public static volatile int totalUpload = 0;

    public static final int EVENT_START_READ = 2001;

    //上传状态
    public static volatile int globalSyncStatus = NOT_READED;

    public static boolean addDeviceClick = false;

    public static byte uploading = 0;
    public static int sFileNum = -1;
    public static boolean isHighlighted = false;
    public static boolean isAdminMode = false;
    public static boolean isAutoDownload = false;

    public static String formerIntensity = "60";

    public static boolean sOxyfitTimerCanceled = true;
    //扫描中
    public static boolean sBleScanning = false;

    public static boolean isRefresh = true;

    public static boolean isAppDirCreated = false;

    public static final int REQUEST_TURN_ON_BT = 2002;

    public static String O2_DEVICES = "21010000";
    public static String O2PLUS_DEVICES = "2B010000";
    public static String O22303_DEVICES = "23030000";
    public static String O22101_DEVICES = "21010002";

    public static void setTitleBarColor(Activity activity) {
        // The activity's layout must contain R.id.toolbar as a RelativeLayout. A missing view
        // causes a NullPointerException and a different view type causes a ClassCastException.
        RelativeLayout toolbar = (RelativeLayout) activity.findViewById(R.id.toolbar);
        if (isWearO2) {
            // Color.parseColor turns a "#RRGGBB" string into a fully opaque ARGB int.
            toolbar.setBackgroundColor(Color.parseColor("#FFAB63"));
        } else {
            toolbar.setBackgroundColor(Color.parseColor("#269bd1"));
        }
    }

    public static void initCloudIV(Context context, ImageView iv) {
    }

    public static void initStatusBar(Context mContext) {
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) mContext;

        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        RelativeLayout toolbar = (RelativeLayout) activity.findViewById(R.id.toolbar);

        activity.getWindow();
    }

    public static void initAppDir(Context context) {
        // A null context returns early and leaves isAppDirCreated unchanged.
        if (context == null) {
            return;
        }

        // The flag is set before any lookup, so it is true even if every directory comes back
        // null.
        isAppDirCreated = true;
        // getExternalFilesDir returns null when external storage is unavailable, which is why each
        // directory is null-checked before use. mkdir's result is ignored, so a failed create
        // leaves the field set to a path that does not exist.
        privateRoot = context.getExternalFilesDir(null);
        privatePicDir = context.getExternalFilesDir("pics");
        if (privatePicDir != null && !privatePicDir.exists()) {
            privatePicDir.mkdir();
        }
        privateCsvDir = context.getExternalFilesDir("csvReport");
        if (privateCsvDir != null && !privateCsvDir.exists()) {
            privateCsvDir.mkdir();
        }
        privateTmpDataDir = context.getExternalFilesDir("tmpData");
        if (privateTmpDataDir != null && !privateTmpDataDir.exists()) {
            privateTmpDataDir.mkdir();
        }
    }

    /**
     * Unlike initAppDir, this method does not check context for null; a null context throws when
     * getExternalFilesDir is called.
     */
    public static void initDir(Context context) {
        oldRoot = Environment.getExternalStorageDirectory();
        if (oldRoot == null) {
            oldRoot = Environment.getDataDirectory();
        }
        // oldDir points into shared storage. Files found there are copied into dir, which lives
        // under the app-specific root.
        oldDir = new File(oldRoot, "JalreLia/");

        root = context.getExternalFilesDir(null);

        // mkdir creates only the last path segment, so if the DCIM folder itself is missing the
        // call fails. Its result is ignored, and pic_dir is still assigned.
        pic_dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!pic_dir.exists()) {
            pic_dir.mkdir();
        }
        // If root is null, new File(null, "JalreLia/") is a relative path that resolves against
        // the process working directory.
        dir = new File(root, "JalreLia/");
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders. A failure is only logged and the method
            // carries on.
            if (!dir.mkdirs()) {
                LogTool.d("Create ex dir failed");
            } else {
                LogTool.wtf(context.toString(), "create dir successful!");
            }
        }

        LogTool.wtf(context.toString(), "Current ex dir:" + dir.toString());
        // move files from the old shared-storage folder into the app folder if it is still empty
        if (oldDir.exists()) {
            try {
                // Migration runs only while dir has no entries; listFiles returning null also
                // counts as empty. The copy comes before the delete, so the old folder is removed
                // only after copyDirectory returns without throwing.
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    if (files == null || files.length == 0) {
                        FileUtils.copyDirectory(oldDir, dir);
                        LogTool.wtf("O2Constant", "migrate files from " + oldDir.toString() + " to " + dir.toString());
                        deleteRecursive(oldDir);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The new dir was empty before the copy, so clear the partial copy for the next attempt.
                File[] partial = dir.listFiles();
                if (partial != null) {
                    for (File child : partial) {
                        deleteRecursive(child);
                    }
                }
            }
        }
        // Called last, so the private directories and isAppDirCreated are set on every path
        // through initDir.
        initAppDir(context);
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory; for a/b/c.txt it
     * removes c.txt, then b, then a. listFiles returns null for a plain file or on an I/O error,
     * and then only the entry itself is deleted. The boolean results are ignored, so failures go
     * unreported.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();
        if (fileOrDirectory.isDirectory() && files != null) {
            for (File child : files) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }


    /**
     * A cancelled Timer cannot schedule new tasks, so the field is set to null and a fresh Timer
     * must be created. A second call finds null and does nothing.
     */
    public static void cancelBatteryTimer() {
        if (batteryTimer != null) {
            batteryTimer.cancel();
            batteryTimer = null;
        }
    }

    /**
     * Only the listed fields are reset; oldRoot, the private directories, iBle, dc and the flags
     * keep their values, and isAppDirCreated stays true. root, dir and pic_dir need initDir again
     * before they are used.
     */
    public static void destroyVail() {
        root = null;
        dir = null;
        pic_dir = null;
        sDevice = null;
        sDeviceAddress = null;
        sO2Device = null;
        sCurMotor = null;
        sCurOxiThr = null;
        sCurPedtar = null;
        sCurTime = null;
        sLightStrength = null;
        sLightingMode = null;
        sHeartRateHighThr = null;
        sHeartRateLowThr = null;
    }
}
