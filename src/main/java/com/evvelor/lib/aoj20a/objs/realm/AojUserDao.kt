package com.evvelor.lib.aoj20a.objs.realm

import android.os.Handler
import com.evvelor.lib.oxysmart.OxySmartApplication

object AojUserDao {

    /**
     * Add a new user.
     * @param user An object that stores the new user.
     * @param handler main thread handler to perform runnable.
     * @param runnable executive task.
     */
    fun create(user: AojUser, handler: Handler, runnable: Runnable) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync( {
            // The passed object is only a template. It keeps id -1, and the managed copy gets max
            // id plus one, or 0 for the first user.
            if (user.id == -1L){
                val id = it.where(AojUser::class.java).max("id")?.toLong()?.plus(1)?: 0
                it.createObject(AojUser::class.java, id).also { u ->
                    u.name = user.name
                    u.gender = user.gender
                    u.age = user.age
                    // Status is reset to 0 on both create and update, whatever the caller passed.
                    u.status = 0
                }
            }
        }, {
            handler.post(runnable)
        }, { it.printStackTrace()})
    }

    /**
     * Update a user.
     * @param user An object stores the user after updating.
     * @param handler main thread handler to perform runnable.
     * @param runnable executive task.
     */
    fun update(user: AojUser, handler: Handler, runnable: Runnable) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync( {
            if (user.id != -1L){
                // If no user has this id, nothing changes, but the runnable is still posted.
                it.where(AojUser::class.java).equalTo("id", user.id).findFirst().also { u ->
                    u?.name = user.name
                    u?.gender = user.gender
                    u?.age = user.age
                    u?.status = 0
                }
            }
        }, {
            handler.post(runnable)
        }, { it.printStackTrace()})
    }

    /**
     * Delete a user.
     * @param id the id of the user to delete
     * @param handler main thread handler to perform runnable.
     * @param runnable executive task.
     */
    fun deleteUser(id: Long, handler: Handler, runnable: Runnable){
        OxySmartApplication.oxySmartRealm.executeTransactionAsync( {
            val o = it.where(AojUser::class.java).equalTo("id", id).findFirst()
            // Records that linked to this user are left with a null user. Run
            // AojTempDao.delete(userId) first if those records should go as well.
            o?.deleteFromRealm()
        }, {
            handler.post(runnable)
        }, { it.printStackTrace()})
    }

}
