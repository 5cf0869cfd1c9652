/*
 * Runs the Room database in memory with main-thread queries allowed, so DAO calls made from the
 * test thread under runBlocking are accepted. Three heart-rate rows are inserted, two for user u1
 * and one for u2. Reading u1's list returns the newest measureTime first and keeps a null avgHr.
 * Only the read row's server id comes back from queryReadForServerId.
 */
package com.jalrelia.db

import android.app.Application
import androidx.room.Room
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.HrData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class) // the database alone, without MainApp's start-up
class AppDBTest {

    private lateinit var db: AppDB

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsBackHeartRateRecords() = runBlocking {
        val dao = db.hrDataDao()
        dao.insert(HrData(serviceId = 7, userId = "u1", memberId = "m1", fileName = "a.dat", measureTime = 1000, maxHr = 120, minHr = 60, avgHr = 80, isRead = true))
        dao.insert(HrData(serviceId = 8, userId = "u1", memberId = "m1", fileName = "b.dat", measureTime = 2000, avgHr = null))
        dao.insert(HrData(userId = "u2", memberId = "m1", fileName = "c.dat", measureTime = 3000))

        val records = dao.getAllHrData("u1", "m1").first()
        // b.dat, with measureTime 2000, comes before a.dat at 1000, and u2's c.dat is left out.
        assertEquals(listOf("b.dat", "a.dat"), records.map { it.fileName })
        assertEquals(80, records[1].avgHr)
        assertEquals(null, records[0].avgHr)
        assertEquals(120, records[1].maxHr)
        // only read, not deleted rows of this user are reported back
        assertEquals(listOf(7L), dao.queryReadForServerId("u1", listOf(7L, 8L)))
    }
}
