package com.jalrelia.ecgai.ui.activity

/**
 * The AI member add/edit screen is the user module's member information screen: it reads the same
 * extras ("user_type", "object_data", "ai_ecg_id").
 */
typealias UserInformationActivity = com.jalrelia.user.mine.ui.manager.UserInformationActivity
