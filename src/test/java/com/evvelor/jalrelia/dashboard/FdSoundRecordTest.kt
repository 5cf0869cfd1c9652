/*
 * Records a fetal heart sound session and checks that it is saved and played back. A fake
 * microphone source that feeds samples at real-time pace is installed, and the record button is
 * started and stopped around two seconds of recording. The test then takes the detail screen's
 * intent, computes the length of the saved WAV in milliseconds and registers that length with the
 * shadow media player. Last, it opens the detail screen and checks that the seek bar and playback
 * use it. The audio source is static, so it is cleared after each test.
 */
package com.evvelor.jalrelia.dashboard

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.evvelor.common.util.DirUtils
import com.evvelor.jalrelia.AppWithServer
import com.evvelor.jalrelia.HomeWithDevice.dashboardShows
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.fhr.FetalHrDetailActivity
import com.jalrelia.db.room.BabyToneData
import device.BabytoneDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testenv.AppTestRunner
import java.io.File

/** D25: a fetal recording on the dashboard with sound on is saved with its sound (media/<file name>.wav), which its detail plays. */
@RunWith(AppTestRunner::class)
class FdSoundRecordTest {
    @get:Rule val withServer = AppWithServer()

    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    @Test
    fun recordingWithSoundIsSavedWithItsWav() {
        val app = RuntimeEnvironment.getApplication()
        // Recording with sound needs this permission; without it no audio is read.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // a microphone gives its samples as they come (16 kHz here), where Robolectric's gives them at once
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // At 16 samples per millisecond, a read of 1600 shorts sleeps 100 ms; returning size
            // reports every requested sample as read.
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean) = size.also { Thread.sleep(size / 16L) }
        })
        val dash = dashboardShows(BabytoneDevice(hr = 142), "142")
        val record = dash.requireView().findViewById<View>(R.id.tv_btn_record)
        record.performClick()
        // Waiting for the on-screen duration to reach 00:02 makes sure about two seconds of
        // samples are written before the second click stops the recording.
        assertTrue(idleUntil { dash.requireView().findViewById<TextView>(R.id.tv_duration).text == "00:02" })
        record.performClick()

        var detail: Intent? = null
        assertTrue("detail opened", idleUntil {
            // generateSequence drains the started activities until nextStartedActivity returns
            // null, skipping any that are not the fetal detail screen.
            detail = generateSequence { shadowOf(dash.requireActivity()).nextStartedActivity }
                .firstOrNull { it.component?.className == FetalHrDetailActivity::class.java.name }
            detail != null
        })
        val saved = detail!!.getParcelableExtra<BabyToneData>("FetalHr")!!
        assertEquals(1, saved.hasSound)
        val wav = File("${DirUtils.mDir}/${saved.deviceType}/media/${saved.fileName}.wav")
        // For example, a 64,044-byte file gives (64,044 − 44) / 32 = 2000 ms, since 16,000
        // two-byte samples per second make 32 bytes per millisecond.
        val ms = ((wav.length() - 44) / 32).toInt() // 16 kHz, 16-bit mono after its header
        assertTrue(ms > 0)
        // the phone's media player knows a WAV's length from its header
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.absolutePath), ShadowMediaPlayer.MediaInfo(ms, 0))

        val screen = Robolectric.buildActivity(FetalHrDetailActivity::class.java, detail).setup().visible().get()
        // A seek bar maximum equal to ms shows that the screen took its length from the media
        // player.
        assertTrue(idleUntil { screen.binding.seekBar.max == ms })
        screen.binding.tvPlayPause.performClick()
        // The player is read from a private field by reflection, so renaming that field breaks
        // this line.
        val player = FetalHrDetailActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(screen) as MediaPlayer
        assertTrue(player.isPlaying)
    }
}
