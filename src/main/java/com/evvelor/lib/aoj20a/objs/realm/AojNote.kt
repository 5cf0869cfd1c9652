/*
 * Saves and removes notes in the application's Realm database through asynchronous transactions
 * keyed by the note text. After a transaction succeeds, the caller's Runnable is posted to the
 * given Handler.
 */
package com.evvelor.lib.aoj20a.objs.realm

import android.os.Handler

import com.evvelor.lib.oxysmart.OxySmartApplication

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class AojNote : RealmObject() {
    @PrimaryKey
    var note: String = ""
    var date: Date = Date()

    companion object {
        // Inserts the note, or updates the stored one with the same text; failures are only
        // printed and the runnable is not posted.
        fun create(data: AojNote, handler: Handler, runnable: Runnable) {
            OxySmartApplication.oxySmartRealm.executeTransactionAsync(
                    { realm -> realm.copyToRealmOrUpdate(data) },
                    {
                        // Runs the caller's callback on the handler's thread after the write
                        // commits.
                        handler.post(runnable)
                    })
                    { it.printStackTrace() }
        }

        fun delete(note: String, handler: Handler, runnable: Runnable) {
            OxySmartApplication.oxySmartRealm.executeTransactionAsync({ realm ->
                realm.where(AojNote::class.java).equalTo("note", note).findAll().deleteAllFromRealm()
            },
                    {
                        handler.post(runnable)
                    },
                    {
                        it.printStackTrace()
                    })
        }

    }
}
