/*
 * Injects view models shared between activities and fragments into annotated fields by reflection.
 * Each scope name maps to one VMStore in vMStores, created on first use. The host is registered
 * with that store, ViewModelProvider then returns the store's existing instance of the class or
 * builds one with VMFactory, and the field is set. One pair of overloads takes a class and a scope
 * name and fills the HomeVMScope fields with that name. The other pair takes no arguments and
 * fills every VMScope field using the field's own type.
 */
package com.evvelor.baselib.mvvm.share

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils

/**
 * Global map from scope name to store; VMStore removes an entry itself once the last host of that
 * scope is destroyed.
 */
val vMStores = HashMap<String, VMStore>()
fun <T : ViewModel> ComponentActivity.injectShareViewModel(modelClass: Class<T>, scopeName: String) {
    ReflectUtil.getAllFields(this.javaClass).forEach {
        val vmScope = it.getAnnotation(HomeVMScope::class.java)
        if (vmScope != null) {
            LogUtils.d("scope = ${vmScope.scopeName} scopeName=$scopeName")
            if (vmScope.scopeName == scopeName) {
                val name = vmScope.scopeName
                // For example, an activity and its fragment both inject scope "home": the first
                // call creates the store, the second finds it, and both get the same view model
                // from it.
                val vmStore: VMStore = if (vMStores.keys.contains(name)) {
                    vMStores[name]!!
                } else {
                    VMStore().also { vMStores[name] = it }
                }
                // Registering ties the store's lifetime to this host, so it is cleared only after
                // every host sharing the scope is destroyed.
                vmStore.register(this)
                val vm = ViewModelProvider(vmStore, VMFactory()).get(modelClass)
                LogUtils.d("injectHomeViewModel vm = $vm, name = ${vm.javaClass.name}")
                it.isAccessible = true // the scoped fields are private (Kotlin property backing fields)
                // Every matching field receives an instance of modelClass, so each such field must
                // have a type that accepts it, or set throws.
                it.set(this, vm)
            }
        }
    }
}

/**
 * Fragment counterpart of the activity version; both use the same vMStores map, so an activity and
 * a fragment can share one instance.
 */
fun <T : ViewModel> Fragment.injectShareViewModel(modelClass: Class<T>, scopeName: String) {
    ReflectUtil.getAllFields(this.javaClass).forEach {
        val vmScope = it.getAnnotation(HomeVMScope::class.java)
        if (vmScope != null) {
            if (vmScope.scopeName == scopeName) {
                val name = vmScope.scopeName
                val vmStore: VMStore = if (vMStores.keys.contains(name)) {
                    vMStores[name]!!
                } else {
                    VMStore().also { vMStores[name] = it }
                }
                vmStore.register(this)
                val vm = ViewModelProvider(vmStore, VMFactory()).get(modelClass)
                LogUtils.d("injectShareViewModel vm = $vm, name = ${vm.javaClass.name}")
                it.isAccessible = true // the scoped fields are private (Kotlin property backing fields)
                it.set(this, vm)
            }
        }
    }
}

fun ComponentActivity.injectShareViewModel() {
    ReflectUtil.getAllFields(this.javaClass).forEach {
        val vmScope = it.getAnnotation(VMScope::class.java)
        if (vmScope != null) {
            val name = vmScope.scopeName
            val vmStore: VMStore = if (vMStores.keys.contains(name)) {
                vMStores[name]!!
            } else {
                VMStore().also { vMStores[name] = it }
            }
            vmStore.register(this)
            // The field's declared type is the class key, so two VMScope fields of the same type
            // in one scope receive the same instance.
            val vm = ViewModelProvider(
                vmStore,
                VMFactory()
            ).get(it.type as Class<ViewModel>)
            LogUtils.d("injectShareViewModel vm = $vm")
            it.isAccessible = true // the scoped fields are private (Kotlin property backing fields)
            it.set(this, vm)
        }
    }
}

fun Fragment.injectShareViewModel() {
    ReflectUtil.getAllFields(this.javaClass).forEach {
        val vmScope = it.getAnnotation(VMScope::class.java)
        if (vmScope != null) {
            val name = vmScope.scopeName
            val vmStore: VMStore = if (vMStores.keys.contains(name)) {
                vMStores[name]!!
            } else {
                VMStore().also { vMStores[name] = it }
            }
            vmStore.register(this)
            val vm = ViewModelProvider(
                vmStore,
                VMFactory()
            ).get(it.type as Class<ViewModel>)
            LogUtils.d("injectShareViewModel vm = $vm")
            it.isAccessible = true // the scoped fields are private (Kotlin property backing fields)
            it.set(this, vm)
        }
    }
}

/** The same, with the activity or fragment passed first (as most callers write it). */
@JvmName("injectShareViewModelOf")
fun <T : ViewModel> injectShareViewModel(activity: ComponentActivity, modelClass: Class<T>, scopeName: String) = activity.injectShareViewModel(modelClass, scopeName)

@JvmName("injectShareViewModelOf")
fun <T : ViewModel> injectShareViewModel(fragment: Fragment, modelClass: Class<T>, scopeName: String) = fragment.injectShareViewModel(modelClass, scopeName)

@JvmName("injectShareViewModelOf")
fun injectShareViewModel(activity: ComponentActivity) = activity.injectShareViewModel()

@JvmName("injectShareViewModelOf")
fun injectShareViewModel(fragment: Fragment) = fragment.injectShareViewModel()
