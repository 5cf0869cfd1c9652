package com.welromex.fetaldoppler.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.obj.BluetoothController
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welromex.fetaldoppler.R
import com.welromex.fetaldoppler.constant.Constant
import com.welromex.fetaldoppler.realm.DataRecord
import com.yanzhenjie.permission.PermissionActivity
import device.BabytoneDevice
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import testenv.AppTestRunner

/** K23: the old shell's Babytone tile opens the fetal module on its dashboard, which shows the doppler's live heart rate; a recording started and stopped there is saved and listed in the history. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp") // the history list below its charts is on screen
class FdLiveTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays Long.MAX_VALUE until a recording starts, so if a test fails earlier the cleanup in
     * stop() matches and deletes nothing.
     */
    private var started = Long.MAX_VALUE

    @After
    fun stop() {
        // Only records dated after started are removed, so records created by other tests or
        // fixtures stay.
        Realm.getInstance(Constant.getRealmConfig()).executeTransaction { it.where(DataRecord::class.java).greaterThan("date", started).findAll().deleteAllFromRealm() }
        // These flags are static fields shared by the whole module, so a test that stops
        // mid-recording would otherwise leave them set.
        Constant.isConnected = false; Constant.isRecording = false; Constant.curStartDate = 0
        ShadowAudioRecord.clearSource()
        BluetoothController.clear()
        OldO2App.reset()
    }

    @Test
    fun tileShowsHeartRateAndRecordingIsSaved() {
        OldO2App.startModule()
        PreferenceUtils.savePreferences(app, "agree_privacy", true) // accepted on an earlier start
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE) // the sound is recorded with the heart rate
        // a microphone gives its samples as they come (16 kHz here), where Robolectric's gives them at once
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Returns the full requested size but sleeps size/16 ms first, which matches 16
            // samples per millisecond: a read of 1600 samples takes 100 ms.
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean) = size.also { Thread.sleep(size / 16L) }
        })
        OldO2App.onAir(BabytoneDevice("Babytone 3344", "C0:00:00:00:33:44", hr = 138))
        val shell = OldO2App.open(com.evvelor.jalrelia.activity.MainActivity::class.java) // the old shell's scan screen
        OldO2App.tap(shell, "Babytone")
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(FdMainActivity::class.java.name, opened.component!!.className)
        val main = OldO2App.open(FdMainActivity::class.java, opened)
        val hr = main.findViewById<TextView>(R.id.response)
        // The message carries the label's last text, so a failure shows what was displayed
        // instead.
        assertTrue("heart rate shown: ${hr.text}", idleUntil { hr.text == "138" })

        // Set 1 ms before now, so a record dated at this very millisecond still passes the
        // greaterThan query.
        started = System.currentTimeMillis() - 1
        OldO2App.tap(main, app.getString(R.string.fd_record))
        // The duration label reaching 00:02 shows that the recording clock is running before the
        // recording is stopped.
        assertTrue("recording", idleUntil { main.findViewById<TextView>(R.id.duration_val).text == "00:02" })
        OldO2App.tap(main, app.getString(R.string.fd_top))
        var detail: Intent? = null
        // Stopping saves the record and then opens its detail screen. The intent is read inside
        // the poll because it appears only after saving.
        assertTrue("saved and opened", idleUntil { detail = shadowOf(main).nextStartedActivity; detail != null })
        assertEquals(RecordDetailActivity::class.java.name, detail!!.component!!.className)

        // Switching the bottom tab brings the history list on screen.
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.nav_history
        val list = main.findViewById<RecyclerView>(R.id.record_history)
        assertTrue("listed", idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.avgHr)?.text == "138" })
        // The detail intent's recordDate extra must equal the date of the record stored after
        // started, tying the opened screen to the saved row.
        assertEquals(detail!!.getLongExtra("recordDate", 0), Realm.getInstance(Constant.getRealmConfig()).where(DataRecord::class.java).greaterThan("date", started).findFirst()!!.date)
    }

    /** Sound is on (as the module starts it), but the user denies the microphone and storage: the stopped session is still saved and listed. */
    @Test
    fun recordingIsSavedWhenSoundPermissionIsDenied() {
        OldO2App.startModule()
        PreferenceUtils.savePreferences(app, "agree_privacy", true) // accepted on an earlier start
        OldO2App.onAir(BabytoneDevice("Babytone 3344", "C0:00:00:00:33:44", hr = 138))
        val shell = OldO2App.open(com.evvelor.jalrelia.activity.MainActivity::class.java)
        OldO2App.tap(shell, "Babytone")
        // startedFrom picks the FdMainActivity intent started from the shell, replacing the manual
        // nextStartedActivity check of the first test.
        val main = OldO2App.open(FdMainActivity::class.java, OldO2App.startedFrom(shell, FdMainActivity::class.java))
        assertTrue("heart rate shown", idleUntil { main.findViewById<TextView>(R.id.response).text == "138" })

        started = System.currentTimeMillis() - 1
        OldO2App.tap(main, app.getString(R.string.fd_record))
        // Android's permission request (AndPermission's screen) is answered "deny"
        var asking: Activity? = null
        // Each poll opens the PermissionActivity once its intent appears, then waits until that
        // activity has requested permissions. asking keeps the opened activity across polls, so it
        // is opened once.
        assertTrue("sound permissions asked", idleUntil {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PermissionActivity::class.java.name }
                ?.let { asking = OldO2App.open(PermissionActivity::class.java, it) }
            asking?.let { shadowOf(it).lastRequestedPermission } != null
        })
        val request = shadowOf(asking!!).lastRequestedPermission!!
        // Every requested permission gets PERMISSION_DENIED, the result the system delivers when
        // the user refuses.
        asking!!.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue("recording", idleUntil { main.findViewById<TextView>(R.id.duration_val).text == "00:02" })
        OldO2App.tap(main, app.getString(R.string.fd_top))
        // The detail screen opening after the denial shows that the session was saved without the
        // sound.
        assertTrue("saved and opened", idleUntil { shadowOf(main).nextStartedActivity?.component?.className == RecordDetailActivity::class.java.name })

        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.nav_history
        val list = main.findViewById<RecyclerView>(R.id.record_history)
        assertTrue("listed", idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.avgHr)?.text == "138" })
    }
}
