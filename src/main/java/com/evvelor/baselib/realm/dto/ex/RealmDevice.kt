/*
 * Holds one device's identity and version details as a Realm object keyed by name, with a getter
 * and setter pair for every field. Objects are either filled through the setters or built at once
 * from a device's JSON description, whose keys the second constructor maps onto the fields.
 */
package com.evvelor.baselib.realm.dto.ex

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class RealmDevice: RealmObject{
    /**
     * Matches the PRIMARY_KEY column the migration creates for RealmDevice.
     */
    @PrimaryKey
    @JvmField var name:String?=null;

    @JvmField var region:String?=null;
    @JvmField var model:String?=null;
    @JvmField var hardwareVer:String?=null;
    @JvmField var softwareVer:Int=0;
    @JvmField var languageVer:Int=0;
    @JvmField var curLanguage:String?=null;
    @JvmField var spcpVer:String?=null;
    @JvmField var fileVer:String?=null;
    /**
     * Filled from the JSON key Application, not from a key named Mode.
     */
    @JvmField var mode:String?=null;
    @JvmField var sn:String?=null;
    @JvmField var branchCode:String?=null;

    fun getName():String?{ return name; };
    fun setName(name:String?){ this.name=name; };

    fun getRegion():String?{ return region; };
    fun setRegion(region:String?){ this.region=region; };

    fun getModel():String?{ return model; };
    fun setModel(model:String?){ this.model=model; };

    fun getHardwareVer():String?{ return hardwareVer; };
    fun setHardwareVer(hardwareVer:String?){ this.hardwareVer=hardwareVer; };

    fun getSoftwareVer():Int{ return softwareVer; };
    fun setSoftwareVer(softwareVer:Int){ this.softwareVer=softwareVer; };

    fun getLanguageVer():Int{ return languageVer; };
    fun setLanguageVer(languageVer:Int){ this.languageVer=languageVer; };

    fun getCurLanguage():String?{ return curLanguage; };
    fun setCurLanguage(curLanguage:String?){ this.curLanguage=curLanguage; };

    fun getSpcpVer():String?{ return spcpVer; };
    fun setSpcpVer(spcpVer:String?){ this.spcpVer=spcpVer; };

    fun getFileVer():String?{ return fileVer; };
    fun setFileVer(fileVer:String?){ this.fileVer=fileVer; };

    fun getMode():String?{ return mode; };
    fun setMode(mode:String?){ this.mode=mode; };

    fun getSn():String?{ return sn; };
    fun setSn(sn:String?){ this.sn=sn; };

    fun getBranchCode():String?{ return branchCode; };
    fun setBranchCode(branchCode:String?){ this.branchCode=branchCode; };

    /**
     * No-argument constructor that Realm uses when it creates objects while reading them back.
     */
    constructor()

    /**
     * name comes from the parameter, not the JSON; each of the eleven keys is read with getString
     * or getInt, which throw JSONException when a key is missing, and getInt also accepts a
     * numeric string such as "3".
     */
    constructor(name:String?,deviceJson:JSONObject){
        setName(name);
        setRegion(deviceJson.getString("Region"));
        setModel(deviceJson.getString("Model"));
        setHardwareVer(deviceJson.getString("HardwareVer"));
        setSoftwareVer(deviceJson.getInt("SoftwareVer"));
        setLanguageVer(deviceJson.getInt("LanguageVer"));
        setCurLanguage(deviceJson.getString("CurLanguage"));
        setSpcpVer(deviceJson.getString("SPCPVer"));
        setFileVer(deviceJson.getString("FileVer"));
        setMode(deviceJson.getString("Application"));
        setSn(deviceJson.getString("SN"));
        setBranchCode(deviceJson.getString("BranchCode"));
    }
}
