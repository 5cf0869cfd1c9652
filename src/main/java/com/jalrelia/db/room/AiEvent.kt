/*
 * Plain holder of an event's code, time, name and positions, all strings.
 */
package com.jalrelia.db.room

data class AiEvent(
  var eventCode: String = "",
  var eventTime: String = "",
  var eventName: String = "",
  var startPos: String = "",
  var endPos: String = ""
)
