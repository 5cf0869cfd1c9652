package com.jalrelia.db

/**
 * One row of the old PCdata table. All properties have defaults, so PCdata() builds with no
 * arguments and DatabaseHelper fills it column by column.
 */
data class PCdata(
    var date: Long = 0,
    var type: Int = 0,
    var sys: Int = 0,
    var dia: Int = 0,
    var pr: Int = 0,
    var o2: Int = 0,
    var o2_duration: Int = 0,
    var temp: Float = 0f,
    var glu: Float = 0f,
    var hr: Int = 0,
    var ecg_data: DoubleArray = DoubleArray(0),
    var ecg_result: Int = 0,
    var note: String = ""
)

/**
 * Parses the JSON number array of the ecg_data column, e.g. "[0.1,0.25]". Null or blank text gives
 * an empty array.
 */
internal fun jsonToDoubleArray(json: String?): DoubleArray {
    if (json.isNullOrBlank()) {
        return DoubleArray(0)
    }
    val array = org.json.JSONArray(json)
    return DoubleArray(array.length()) { array.getDouble(it) }
}
