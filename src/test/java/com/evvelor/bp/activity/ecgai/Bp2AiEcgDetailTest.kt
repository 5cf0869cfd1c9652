/*
 * Opens Bp2AiEcgDetailActivity on a seeded BeEcgResult in two cases. With no one signed in, it
 * checks the HR and length shown, that the record is marked read, and that the AI button starts
 * the login action. For a record whose diagnosis word has the fast-HR bit, tapping the diagnosis
 * label shows the fast-HR message. Both cases use one file name, which the teardown deletes so the
 * next test starts without it.
 */
package com.evvelor.bp.activity.ecgai

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.bp.activity.BpApplication
import com.jalrelia.ecgai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** K4: a BP2 ECG record opened in the AI detail shows its HR and length and is marked read; a signed-out user asking for AI analysis is sent to sign in. */
@RunWith(AppTestRunner::class)
class Bp2AiEcgDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Deletes only this file name's record, leaving other ECG rows alone.
        BpApplication.bpRealm.executeTransaction { it.where(BeEcgResult::class.java).equalTo("fileName", "20231114221320").findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    @Test
    fun signedOutUserIsSentToSignInForAi() {
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeEcgResult().apply { deviceName = "BP2 0001"; fileName = "20231114221320"; time = 1_700_000_000L
                duration = 30; hr = 72; wave = ByteArray(30 * 250 * 2) })
        }
        // as Bp2AiEcgFragment opens a tapped record (startBp2AiEcgDetailActivity)
        val intent = Intent(app, Bp2AiEcgDetailActivity::class.java).putExtra("ai_ecg_filename", "20231114221320").putExtra("ai_device_name", "BP2 0001")
        val detail = Robolectric.buildActivity(Bp2AiEcgDetailActivity::class.java, intent).setup().visible().get()
        // Lets the record load and the read flag be written before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // The HR (72) shows in the pulse-rate view, and the 30 s duration shows with an "s"
        // suffix.
        assertEquals(listOf("72", "30s"), listOf(R.id.ecgDetailsPr, R.id.ecgDetailsTime).map { detail.findViewById<TextView>(it).text.toString() })
        // Opening the detail alone marks the record read.
        assertTrue(BpApplication.bpRealm.where(BeEcgResult::class.java).equalTo("fileName", "20231114221320").findFirst()!!.isRead)

        detail.findViewById<View>(R.id.ecgDetailsAi).performClick()
        // No sign-in is saved in this test, so the AI button starts the login action instead of an
        // analysis.
        assertEquals("com.evvelor.jalrelia.o2smart.LOGIN_ACTIVITY", shadowOf(detail).nextStartedActivity.action)
    }

    /** A record whose diagnosis word holds the fast-HR bit explains a fast rate when its diagnosis label is tapped. */
    @Test
    fun fastHrDiagnosisShowsTheFastMessage() {
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeEcgResult().apply { deviceName = "BP2 0001"; fileName = "20231114221320"; time = 1_700_000_000L
                // HR 120, and a first diagnosis byte of 1, which sets the bit the method comment
                // calls fast HR.
                duration = 30; hr = 120; diagnose = byteArrayOf(1, 0, 0, 0); wave = ByteArray(30 * 250 * 2) })
        }
        val intent = Intent(app, Bp2AiEcgDetailActivity::class.java).putExtra("ai_ecg_filename", "20231114221320").putExtra("ai_device_name", "BP2 0001")
        val detail = Robolectric.buildActivity(Bp2AiEcgDetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        // ecgDetailsState is the diagnosis label whose tap explains the result.
        detail.findViewById<View>(R.id.ecgDetailsState).performClick()
        // The most recently shown dialog; the cast fails if it is not an appcompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's text is read from the standard android.R.id.message view.
        assertEquals(app.getString(R.string.ai_ecg_diagnosis_fast_hr), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
