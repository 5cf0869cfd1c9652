/*
 * Maps numeric result codes to string resource ids from com.evvelor.common.R that describe them to
 * the user. Each constant holds the code in value and its message in des. Declaration order does
 * not follow numeric order, so a code has to be matched against value, not against ordinal.
 */
package com.evvelor.baselib.net

import com.evvelor.common.R

/**
 * Several distinct values share one des, so the shown message alone cannot identify which code
 * occurred.
 */
enum class ResCode(val value: Int, val des: Int) {

    //200 成功
    CODE_200(200, R.string.success),

    //500 系统异常
    CODE_500(500, R.string.sys_abnormal),

    //10001 服务码已绑定
    CODE_10001(10001, R.string.service_code_has_been_bound),

    //10002 服务码不存在
    CODE_10002(10002, R.string.service_code_does_not_exist),

    //10003 充值失败
    CODE_10003(10003, R.string.recharge_failed),

    /**
     * Codes 20001 to 20005 all show the generic error text.
     */
    CODE_20001(20001, R.string.error),

    CODE_20002(20002, R.string.error),

    CODE_20003(20003, R.string.error),

    CODE_20004(20004, R.string.error),

    CODE_20005(20005, R.string.error),

    /**
     * 20006, 20013, 90006, 90013, 90015 and 91004 all share the file_error text.
     */
    CODE_20006(20006, R.string.file_error),

    //20007 无需升级
    CODE_20007(20007, R.string.no_update_is_required),

    //20008 版本信息错误
    CODE_20008(20008, R.string.version_information_error),

    //20009 版本信息错误
    CODE_20009(20009, R.string.version_information_error),

    //20010 必须升级到强制升级版本
    CODE_20010(20010, R.string.forced_upgrade_required),

    //20011 版本错误
    CODE_20011(20011, R.string.version_error),

    //20012 设备未绑定
    CODE_20012(20012, R.string.device_is_not_bound),

    CODE_20013(20013, R.string.file_error),

    //20014 不能操作
    CODE_20014(20014, R.string.cannot_be_operated),

    //20015 必填项不能为空
    CODE_20015(20015, R.string.mandatory_fields_cannot_empty),

    CODE_20016(20016, R.string.error),

    //20017 当前设备已绑定
    CODE_20017(20017, R.string.device_has_bound),

    /**
     * 403 maps to the token-expiry message and sits between 20017 and 600 in the list.
     */
    CODE_403(403, R.string.token_has_expired),

    //600 验证码已过期
    CODE_600(600, R.string.verification_code_expired),

    //601 验证码错误
    CODE_601(601, R.string.verification_code_error),

    //602 验证码发送失败
    CODE_602(602, R.string.verification_code_sending_error),

    //701 邮箱已存在
    CODE_701(701, R.string.email_exist),

    //702 注册失败
    CODE_702(702, R.string.registration_error),

    /**
     * 734, 735 and 739 each have a tip resource named after their own code.
     */
    CODE_734(734, R.string.code_734_tip),

    CODE_735(735, R.string.code_735_tip),

    CODE_739(739, R.string.code_739_tip),

    //802 原密码错误
    CODE_802(802, R.string.incorrect_password),

    //805 用户不存在
    CODE_805(805, R.string.user_does_not_exist),

    //806 主用户不存在
    CODE_806(806, R.string.primary_user_does_not_exist),

    //807 子用户不存在
    CODE_807(807, R.string.sub_user_does_not_exist),

    //808 生日不能为空
    CODE_808(808, R.string.birthday_cannot_empty),

    //900 姓名不能为空
    CODE_900(900, R.string.name_cannot_empty),

    //901 用户姓名已存在
    CODE_901(901, R.string.name_already_exists),

    /**
     * 902 maps to the birthday-date error text.
     */
    CODE_902(902, R.string.birthday_date_error),

    //903 用户信息不完整
    CODE_903(903, R.string.incomplete_user_information),

    //904 用户信息不正确
    CODE_904(904, R.string.user_information_error),

    /**
     * 905 and 906, like 20016, fall back to the generic error text.
     */
    CODE_905(905, R.string.error),

    CODE_906(906, R.string.error),

    //907 分享码不存在或失效
    CODE_907(907, R.string.share_code_invalid),

    //908 自己不能分享给自己
    CODE_908(908, R.string.can_not_share_with_yourself),

    /**
     * 910 through 938 mostly use tip resources named after their own code.
     */
    CODE_910(910, R.string.code_910_tip),

    //915 密码错误次数太多
    CODE_915(915, R.string.pwd_error_times_more),

    CODE_917(917, R.string.code_917_tip),

    CODE_919(919, R.string.code_919_tip),

    CODE_920(920, R.string.code_920_tip),

    CODE_921(921, R.string.code_921_tip),

    CODE_922(922, R.string.code_922_tip),

    CODE_923(923, R.string.code_923_tip),

    CODE_924(924, R.string.code_924_tip),

    CODE_930(930, R.string.code_930_tip),

    /**
     * 933 reuses the 930 tip resource instead of having one of its own.
     */
    CODE_933(933, R.string.code_930_tip),

    CODE_938(938, R.string.code_938_tip),

    //90001 文件格式错误
    CODE_90001(90001, R.string.file_format_error),

    //90004 获取报告失败
    CODE_90004(90004, R.string.failed_get_report),

    //90005 文件已上传
    CODE_90005(90005, R.string.file_has_uploaded),

    //90006 文件错误
    CODE_90006(90006, R.string.file_error),

    //90007 分析失败
    CODE_90007(90007, R.string.analysis_failed),

    //90008 正在分析
    CODE_90008(90008, R.string.analyzing),

    //90009 数据已分析
    CODE_90009(90009, R.string.data_has_analyzed),

    //90010 分析次数已用完
    CODE_90010(90010, R.string.insufficient_analysis_times),

    //90011 无可用的数据
    CODE_90011(90011, R.string.no_available_ecg_file),

    //90012 删除失败
    CODE_90012(90012, R.string.failed_delete_ecg_data),

    CODE_90013(90013, R.string.file_error),

    //90014 AI分析服务暂停
    CODE_90014(90014, R.string.ai_services_suspended),

    CODE_90015(90015, R.string.file_error),

    /**
     * The list ends without a semicolon because the enum declares no members after its constants.
     */
    CODE_91004(91004, R.string.file_error)
}
