/*
 * One rating cell: its label, two image drawables and a mutable selection flag.
 */
package com.evvelor.jalrelia.mine

data class NumData(
    val num:String,
    val imageResId1:Int,
    val imageResId2:Int,
    var isSelect:Boolean
)
