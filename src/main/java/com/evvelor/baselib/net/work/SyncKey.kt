/*
 * Mutable pair of a page number and a time string, defaulting to 0 and empty.
 */
package com.evvelor.baselib.net.work

class SyncKey {
    var currentPage = 0
    var asyncTime = ""
}
