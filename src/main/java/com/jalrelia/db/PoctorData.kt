/*
 * Holds one reading: a Long date, Int type, Float value, state, note.
 */
package com.jalrelia.db

data class PoctorData (
    var date: Long = 0,
    var type: Int = 0,
    var value: Float = 0f,
    var state: Int = -1,
    var note: String = ""
)
