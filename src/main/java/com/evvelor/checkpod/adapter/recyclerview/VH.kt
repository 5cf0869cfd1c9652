package com.evvelor.checkpod.adapter.recyclerview

/**
 * View holder of the Checkme Pod lists: the same cached-findViewById holder as the BP module's
 * (VH.get(parent, layoutId), getView(id), contentView).
 */
typealias VH<V> = com.evvelor.bp.adapter.recyclerview.VH<V>
