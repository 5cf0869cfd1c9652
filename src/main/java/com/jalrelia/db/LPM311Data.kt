package com.jalrelia.db

/**
 * Lipid values use whichever unit the unit field names; check it before comparing rows.
 */
data class LPM311Data(
    var date: Long = 0, // Unix time

    // both mmol/L and mg/dL
    var chol: Double = 0.0, // total cholesterol
    var trig: Double = 0.0, // triglyceron
    var hdl: Double = 0.0, // high density lipoprotein
    var ldl: Double = 0.0, // low density lipoprotein
    var cholhdl: Double = 0.0, //cholesterol/high density lipoprotein ratio
    var note: String = "",


    // O: MMOL/L   1: mg/dL
    var unit: Int = 0

)
