/*
 * Declares a Realm library module that covers all the Realm model classes in this library.
 */
package com.evvelor.lib.oxysmart.objs.realm

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class OxySmartRealmModule
