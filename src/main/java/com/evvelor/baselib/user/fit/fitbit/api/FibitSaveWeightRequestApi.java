/*
 * Describes a weight log request: chainable setters fill the weight, date and time fields, and the
 * user id set through setFibitUid is placed into the path.
 */
package com.evvelor.baselib.user.fit.fitbit.api;

import com.hjq.http.config.IRequestApi;

public class FibitSaveWeightRequestApi implements IRequestApi{

    private String weight;
    private String date;
    private String time;
    private String fibitUid;


    public FibitSaveWeightRequestApi setFibitUid(String fibitUid){
        this.fibitUid = fibitUid;
        return this;
    }
    public FibitSaveWeightRequestApi setWeight(String weight){
        this.weight = weight;
        return this;
    }

    public FibitSaveWeightRequestApi setDate(String date){
        this.date = date;
        return this;
    }

    public FibitSaveWeightRequestApi setTime(String time){
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        // setFibitUid must come before this call; otherwise the path reads
        // 1/user/null/body/log/weight.json.
        return "1/user/"+fibitUid+"/body/log/weight.json";
    }


}
