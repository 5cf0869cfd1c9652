/*
 * Marks a Realm library module that includes every model class here.
 */
package com.evvelor.lib.bodyfat.objs.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class BFRealmModule
