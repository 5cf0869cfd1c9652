/*
 * Paged result holding records, which may be null, plus total, size and current.
 */
package com.evvelor.baselib.net

data class SyncRes<D>(
    val records: List<D>?,
    val total: Int,
    val size: Int,
    val current: Int
)
