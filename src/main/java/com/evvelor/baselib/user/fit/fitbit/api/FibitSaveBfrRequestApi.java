/*
 * Describes a body-fat log request: chainable setters fill the fat, date and time fields, and the
 * user id set through setFibitUid is placed into the path.
 */
package com.evvelor.baselib.user.fit.fitbit.api;

import com.hjq.http.config.IRequestApi;

public class FibitSaveBfrRequestApi implements IRequestApi {
    private String date;
    private String fat;
    private String time;
    private String fibitUid;


    public FibitSaveBfrRequestApi setFibitUid(String fibitUid){
        this.fibitUid = fibitUid;
        return this;
    }
    public FibitSaveBfrRequestApi setFat(String fat){
        this.fat = fat;
        return this;
    }

    public FibitSaveBfrRequestApi setDate(String date){
        this.date = date;
        return this;
    }

    public FibitSaveBfrRequestApi setTime(String time){
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        // setFibitUid must come before this call; otherwise the path reads
        // 1/user/null/body/log/fat.json.
        return "1/user/"+fibitUid+"/body/log/fat.json";
    }
}
