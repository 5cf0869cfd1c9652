package com.evvelor.bpw.cloud

import android.os.Looper
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.data.Bp2wConstant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

/** K6: with a signed-in user and a bound BP2 Wi-Fi, the sync service uploads the device's new BP records and marks them uploaded. */
@RunWith(AppTestRunner::class)
class SyncDataServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        BpApplication.bpRealm.executeTransaction { it.where(BpwBpResult::class.java).findAll().deleteAllFromRealm() }
        GlobalData.device = null
        Bp2wConstant.isDeviceBind = 2
        com.evvelor.baselib.utils.BaseUtils.loginOut()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun newRecordsAreUploaded() {
        BpApplication().initModuleData(app) // as the bp module's application does
        BasePrefUtils.savePreferences(app, "new_user_id", "1001") // as the cloud sign-in leaves them
        BasePrefUtils.savePreferences(app, "new_token", "t-1001")
        GlobalData.device = BeDevice("BP2W 0001").apply { sn = "2301W0001" }
        Bp2wConstant.isDeviceBind = 0 // on the account's bound list
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BpwBpResult().apply { id = 7; userId = "1001"; deviceSn = "2301W0001"; fileName = "20231114221320"
                time = 1_700_000_000L; sys = 128; dia = 82; pr = 71; mean = 97; name = ""; note = "" })
        }

        // as BpwMainActivity does once the service is bound
        Robolectric.buildService(SyncDataService::class.java).create().get().uploadData()
        val uploaded = (1..200).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            BpApplication.bpRealm.where(BpwBpResult::class.java).equalTo("id", 7L).findFirst()!!.isUploaded.also { if (!it) Thread.sleep(20) }
        }
        assertTrue(uploaded)
        val sent = server.stored("bp2w", "1001")
        assertTrue(sent.toString(), sent.size == 1 && sent[0].contains("\"sys\":\"128\"") && sent[0].contains("\"fileId\":\"20231114221320\""))
        assertTrue(BpApplication.bpRealm.where(BpwBpResult::class.java).equalTo("id", 7L).findFirst()!!.remoteId!!.isNotEmpty())
    }
}
