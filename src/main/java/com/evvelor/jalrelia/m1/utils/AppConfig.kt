/*
 * Lists mode drawables: index i in each array names the mode(i+1) image, so both hold five entries
 * in the same order.
 */
package com.evvelor.jalrelia.m1.utils

import com.evvelor.jalrelia.R

val SELECT_IMGS = intArrayOf(
    R.drawable.mode1_select,
    R.drawable.mode2_select,
    R.drawable.mode3_select,
    R.drawable.mode4_select,
    R.drawable.mode5_select
)
val UNSELECT_IMGS = intArrayOf(
    R.drawable.mode1_unselect,
    R.drawable.mode2_unselect,
    R.drawable.mode3_unselect,
    R.drawable.mode4_unselect,
    R.drawable.mode5_unselect,
)

const val OBJECT = "object"
const val VALUES = "values"
