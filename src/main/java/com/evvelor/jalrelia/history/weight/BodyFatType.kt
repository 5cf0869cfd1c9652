/*
 * Holds one body fat metric tile's label, value text, unit, type and selection flag.
 */
package com.evvelor.jalrelia.history.weight

data class BodyFatType(val name:String,val value:String,val unit:String,val type:Int,var isSelect:Boolean=false)
