/*
 * Declares the Retrofit endpoints for creating, listing and deleting links and their shares. Each
 * returns an RxJava Observable of the raw response body, which the caller must parse. Form-encoded
 * calls send their @Field values as url-encoded body pairs, and path calls put the id into the
 * URL.
 */
package com.evvelor.remotelinkerlib.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetworkRequest {

    @FormUrlEncoded
    @POST("/link/code/accept")
    Observable<ResponseBody> acceptShare(@Field("code") String code);

    /**
     * Only this endpoint takes the Authorization and Content-Type headers on each call, along with
     * a prebuilt body.
     */
    @POST("/link/check")
    Observable<ResponseBody> check(
            @Header("Authorization") String auth,
            @Header("Content-Type") String type,
            @Body RequestBody body);

    @POST("/link/delete/{link_id}")
    Observable<ResponseBody> deleteLinker(@Path("link_id") String linkId);

    @GET("/link/share/delete/{share_id}")
    Observable<ResponseBody> deleteShare(@Path("share_id") String shareId);

    @FormUrlEncoded
    @POST("/link/create")
    Observable<ResponseBody> createLinker(@Field("deivce_name") String deviceName, @Field("device_sn") String deviceSN, @Field("branch_code") String deviceType);

    @GET("/link/share/byUser")
    Observable<ResponseBody> searchAllLinker();

    @GET("/link/share/byLink/{link_id}")
    Observable<ResponseBody> searchLinkerAllShare(@Path("link_id") String linkId);

    @GET("/link/code/create/{link_id}")
    Observable<ResponseBody> createShareCode(@Path("link_id") String linkId);
}
