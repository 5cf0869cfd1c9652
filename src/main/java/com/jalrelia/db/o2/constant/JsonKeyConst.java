/*
 * Holds only string constants used as JSON keys or column names, with no logic. Several values
 * equal column names declared in O2Device ("mSN", "mFileVer", "deviceId", "isInfoUpload"). Some
 * constants share one value: deviceId and deviceIdInDetail are both "deviceId", and resourceId,
 * resourceIdInDetail and resourceIdInList are all "resourceId".
 */
package com.jalrelia.db.o2.constant;

public class JsonKeyConst {

    /**
     * 用户ID
     */
    public static final String userId = "userId";

    /*
     * 返回设备状态部分 {
     */
    /**
     * 设备列表: deviceList
     */
    public static final String deviceList = "deviceList";
    /**
     * 设备SN: deviceSn
     */
    public static final String deviceSn = "deviceSn";
    /**
     * 设备: device
     */
    public static final String Device = "device";
    /*
     * }设备状态部分
     */

    public static final String resouceList = "resouceList";
    /**
     * resourceIdInDetail and resourceIdInList hold this same "resourceId" value.
     */
    public static final String resourceId = "resourceId";
    public static final String ResourceVersion = "resourceVersion";

    public static final String ResourceData = "resourceData";

    // membership状态

    public static final String expireAt = "expire_at";

    /**
     * expireAt and hasTrial use snake_case values, unlike the camelCase keys around them.
     */
    public static final String hasTrial = "has_trial";

    public static final String membership = "membership";
    /**
     * 是否已被删除标志
     */
    public static final String isDeleted = "isDeleted";
    public static final String deviceId = "deviceId";
    public static final String recordDate = "recordDate";
    public static final String ID = "mId";
    /**
     * Equals O2Device's primary-key column name and the column getSleepData filters SleepData on;
     * mSnInSleepData repeats the same "mSN".
     */
    public static final String SN = "mSN";
    public static final String fileVer = "mFileVer";
    public static final String deviceJson = "deviceJson";

    public static final String ResourceDetail = "resourceDetail";
    public static final String deviceIdInDetail = "deviceId";
    public static final String resourceIdInDetail = "resourceId";
    public static final String SnInResDetail = "sn";
    public static final String deviceDetailID = "id";
    public static final String deviceName = "deviceName";
    public static final String isDataUploaded = "mIsUploaded";
    /**
     * 表记录数据是否已上传到服务端
     */
    public static final String isInfoUpload = "isInfoUpload";

    // sleepDataList部分key

    public static final String Count = "count";
    public static final String Total = "total";
    public static final String HasMore = "hasMore";
    public static final String resourceIdInList = "resourceId";
    public static final String mSnInSleepData = "mSN";
    public static final String mFileName = "mFileName";

    public static final String name = "name";

}
