/*
 * Helps a service and its clients talk over Android Messenger IPC. It keeps a shared list of
 * client Messengers, and the broadcast helpers send one message to every client on a new daemon
 * thread. Each sendMsg overload builds a Message from what, arg1, arg2 and obj, and sets replyTo
 * to the sender. register and unregister send codes 98 and 99. A RemoteException is only logged,
 * so a client whose send fails stays in the list until removeClient is called.
 */
package com.evvelor.lib.oxysmart.ble

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.concurrent.thread

class BleMsgUtils {

    companion object {
        private const val TAG = "OxySmart_BleService"

        @JvmStatic
        var mClients = CopyOnWriteArrayList<Messenger>() //保存客户端的相关信息

        fun addClient(replyTo: Messenger) {
            // Duplicates are allowed, so a Messenger added twice gets every broadcast twice.
            mClients.add(replyTo)
        }

        fun removeClient(replyTo: Messenger) {
            // Removes only the first matching entry.
            mClients.remove(replyTo)
        }

        fun broadcastMsg(mSrc: Messenger, what: Int, obj: Any) {
            // Every call starts its own thread, so two broadcasts made in a row can reach a client
            // in either order.
            thread(isDaemon = true) {
                for (client in mClients) {
                    sendMsg(mSrc, client, what, obj)
                }
            }
        }

        fun broadcastMsg(mSrc: Messenger, what: Int) {
            thread(isDaemon = true) {
                for (client in mClients) {
                    sendMsg(mSrc, client, what)
                }
            }
        }

        fun broadcastMsg(mSrc: Messenger, what: Int, code: Int, obj: Any) {
            thread(isDaemon = true) {
                for (client in mClients) {
                    sendMsg(mSrc, client, what, code, obj)
                }
            }
        }

        fun broadcastMsg(mSrc: Messenger, what: Int, code: Int) {
            thread(isDaemon = true) {
                for (client in mClients) {
                    sendMsg(mSrc, client, what, code)
                }
            }
        }

        fun sendMsg(mSrc: Messenger, mTar: Messenger, what: Int) {
            val message = Message.obtain(null, what)
            message.replyTo = mSrc
            try {
                mTar.send(message)
            } catch (e: RemoteException) {
                // The failure is logged and the broadcast loop goes on to the next client.
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }
        }

        fun sendMsg(mSrc: Messenger, mTar: Messenger, what: Int, code: Int) {
            // The code goes into arg1, and arg2 is 0.
            val message = Message.obtain(null, what, code, 0)
            message.replyTo = mSrc
            try {
                mTar.send(message)
            } catch (e: RemoteException) {
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }
        }
        fun sendMsg(mSrc: Messenger, mTar: Messenger, what: Int, arg1: Int, arg2: Int) {
            val message = Message.obtain(null, what, arg1, arg2)
            message.replyTo = mSrc
            try {
                mTar.send(message)
            } catch (e: RemoteException) {
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }
        }

        fun sendMsg(mSrc: Messenger, mTar: Messenger, what: Int, obj: Any) {
            // Across processes, the framework needs obj to be Parcelable, so other objects only
            // work within the same process.
            val message = Message.obtain(null, what, obj)

            message.replyTo = mSrc
            try {
                mTar.send(message)
            } catch (e: RemoteException) {
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }
        }

        fun sendMsg(mSrc: Messenger, mTar: Messenger, what: Int, arg1: Int, obj: Any) {
            // arg1 carries the code, arg2 is 0, and obj is attached as well.
            val message = Message.obtain(null, what, arg1, 0, obj)

            message.replyTo = mSrc
            try {
                mTar.send(message)
            } catch (e: RemoteException) {
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }
        }

        fun register(mSrc: Messenger, mTar: Messenger) {
            // 98: register message
            val msgr = Message.obtain(null, 98)
            // replyTo tells the receiver which Messenger to record or answer.
            msgr.replyTo = mSrc
            try {
                mTar.send(msgr)
            } catch (e: RemoteException) {
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }

        }

        fun unregister(mSrc: Messenger, mTar: Messenger) {
            // 99: unregister message
            val msgr = Message.obtain(null, 99)
            // Sets the same sender Messenger that register used, so the receiver can match it and
            // drop it.
            msgr.replyTo = mSrc
            try {
                mTar.send(msgr)
            } catch (e: RemoteException) {
                Log.d(TAG, "" + e)
                e.printStackTrace()
            }

        }
    }
}
