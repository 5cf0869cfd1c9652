/*
 * Wraps one JSONObject, keeping the caller's instance, so later edits to it remain visible.
 */
package com.zalrinix.o2smart.event

import org.json.JSONObject

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.SyncAllDataEvent.kt
 *
 */
class SyncAllDataEvent {

    var jsonObject = JSONObject()

    constructor(jsonObject: JSONObject) {
        this.jsonObject = jsonObject
    }
}
