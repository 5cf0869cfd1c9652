package com.zalrinix.o2smart.config

import com.evvelor.lib.jalrelia.R

/**
 * Values 1..8 match O2_INFO_O2..O2_INFO_STEPS (1..6) and WEARO2_INFO_SPO2/HR (7, 8). CHART_TITLES
 * lists one title per type in the same order.
 */
val CHART_TYPES = arrayOf<Byte>(1, 2, 3, 4, 5, 6, 7, 8)                  // Statistical data item type
const val READ_FRONT_LENGTH = 8
const val WEAR_LENGTH = 150

const val O2_LENGTH = 10
const val O2M_LENGTH = 5
const val BYTE_LENGTH = 40
const val READ_DATA_LENGTH = 512
const val SLEEP_MODE = 0x00.toByte() // Sleep mode
const val FITNESS_MODE = 0x01.toByte() // fitness mode



const val O2_INFO_O2 = 1.toByte()
const val O2_INFO_DROPS = 2.toByte()
const val O2_INFO_LOWEST_SPO2 = 3.toByte()
const val O2_INFO_SPO2 = 4.toByte()
const val O2_INFO_HR = 5.toByte()
const val O2_INFO_STEPS = 6.toByte()

const val WEARO2_INFO_SPO2 = 7.toByte()
const val WEARO2_INFO_HR = 8.toByte()


const val DEVICE_O2M_TYPE = 0
const val DEVICE_O2_TYPE = 1
const val DEVICE_SLEEPO2_TYPE = 2
const val DEVICE_SNOREO2_TYPE = 3
const val DEVICE_O2RING_TYPE = 4
const val DEVICE_BABYO2_TYPE = 5
const val DEVICE_KIDSO2_TYPE = 6
const val DEVICE_WEARO2_TYPE = 7
const val DEVICE_SLEEPU_TYPE = 8
const val DEVICE_OXYLINK_TYPE = 9
const val DEVICE_STATION_TYPE = 10

/**
 * Mutable process-wide state starting at 0. Every reader sees whatever value was last assigned.
 */
var PDF_VIEW_HEIGHT = 0
var PDF_SPO2_HEIGHT = 0

var CHART_BOUNDS_HEIGHT = 0.toFloat()
var CHART_MARK_HEIGHT = 0.toFloat()


const val OBJECT = "object"


const val DATA = "data"
const val VALUES = "values"

const val BABYO2_STATION = "BabyO2_Station_btl"

const val FAQ_URL_WELLUE = "https://shop.example/pages/faqs"

/**
 * 24 * 60 * 60 * 1000 = 86,400,000. The L suffix makes the constant a Long.
 */
const val MILLISECONDS_DAY = 24 * 60 * 60 * 1000L // Number of milliseconds per day
const val MILLISECONDS_AN_HOUR = 60 * 60 * 1000L


const val PERM_ADMIN_CODE = "404"                    //Permanently yes
const val TEMP_ADMIN_CODE = "204"                     //The authorization period is temporary

const val DFU_BTL_BOOTLOADER = "/Dfu/btl_bootloader.zip"
const val DFU_BTL_FIRMWARE = "/Dfu/btl_firmware.zip"

const val BUY_ACCESSORIES_URL =
    "https://shop.example/pages/accessories-for-wellue-products"  // The url of the purchase accessory
const val NEW_PRODUCTS_WEBSITE_WELLUE =
    "https://shop.example/pages/app-landing-page-for-new-arrivals" // The url of the new products
const val WEBSITE_WELLUE = "https://shop.example/"

/**
 * Indexed by DEVICE_*_TYPE, from 0 (O2M) to 10 (Station), so the order and the 11-entry length
 * must follow those constants. Several entries repeat the single *_HELP_FAQ constants below, so
 * change both together.
 */
val DEVICE_HELP_FAQ = arrayOf(
    "https://shop.example/pages/faqs-checkme-o2-max",  // O2M type of help link
    "https://shop.example/pages/faqs-checkme-o2",  // O2 type of help link
    "https://shop.example/pages/faqs-sleepo2",  // Sleepo2 type of help link
    "https://shop.example/pages/faqs",  // Snore O2 type of help link
    "https://shop.example/pages/faqs-o2ring",  // O2Ring type of help link
    "https://shop.example/pages/faqs-babyo2",  // BabyO2 type of help link
    "https://shop.example/pages/faqs-kidso2", // 6
    "https://shop.example/pages/faqs-wearo2",  //7
    "https://shop.example/pages/faqs-sleepu",  //8
    "https://shop.example/pages/faqs-oxylink",  //9
    "https://shop.example/pages/babyo2-s2"    // 10
)

const val CHART_TYPE_DAY = 0.toByte()  // Day chart type
const val CHART_TYPE_WEEK = 1.toByte()  // Week chart type
const val CHART_TYPE_MONTH = 2.toByte()  // Month chart type
const val CHART_TYPE_YEAR = 3.toByte()  // Year chart type

const val WEB_LICENSE = "file:///android_asset/web/license.html"
const val BABYO2_HELP_FAQ = "https://shop.example/pages/faqs-babyo2"
const val BABYO2N_HELP_FAQ = "https://shop.example/pages/babyo2-s2"
/**
 * Identical to BABYO2_HELP_FAQ and DEVICE_HELP_FAQ[5].
 */
const val BABY_HELP_FAQ = "https://shop.example/pages/faqs-babyo2"
const val KIDSO2_HELP_FAQ = "https://shop.example/pages/faqs-kidso2"
const val O2M_HELP_FAQ = "https://shop.example/pages/faqs-checkme-o2-max"
const val O2_HELP_FAQ = "https://shop.example/pages/faqs-checkme-o2"
const val O2RING_HELP_FAQ = "https://shop.example/pages/faqs-o2ring"
const val BABY_WEARING = "https://shop.example/pages/babyo2-wearing-ways"
const val SLEEPO2_HELP_FAQ = "https://shop.example/pages/faqs-sleepo2"
const val SLEEPU_HELP_FAQ = "https://shop.example/pages/faqs-sleepu"
const val OXYLINK_HELP_FAQ = "https://shop.example/pages/faqs-oxylink"
const val WEARO2_HELP_FAQ = "https://shop.example/pages/faqs-wearo2"

const val CHART_VALID = "valid_mark"                // Mark the valid mark of the data
const val CHART_INVALID = "invalid_mark"              // Tag invalid markup for data
const val CHART_VIBRATE = "vibrate_mark"               // Mark the shaking markup of the data

const val KIDS_POINTS_NUMBER = 600f                // Maximum number of children's data points in one day

const val O2M_POINTS_NUMBER = 18000f                // Maximum number of adult data points in one day
/**
 * Half of O2M_POINTS_NUMBER, which is 9,000 points.
 */
const val OTHER_POINTS_NUMBER = 18000f * 0.5f    // Maximum number of other type of data points in one day

const val WEEK_SAMPLE_NUM = 7.toByte()      // Number of sampling data for one week
const val MONTH_SAMPLE_NUM = 29.toByte()    // Number of sampling data for one month
const val DAY_SAMPLE_NUM = 25.toByte()     // Number of sampling data in a day
const val YEAR_SAMPLE_NUM = 13.toByte()      // Number of sampling data for one year
const val STEP = 15


const val REQUEST_CODE = 0x124       // request code
const val RESULT_CODE = 0x123        // Response code



const val ONE_MONTH = "vm_month_1"             //The monthly code for one month is available
const val SIX_MONTH = "vm_month_3"             //Subscription code for 3 months available
const val ONE_YEAR = "vm_one_year"                //The annual subscription code is available
const val TRIAL_VIP = "trial"                  // trial
const val PRIME_VIP = "prime"              //The vip of the subscription
const val FILE_NAME = "JalreLia/"  //  path
const val PRIVACY_POLICY_ENGLISH =
    "https://cloud.vendor.example/privacy"                                    //Privacy policy in English
const val PRIVACY_POLICY_CN =
    "https://care.vendor-cn.example/care/privacy.html?"                   // Privacy policy in China
/**
 * Same page as PRIVACY_POLICY_CN with lang=3 set in the query. TERMS_OF_USE_EU follows the same
 * pattern.
 */
const val PRIVACY_POLICY_EU =
    "https://care.vendor-cn.example/care/privacy.html?lang=3"           // Privacy policy in Europe
const val TERMS_OF_USE_ENGLISH = "https://cloud.vendor.example/terms"            //Terms in English
const val TERMS_OF_USE_CN =
    "https://care.vendor-cn.example/care/termsOfUse.html?"                 //Terms in China
const val TERMS_OF_USE_EU =
    "https://care.vendor-cn.example/care/termsOfUse.html?lang=3"           //Terms in Europe
const val FORGET_PASSWORD_URL = "https://cloud.vendor.example/password/reset"            // Forgot password

/**
 * 15 * 1000 = 15,000 ms, an Int unlike the Long day and hour constants.
 */
const val REQUEST_TIMEOUT = 15 * 1000      // Request timeout in milliseconds

const val STATION_NAME = "Station"

/**
 * Five levels, lowest first. VIBRATION_DATA follows the same order and length.
 */
val VOICE_DATA = intArrayOf(
    R.string.very_low, R.string.low_level, R.string.medium,
    R.string.high, R.string.very_high
)

val VIBRATION_DATA = intArrayOf(
    R.string.very_weak, R.string.weak,
    R.string.medium, R.string.strong, R.string.very_strong
)

val TIPS_DATA = intArrayOf(R.string.standard_tip, R.string.always_on_tip)

val LIGHT_MODE_DATA = intArrayOf(R.string.standard, R.string.always_on)

val BRIGHTNESS = intArrayOf(R.string.low_bright, R.string.medium_bright, R.string.high_bright)


//Share CSV file
val SHARE_CSV_TITLE = intArrayOf(
    R.string.share_csv_title_date_time,
    R.string.share_csv_title_spo2,
    R.string.share_csv_title_pr,
    R.string.share_csv_title_motion,
    R.string.share_csv_title_spo2_reminder,
    R.string.share_csv_title_hr_reminder
)

//chart title
val CHART_TITLES = intArrayOf(
    R.string.o2_score,
    R.string.drops,
    R.string.lowest_spo2,
    R.string.spo2,
    R.string.pr,
    R.string.steps,
    R.string.av_spo2,
    R.string.av_pr
)

/**
 * Same as CHART_TITLES except index 6, which uses av_oxy instead of av_spo2. Keep the two arrays
 * the same length and order.
 */
val CHART_BABY_TITLES = intArrayOf(
    R.string.o2_score,
    R.string.drops,
    R.string.lowest_spo2,
    R.string.spo2,
    R.string.pr,
    R.string.steps,
    R.string.av_oxy,
    R.string.av_pr
)

/**
 * Index 0 holds month_1, so subtract 1 from a 1-based month number before lookup.
 */
val MONTH_VIEW = intArrayOf(
    R.string.month_1,
    R.string.month_2,
    R.string.month_3,
    R.string.month_4,
    R.string.month_5,
    R.string.month_6,
    R.string.month_7,
    R.string.month_8,
    R.string.month_9,
    R.string.month_10,
    R.string.month_11,
    R.string.month_12
)


const val TV_STICK_OXYLINK = "oxylink"


const val PERMISSION_URL =
    "https://developer.android.com/about/versions/marshmallow/android-6.0-changes#behavior-hardware-id"


val BRABCH_CODES_FAQ = arrayOf(
    "21010000",
    "21060000",
    "21010002",
    "21010003",
    "21010004",
    "23010000",
    "23020000",
    "23030000",
    "24010000",
    "24010001",
    "21070000",
    "21070001",
    "25010000",
    "21011001",
    "26010000",
    "26010001",
    "27010000",
    "27010001",
    "27010003",
    "28010000",
    "2B010000"
)

val BRABCH_CODES_BUI = arrayOf("22010000", "22020000", "23010001", "23020001")

val BRABCH_CODES_GONE = arrayOf("24010002", "29010000", "26010002", "27010002")

/**
 * Holds all four BRABCH_CODES_BUI codes, three of the BRABCH_CODES_GONE codes (all but 29010000),
 * and 15060001. Edits to those lists do not carry over here.
 */
val LOOKEE_CODES =
    arrayOf("22010000", "22020000", "23010001", "23020001", "15060001", "26010002", "27010002", "24010002")

val PI_IMAGES = intArrayOf(
    R.drawable.pi0,
    R.drawable.pi1,
    R.drawable.pi2,
    R.drawable.pi3,
    R.drawable.pi4,
    R.drawable.pi5,
    R.drawable.pi6,
    R.drawable.pi7,
    R.drawable.pi8
)

/**
 * Eight ascending breakpoints against nine drawables in PI_IMAGES, so there is one image more than
 * breakpoints.
 */
val PI_POINT = doubleArrayOf(0.0, 5.0, 10.0, 15.0, 20.0, 50.0, 70.0, 100.0)


val ISO2_DEVICES = arrayOf(1, 2, 3, 4, 5, 6, 10, 11, 13, 25, 29, 34)

/**
 * Holds 11 entries, one per DEVICE_*_TYPE, in the same order as CONNECT_HINT_IMAGES (o2m first,
 * babyn last). Both arrays must stay the same length.
 */
val CONNECT_HINT_TITLES = intArrayOf(
    R.string.o2m_connect_hint, R.string.ping_tip_ceo2,
    R.string.sn_tip_spo2, R.string.sn_tip4,
    R.string.pin_tip_o2ring_touch, R.string.pin_tip_oxyfit_touch, R.string.pin_tip_o2ring_touch,
    R.string.pin_tip_o2ring, R.string.sn_tip4, R.string.pin_tip_o2ring, R.string.pin_tip_oxyfit_touch
)
val CONNECT_HINT_IMAGES = intArrayOf(
    R.drawable.o2m_devices_img, R.drawable.ceo2_sn,
    R.drawable.slpo2_sn, R.drawable.sno2_sn,
    R.drawable.o2ring_connect, R.drawable.baby_guide_img,
    R.drawable.kido2_sn, R.drawable.wearo2_sn,
    R.drawable.sleepu_sn, R.drawable.oxylink_sn,
    R.drawable.babyn_guide_img
)

/**
 * 26 letters in order, with A at index 0.
 */
val LETTERS = arrayOf(
    "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
    "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
)


var DETAILS_PDF_TYPE = true

val COUNTS_ISO_CODES = arrayOf(
    "IT", "DE", "FR", "HR",
    "GB", "PT", "GR", "NL",
    "ES", "MT", "PL", "SE",
    "AT", "CY", "CZ", "DK",
    "BE", "RO", "BG", "HU",
    "FI", "LU", "SK", "LT",
    "IE", "EE", "LV", "SI"
)


val ERROR_CODES = arrayOf(
    "",
    "Purchase Cancelled",
    "SERVICE UNAVAILABLE",
    "BILLING UNAVAILABLE",
    "TEM UNAVAILABLE",
    "DEVELOPER ERROR",
    "ERROR",
    "ITEM ALREADY OWNED",
    "ITEM NOT OWNED"
)
