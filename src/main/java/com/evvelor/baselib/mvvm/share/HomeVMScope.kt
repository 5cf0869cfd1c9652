/*
 * Runtime annotation naming the scope whose shared view model the typed injectors put into a
 * field.
 */
package com.evvelor.baselib.mvvm.share

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE)
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeVMScope(val scopeName: String)
