package com.zalrinix.o2smart

import com.zalrinix.o2smart.tool.DbSQLiteUtils
import device.O2Device
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** K24: an O2Ring picked in the scan is connected; its sleep file not yet in the app is downloaded into the database, then the O2 home opens. */
@RunWith(AppTestRunner::class)
class ConnectDownloadTest {
    @After
    fun stop() = O2Ring.reset()

    @Test
    fun sleepFileIsDownloaded() {
        O2Ring.startModule()
        val ring = O2Device()
        val connect = O2Ring.connect(ring)

        assertTrue("the O2 home opens", O2Ring.idleUntil { shadowOf(connect).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        val stored = DbSQLiteUtils.getInstance.getSleepList(connect)!!.single()
        assertEquals("20240102030405", stored.fileName)
        assertArrayEquals(ring.files["20240102030405"], stored.dataBuf)
    }
}
