/*
 * Extension that reports whether a UserData profile is filled in; name, gender and birthday are
 * always required, while height and weight are required only when isAll is true.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.UserData

fun UserData.checkUserInfoComplete(isAll: Boolean = true): Boolean{
    if(this.name.isEmpty()){
        return false
    }
    if(this.gender.isEmpty()){
        return false
    }
    if(this.birthday.isEmpty()){
        return false
    }
    if(isAll == true){
        // The text "0" counts as unset as well as empty, so a height of "0" fails the check.
        if(this.height.isEmpty() || this.height == "0"){
            return false
        }
        if(this.weight.isEmpty() || this.weight == "0"){
            return false
        }
    }
    return true
}
