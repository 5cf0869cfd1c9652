/*
 * Checks filtering and sorting on a named Realm file. Three blood-pressure objects are written in
 * one transaction. The one marked deleted, c with sys 150, is excluded, and the other two come
 * back by sys from highest to lowest, 130 then 110.
 */
package com.jalrelia.db

import android.app.Application
import com.jalrelia.db.bp.bean.BpmData
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class) // the database alone, without MainApp's start-up
class RealmStandInTest {

    @Test
    fun queriesStoredObjectsWithFilterAndSort() {
        // The configuration names a file on disk rather than an in-memory Realm.
        val config = RealmConfiguration.Builder().name("realm-stand-in-test.realm").build()
        val realm = Realm.getInstance(config)
        realm.executeTransaction { r ->
            listOf(Triple("a", 130, false), Triple("b", 110, false), Triple("c", 150, true)).forEach { (id, sys, deleted) ->
                r.copyToRealmOrUpdate(BpmData().apply { this.id = id; this.sys = sys; this.dia = 80; this.isDelete = deleted })
            }
        }

        val found = realm.where(BpmData::class.java)
            .equalTo("isDelete", false)
            .sort("sys", Sort.DESCENDING)
            .findAll()

        assertEquals(listOf("a", "b"), found.map { it.id })
        assertEquals(listOf(130, 110), found.map { it.sys })
        realm.close()
    }
}
