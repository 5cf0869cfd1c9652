package com.evvelor.remotelinkerlib.manager

/**
 * Which keys map holds depends on type, as noted on each constant.
 */
class RemoteLinkerWaveEvent {
    /**
     * Null until the sender sets it.
     */
    var type: TYPE? = null

    var map: HashMap<String, Any>? = null//key, data数据

    enum class TYPE {
        TYPE_SOCKET_CONNECT,//client Socket连接成功
        TYPE_SOCKET_DISCONNECT,//client Socket断开连接
        TYPE_SOCKET_TIMEOUT,//client Socket连接超时
        TYPE_SOCKET_ERROR,//client Socket错误,map:message
        TYPE_SOCKET_DATA,//map:socketDataItem,byte[]，调用方法:map!![Packet.KEY_DATA]
        TYPE_SOCKET_STATUS_CHANGE,//map:status
        TYPE_SOCKET_ACCEPT_UPDATE_STATUS,//map:isRemote,isWL,isOxyDo,statusCode105
        TYPE_SOCKET_ACCEPT_UNBIND,//map:isRemote
        TYPE_SOCKET_GET_INFO_RESPONSE,//map:isRemote,info
    }
}
