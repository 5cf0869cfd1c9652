/*
 * Decodes a device notification by hex-encoding its bytes in lowercase and handing the text to
 * T31DataCenter. It also sends a fixed connection command through the shared T31OptionHelper. The
 * send only goes ahead when auto-connect is off, the link is connected and service discovery has
 * finished; otherwise it logs a warning and returns.
 */
package com.rensavik.t31sdk.sdk

import android.content.Context
import android.util.Log
import com.rensavik.t31sdk.helper.T31OptionHelper
import com.rensavik.t31sdk.response.data.ParseMessage
import com.rensavik.t31sdk.response.data.T31DataCenter
import com.rensavik.t31sdk.utils.FormatUtil

class T31SdkFun {

    fun getResponseMsg(bytes: ByteArray): ParseMessage {

        return T31DataCenter().t31ParseMessage(FormatUtil.bytesToHex(bytes))
    }

    fun sendConnection(context: Context) {

        val helper = T31OptionHelper.getInstance(context)
        if (helper != null) {
            // When autoConnect is true, nothing is sent and nothing is logged.
            if (!helper.autoConnect) {
                if (!helper.isConnected()||!helper.serviceDiscovered) {

                    Log.w(
                        "Failure to send command",
                        "The Bluetooth has not been connected or the service discovery has not been successfully set. Please wait for the Bluetooth connection and subscription service setting to be successful before sending the command"
                    )
                    return
                }
                val command = "A602A500A76A"
                helper.sendData(command)
            }
        } else {

            Log.w("Failed instantiation", "Check the Bluetooth connection of T31 device")
        }


    }
}
