package com.evvelor.lib.duoek.model;

import io.realm.annotations.RealmModule;

/**
 * The Realm schema of the DuoEK and VBeat screens: every model class of this library.
 */
@RealmModule(library = true, allClasses = true)
public class DuoEKLibraryModule {
}
