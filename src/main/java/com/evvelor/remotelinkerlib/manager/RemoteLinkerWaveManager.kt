/*
 * Keeps one socket.io link to a remote server for this device's serial number and turns its
 * messages into EventBus events and status flags. socketConnect builds a fresh socket and
 * registers every listener. On connect it joins the channel named by the serial number and asks
 * for device info. The "Info" reply fills the connection flags and version fields, "data" carries
 * pulse wave samples, and "ControlResponse" relays unbind and update results. socketStatus is
 * shared by the connect guard, the listeners and checkCurrentSocket, which reconnects after a
 * failure when it is called repeatedly.
 */
package com.evvelor.remotelinkerlib.manager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.evvelor.r1adapterlib.ParamUtils
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.data.RemoteLinkerWavedata
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveEvent.TYPE
import com.evvelor.remotelinkerlib.utils.JavaToolUtils
import com.evvelor.remotelinkerlib.utils.PeroidTimer
import com.evvelor.remotelinkerlib.utils.isForeignEnvironment
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RemoteLinkerWaveManager() {
    /**
     * These flags are set only by onInfoReceived and are cleared by resetAllStatus on each new
     * connect, error, timeout and disconnect.
     */
    var isBLEConnected:Boolean = false
    var isFingerConnected:Boolean = false
    var isLinkerNetConnected:Boolean = false

    //版本内部计数，暂时无用处
    var currentVersionCode:String? = null
    //当前app的显示的版本号
    var currentVersionName:String? = null
    //当前暂未用处
    var currentFirmwareVer:String? =null
    //当前暂未用处
    var currentUpdateStatus:Int? = null

    private var mSocket: Socket? = null
    /**
     * Holds one of INIT, CONNECTING, CONNECTED, ERROR, TIMEOUT or DISCONNECTED as a plain string.
     * socketConnect and checkCurrentSocket compare against these exact spellings.
     */
    private var socketStatus = "INIT"
    /**
     * Lazy, so it is created on the first checkCurrentSocket call. That method only advances it
     * with addOne and acts when isMaxValue reports true.
     */
    private val currentCount: PeroidTimer by lazy {
        PeroidTimer(500, ParamUtils.waveOnePeriod)
    }
    val socketUrl: String
        get() {
            // A set system property overrides the URL; otherwise isForeignEnvironment picks
            // between the two hosts.
            System.getProperty("jalrelia.socket")?.let { return it }
            if (isForeignEnvironment()) {
                return "https://socket.remotelinker.example/"
            } else {
                return "https://sockettest.remotelinker.example/"
            }
        }

    fun getVersionCodeAndVersionName():String{
        // Falls back to "----" only while no Info has arrived, because onInfoReceived stores the
        // result of optString, which is never null.
        val prefix = "" + (currentVersionName ?: "----")
        return prefix
    }

    /**
     * 重置所有状态
     */
    private fun resetAllStatus(){
        isFingerConnected=false
        isLinkerNetConnected=false
        isBLEConnected=false
    }

    /**
     * 监听联网socket是否连接成功
     */
    fun isSocketConnected():Boolean{
        return mSocket?.connected() ?: false
    }

    /**
     * 监听客户端是否完全连接
     */
    fun isCompleteConnected():Boolean{
        // Returns false when no socket exists. The finger flag plays no part, so the result needs
        // the socket, Bluetooth and network flags all true.
        return mSocket?.connected()
                ?.and(isBLEConnected)
                ?.and(isLinkerNetConnected) ?: false
    }

    private fun postRemoteLinkerEvent(type: RemoteLinkerWaveEvent.TYPE, map: HashMap<String, Any>? = null) {
        var event= RemoteLinkerWaveEvent()
        event.type = type
        event.map = map
        EventBus.getDefault().post(event)
    }

    fun socketConnect() {
        // INIT, ERROR, TIMEOUT and DISCONNECTED all allow a new attempt, so a retry from
        // checkCurrentSocket passes this guard.
        if (socketStatus == "CONNECTING" || socketStatus == "CONNECTED") {
            LogUtils.i("如果socket已经连接成功或者正在连接就不要重复连接")
            return
        }
        socketStatus = "CONNECTING"
        val options = IO.Options()
        // forceNew gives each call its own connection, and turning off built-in reconnection
        // leaves retries to checkCurrentSocket.
        options.forceNew = true
        options.reconnection = false

        resetAllStatus()
        try {
            val currentSocketUrl = socketUrl
            mSocket = IO.socket(currentSocketUrl, options)
            LogUtils.i("socketUrl ${currentSocketUrl}  sn->${CacheObject.getDeviceSN()}")
        } catch (e: Exception) {
            // A failure to build the socket is only logged.
            LogUtils.i("e ${e.message}")
        }
        mSocket?.on(Socket.EVENT_CONNECT, Emitter.Listener {
            LogUtils.i("EVENT_CONNECT")
            // Join must come first so the server routes this channel's messages. queryRealtimeInfo
            // passes its connected() check inside this callback.
            mSocket?.emit("join", CacheObject.getDeviceSN())
            queryRealtimeInfo()
            socketStatus = "CONNECTED"
            postRemoteLinkerEvent(TYPE.TYPE_SOCKET_CONNECT)
        })?.on("data", Emitter.Listener {
            // The payload is expected as a JSON string in the first argument. A parse failure
            // drops the message silently.
            var obj = it[0] as String
            try {
                onDataReceived(JSONObject(obj))
            } catch (e: Exception) {
            }
        })?.on("Info", Emitter.Listener {
            try {
                var obj = it[0] as String?
                if (obj != null) {
                    LogUtils.i("接收到info信息")
                    onInfoReceived(JSONObject(obj), obj)
                }
            } catch (e: Exception) {}
        })?.on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener {
            // Error, timeout and disconnect all post an event, set a failure status for
            // checkCurrentSocket to notice, and clear the three flags.
            LogUtils.i("EVENT_CONNECT_ERROR ")
            socketStatus = "ERROR"
            postRemoteLinkerEvent(TYPE.TYPE_SOCKET_ERROR)
            resetAllStatus()
        })?.on(Socket.EVENT_CONNECT_TIMEOUT, Emitter.Listener {
            LogUtils.i("EVENT_CONNECT_TIMEOUT")
            socketStatus = "TIMEOUT"
            postRemoteLinkerEvent(TYPE.TYPE_SOCKET_TIMEOUT)
            resetAllStatus()
        })?.on(Socket.EVENT_DISCONNECT, Emitter.Listener {
            LogUtils.i("EVENT_DISCONNECT")
            socketStatus = "DISCONNECTED"
            postRemoteLinkerEvent(TYPE.TYPE_SOCKET_DISCONNECT)
            resetAllStatus()
        })?.on("ControlResponse", Emitter.Listener {
            try{
                LogUtils.i("监听到了ControlResponse回调")
                var obj = it[0] as String
                LogUtils.json(obj)
                onControlResponseListener(JSONObject(obj))
            }catch (e:Exception){}
        })
        mSocket?.connect()
    }

    /**
     * 监听联网平台回调
     */
    private fun onControlResponseListener(json: JSONObject){

        var type = json.optString("type")
        var channel = json.optString("channel")
        var command = json.optInt("command",0)
        var state = json.optInt("state", 0)
        var detail = json.optString("detail")
        // Command 3 posts an unbind event carrying the channel, command 4 forwards detail to
        // acceptUpdateResponse, and any other command is only logged.
        when(command){
            3->{
                postRemoteLinkerEvent(TYPE.TYPE_SOCKET_ACCEPT_UNBIND, hashMapOf(
                    "channel" to channel
                ))
            }
            4->{
                acceptUpdateResponse(detail)
            }
        }
        LogUtils.i("onControlResponseListener command ->${command}")
    }

    /**
     * 接收升级状态监听
     */
    private fun acceptUpdateResponse(detail:String?=null){
        try {
            // detail must be JSON whose updateStatus parses as an int. For example,
            // {"updateStatus":"2"} posts 2 and stores it. A non-numeric value throws inside the
            // try, so nothing is posted or stored.
            if(StringUtils.isEmpty(detail)){
                return
            }
            var dataJson = JSONObject(detail)
            var updateStatusString = dataJson?.optString("updateStatus")
            if(StringUtils.isEmpty(updateStatusString)){
                return
            }
            var updateStatusInt=Integer.parseInt(updateStatusString)
            postRemoteLinkerEvent(TYPE.TYPE_SOCKET_ACCEPT_UPDATE_STATUS, hashMapOf(
                "updateStatus" to updateStatusInt
            ))
            currentUpdateStatus=updateStatusInt
        }catch (e:Exception){

        }
    }


    /**
     * 实时查询当前远程所以参数
     */
    fun queryRealtimeInfo(){
        // Emits only while connected; otherwise the query is skipped with no retry. The body is
        // {"type":"QueryInfo","channel":<serial number>}.
        mSocket?.takeIf { it.connected() }?.run {
            emit("QueryInfo", Gson().toJson(hashMapOf(
                "type" to "QueryInfo",
                "channel" to CacheObject.getDeviceSN()
            )).apply {
                LogUtils.json(this)
            })
        }
    }

    /**
     * 发送控制指令
     */
    fun sendControlOrder( command: Int) {
        val channel = CacheObject.getDeviceSN()
        // Both the socket and the last reported wifiState must be up, so a command sent before any
        // Info reply is dropped without notice.
        mSocket?.takeIf {
            it.connected()
                .and(isLinkerNetConnected)
        }?.run {
            emit("ControlSend",
                Gson().toJson(hashMapOf(
                    "type" to "ControlSend",
                    "channel" to channel,
                    "command" to command,
                    "detail" to "",
                )).apply {
                    LogUtils.json(this)
                    LogUtils.i("sendControlCommand->$command")
                })
        }
    }

    /**
     * 返回状态
     */
    private fun onInfoReceived( json: JSONObject, result: String?) {
        LogUtils.json( result)

        val type = json.optString("type")
        val clientSn = json.optString("channel")
        val bleMac = json.optString("clientSn")

        val clientName = json.optString("clientName")
        val clientType = json.optString("clientType")
        val clientVersion = json.optString("clientVersion")
        val clientBranchCode = json.optString("branchCode")

        val clientVersionName = json.optString("version")
        val clientVersionCode = json.optString("versionCode")
        val firmwareVersion = json.optString("firmwareVersion")

        // Overwritten on every Info message. A missing key stores an empty string rather than
        // keeping the old value.
        currentVersionCode=clientVersionCode
        currentVersionName=clientVersionName
        currentFirmwareVer=firmwareVersion

        val wifiState = json.optInt("wifiState",0)
        val bleState = json.optInt("bleState",0)
        val fingerDetect = json.optInt("fingerDetect",0)

        val updateAt = json.optLong("updateAt",0L)

        // Only the exact value 1 counts as connected. A missing key reads as 0, which gives false.
        isLinkerNetConnected=wifiState==1
        isBLEConnected=bleState==1
        isFingerConnected=fingerDetect==1
    }

    fun checkCurrentSocket() {
        // Each call advances the timer, and only ticks where it reports its maximum count here.
        // For example, with status ERROR the count climbs from 1 to 5, and the sixth tick resets
        // it to 0 and calls socketConnect. A healthy or connecting status resets the count, and
        // INIT is not handled as a failure, so the first connection must be started explicitly.
        if (currentCount.addOne().isMaxValue()){
            if(socketStatus.equals("DISCONNECTED") || socketStatus.equals("TIMEOUT") || socketStatus.equals("ERROR")){
                reConnectCount++
                if(reConnectCount>=6){
                    reConnectCount=0
                    LogUtils.i("断开3秒后重连socket")
                    socketConnect()
                }
            }else{
                reConnectCount=0
            }
        }
    }

    /**
     * Counts consecutive maximum ticks seen while the status was ERROR, TIMEOUT or DISCONNECTED.
     */
    private var reConnectCount:Int=0

    private fun onDataReceived( obj: JSONObject) {
        LogUtils.json(Gson().toJson(obj))
        var receivedChannel = obj.optString("channel")
        var dataType = obj.optString("dataType")
        var deviceSN = CacheObject.getDeviceSN()
        // Only pulse wave messages addressed to this device's serial number pass. Their base64
        // "data" field is decoded into RemoteLinkerWavedata and posted under the key "waveData".
        if("pulse wave" != dataType){
            LogUtils.i("不是pulse wave类型 ")
            return
        }
        if (!deviceSN.equals(receivedChannel)) {
            LogUtils.i("SN号对不上")
            return
        }
        var base64Decode = JavaToolUtils.getBase64Decode(obj.optString("data"))
        var wavedata=RemoteLinkerWavedata(base64Decode)
        postRemoteLinkerEvent(TYPE.TYPE_SOCKET_DATA, hashMapOf(
            "waveData" to wavedata
        ))
    }

    fun destroy() {
        disConnect()
     }

    private fun disConnect() {
        // The socket is closed whether it is connected or still connecting, and its listeners are
        // removed. The status is set to DISCONNECTED here, so later calls to checkCurrentSocket
        // can start a new connection.
        mSocket?.run {
            // Listeners are removed before disconnecting, so this close posts no
            // TYPE_SOCKET_DISCONNECT event.
            off()
            disconnect()
        }
        socketStatus = "DISCONNECTED"
        resetAllStatus()
    }
}
