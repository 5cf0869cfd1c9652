/*
 * Registers a VMStore under the "AppShareViewModel" key in vMStores, gets the shared view model
 * through it and sets a remote O2Ring as the current device. It then polls the main looper until
 * curDevice holds that device. Only after that is the tip activity built, and its two texts must
 * name the device. The @After method clears vMStores and stops Koin.
 */
package com.evvelor.remotelinkerlib.activity

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.VMFactory
import com.evvelor.baselib.mvvm.share.VMStore
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.remotelinkerlib.R
import com.jalrelia.db.room.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** I4: the download-records tip names the current remote O2 device by its kind and the last four digits of its serial. */
@RunWith(AppTestRunner::class)
class DownloadRecordsTipTest {
    @After
    fun stop() {
        vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun tipNamesTheRemoteRing() {
        // The serial 2201A0457 ends in 0457, the four digits that both tip lines show after the
        // kind.
        val ring = DeviceInfo("O2Ring", 30, deviceSn = "2201A0457", isCurrent = true, userId = "7", remoteId = 57, isOwner = 1)
        // The store is put under its key before the model is created, so that key holds the store
        // this model lives in.
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(ring)
        (1..200).any { shadowOf(Looper.getMainLooper()).idle(); (shared.curDevice.value != null).also { if (!it) Thread.sleep(25) } }

        // as the linker settings open it
        val tip = Robolectric.buildActivity(DownloadRecordsTipActivity::class.java).setup().visible().get()
        assertEquals(listOf("How to download records tip2: O2Ring 0457", "How to download records tip3: O2Ring 0457"),
            listOf(R.id.tv_msg1, R.id.tv_msg2).map { tip.findViewById<TextView>(it).text.toString() })
    }
}
