/*
 * Tests the QR scanner's web sign-in path with no camera. scan grants the camera permission and
 * builds the scanner screen. It then uses reflection to write a decoded QR result straight into
 * the scanner's result LiveData, as the analyzer would. For a platform code the screen must start
 * the confirmation screen and finish, and confirming must store the code for the user on the
 * server. A foreign code must start nothing and leave the scanner open.
 */
package com.jalrelia.user.mine.ui.manager

import android.Manifest
import android.content.Intent
import android.graphics.ImageFormat
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.FrameMetadata
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** F7: the health tab's scan reads the web platform's QR code; confirming signs the web page in for this user. */
@RunWith(AppTestRunner::class)
class QrWebLoginTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AppDB.getInstance for the current instance.
     */
    private val db get() = AppDB.getInstance(app)

    @After
    fun stop() {
        server.stop()
        LoginHelper.userId = ""; LoginHelper.token = ""
        // Dispatchers.IO keeps clearAllTables off the main thread, which Room refuses.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        org.koin.core.context.stopKoin()
    }

    /** Opens the scanner as the health tab does and lets the camera's analyzer hand it a frame holding [code]. */
    @Suppress("UNCHECKED_CAST")
    private fun scan(code: String): QrScanActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // the camera itself is absent here
        val scan = Robolectric.buildActivity(QrScanActivity::class.java, Intent(app, QrScanActivity::class.java).putExtra("type", 0)).setup().get()
        // mCameraScan is private in QrScanActivity and mResultLiveData is private in
        // BaseCameraScan, so both are read through setAccessible; the generic cast is the one the
        // suppression covers.
        val camera = QrScanActivity::class.java.getDeclaredField("mCameraScan").apply { isAccessible = true }.get(scan) as BaseCameraScan<Result>
        val results = BaseCameraScan::class.java.getDeclaredField("mResultLiveData").apply { isAccessible = true }.get(camera) as MutableLiveData<AnalyzeResult<Result>>
        // Empty image bytes and zero frame metadata are passed, leaving the decoded Result's text
        // and QR format as the only real input; the value is set on the test thread, which under
        // Robolectric is the main looper's thread.
        results.value = AnalyzeResult(ByteArray(0), ImageFormat.NV21, FrameMetadata(0, 0, 0), Result(code, null, null, BarcodeFormat.QR_CODE))
        return scan
    }

    @Test
    fun scannedCodeSignsTheWebPlatformIn() {
        LoginHelper.userId = "31"; LoginHelper.token = "t-31"
        // This main member row supplies the name the confirmation screen must show.
        runBlocking { db.userDataDao().insert(listOf(UserData(memberId = 5, startMemberId = 5, userId = "31", name = "Ann", isMainUser = true))) }
        val scan = scan("unique_7f3a")
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(WebLoginConfirmActivity::class.java.name, next.component!!.className)
        // The scanner closes itself as soon as it hands the code on.
        assertTrue(scan.isFinishing)
        val confirm = Robolectric.buildActivity(WebLoginConfirmActivity::class.java, next).setup().get()
        assertTrue(idleUntil { confirm.findViewById<TextView>(R.id.name).text == "Ann" })
        confirm.findViewById<TextView>(R.id.login).performClick()
        assertTrue(idleUntil { confirm.isFinishing })
        // The server keeps each web sign-in request as JSON; exactly one, carrying the scanned
        // code, is expected for user "31".
        assertEquals(listOf("unique_7f3a"), server.stored("webLogin", "31").map { com.google.gson.JsonParser.parseString(it).asJsonObject["qrCode"].asString })
    }

    @Test // a code that is not the platform's is passed over and the camera scans on
    fun foreignCodeIsIgnored() {
        // A plain web URL serves as a code that is not the platform's.
        val scan = scan("https://example.com/menu")
        assertEquals(null, shadowOf(scan).nextStartedActivity)
        assertFalse(scan.isFinishing)
    }
}
