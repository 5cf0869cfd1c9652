/*
 * Holds string keys as constants in the companion of the interface AIEcgEvent, nested in class
 * Event, so they are read as Event.AIEcgEvent.NAME. Each value is the lowercase form of its
 * constant's name.
 */
package com.evvelor.baselib.utils

class Event {
    /**
     * The interface declares no members of its own and only groups the constants of its companion.
     */
    interface AIEcgEvent {
        companion object {
            //历史信息开始上传
            const val ECG_AI_TO_UPLOAD_HISTORY = "ecg_ai_to_upload_history"

            //历史信息开始上传（列表）
            const val ECG_AI_TO_UPLOAD_HISTORY_LIST = "ecg_ai_to_upload_history_list"

            //历史血压信息开始上传
            const val BP_AI_TO_UPLOAD_HISTORY = "bp_ai_to_upload_history"

            //历史血压信息开始上传（列表）
            const val BP_AI_TO_UPLOAD_HISTORY_LIST = "bp_ai_to_upload_history_list"

            //刷新ecg列表
            const val ECG_AI_REFRESH_HISTORY_LIST = "ecg_ai_refresh_history_list"

            //刷新血压列表
            const val BP_AI_REFRESH_HISTORY_LIST = "bp_ai_refresh_history_list"

            //跳转到分配成员界面
            const val ECG_AI_TO_ASSIGN_MEMBER_INFO = "ecg_ai_to_assign_member_info"

            //刷新血压详情界面userid
            const val BP_AI_REFRESH_DETAIL_USER_ID = "bp_ai_refresh_detail_user_id"

            //跳转同步成员列表界面
            const val ECG_AI_TO_SYNC_MEMBER_LIST =
                "ecg_ai_to_sync_member_list"

            /**
             * Unlike the constants above, this value and the next two have no ecg or bp prefix.
             */
            const val ACTIVITY_RESUME =
                "activity_resume"

            const val MEMBER_LIST_REFRESH =
                "member_list_refresh"

            const val LOGIN_SUCCESS =
                "login_success"
        }
    }
}
