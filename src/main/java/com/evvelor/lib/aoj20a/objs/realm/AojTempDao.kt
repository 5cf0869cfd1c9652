package com.evvelor.lib.aoj20a.objs.realm

import android.os.Handler
import com.evvelor.lib.aoj20a.objs.AojTempParam
import com.evvelor.lib.aoj20a.objs.AojTempRecord
import com.evvelor.lib.oxysmart.OxySmartApplication

object AojTempDao {
    /**
     * Create a history measurement record.
     * @param tempParam measured temperatures and mode.
     * @param handler main thread handler to perform runnable.
     * @param runnable executive task.
     * */
    fun create(tempParam: AojTempParam, handler: Handler, runnable: Runnable) {
        // Runs on a background thread. Only a successful commit posts the runnable to the handler.
        // A failure is only printed, so the caller is never notified.
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ r ->
            val p = r.where(AojTemp::class.java).max("id")
            // The next id is the largest stored id plus one, or 0 when the table is empty. For
            // example, a max of 41 gives 42. It is read inside the transaction, so it sees every
            // committed row.
            val id = p?.toLong()?.plus(1) ?: 0
            r.createObject(AojTemp::class.java, id).also {
                it.temp0 = tempParam.temp0
                it.temp1 = tempParam.temp1
                it.mode = tempParam.mode
                it.setCelsiusTemp()
                it.setFahrenheitTemp()
            }
        }, {
            handler.post(runnable)
        }) { it.printStackTrace() }
    }

    /**
     * Create a history measurement record from a stored device record.
     * @param tempRecord a record with its date and time.
     * */
    fun create(tempRecord: AojTempRecord) {
        // There are no success or error callbacks here, so the caller cannot tell when this write
        // finishes or whether it fails.
        OxySmartApplication.oxySmartRealm.executeTransactionAsync { r ->
            val p = r.where(AojTemp::class.java).max("id")
            val id = p?.toLong()?.plus(1) ?: 0
            r.createObject(AojTemp::class.java, id).also {
                // Unlike the live-measurement create, this one sets the date and time from the
                // device record and leaves mode unset.
                it.setDateTime(tempRecord.year, tempRecord.month, tempRecord.day, tempRecord.hour, tempRecord.minute)
                it.temp0 = tempRecord.temp0
                it.temp1 = tempRecord.temp1
                it.setCelsiusTemp()
                it.setFahrenheitTemp()
            }
        }
    }

    /**
     * Create history records in batches.
     * @param list records to persist
     * @param handler main thread handler to perform runnable.
     * @param runnable executive task.
     * */
    fun createBatch(list: List<AojTempRecord>, handler: Handler, runnable: Runnable) {
        // An empty list still posts the runnable, so callers waiting on completion always proceed.
        if (list.isEmpty()) {
            handler.post(runnable)
            return
        }
        // The transaction reads the max id and assigns consecutive ids from that point: with a
        // max of 9, three records get 10, 11 and 12.
        val objects: MutableList<AojTemp> = ArrayList()
        for (tempTrendRecord in list) {
            val o = AojTemp()
            o.setDateTime(
                tempTrendRecord.year,
                tempTrendRecord.month,
                tempTrendRecord.day, tempTrendRecord.hour, tempTrendRecord.minute
            )
            o.temp0 = tempTrendRecord.temp0
            o.temp1 = tempTrendRecord.temp1
            o.setCelsiusTemp()
            o.setFahrenheitTemp()
            objects.add(o)
        }
        // copyToRealmOrUpdate replaces any stored row that already has one of these ids.
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ r ->
            var next = r.where(AojTemp::class.java).max("id")?.toLong()?.plus(1) ?: 0L
            for (o in objects) o.id = next++
            r.copyToRealmOrUpdate(objects)
        }, {
            handler.post(runnable)
        }) { it.printStackTrace() }
    }

    /**
     * Update user note field of a given record.
     * */
    fun update(id: Long, note: String, handler: Handler, runnable: Runnable) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ r ->
            val o = r.where(AojTemp::class.java).equalTo("id", id).findFirst()
            // If no record has this id, nothing changes, but the runnable is still posted.
            o?.note = note
        }, {
            handler.post(runnable)
        }) { it.printStackTrace() }
    }

    /**
     * Update the user a record belongs to.
     * */
    fun update(id: Long, userId: Long, handler: Handler, runnable: Runnable) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ r ->
            val o = r.where(AojTemp::class.java).equalTo("id", id).findFirst()
            val p = r.where(AojUser::class.java).equalTo("id", userId).findFirst()
            // If no user has userId, p is null and the record ends up with no user.
            o?.user = p
        }, {
            handler.post(runnable)
        }) { it.printStackTrace() }
    }

    /**
     * Set a record user to null.
     * */
    fun setNonUser(id: Long, handler: Handler, runnable: Runnable) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ r ->
            val o = r.where(AojTemp::class.java).equalTo("id", id).findFirst()
            o?.user = null
        }, {
            handler.post(runnable)
        }) { it.printStackTrace() }
    }


    /**
     * Delete all records that belong to a given user.
     *
     * @param userId id the user passed in.
     * @param handler main thread handler to perform runnable.
     * @param runnable executive task.
     * */
    fun delete(userId: Long, handler: Handler, runnable: Runnable) {
        // This matches through the user link, so records without a user are never deleted here.
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ r ->
            r.where(AojTemp::class.java).equalTo("user.id", userId).findAll().deleteAllFromRealm()
        }, {
            handler.post(runnable)
        }) { it.printStackTrace() }
    }
}
