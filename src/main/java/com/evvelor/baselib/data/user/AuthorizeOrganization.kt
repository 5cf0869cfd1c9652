/*
 * Models one ability and the organizations authorized for it as a tree: ability, organization
 * entries, and each organization's shown data items. Every level is Serializable, so the whole
 * tree can be passed as one value.
 */
package com.evvelor.baselib.data.user

import java.io.Serializable

data class AuthorizeOrganization(
    val abilityName: String,
    val abilityCode: String,
    val orgList: List<OrgList>?,
) : Serializable {
    data class OrgList(
        val orgId: Long,
        val serveId: Int,
        val orgName: String,
        val logo: String,
        val showDataIdList: List<ShowDataIdList>,
        var enableDataIdList: List<Int>,
        var expiredTime: String?,
    ) : Serializable {
        data class ShowDataIdList(
            val dataId: Int,
            val parentId: Int,
            val dataCode: String,
            val dataName: String,
            val children: Any?,
        ) : Serializable {
            /**
             * Copies all five fields unchanged and adds the check flag. The resulting type does
             * not implement Serializable.
             */
            fun toExt(isCheck: Boolean) =
                ShowDataIdListExt(dataId, parentId, dataCode, dataName, children, isCheck)
        }

        data class ShowDataIdListExt(
            val dataId: Int,
            val parentId: Int,
            val dataCode: String,
            val dataName: String,
            val children: Any?,
            val isCheck: Boolean,
        )
    }
}
