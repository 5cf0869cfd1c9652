/*
 * Holds a tab's title and the record type code it shows.
 */
package com.evvelor.jalrelia.history

data class TabData(val title: String, val type: Int)
