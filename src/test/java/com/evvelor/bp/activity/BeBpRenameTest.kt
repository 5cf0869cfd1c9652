/*
 * Stores one BeBpResult in the bp realm and opens BeBpDetailActivity on it through the
 * "bpDetailKey" extra, which holds the record's fileName. It checks the shown values, then opens
 * the name dialog and types a name. Both the screen label and the stored record must then change.
 * Teardown removes the records of device "BP2 0001" and resets GlobalData.deviceName, so neither
 * the row nor the static leaks into later tests.
 */
package com.evvelor.bp.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.bp.R
import com.evvelor.bp.data.GlobalData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K2: a stored BP2 record opened from the BP list shows its values; a name typed in the name dialog is stored on it. */
@RunWith(AppTestRunner::class)
class BeBpRenameTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BpApplication.bpRealm.executeTransaction { it.where(BeBpResult::class.java).equalTo("deviceName", "BP2 0001").findAll().deleteAllFromRealm() }
        GlobalData.deviceName = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun renameIsStoredOnTheRecord() {
        GlobalData.deviceName = "BP2 0001"
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeBpResult().apply { deviceName = "BP2 0001"; fileName = "20231114221320"; time = 1_700_000_000L
                sys = 128; dia = 82; pr = 71; mean = 97 })
        }

        val intent = Intent(app, BeBpDetailActivity::class.java).putExtra("bpDetailKey", "20231114221320")
        val detail = Robolectric.buildActivity(BeBpDetailActivity::class.java, intent).setup().visible().get()
        // The fourth value is the pulse pressure, sys minus dia: 128 - 82 = 46.
        assertEquals(listOf("128", "82", "71", "46"), listOf(R.id.bp_item_val_sys, R.id.bp_item_val_dia, R.id.bp_item_val_pr,
            R.id.bp_item_pp_val).map { detail.findViewById<TextView>(it).text.toString() })

        detail.findViewById<android.view.View>(R.id.bp_item_name_section).performClick()
        // Idling the main looper lets the dialog fragment attach before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("NameDialog")!!.requireView()
        // The trailing space is expected to be dropped: both assertions below read "Anna", and no
        // confirm button is pressed.
        dialog.findViewById<EditText>(R.id.name_text_input).setText("Anna ")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Anna", detail.findViewById<TextView>(R.id.bp_item_id).text.toString())
        assertEquals("Anna", BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("fileName", "20231114221320")
            .findFirst()!!.name)
    }
}
