package com.jalrelia.db.duoek.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PC80Data : RealmObject() {

    /**
     * The primary key must be unique, so two rows saved with the default -1 would clash.
     */
    @PrimaryKey
    var id = -1L     //数据主键

    var createdTime = 0L   //创建时间

    var year = 0       //日期的年
    var month = 0      //日期的月
    var day = 0        //日期的日
    var hour = 0       //日期的时
    var minute = 0     //日期的分
    var second = 0     //日期的秒

    var filterMode = 0 //滤波模式
    var result = 0     //检测结果
    var resultMess = ""  //检测结果 文字描述
    var hr = 0         //测量心率
    var ecgLength = 0  //测量心电数据长度
    var ecgData = ByteArray(0)   //心电数据
    var remark = "" //备注

    var uploaded = false  //是否已经上传
    var uploading = false

    var deleted = false   //是否删除

    var status = 0
}
