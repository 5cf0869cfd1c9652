/*
 * Runtime annotation naming the scope of a field that the untyped injectors fill, using the
 * field's own type.
 */
package com.evvelor.baselib.mvvm.share

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE)
@Retention(AnnotationRetention.RUNTIME)
annotation class VMScope(val scopeName: String)
