/*
 * Extension helpers over SharedPreferences. The sp helper opens a private preferences file, and
 * edit runs changes on one editor and then applies them. Each put and clear helper runs a single
 * change through edit. Objects are stored as JSON strings and read back with Gson into the
 * requested type.
 */
package com.evvelor.baselib.utils.sp

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.net.remote.toJson

/**
 *SharePreference的封装，SP工具类
 */
fun Any.sp(name: String = "evvelor", context: Context = BaseApplication.context): SharedPreferences {
    // An empty name falls back to the "evvelor" file.
    return context.getSharedPreferences(if (name.isEmpty()) "evvelor" else name, Context.MODE_PRIVATE)
}

/**
 * sp.edit{ putString("key", value) }
 * sp.edit{ remove("key") }
 */
fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    action(editor)
    // apply updates memory at once, writes to disk in the background and reports no result.
    editor.apply()
}

fun SharedPreferences.putObject(key: String, obj: Any?){
    // A null object is stored as an empty string, which getObject turns back into null.
    putString(key,obj?.toJson() ?: "")
}

inline fun <reified T> SharedPreferences.getObject(key: String): T? {
    val jsonStr = getString(key,null)
    if (jsonStr.isNullOrEmpty()) {
        return null
    }
    return getString(key,null)?.let {
        // The anonymous TypeToken keeps T's generic arguments, which needs a reified T.
        GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            .fromJson<T>(it, object : TypeToken<T>() {}.type)
    }
}

fun SharedPreferences.putString(key: String, value: String) {
    edit {
        // Inside the lambda the receiver is the Editor, so this calls the Editor's own putString,
        // not this extension.
        putString(key, value)
    }
}

fun SharedPreferences.putInt(key: String, value: Int) {
    edit {
        putInt(key, value)
    }
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit {
        putBoolean(key, value)
    }
}

fun SharedPreferences.putFloat(key: String, value: Float) {
    edit {
        putFloat(key, value)
    }
}

fun SharedPreferences.putLong(key: String, value: Long) {
    edit {
        putLong(key, value)
    }
}

fun SharedPreferences.putStringSet(key: String, value: Set<String>) {
    edit {
        putStringSet(key, value)
    }
}

fun SharedPreferences.clear(key: String) {
    edit {
        remove(key)
    }
}

fun SharedPreferences.clear() {
    edit {
        clear()
    }
}
