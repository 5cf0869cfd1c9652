/*
 * Mutable pair of user id and link id, compared by both in data-class equality.
 */
package com.evvelor.baselib.data.remote

data class LinkerCreatedRes(
    var userId: Int,
    var linkId: Int,
)
