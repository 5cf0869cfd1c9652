package com.jalrelia.db.room.config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 个人配置配置实体类
 */
@Entity(tableName = "device_personal_config")
data class DevicePersonalConfig(
    @PrimaryKey
    val id: Int, // 配置ID
    val branchCode: String, // 所属分支编码
    val brandSubject: String, // 品牌主体
    val productType: Int, // 产品类型
    val deviceMode: String, // 机器型号
    val deviceName: String, // 设备名称
    val blueToothName: String, // 蓝牙名称
    val materialNo: String, // 物料编码
    val snLength: String, // SN长度
    val remark: String, // 配置说明
    val realTimeLogoFlag: Boolean, // 是否启用实时Logo
    val realTimeLogoUrl: String, // 实时Logo链接
    val myPageHelpFlag: Boolean, // 是否启用帮助页面
    val myPageHelpUrl: String, // 帮助页面链接
    val visitWebsiteFlag: Boolean, // 是否启用访问官网
    val websiteUrl: String, // 官网链接
    val memberCenterFlag: Boolean, // 是否启用会员中心
    val afterSaleEmail: String, // 售后邮箱
    val createTime: String, // 创建时间
    val updateTime: String, // 更新时间
    val isDeleted: Boolean // 是否删除
)
