package com.evvelor.checkpod.dialog

/**
 * Small layout-based dialog of the Checkme Pod screens: the same helper as the BP module's
 * (newInstance(context, layoutId), setStyle, setGravity, setDialogCancelable, addListener, getView,
 * closeDialog).
 */
typealias DialogHelper<V> = com.evvelor.bp.dialog.DialogHelper<V>
