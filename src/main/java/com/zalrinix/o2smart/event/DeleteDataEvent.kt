/*
 * Carries a visibility flag and integer ids; the caller's list is stored by reference, so its
 * later changes show here.
 */
package com.zalrinix.o2smart.event

import java.util.ArrayList

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.DeleteDataEvent
 */
class DeleteDataEvent {
    var listIds = ArrayList<Int>()
    var visibility = false

    constructor(visibility: Boolean, listIds: ArrayList<Int>) {
        this.listIds = arrayListOf()
        this.visibility = visibility
        this.listIds = listIds
    }
}
