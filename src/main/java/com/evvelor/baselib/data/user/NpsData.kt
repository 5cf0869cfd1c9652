/*
 * Holds one NPS answer: a score starting at -1, an options string and suggestion text.
 */
package com.evvelor.baselib.data.user

class NpsData {
    var score: Int = -1
    var options: String = ""
    var suggestion: String = ""
}
