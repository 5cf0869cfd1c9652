/*
 * Hosts the main screen: onCreate inflates the layout, finds the bottom navigation bar, takes the
 * shared database helper instance and then builds the page fragments. The device type that SpUtils
 * reads decides both the navigation bar colors and which fragments fill the first and second
 * slots. History, settings and found fragments are created for every device type. The activity
 * registers itself as the bar's listener, so tab taps are routed to onNavigationItemSelected.
 */
package com.zalrinix.o2smart;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalrinix.o2smart.dialog.DownloadProgressDialog;
import com.zalrinix.o2smart.fragment.BabyRealTimeFragment;
import com.zalrinix.o2smart.fragment.FoundFragment;
import com.zalrinix.o2smart.fragment.HistoryFragment;
import com.zalrinix.o2smart.fragment.RealTimeFragment;
import com.zalrinix.o2smart.fragment.SettingFragment;
import com.zalrinix.o2smart.tool.DbSQLiteUtils;
import com.zalrinix.o2smart.tool.O2Tools;
import com.zalrinix.o2smart.tool.SpUtils;

import java.util.List;
import java.util.Timer;

public class HomeActivity extends FragmentActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private Timer timer;

    private DbSQLiteUtils dbManager;   //数据库助手类

    //添加底部菜单栏组件
    private BottomNavigationView navigation;

    //碎片
    private Fragment fragmentFirst;
    private Fragment fragmentSecond;
    private List<Fragment> fragments;
    private HistoryFragment historyFragment;
    private SettingFragment settingFragment;
    private FoundFragment foundFragment;
    private BabyRealTimeFragment babyRealTimeFragment;

    private DownloadProgressDialog progressDialog;
    private int lastSelectedPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2_main);

        navigation = findViewById(R.id.navigation);
        dbManager = DbSQLiteUtils.Companion.getGetInstance();
        // Must run after navigation is found, because initFragments colors the bar and attaches
        // the listener to it.
        initFragments();
    }


    //初始化碎片
    private void initFragments() {

        int deviceType = SpUtils.Companion.getDeviceType(this);
        O2Tools.Companion.initNavigationColor(this, deviceType, navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        historyFragment = new HistoryFragment();
        settingFragment = new SettingFragment();
        foundFragment = new FoundFragment();
        // Type 5 puts the baby real-time fragment first and history second; any other value puts
        // history first and a fresh RealTimeFragment second, leaving babyRealTimeFragment null.
        if (deviceType == 5){
            babyRealTimeFragment = new BabyRealTimeFragment();
            fragmentFirst = babyRealTimeFragment;
            fragmentSecond = historyFragment;
        }else {
            fragmentFirst = historyFragment;
            fragmentSecond = new RealTimeFragment();
        }

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
