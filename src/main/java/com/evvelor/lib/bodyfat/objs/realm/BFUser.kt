/*
 * Realm model for a user, with companion helpers that add, edit and soft-delete users in async
 * transactions on BFApplication.bodyFatRealm and then post a callback through a Handler. The
 * companion field currentUserId holds the selected user, and add and delete update it.
 */
package com.evvelor.lib.bodyfat.objs.realm

import android.os.Handler
import com.evvelor.lib.bodyfat.BFApplication
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import java.util.Date

open class BFUser : RealmObject() {
    @PrimaryKey
    var id: Long = -1L
    var name: String = ""
    var date: Date = Date()
    var gender: Byte = 0
    /**
     * Counts full years between date and now; a year is taken off when the birthday has not yet
     * come this year.
     */
    val age: Int
    get() {
        val now = Date()
        var years = now.year - date.year
        // E.g. born 20 June 2000 and checked on 10 June 2024: 2024 minus 2000 gives 24, the month
        // is equal and the day is earlier, so the age is 23.
        if (now.month < date.month || (now.month == date.month && now.date < date.date)) years--
        return years
    }

    var height: Short = 0

    var status: Byte = 0    // 0: exist, 1: deleted

    companion object {
        /**
         * Starts at -1, meaning no user is selected; the value is kept only in memory.
         */
        var currentUserId: Long = -1

        // add user
        fun add(user: BFUser, handler: Handler, runnable: Runnable) {
            // The new id is the current maximum plus one, or 0 on an empty table; e.g. a maximum
            // of 4 gives 5.
            BFApplication.bodyFatRealm.executeTransactionAsync({ realm ->
                val id = realm.where(BFUser::class.java).max("id")?.toLong()?.plus(1) ?: 0L
                var newUser = realm.createObject(BFUser::class.java, id)

                newUser.name = user.name
                newUser.gender = user.gender
                newUser.date = user.date
                newUser.height = user.height
                newUser.status = 0

                // Only a user added while no user is selected becomes current.
                if (currentUserId == -1L) {
                    currentUserId = newUser.id
                }
            }, {
                // Runs on the handler's thread after commit; on error it is printed and the runnable is still posted.
                handler.post(runnable)
            }, { error ->
                error.printStackTrace()
                handler.post(runnable)
            })
        }

        // update user
        fun update(id: Long, user: BFUser, handler: Handler, runnable: Runnable) {
            // A missing id makes the transaction a no-op; on error only the stack trace is printed
            // and the runnable is not posted.
            BFApplication.bodyFatRealm.executeTransactionAsync({ realm ->
                var targetUser = realm.where(BFUser::class.java).equalTo("id", id).findFirst()

                targetUser?.apply {
                    name = user.name
                    gender = user.gender
                    date = user.date
                    height = user.height
                }
            }, {
                handler.post(runnable)
            }, { error -> error.printStackTrace() })
        }

        // del user
        fun delete(id: Long, handler: Handler, runnable: Runnable) {
            BFApplication.bodyFatRealm.executeTransactionAsync({ realm ->
                var targetUser = realm.where(BFUser::class.java).equalTo("id", id).findFirst()
                // Soft delete: the row stays, and status 1 marks it deleted.
                targetUser?.let { it.status = 1 }

                // This query runs after the status change in the same transaction, so the deleted
                // user is excluded; it picks the lowest remaining id.
                val nextUser = realm.where(BFUser::class.java).equalTo("status", 0.toByte()).sort("id", Sort.ASCENDING).findFirst()

                if (id == currentUserId) {
                    currentUserId = nextUser?.id ?: -1L
                }
            }, {
                handler.post(runnable)
            }, { error -> error.printStackTrace() })
        }
    }
}
