/*
 * Wraps BpwMainActivity.getFileList as a no-argument function reference that calls it on the given
 * activity.
 */
package com.evvelor.bpw.activity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FileListFunction(private val activity: BpwMainActivity) :
    FunctionReferenceImpl(0, activity, BpwMainActivity::class.java, "getFileList", "getFileList()V", 0), Function0<Any?> {
    override fun invoke(): Any? = activity.getFileList()
}
