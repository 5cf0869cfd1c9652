/*
 * Shows the home screen for a measuring device: a pager of charts with buttons that choose the
 * chart and a week, month or year range, plus a swipeable list of stored records read from the
 * local xUtils database. EventBus events drive the download progress dialog, connection loss, the
 * cloud upload icon and multi-select deletion. While a device is connected, a 5-second Timer asks
 * it for info through BTWriteUtils. Showing the download dialog stops that timer, and closing it
 * restarts the timer. Static flags in O2Constant, such as the cached device, isCheckO2 and
 * connected, decide which layout sections and chart pages appear. Records are reloaded off the
 * main thread, and a delete only sets an isDeleted flag on the row.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.events.EventBusUtils;
import com.evvelor.baselib.events.EventMessage;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.BabySleepDataActivity;
import com.evvelor.lib.jalrelia.activity.CloudActivity;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.activity.OxiDataActivity;
import com.evvelor.lib.jalrelia.activity.SleepDataActivity;
import com.evvelor.lib.jalrelia.activity.SleepDataInMinuteActivity;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.bluetooth.BTWriteUtils;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.element.CommonCreator;
import com.evvelor.lib.jalrelia.eventbusevent.BooleanEvent;
import com.evvelor.lib.jalrelia.eventbusevent.DownloadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FileListEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushIvEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushUpLoadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.GetInfoTimerEvent;
import com.evvelor.lib.jalrelia.eventbusevent.IntEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.globalval.SleepDataGlobals;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.tools.ComparatorSleepData;
import com.evvelor.lib.jalrelia.tools.O2ChartPagerAdapter;
import com.evvelor.lib.jalrelia.tools.O2DataAdapter;
import com.evvelor.lib.jalrelia.update.event.ClickEvent;
import com.evvelor.lib.jalrelia.utils.CustUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.HorizontalProgressBarWithNumber;
import com.evvelor.lib.jalrelia.widget.MySwipeMenuListView;
import com.evvelor.lib.jalrelia.widget.O2ChartViewPager;
import com.xtremeprog.sdk.ble.IBle;
import com.xtremeprog.sdk.ble.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Acts as the click listener for every chart, range, mode and cloud button, for the list's swipe
 * menu and for list item taps.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Set in onAttach and cleared in onDetach. Dialogs, adapters, preferences and the
     * DetailActivity cast all depend on it, so it is null outside that window.
     */
    private Context mContext;
    private IBle mIBle;

    /**
     * Taken in onCreateView from BleApplication's DaoConfig. It is used both to read the record
     * list and to flag records as read or deleted.
     */
    private DbManager db;
    /**
     * The Root view.
     */
    private View rootView;
    /**
     * A new dialog is built on each showProgressDialog call. tv_msg and pb_num point into the
     * latest one, so onIntEvent expects such a dialog to exist already.
     */
    private Dialog downloadDialog;
    private TextView tv_msg;
    private HorizontalProgressBarWithNumber pb_num;
    /**
     * Holds whatever the last ReFiltrateList emitted. Click and delete positions index into it,
     * and each reload replaces it.
     */
    private List<SleepData> sleepDataList;
    private O2DataAdapter dataAdapter;

    /**
     * The ViewPager.
     */
    private ViewPager mViewPager;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * This outer pager is separate from the chart pager mPager. It is handed to the record list
     * through setNestedpParent each time records load.
     */
    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }


    /**
     * Only dismisses a dialog that is showing. Unlike the hide path of onDownloadEvent, it neither
     * refreshes the views nor restarts polling.
     */
    public void dismissProgressDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }

    }


    /**
     * Fields bound by ButterKnife are filled in onCreateView and stay null until it runs.
     */
    @BindView(R.id.iv_home_cloud)
    ImageView iv_home_cloud;

    @BindView(R.id.fitness)
    RelativeLayout mFitness;
    @BindView(R.id.sleep)
    RelativeLayout mSleep;


    @BindView(R.id.WearO2)
    LinearLayout mWearO2;


    @BindView(R.id.O2ChartMain)
    RelativeLayout mChartMain;

    @BindView(R.id.O2TitleChart)
    TextView mChartTitle;
    @BindView(R.id.O2BnO2)
    RelativeLayout rl_O2ChartBnO2;

    @BindView(R.id.O2ModeFitness)
    Button btnModeFitness;
    @BindView(R.id.O2ModeSleep)
    Button btnModeSleep;

    /**
     * Found in initViewPager, which first runs 50 ms after onResume, so it is null during the
     * first initDevice call.
     */
    private O2ChartViewPager mPager;
    /**
     * Button i selects chart page i + 1. Page 0 has no button.
     */
    private Button[] bnChartList;
    /**
     * Eight buttons in page order, so the button at position i opens page i + 1: O2ChartBnSpO2 at
     * position 3 opens page 4.
     */
    private static final int bnChartResList[] = {R.id.O2ChartBnO2, R.id.O2ChartBnDrops, R.id.O2ChartBnLowSpO2,
            R.id.O2ChartBnSpO2, R.id.O2ChartBnHR, R.id.O2ChartBnSteps,
            R.id.WearO2ChartBnSpO2, R.id.WearO2ChartBnHR};
    /**
     * Titles indexed by refreshTvChartTitle. Chart buttons usually show title p - 1 for page p.
     * This array is static, and onResume rewrites entry 6 (length 9 minus 3), so the rewrite is
     * shared by every instance.
     */
    private static final int chartTitleList[] = {R.string.O2, R.string.drops, R.string.low_spo2,
            R.string.spo2, R.string.pr, R.string.steps, R.string.av_spo2, R.string.av_pr, R.string.av_pr};

    /**
     * Static fields are initialised before instance fields, so this array already has length 3.
     * setButtonFunc replaces it with the found buttons.
     */
    private Button[] bnSwitchList = new Button[bnSwitchResList.length];

    /**
     * Range buttons: position i is the modeIndex for refreshBnSwitchView, and i + 1 is the byte
     * passed to switchChart.
     */
    private static final int bnSwitchResList[] = {R.id.O2BnWeek, R.id.O2BnMonth, R.id.O2BnYear};

    private O2ChartPagerAdapter adapter;

    /**
     * A single instance lets initViewPager remove and re-add it without stacking duplicate
     * listeners on the pager.
     */
    private final MyOnPageChangeListener mPageChangeListener = new MyOnPageChangeListener();

    /**
     * Looked up again on each ReFiltrateList. onPause and onResume read its scroll state, so the
     * lookup in ReFiltrateList must come before setSelectionFromTop.
     */
    MySwipeMenuListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers once with the default bus here. onResume and onStop also register and
        // unregister through EventBusUtils.
        EventBus.getDefault().register(this);//注册订阅者
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so later onCreateView calls return
        // the same tree with its state intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // Binding runs on every call so the bound fields always point into rootView.
        ButterKnife.bind(this, rootView);

        BaseApplication mBaseApplication = (BaseApplication) getActivity().getApplicationContext();
        // BleApplication is looked up by its class-name key in the shared application map. A
        // missing entry or an entry of another type fails here, before db and mIBle are set.
        BleApplication bleApplication = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        db = x.getDb(bleApplication.getDaoConfig());
        mIBle = bleApplication.getIBle();

        // Needs rootView and the ButterKnife bindings, since it calls findViewById and sets
        // listeners on the bound buttons.
        setButtonFunc();

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Stops the info polling before the fragment is torn down, so no further packets are
        // written on its behalf.
        cancelGetInfoTimer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        LogTool.d("onResume -- HomeFragment");
        super.onResume();
        EventBusUtils.register(this);
        O2Constant.initCloudIV(getActivity(), iv_home_cloud);
        // Picks the title for index 6 by build on every resume. The wear SpO2 button and the
        // showHrAndOxy default both display that entry.
        chartTitleList[chartTitleList.length - 3] = (BranchCodes.isBabyO2() ? R.string.av_oxy : R.string.av_spo2);
        // On the first resume mPager is still null, so this only sets visibility and titles. The
        // page itself is chosen later by initViewPager.
        initDevice();

        // Deferred 50 ms on the main looper: initViewPager reads the pager's width and height,
        // which stay zero until the view has been laid out. The getActivity check skips the
        // rebuild if the fragment was detached in the meantime.
        new Handler().postDelayed(() -> {
            if (getActivity() != null) initViewPager();
        }, 50);

        ReFiltrateList();

        // Restores the scroll position saved in onPause. Both fields start at 0, so the first
        // resume scrolls to the top.
        listView.setSelectionFromTop(index, top);
    }

    /**
     * The saved scroll position: the first visible row and its pixel offset below the list's top
     * padding.
     */
    int index;
    int top;

    @Override
    public void onPause() {
        index = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        // If the first child's top is 40 px and the top padding is 16 px, top becomes 24 and
        // setSelectionFromTop(index, 24) puts the row back. With no child, top is 0.
        top = (v == null) ? 0 : (v.getTop() - listView.getPaddingTop());
        LogTool.d(index + "onPause" + top);
        super.onPause();

    }

    @Override
    public void onStop() {
        LogTool.d("onStop");
        super.onStop();
        // After this, bus events are not handled until onResume registers again.
        EventBusUtils.unregister(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The info timer starts only on the first home init while connected. It never starts here
        // on Oxyfit builds, though a GetInfoTimerEvent can start it later.
        if (O2Constant.isHomeFirstInit && O2Constant.connected) {
            O2Constant.getInfoTimerEvent = true;
            if (!BranchCodes.isOxyfit()) {
                startGetInfoTimer();
            }
        }
    }


    /**
     * Null means polling is stopped. Start and cancel are synchronized and the field is volatile,
     * so the null check and creation are not interleaved between the main thread and event
     * threads.
     */
    private volatile Timer mGetInfoTimer = null;

    private synchronized void startGetInfoTimer() {
        // The null check keeps repeated start calls from stacking several timers.
        if (O2Constant.connected && (mGetInfoTimer == null)) {
            mGetInfoTimer = new Timer();
            // Runs on the Timer's own thread, first after 100 ms and then every 5000 ms.
            mGetInfoTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // After a failed request, the task posts a cancel event, which the MAIN-thread
                    // subscriber turns into dismissing the dialog and stopping this timer.
                    // Otherwise it clears reConnectEvent and writes an info packet only while
                    // isRefresh is set.
                    if (O2Constant.requestFailed) {
                        EventBus.getDefault().post(new GetInfoTimerEvent(true));
                    } else {
                        O2Constant.reConnectEvent = false;
                        if (O2Constant.isRefresh) {
                            BTWriteUtils.writeInfoPkg(O2Constant.sDeviceAddress, mIBle);
                        }
                    }
                }
            }, 100, 5000);
        }
    }

    /**
     * Setting the field to null matters: a cancelled java.util.Timer cannot be rescheduled, so the
     * next start must create a new one.
     */
    private synchronized void cancelGetInfoTimer() {
        if (mGetInfoTimer != null) {
            mGetInfoTimer.cancel();
        }
        mGetInfoTimer = null;
    }

    /**
     * A cancel event also closes any showing download dialog. Any other event tries to restart
     * polling, subject to the guards in startGetInfoTimer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInfoTimerEvent(GetInfoTimerEvent event) {
        if (event.isCancel()) {
            LogUtils.d("event.isCancel()");
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            cancelGetInfoTimer();
        } else {
            LogUtils.d("!event.isCancel()");
            startGetInfoTimer();
        }
    }

    /**
     * Show is ignored while a dialog is already up; otherwise polling stops for the download. Hide
     * acts only on a showing dialog: it rebuilds charts and list, posts UploadDataEvent(true),
     * then resumes polling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        if (event.isShow()) {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                // 已经显示了
                return;
            }
            LogTool.wtf(this, "ONSHOW");
            cancelGetInfoTimer();
            showProgressDialog(event.getFileList(), getActivity());
        } else {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                refreshView();
                EventBus.getDefault().post(new UploadDataEvent(true));
                startGetInfoTimer();
            }

        }
    }

    /**
     * Builds a non-cancelable progress dialog whose label starts at "1/N", so 3 files show "1/3".
     * It then posts FileListEvent with the same names for whatever performs the download.
     */
    private void showProgressDialog(String[] files, Context context) {
        downloadDialog = new Dialog(context);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.widget_progress);
        tv_msg = downloadDialog.findViewById(R.id.tv_msg);
        pb_num = downloadDialog.findViewById(R.id.pb_num);
        pb_num.setMax(100);
        pb_num.setProgress(0);
        tv_msg.setText("1/" + files.length);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        EventBus.getDefault().post(new FileListEvent(files));
    }

    /**
     * Sets the bar to the given progress out of 100 and the counter to file number over list
     * length, so progress 40 on file 2 of 3 shows 40 and "2/3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntEvent(IntEvent intEvent) {
        pb_num.setMax(100);
        pb_num.setProgress(intEvent.getProgress());
        tv_msg.setText(intEvent.getFileNum() + "/" + intEvent.getFileListLen());
    }

    /**
     * A disconnect is handled like a failed request: a cancel event stops polling and closes the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooleanEvent(BooleanEvent booleanEvent) {
        if (!booleanEvent.isConnected()) {
            EventBus.getDefault().post(new GetInfoTimerEvent(true));
        }
    }

    private void initDevice() {
        if (O2Constant.sO2Device == null) {
            BaseApplication mBaseApplication = (BaseApplication) getActivity().getApplicationContext();
            DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap()
                    .get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
            try {
                // With no saved SN, the first stored device is used; otherwise the device with
                // that SN as primary key. Any exception, including toString on a null result when
                // no device is found, is only logged, so sO2Device can stay null.
                if (PreferenceUtils.readStrPreferences(mContext, "current_device_SN") == null) {
                    O2Constant.sO2Device = db.selector(O2Device.class).findFirst();
                } else {
                    O2Constant.sO2Device = db.findById(O2Device.class, PreferenceUtils.readStrPreferences(mContext, "current_device_SN"));
                }
                LogTool.d(O2Constant.sO2Device.toString());
            } catch (Exception e) {
                LogTool.d("HomeFragment:initDevice---" + e.getMessage());
            }

        }
        LogTool.d("isCheckO2--" + O2Constant.isCheckO2);
        LogTool.d("isWearO2Style--" + O2Constant.isWearO2);
        // Requires the host activity to be DetailActivity, because the cast is unconditional.
        mChartMain.setBackgroundColor(((DetailActivity) mContext).color(R.attr.colorPrimary));
        // Check mode shows the sleep section and its mode button. With medical certification '1',
        // the O2 chart button is hidden and page 2 (drops, title 1) is selected. Otherwise page 1
        // with title 0 is used.
        if (O2Constant.isCheckO2) {
            btnModeSleep.setVisibility(View.VISIBLE);
            mFitness.setVisibility(View.GONE);
            mSleep.setVisibility(View.VISIBLE);

            mWearO2.setVisibility(View.GONE);
            if (mPager != null) {
                if (CustUtils.getMedCert() == '1') {
                    rl_O2ChartBnO2.setVisibility(View.GONE);
                    mPager.setCurrentItem(2);
                    refreshTvChartTitle(1);
                } else {
                    rl_O2ChartBnO2.setVisibility(View.VISIBLE);
                    mPager.setCurrentItem(1);
                    refreshTvChartTitle(0);
                }
            }
        } else {
            // HR-and-oxy builds show the wear section and page 7 with title 6. The title is set
            // even when mPager is still null.
            if (BranchCodes.showHrAndOxy()) {
                mSleep.setVisibility(View.GONE);
                mFitness.setVisibility(View.GONE);
                mWearO2.setVisibility(View.VISIBLE);
                if (mPager != null)
                    mPager.setCurrentItem(7);
                refreshTvChartTitle(6);
                btnModeFitness.setVisibility(View.INVISIBLE);
            } else {
                rl_O2ChartBnO2.setVisibility(View.VISIBLE);
                mFitness.setVisibility(View.GONE);
                mSleep.setVisibility(View.VISIBLE);
                mWearO2.setVisibility(View.GONE);
                if (mPager != null)
                    mPager.setCurrentItem(1);
                refreshTvChartTitle(0);
            }
            btnModeSleep.setVisibility(View.INVISIBLE);
        }
        // O2Plus devices always hide the sleep mode button, whatever the branch above chose.
        if (BranchCodes.isO2PlusDevice()) {
            btnModeSleep.setVisibility(View.INVISIBLE);
        }
    }

    private void setButtonFunc() {
        bnChartList = new Button[bnChartResList.length];
        for (int i = 0; i < bnChartResList.length; i++) {
            // Every id in both arrays must exist in fragment_home; a missing one leaves null and
            // the listener call fails.
            bnChartList[i] = rootView.findViewById(bnChartResList[i]);
            bnChartList[i].setOnClickListener(this);
        }

        bnSwitchList = new Button[bnSwitchResList.length];
        for (int i = 0; i < bnSwitchResList.length; i++) {
            bnSwitchList[i] = rootView.findViewById(bnSwitchResList[i]);
            bnSwitchList[i].setOnClickListener(this);
        }

        btnModeSleep.setOnClickListener(this);
        btnModeFitness.setOnClickListener(this);
        iv_home_cloud.setOnClickListener(this);
    }

    /**
     * Creates ten fresh pages and a new adapter on each call, so chart range choices reset every
     * time it runs. It runs on resume, when page 0 is selected, after deletes and after a
     * download.
     */
    private void initViewPager() {
        mPager = rootView.findViewById(R.id.O2ChartViewPager);
        List<View> listViews = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Page 0 exists so that swiping onto it triggers a rebuild through the page listener.
        // Pages 1 to 8 match the chart buttons.
        for (int i = 0; i < 10; i++) {
            listViews.add(mInflater.inflate(R.layout.tab_chart, null));
        }
        adapter = new O2ChartPagerAdapter(listViews);
        mPager.setAdapter(adapter);
        // Chooses the default page by the same rules as initDevice: page 7 for HR-and-oxy, page 2
        // with certification '1', else page 1.
        if (BranchCodes.showHrAndOxy()) {
            mPager.setCurrentItem(7);
        } else {
            if (CustUtils.getMedCert() == '1') {
                mPager.setCurrentItem(2);
            } else {
                mPager.setCurrentItem(1);
            }
        }
        // Removing before adding keeps exactly one copy of the listener, since the same pager view
        // is reused on every rebuild.
        mPager.removeOnPageChangeListener(mPageChangeListener);
        mPager.addOnPageChangeListener(mPageChangeListener);

        int width = rootView.findViewById(R.id.O2ChartViewPager).getWidth();
        int height = rootView.findViewById(R.id.O2ChartViewPager).getHeight();
        LogTool.d("width" + width);
        LogTool.d("height" + height);
        adapter.addViews(getActivity(), width, height, (byte) 1, (byte) 2, (byte) 3,
                (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8);

        // The new adapter starts at the first range, so the Week button (index 0) is marked to
        // match.
        refreshBnChartView();
        refreshBnSwitchView(0);

        // Sets the title that matches the default page chosen above, and hides the O2 button again
        // under certification.
        if (BranchCodes.showHrAndOxy()) {
            refreshTvChartTitle(6);
        } else {
            if (CustUtils.getMedCert() == '1') {
                rl_O2ChartBnO2.setVisibility(View.GONE);
                refreshTvChartTitle(1);
            } else {
                refreshTvChartTitle(0);
            }
        }


    }


    private void refreshBnChartView() {
        int curSelectIndex = mPager.getCurrentItem();
        // Accepts pages 1 to length + 1. Page 0 returns with the buttons unchanged. Page 9 passes
        // the guard but matches no button, so all are deselected.
        if ((curSelectIndex > bnChartList.length + 1) || (curSelectIndex < 1)) {
            return;
        }
        // Page p marks button p - 1: page 4 selects index 3, O2ChartBnSpO2, and clears the rest.
        for (int i = 1; i < bnChartList.length + 1; i++) {
            if (i == curSelectIndex) {
                bnChartList[i - 1].setSelected(true);
            } else {
                bnChartList[i - 1].setSelected(false);
            }
        }
    }

    private void refreshTvChartTitle(int index) {
        // Valid indexes are 0 to 8, the length of chartTitleList.
        mChartTitle.setText(chartTitleList[index]);
    }

    private void refreshBnSwitchView(int modeIndex) {
        // Marks exactly one range button, the one at modeIndex, and clears the others.
        for (int i = 0; i < bnSwitchList.length; i++) {
            if (i == modeIndex) {
                bnSwitchList[i].setSelected(true);
            } else {
                bnSwitchList[i].setSelected(false);
            }
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Only landing on page 0 matters; it asks the handler to rebuild the pager and reload the
         * list.
         */
        @Override
        public void onPageSelected(int arg0) {
            if (arg0 == 0) {
                MsgUtils.sendMsg(handler, 1);
            }

        }
    }

    /**
     * Ignores the message content, so any message triggers the rebuild. It is bound to the looper
     * of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uses the same 50 ms deferral and detached-fragment check as onResume.
            new Handler().postDelayed(() -> {
                if (getActivity() != null) initViewPager();
            }, 50);
            ReFiltrateList();

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each chart button selects its page p, re-marks the buttons and shows title p - 1.
        if (id == R.id.O2ChartBnO2) {
            mPager.setCurrentItem(1);
            refreshBnChartView();
            refreshTvChartTitle(0);
        } else if (id == R.id.O2ChartBnDrops) {
            mPager.setCurrentItem(2);
            refreshBnChartView();
            refreshTvChartTitle(1);
        } else if (id == R.id.O2ChartBnLowSpO2) {
            mPager.setCurrentItem(3);
            refreshBnChartView();
            refreshTvChartTitle(2);
        } else if (id == R.id.O2ChartBnSpO2) {
            mPager.setCurrentItem(4);
            refreshBnChartView();
            refreshTvChartTitle(3);
        } else if (id == R.id.O2ChartBnHR) {
            mPager.setCurrentItem(5);
            refreshBnChartView();
            refreshTvChartTitle(4);
        } else if (id == R.id.O2ChartBnSteps) {
            mPager.setCurrentItem(6);
            refreshBnChartView();
            refreshTvChartTitle(5);
        } else if (id == R.id.WearO2ChartBnSpO2) {
            mPager.setCurrentItem(7);
            refreshBnChartView();
            refreshTvChartTitle(6);
        } else if (id == R.id.WearO2ChartBnHR) {
            mPager.setCurrentItem(8);
            refreshBnChartView();
            // Both title entries 7 and 8 hold av_pr. Oxyfit builds use index 8.
            refreshTvChartTitle(BranchCodes.isOxyfit() ? 8 : 7);
        } else if (id == R.id.O2ModeSleep) {
            mSleep.setVisibility(View.GONE);
            mFitness.setVisibility(View.VISIBLE);
            mChartMain.setBackgroundResource(R.color.green);
            mPager.setCurrentItem(4);
            refreshBnChartView();
            refreshTvChartTitle(3);
            btnModeFitness.setVisibility(View.VISIBLE);
        } else if (id == R.id.O2ModeFitness) {
            mFitness.setVisibility(View.GONE);
            mSleep.setVisibility(View.VISIBLE);
            mChartMain.setBackgroundResource(R.color.light_blue);
            mPager.setCurrentItem(1);
            refreshBnChartView();
            refreshTvChartTitle(0);
        } else if (id == R.id.O2BnWeek) {
            // The range applies only to the page on screen. Other pages keep their own range,
            // while the marked button shows the last one clicked.
            adapter.switchChart(mPager.getCurrentItem(), (byte) 1);
            refreshBnSwitchView(0);
        } else if (id == R.id.O2BnMonth) {
            adapter.switchChart(mPager.getCurrentItem(), (byte) 2);
            refreshBnSwitchView(1);
        } else if (id == R.id.O2BnYear) {
            adapter.switchChart(mPager.getCurrentItem(), (byte) 3);
            refreshBnSwitchView(2);
        } else if (id == R.id.iv_home_cloud) {
            startActivity(new Intent(getActivity(), CloudActivity.class));
        }
    }


    /**
     * Loads the current device's undeleted records on an IO thread, sorted with
     * ComparatorSleepData, and hands them to the main thread. A new adapter and listeners are
     * installed on each load.
     */
    @SuppressLint({"NewApi", "CheckResult"})
    public void ReFiltrateList() {

        listView = rootView.findViewById(R.id.O2DataList);
        // Registered on every load, so a long press opens the context menu built in
        // onCreateContextMenu.
        registerForContextMenu(listView);

        Observable.create((ObservableOnSubscribe<List<SleepData>>) emitter -> {
            ComparatorSleepData comparator = new ComparatorSleepData();
            // Needs sO2Device to be set. An exception thrown inside create is passed by RxJava to
            // onError, which hides the list.
            List<SleepData> curSleepDataListAll = O2Constant.sO2Device.getUnDeleteSleepData(db);
            if (curSleepDataListAll != null) {
                Collections.sort(curSleepDataListAll, comparator);
            }
            // Never completes, so onComplete stays empty. Emitting a null list makes RxJava 3
            // signal a NullPointerException to onError instead of onNext.
            emitter.onNext(curSleepDataListAll);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SleepData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull List<SleepData> curSleepDataListAll) {
                sleepDataList = curSleepDataListAll;
                if (sleepDataList != null) {
                    // The adapter is rebuilt with the current isCheckO2 flag, so a mode change
                    // shows up on the next reload.
                    dataAdapter = new O2DataAdapter(mContext, sleepDataList, O2Constant.isCheckO2);
                    LogTool.d("isCheckO2--adapter--" + O2Constant.isCheckO2);
                    listView.setAdapter(dataAdapter);
                    listView.setVisibility(View.VISIBLE);
                    listView.setMenuCreator(CommonCreator.makeSwipeMenuCreator(getActivity().getApplicationContext()));
                    listView.setNestedpParent(mViewPager);
                    listView.setOnMenuItemClickListener(HomeFragment.this);
                    listView.setOnItemClickListener(HomeFragment.this);
                } else {
                    listView.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the list is hidden and sleepDataList is cleared, so later position
                // lookups have nothing to index.
                sleepDataList = null;
                listView.setVisibility(View.GONE);
                LogTool.d("HomeFragment--ReFiltrateList:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only swipe menu item 0, delete, is handled. It opens the same confirmation as the
        // context menu.
        switch (index) {
            case 0:
                deleteRecord(position);
                break;
        }
        return false;
    }


    /**
     * Rebuilds the pager at once, without the 50 ms deferral, then reloads the list.
     */
    private void refreshView() {
        initViewPager();
        ReFiltrateList();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // In selection mode a tap toggles the record id in the adapter and posts ClickEvent 5 with
        // the new selection count. Both branches post the same command, with 0 when nothing is
        // left selected.
        if (dataAdapter != null && dataAdapter.isSelectable()) {
            int id = sleepDataList.get(position).getId();
            dataAdapter.onItemClick(String.valueOf(id));
            int count = dataAdapter.getSelectedList().size();
            if (count > 0) {
                EventBus.getDefault().post(new ClickEvent((byte) 5, count));
            } else {
                EventBus.getDefault().post(new ClickEvent((byte) 5, 0));
            }
        } else {
            // An unread record is marked read by device SN and file name. A DB error is only
            // printed, and the list is reloaded either way.
            if (!sleepDataList.get(position).isRead()) {
//            只读一次，成功后更新数据库，isRead 为true 已读
                try {
                    db.update(SleepData.class,
                            WhereBuilder.b("mSN", "=", O2Constant.sO2Device.getSN())
                                    .and("mFileName", "=", sleepDataList.get(position).getFileName()),
                            new KeyValue("mIsRead", true));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                LogTool.d("修改数据库成功");
                ReFiltrateList();
            }

            // ReFiltrateList replaces sleepDataList asynchronously, so this position still indexes
            // the list that was tapped.
            Bundle bundle = MakeDetailInfo(position);
            Class<?> clz;
            // The first matching check wins: BabyO2, then wear style, then Oxyfit, else the
            // default sleep data screen.
            if (BranchCodes.isBabyO2()) {
                clz = BabySleepDataActivity.class;
            } else if (BranchCodes.isWearO2Style()) {
                clz = SleepDataInMinuteActivity.class;
            } else {
                if (BranchCodes.isOxyfit()) {
                    clz = OxiDataActivity.class;
                } else {
                    clz = SleepDataActivity.class;
                }
            }
            Intent intent = new Intent(mContext, clz);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The menu is offered only while an adapter exists and selection mode is off.
        if (dataAdapter != null && !dataAdapter.isSelectable()) {
            Objects.requireNonNull(getActivity()).getMenuInflater().inflate(R.menu.context_menu, menu);
        }

    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int itemId = item.getItemId();
        // Enters multi-select: clears earlier picks, makes rows selectable and posts ClickEvent 1.
        if (itemId == R.id.menu_item_select) {
            Log.d("HomeFragment", "onContextItemSelected: itemId == R.id.menu_item_select");
            if (dataAdapter != null) {
                dataAdapter.clear();
                dataAdapter.setSelectable(true);
                EventBus.getDefault().post(new ClickEvent((byte) 1, 0));
            }
            return true;
        } else if (itemId == R.id.menu_item_delete) {
            deleteRecord(info.position);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @SuppressLint({"NewApi", "CheckResult"})
    private void deleteRecord(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_two_button_dialog, null);
        TextView tv = view.findViewById(R.id.dialog_message);
        tv.setText(R.string.delete_record);
        Button btn_positive = view.findViewById(R.id.btn_positive);
        btn_positive.setText(R.string.delete);
        btn_positive.setTextColor(getResources().getColor(R.color.red));
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(view);
        // On confirm, the row is flagged isDeleted by SN and file name. A DB failure is only
        // printed, and the row is still removed from the screen.
        btn_positive.setOnClickListener(view1 -> {
            String sn = sleepDataList.get(position).getSN();
            String fileName = sleepDataList.get(position).getFileName();
            try {
                db.update(SleepData.class,
                        WhereBuilder.b("mSN", "=", sn)
                                .and("mFileName", "=", fileName),
                        new KeyValue("isDeleted", true));
            } catch (DbException e) {
                e.printStackTrace();
            }
            alertDialog.dismiss();
            // Removing the row locally updates the list at once, before the asynchronous reload
            // replaces it.
            sleepDataList.remove(position);
            dataAdapter.notifyDataSetChanged();
            initViewPager();
            ReFiltrateList();
            // When the last row is gone, refreshView runs a second rebuild and reload.
            if (sleepDataList.size() == 0) {
                refreshView();
            }
        });
        Button btn_negative = view.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(view1 ->
                alertDialog.dismiss());

        alertDialog.show();
    }

    @SuppressLint({"NewApi", "CheckResult"})
    private void deleteRecords(List<String> idList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_two_button_dialog, null);
        TextView tv = view.findViewById(R.id.dialog_message);
        // The count fills the plural message, so three selected ids show the text for 3 records.
        tv.setText(getString(R.string.delete_records, idList.size()));
        Button btn_positive = view.findViewById(R.id.btn_positive);
        btn_positive.setText(R.string.delete);
        btn_positive.setTextColor(getResources().getColor(R.color.red));
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(view);
        btn_positive.setOnClickListener(view1 -> {
            try {
                // Ids from the adapter are strings and are converted to Integer for the IN clause
                // and for matching getId.
                List<Integer> idIntList = idList.stream().map(Integer::valueOf).collect(Collectors.toList());
                db.update(SleepData.class,
                        WhereBuilder.b("mId", "IN", idIntList), new KeyValue("isDeleted", true));
                List<SleepData> collect = sleepDataList.parallelStream()
                        .filter(sleepData -> idIntList.contains(sleepData.getId()))
                        .collect(Collectors.toList());
                // Local removal follows the update inside the try, so a DbException leaves the
                // in-memory list unchanged.
                sleepDataList.removeAll(collect);
            } catch (DbException e) {
                e.printStackTrace();
            }
            alertDialog.dismiss();
            initViewPager();
            ReFiltrateList();
            if (sleepDataList.size() == 0) {
                refreshView();
            }
            // After deleting, the fragment posts ClickEvent 4, then leaves selection mode and
            // clears the picks.
            EventBus.getDefault().post(new ClickEvent((byte) 4, 0));
            if (dataAdapter != null) {
                dataAdapter.clear();
                dataAdapter.setSelectable(false);
            }
        });
        Button btn_negative = view.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(view1 ->
                alertDialog.dismiss());

        alertDialog.show();
    }


    public Bundle MakeDetailInfo(int position) {
        Bundle bundle = new Bundle();
        // Has a side effect: the detail activities receive the record through the static
        // SleepDataGlobals.curItem, while the bundle carries only the file name.
        SleepDataGlobals.curItem = sleepDataList.get(position).getSleepDataItem();
        bundle.putString("fileName", sleepDataList.get(position).getFileName());
        return bundle;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushUpLoadEvent(FlushUpLoadEvent flushUpLoadEvent) {
        if (flushUpLoadEvent.isUpLoading()) {
            // GIF decoding stays on so the uploading image animates. Otherwise the static uploaded
            // icon is shown.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setIgnoreGif(false)
                    .setUseMemCache(true)
                    .build();
            x.image().bind(iv_home_cloud, "assets://uploading.gif", imageOptions);
        } else {
            iv_home_cloud.setImageResource(R.drawable.uploaded);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushIvEvent(FlushIvEvent flushIvEvent) {
        if (flushIvEvent.isFlush()) {
            // Only a flush=true event redraws the cloud icon from the current state.
            O2Constant.initCloudIV(getActivity(), iv_home_cloud);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent netWorkEvent) {
        // Any network change redraws the cloud icon.
        O2Constant.initCloudIV(getActivity(), iv_home_cloud);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyChange(EventMessage message) {
        switch (message.getCode()) {
            // Code 1006 triggers a full chart and list refresh. All other codes are ignored.
            case 1006:
                refreshView();
                break;
            default:
                break;
        }
    }


    /**
     * ClickEvents posted by this fragment (1, 4 and 5) also arrive here and fall through to
     * default. Command 2 leaves selection mode. Command 3 asks to delete the selected records, or
     * shows a toast when nothing is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
        byte cmd = event.getCmd();
        switch (cmd) {
            case 2:
                if (dataAdapter != null) {
                    dataAdapter.clear();
                    dataAdapter.setSelectable(false);
                }
                break;
            case 3:
                if (dataAdapter != null) {
                    List<String> selectedId = dataAdapter.getSelectedList();
                    if (selectedId.size() > 0) {
                        deleteRecords(selectedId);
                    } else {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.select_no_record, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
        }
    }


}
