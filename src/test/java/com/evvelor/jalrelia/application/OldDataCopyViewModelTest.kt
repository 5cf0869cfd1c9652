package com.evvelor.jalrelia.application

import android.app.Application
import androidx.room.Room
import com.evvelor.baselib.repository.Repository
import com.jalrelia.db.bp.BPRealm
import com.jalrelia.db.bp.bean.BpmData
import com.jalrelia.db.room.AppDB
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** A3: a blood-pressure record stored in the old BP Realm file ends up in Room after the copy. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // the copy step alone, without MainApp's start-up
class OldDataCopyViewModelTest {

    private lateinit var app: Application
    private lateinit var db: AppDB

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Realm.init(app)
        db = Room.inMemoryDatabaseBuilder(app, AppDB::class.java).allowMainThreadQueries().build()
        startKoin { modules(module { single { Repository(app, null, db) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    @Test
    fun copiesAnOldBpmRecordIntoRoom() = runBlocking {
        // stored the way the old BPM module did: one managed copy per reading, keyed by id
        val old = BPRealm.getRealm()
        old.executeTransaction { r ->
            r.copyToRealmOrUpdate(BpmData().apply {
                id = "bpm-1"; sys = 128; dia = 84; pr = 66; date = Date(1_600_000_000_000L); note = "after walk"
            })
        }
        old.close()

        OldDataCopyViewModel(app).bp2Room(null)

        val copied = db.bpDataDao().getBpDataByUserId("")
        assertEquals(1, copied.size)
        with(copied[0]) {
            assertEquals("BPM-188", deviceName)
            assertEquals(1_600_000_000_000L, measureTime)
            assertEquals("1600000000000", fileName)
            assertEquals(listOf(128, 84, 66), listOf(sys, dia, pulseRate))
        }
    }
}
