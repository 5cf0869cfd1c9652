/*
 * Thin wrappers over the Android log: errors are tagged with the caller's class name, debug
 * messages with the tag given.
 */
package com.zalrinix.o2smart.tool

import android.util.Log

/**
 * 日志工具类
 */
class LogUtils {
    companion object {

        /**
         * The tag is the caller's class name.
         */
        fun e(any: Any, msg: String) {
            Log.e(getTag(any), msg)
        }

        fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        private fun getTag(any: Any): String {
            // The simple name is empty for anonymous classes, so the full name is used then.
            val name = any.javaClass.simpleName
            return if (name.isEmpty()) any.javaClass.name else name
        }
    }
}
