/*
 * Merges an array of same-typed flows into one flow, handing each array of latest values to
 * transform.
 */
@file:JvmName("BaseHistoryViewModelKt")

package com.evvelor.jalrelia.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal inline fun <reified T, R> combineStateFlow(
    flows: Array<Flow<T>>,
    crossinline transform: (Array<T>) -> R
): Flow<R> = combine(*flows) { transform(it) }
