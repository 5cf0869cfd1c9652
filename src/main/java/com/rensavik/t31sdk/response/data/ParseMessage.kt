package com.rensavik.t31sdk.response.data

/**
 * One parsed message of the thermometer: type is its message type code in upper-case hex ("01"
 * temperature, "5A" connect result, "B1" battery, ...), map its values by name.
 */
class ParseMessage(val type: String, val map: Map<String, Any>)
