/*
 * Holds endpoint URL strings and arrays of request and response field names. The arrays carry no
 * labels, so any code reading them by position gets a different string if entries are reordered.
 */
package com.zalrinix.o2smart.config

/** url */
val HTTP_BASE_URL = "https://cloud.vendor.example/user/"
val DEVICE_INFO_URL = "https://api.vendor.example/update/o2s/query"

val LOGIN_SETTING_URL = arrayOf("signup", "login", "count", "deletedata", "destory")
val LOGIN_KEY = arrayOf("name", "email", "password", "password_confirmation")
/**
 * The first three entries are HTTP header names, while the fourth is a media type value rather
 * than a key.
 */
val STAT_KEY = arrayOf("Authorization", "Accept", "Content-Type", "application/json+fhir")
val BODY_KEY = arrayOf("os", "android", "country", "language", "records")
/**
 * Besides field names, this array holds a full message text, Email or Password invalid!, at index
 * 2.
 */
val STATUES_KEY = arrayOf("status", "error", "Email or Password invalid!", "membership", "expire_at",
        "resourceId", "total", "resouceList", "hasMore")
val DETAILS_KEY = arrayOf("resourceId", "resourceDetail", "recordDate", "device", "sn", "resourceData")
val DEVICE_NAME_KEY = arrayOf("o2max", "snoreo2", "babyo2station", "babyo2n")
val DEVICE_INFO_KEY = arrayOf("deviceName", "os", "android", "appVersion", "sn", "deviceBtlVersion", "deviceAppVersion", "deviceSn")

val ORDER_KEY = arrayOf("unique_order_id", "os", "period", "product_id", "purchase_at", "price", "json", "is_consumed")
val GOOGLE_ORDER = arrayOf("orderId", "packageName", "productId", "purchaseTime", "purchaseState", "developerPayload", "purchaseToken")

//user info
val USER_DEVICES_KEY = arrayOf("deviceList", "id", "deviceId", "deviceSn", "deviceName", "deviceJson")

val DEVICE_UPLOAD_URL = "https://cloud.vendor.example/oxiupload/device/create"
/**
 * Ends with ?page=, so a page number must be appended before use.
 */
val SLEEP_DATA_LIST = "https://cloud.vendor.example/oxiupload/resource/byuser?page="
val UPLOAD_SLEEPDATA_URL = "https://cloud.vendor.example/oxiupload/resource/create"
/**
 * This query prefix and the one below end with a slash, so an identifier can be appended.
 */
val SINGLE_SLEEP_DATA_URL = "https://cloud.vendor.example/oxiupload/resource/query/"
val DEVICE_INFO_PREFIX = "https://cloud.vendor.example/oxiupload/device/query/"
val USER_DEVICE_LIST = "https://cloud.vendor.example/oxiupload/device/byuser"

//order url
val GENERATE_ORDER_URL = "https://cloud.vendor.example/order/generate"
val CONSUME_ORDER_URL = "https://cloud.vendor.example/order/consume"
val BUY_HISTORY_URL = "https://cloud.vendor.example/order/query"
val BUY_ORDER_TRIAL_URL = "https://cloud.vendor.example/order/trial"
