/*
 * Relays android.os.Message objects between Messengers and keeps a shared list of client
 * Messengers to send messages out to. addClient and removeClient edit that list, and each
 * broadcastMsg overload starts a background thread that sends one message per client through the
 * matching sendMsg overload. Every message carries the sender in replyTo so that the receiver can
 * answer it. register and unregister send a bare control message to a single target. A
 * RemoteException on any send is logged and dropped, so one failing client does not stop the
 * others.
 */
package com.evvelor.ktble.ble

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class BleMsgUtils {
    companion object{
        /**
         * Shared by all callers through the companion, so broadcasts can iterate on their own
         * threads while other threads add or remove clients.
         */
        @JvmStatic
        var mClients = CopyOnWriteArrayList<Messenger>()

        fun addClient(replyTo: Messenger){
            mClients.add(replyTo)
        }

        /**
         * Removes only the first matching entry, so a Messenger added twice keeps getting each
         * broadcast twice until it is removed twice.
         */
        fun removeClient(replyTo: Messenger){
            mClients.remove(replyTo)
        }

        fun broadcastMsg(mSrc: Messenger, what: Int, code: Int, obj: Any){
            // thread(true) starts the thread at once, so the call returns without waiting for any
            // send; each broadcast gets its own thread, so two broadcasts may reach clients in
            // either order.
            thread(true){
                // The list copies on write, so clients added or removed mid-broadcast don't alter
                // this loop.
                mClients.forEach { sendMsg(mSrc,it, what, code,obj) }
            }
        }

        fun broadcastMsg(mSrc: Messenger, what: Int, code: Int){
            thread(true){
                mClients.forEach { sendMsg(mSrc,it, what, code) }
            }
        }

        fun broadcastMsg(mSrc: Messenger, what: Int, obj:Any){
            thread(true){
                mClients.forEach { sendMsg(mSrc,it, what, obj) }
            }
        }

        fun broadcastMsg(mSrc: Messenger, what: Int){
            thread(true){
                mClients.forEach { sendMsg(mSrc,it, what) }
            }
        }

        fun sendMsg(mSrc: Messenger,mTar: Messenger, what: Int, obj: Any){
            val msg = Message.obtain(null, what, obj)
            msg.replyTo = mSrc
            // A dead target throws RemoteException, which is logged and swallowed, so the caller
            // gets no sign that the send failed.
            try {
                mTar.send(msg)
            }catch (e: RemoteException){
                Log.d(
                    "KtBleService",
                    "$e"
                )
                e.printStackTrace()
            }
        }

        fun sendMsg(mSrc: Messenger,mTar: Messenger, what: Int){
            val msg = Message.obtain(null, what)
            msg.replyTo = mSrc
            try {
                mTar.send(msg)
            }catch (e: RemoteException){
                Log.d(
                    "KtBleService",
                    "$e"
                )
                e.printStackTrace()
            }
        }

        fun sendMsg(mSrc: Messenger,mTar: Messenger, what: Int, code: Int, obj: Any){
            // code goes into arg1 and arg2 is always 0; for example, what=5 and code=2 give a
            // Message with what 5, arg1 2 and arg2 0.
            val msg = Message.obtain(null, what,code,0,obj)
            msg.replyTo = mSrc
            try {
                mTar.send(msg)
            }catch (e: RemoteException){
                Log.d(
                    "KtBleService",
                    "$e"
                )
                e.printStackTrace()
            }
        }

        fun sendMsg(mSrc: Messenger,mTar: Messenger, what: Int, code: Int){
            val msg = Message.obtain(null, what,code,0)
            msg.replyTo = mSrc
            try {
                mTar.send(msg)
            }catch (e: RemoteException){
                Log.d(
                    "KtBleService",
                    "$e"
                )
                e.printStackTrace()
            }
        }

        fun register(mSrc: Messenger,mTar: Messenger){
            // 98: register message
            val msg = Message.obtain(null, 98)
            msg.replyTo = mSrc
            try {
                mTar.send(msg)
            }catch (e: RemoteException){
                Log.d(
                    "KtBleService",
                    "$e"
                )
                e.printStackTrace()
            }
        }

        fun unregister(mSrc: Messenger,mTar: Messenger){
            // 99: unregister message
            val msg = Message.obtain(null, 99)
            msg.replyTo = mSrc
            try {
                mTar.send(msg)
            }catch (e: RemoteException){
                Log.d(
                    "KtBleService",
                    "$e"
                )
                e.printStackTrace()
            }
        }
    }
}
