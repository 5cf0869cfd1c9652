/*
 * Offers a choice of device whose stored records to view. It counts the Realm DataRecord rows for
 * each device type and hides every option that has none. It then wires each option to open its
 * screen in a fresh task. The toolbar's navigation button only finishes this activity. The doppler
 * and P600L options open the same screen, and the P600L one adds an extra.
 */
package com.welromex.fetaldoppler.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.widget.Toolbar

import com.welromex.fetaldoppler.R
import com.welromex.fetaldoppler.application.BaseActivity
import com.welromex.fetaldoppler.constant.Constant
import com.welromex.fetaldoppler.realm.DataRecord
import com.welromex.fetaldoppler.utility.ToolBarUtil
import com.welromex.vcomin.activity.MainActivity

import io.realm.Realm

class FdDataSourceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fd_data_source)
        initView()
        ToolBarUtil.setToolBar(
            this,
            findViewById<View>(R.id.fd_toolbar).findViewById(R.id.fd_toolbar),
            getString(R.string.fd_select_device)
        )
        // The !! throws if no support action bar is installed by this point.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findViewById<View>(R.id.fd_toolbar).findViewById<View>(R.id.fd_toolbar) as Toolbar).setNavigationOnClickListener { finish() }
    }

    /**
     * Listeners are attached even to options hidden as GONE, but a GONE view cannot be clicked.
     */
    private fun initView() {
        val realm = Realm.getInstance(Constant.getRealmConfig())
        // deviceType: 0 = AD51 doppler, 1 = VCOMIN, 2 = P600L; hide sources without stored records
        val vcominData =
            realm.where(DataRecord::class.java).equalTo("deviceType", 1).findAll()
        if (vcominData.size == 0) {
            (findViewById<View>(R.id.ctv_vcomin) as CheckedTextView).visibility = View.GONE
        }
        val fetalData =
            realm.where(DataRecord::class.java).equalTo("deviceType", 0).findAll()
        if (fetalData.size == 0) {
            (findViewById<View>(R.id.ctv_doppler) as CheckedTextView).visibility = View.GONE
        }
        val p600lData =
            realm.where(DataRecord::class.java).equalTo("deviceType", 2).findAll()
        if (p600lData.size == 0) {
            (findViewById<View>(R.id.ctv_p600l) as CheckedTextView).visibility = View.GONE
        }
        // Only the sizes of the three result sets are read before closing, and the results are not
        // touched after this.
        realm.close()
        val selectToVC = Intent(this, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK discards the current task, so pressing back from the
        // target screen does not return to this selector.
        selectToVC.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        (findViewById<View>(R.id.ctv_vcomin) as CheckedTextView).setOnClickListener { startActivity(selectToVC) }
        val selectToFD = Intent(this, FdMainActivity::class.java)
        selectToFD.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        (findViewById<View>(R.id.ctv_doppler) as CheckedTextView).setOnClickListener { startActivity(selectToFD) }
        val selectFB = Intent(this, FdMainActivity::class.java)
        selectFB.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The extra's key and value are both "fetal_version", and it is the only difference
        // between this intent and selectToFD.
        selectFB.putExtra("fetal_version", "fetal_version")
        (findViewById<View>(R.id.ctv_p600l) as CheckedTextView).setOnClickListener { startActivity(selectFB) }
    }
}
