/*
 * Hosts two pages, a realtime view and a setup page, in a ViewPager linked to a bottom navigation
 * bar. The screen stays on and a socket service stays bound for the activity's lifetime. The class
 * overrides the base activity's getLayoutId, initData, initView and initListener hooks; initData
 * caches the link and share ids from the intent and then builds the tabs and the pager adapter.
 * Tapping a tab moves the pager, and changing pages selects the matching tab and retitles the
 * header, so the two stay in sync. Back, whether from the key or the title button, opens the scan
 * screen by intent action and finishes after a short delay.
 */
package com.evvelor.remotelinkerlib.activity

import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.base.CacheObject
import com.evvelor.remotelinkerlib.fragment.RemoteLinkerRealtimeFramgent
import com.evvelor.remotelinkerlib.fragment.RemoteLinkerSetupFragment
import com.evvelor.remotelinkerlib.service.LinkerSocketConn
import com.evvelor.remotelinkerlib.view.NormalTitleView

import org.greenrobot.eventbus.EventBus

class RemoteLinkerSettingActivity : BaseRemoteLinkerActivity<ViewDataBinding>(),
    BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Created on first use in onCreate, where it is bound; onDestroy unbinds the same instance.
     */
    val socketConn: LinkerSocketConn by lazy { LinkerSocketConn() }

    private val adapter: ViewPagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager) }
    /**
     * The order is fixed: index 0 is the realtime page and index 1 is the setup page. This matches
     * the tab order and the titles chosen in onPageSelected.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            RemoteLinkerRealtimeFramgent(),
            RemoteLinkerSetupFragment()
        )
    }
    /**
     * Index of the page most recently reported by onPageSelected, starting at 0.
     */
    var currentPosition: Int = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key skips super.onKeyDown and opens the scan screen instead; the activity then
        // closes through the delayed finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startScanActivity()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.remote_linker_setting
    }

    override fun initData() {
        // Stores -1 when an extra is missing. Both ids are cached before the views are built.
        CacheObject.saveLinkId(this.intent.getIntExtra("linkId", -1));
        CacheObject.saveShareId(this.intent.getIntExtra("shareId", -1));
        initViewByData();
    }

    override fun initListener() {
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(this)
        findViewById<NormalTitleView>(R.id.titleView).setOnClickBackLitener {
            startScanActivity()
        }
    }

    private fun startScanActivity() {
        startActivity(Intent("com.evvelor.jalrelia.action.ACTION_INTENT_SCAN_DEVICE"))
        // Handler() binds to the calling thread's looper, here the main thread, so finish runs
        // about 500 ms after the scan screen is requested.
        Handler().postDelayed({ finish() }, 500)
    }

    private fun initViewByData() {
        // Both tabs use the same active colour. Tab 0 is preselected, which matches the pager's
        // default first page.
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).setTabSelectedListener(this)
            .setMode(BottomNavigationBar.MODE_FIXED).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            .addItem(
                BottomNavigationItem(R.drawable.remote_linker_real_time_select, resources.getString(R.string.remote_view))
                    .setActiveColor(getResources().getColor(R.color.color3A86D6))
            ).addItem(
                BottomNavigationItem(
                    R.drawable.remote_linker_settings_selected_icon,
                    resources.getString(R.string.remote_linker_settings)
                ).setActiveColor(getResources().getColor(R.color.color3A86D6))
            ).setFirstSelectedPosition(0).initialise()

        // The lazy adapter is built here, on first use, with supportFragmentManager.
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var window = window
        // Keeps the display on while this screen exists; onDestroy clears the flag again.
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        socketConn.bindService(this)
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy, using the same socketConn instance that onCreate bound.
        socketConn.unBindService(this)
        super.onDestroy()
        var window = window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    override fun initView() {
        // Posts an event with code 7002 on the default EventBus when the views are initialised.
        EventBus.getDefault().post(RemoteLinkerEventMsg(7002))
    }

    override fun onTabSelected(position: Int) {
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(position)
    }

    override fun onTabReselected(position: Int) {
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Passes false so the bar does not call the tab listener back, which stops onTabSelected
        // from moving the pager again.
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(position, false)
        findViewById<NormalTitleView>(R.id.titleView).setTitleContent(
            resources.getString(if (position == 0) R.string.remote_view else R.string.remote_linker_settings)
        )
        currentPosition = position
    }

    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Returns the instances prebuilt in fragments, so each page always reuses the same
            // fragment object.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }


    }

}
