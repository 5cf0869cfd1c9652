/*
 * Define string keys that name two events: refreshing the user list and deleting a user.
 */
package com.evvelor.baselib.common

const val REFRESH_USER_LIST = "refresh_user_list"

const val DELETE_USER = "delete_user"
