/*
 * Screen that lists the stored DataRecord entries for the current device type, newest first, with
 * a one-page trends chart pager above the list. Two buttons switch the chart between modes 1 and
 * 2. onCreateView inflates with a themed inflater, wires the buttons and loads the list. The Realm
 * behind the list is kept open in historyRealm until onDestroyView. The pager is built 50 ms
 * later, so the layout has a chance to give it a size. Tapping a row marks the record read and
 * requests microphone and storage permission; on grant, the detail screen opens for that record's
 * date. The delete dialog, and a HISTORY_PAGE event, refresh the list and rebuild the chart.
 */
package com.welromex.fetaldoppler.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.activity.RecordDetailActivity;
import com.welromex.fetaldoppler.adapter.QuickAdapter;
import com.welromex.fetaldoppler.adapter.TrendsChartPagerAdapter;
import com.welromex.fetaldoppler.application.BaseFragment;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.databinding.FdFragmentHistoryBinding;
import com.welromex.fetaldoppler.eventbus.InteractionEvent;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.utility.LogTool;
import com.welromex.fetaldoppler.utility.MyStringUtils;
import com.welromex.fetaldoppler.widget.O2ChartViewPager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the two chart-mode buttons only.
 */
public class FdHistoryFragment extends BaseFragment implements OnClickListener {
//---------------------------------------------------
// Members
//---------------------------------------------------

    private Context mContext;
    private FdFragmentHistoryBinding binding;
    private List<DataRecord> dataRecords = new ArrayList<>();
    private QuickAdapter<DataRecord> dataAdapter;
    /**
     * Owns the results behind dataRecords, so it must stay open while the list is shown. It is
     * closed and cleared in onDestroyView.
     */
    private Realm historyRealm;

    /**
     * Date of the last tapped row. It is stored before the permission request because the
     * permission callback receives only the request code.
     */
    private long clickDataTime;
    private TrendsChartPagerAdapter mTrendsAdapter;
    private O2ChartViewPager mTrendsPager;
    /**
     * The array order fixes each button's index: O2BnWeek is 0 and O2BnMonth is 1.
     * refreshBnSwitchView and onClick use these indices.
     */
    private static final int[] bnSwitchResList = new int[]{R.id.O2BnWeek, R.id.O2BnMonth};
    private Button bnSwitchList[] = new Button[bnSwitchResList.length];

//----------------------------------------------
// Methods
//-----------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the view's lifetime: it is removed in onDestroyView and restored in
        // onCreateView when the view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here, so HISTORY_PAGE events stop reaching a fragment whose list and Realm
        // are gone.
        EventBus.getDefault().unregister(this);
        if (historyRealm != null) {
            // Closing here invalidates dataRecords. initHistory must run again before the adapter
            // is used.
            historyRealm.close();
            historyRealm = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Wrapping the activity in FdAppTheme_Fetal styles the inflated views with that theme,
        // whatever theme the host activity uses.
        Context contextThemeWrapper =
                new ContextThemeWrapper(getActivity(), R.style.FdAppTheme_Fetal);
        LayoutInflater localizedInflater = inflater.cloneInContext(contextThemeWrapper);

        // attachToRoot is false because the fragment manager adds the view. The container only
        // supplies layout params.
        binding = DataBindingUtil.inflate(localizedInflater, R.layout.fd_fragment_history, container, false);
        setButtonFunc();
        initHistory();
        // Needed after the view is recreated, since onDestroyView unregistered the fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View root = binding.getRoot();
        // The delay lets layout run before initViewPager reads the pager's size. Comparing
        // getView() with root skips the rebuild if this view was destroyed or replaced in the
        // meantime.
        new Handler().postDelayed(() -> {
            if (getView() == root) initViewPager();
        }, 50);  //延迟50毫秒
        return binding.getRoot();
    }

    private void setButtonFunc() {
        // Rebuilt on each view creation so that it refers to the buttons of the current layout.
        bnSwitchList = new Button[bnSwitchResList.length];
        for (int i = 0; i < bnSwitchResList.length; i++) {
            // Both ids must exist in the layout, or the next line throws NullPointerException.
            bnSwitchList[i] = binding.getRoot().findViewById(bnSwitchResList[i]);
            bnSwitchList[i].setOnClickListener(this);
        }
    }

    /**
     * init viewpager
     */
    private void initViewPager() {

        //xml to view
        mTrendsPager = binding.O2ChartViewPager;
        // The pager gets one page, inflated from fd_tab_chart.
        List<View> views = new ArrayList<>();
        View hrView = LayoutInflater.from(mContext).inflate(R.layout.fd_tab_chart, null);
        views.add(hrView);
        mTrendsAdapter = new TrendsChartPagerAdapter(views);
        mTrendsPager.setAdapter(mTrendsAdapter);
        // ViewPager clamps the index to the available pages, so with one page this selects page 0.
        mTrendsPager.setCurrentItem(1);

        // Both values are 0 if the pager has not been laid out yet. The adapter receives them as
        // they are.
        int width = mTrendsPager.getWidth();
        int height = mTrendsPager.getHeight();
        LogTool.d("width" + width);
        LogTool.d("height" + height);

        // Mode 1 is the same mode the O2BnWeek button selects, which is why index 0 is highlighted
        // next.
        mTrendsAdapter.addHRView(mContext, (byte) 1, width, height);

        refreshBnSwitchView(0);
    }

    private void refreshBnSwitchView(int index) {
        // Exactly one button is selected when index is 0 or 1. Any other index clears both.
        for (int i = 0; i < bnSwitchList.length; i++) {
            if (i == index) {
                bnSwitchList[i].setSelected(true);
            } else {
                bnSwitchList[i].setSelected(false);
            }
        }
    }

    private void initHistory() {
        // Not closed here: the returned results stay backed by this instance until onDestroyView.
        Realm realm = Realm.getInstance(Constant.getRealmConfig());
        historyRealm = realm;

        // Records are filtered by this stored device type, so switching devices changes which rows
        // are shown.
        int currentType = BasePrefUtils.readIntPreferences(mContext, "current_device_type");
        LogUtils.e("主机类型：" + currentType);
        // Replaces the initial ArrayList with sorted Realm results, newest date first. These
        // results are live on the main thread, which is why later notifyDataSetChanged calls see
        // inserts and deletes.
        dataRecords = realm.where(DataRecord.class).equalTo("deviceType", currentType).findAll().sort("date", Sort.DESCENDING);

        LogTool.d("record count: " + dataRecords.size());
        dataAdapter = new QuickAdapter<DataRecord>(dataRecords) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.fd_record_history_item;
            }

            @Override
            public void convert(VH holder, DataRecord data, int position) {
                SwipeRevealLayout swipeLayout = holder.itemView.findViewById(R.id.swipe_layout);
                // Read records are drawn in fd_darkGray and unread ones in fd_black. The colour
                // applies to every text set below.
                int color = data.isRead() ? ContextCompat.getColor(mContext, R.color.fd_darkGray) : ContextCompat.getColor(mContext, R.color.fd_black);

                LogTool.d("isRead: " + data.isRead());
                holder.setText(R.id.start_date, color, MyStringUtils.getRecordDateInMinute(data.getDate()));

                holder.setText(R.id.note, color, data.getNote());


                // An average of 0 is shown as "--". For example, 0 displays "--" and 142 displays
                // "142".
                String avgHr = data.getAvgHr() == 0 ? "--" : String.valueOf(data.getAvgHr());
                holder.setText(R.id.avgHr, color, avgHr);

                holder.setText(R.id.fhr, color, getString(R.string.fd_avg_hr));


                // INVISIBLE keeps the mark's space, so rows stay aligned whether or not a sound
                // exists.
                int vis = data.isHasSound() ? View.VISIBLE : View.INVISIBLE;
                holder.setVisibility(R.id.sound_record_mark, vis);

                // The listener is reset on every bind, so a recycled row always refers to the
                // record at its current position.
                holder.itemView.findViewById(R.id.content).setOnClickListener(view -> {

                    clickDataTime = data.getDate();

                    // The request is asynchronous. Its result goes to rationaleListener and
                    // listener, with request code 100.
                    AndPermission.with(mContext)
                            .requestCode(100)
                            .permission(Permission.MICROPHONE, Permission.STORAGE)
                            .rationale(rationaleListener)
                            .callback(listener)
                            .start();

                    // Uses a separate Realm instance, closed at the end of the handler. The lookup
                    // is by date, so date acts as the record key, and only the first match is
                    // updated.
                    Realm realm1 = Realm.getInstance(Constant.getRealmConfig());
                    DataRecord dataRecord = realm1.where(DataRecord.class).equalTo("date", data.getDate()).findFirst();

                    if (dataRecord != null) {
                        // The record is marked read immediately, whatever the outcome of the
                        // permission request.
                        realm1.beginTransaction();
                        dataRecord.setRead(true);
                        realm1.copyToRealmOrUpdate(dataRecord);
                        realm1.commitTransaction();
                    }
                    realm1.close();

                });

                holder.itemView.findViewById(R.id.del_btn).setOnClickListener(view -> new android.app.AlertDialog.Builder(mContext)
                        .setTitle(R.string.fd_sure_to_delete)
                        .setNegativeButton(R.string.fd_cancel, (di, i) -> {
                            // Cancel only closes the swiped row, without animation.
                            swipeLayout.close(false);
                            di.dismiss();
                        })
                        .setPositiveButton(R.string.fd_ok, (di, i) -> {
                            // Again a separate instance, closed once the transaction ends.
                            Realm realm12 = Realm.getInstance(Constant.getRealmConfig());
                            DataRecord dataRecord = realm12.where(DataRecord.class).equalTo("date", data.getDate()).findFirst();
                            // executeTransaction commits on success and cancels if the block
                            // throws.
                            realm12.executeTransaction(realm121 -> {
                                // A record already deleted elsewhere yields null and is skipped.
                                if (dataRecord != null) dataRecord.deleteFromRealm();
                            });
                            realm12.close();
                            swipeLayout.close(false);
                            // The live dataRecords results already exclude the deleted row, so a
                            // plain notify is enough.
                            dataAdapter.notifyDataSetChanged();
                            di.dismiss();
                            // Rebuilds the trends chart with a new adapter so it reflects the
                            // remaining records.
                            initViewPager();
                        })
                        .create().show());


            }
        };
        binding.recordHistory.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recordHistory.setAdapter(dataAdapter);
        binding.recordHistory.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }


    /**
     * Delivered on the main thread, because the handler touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionEvent(InteractionEvent event) {

        // A null key throws NullPointerException in this switch. Unknown keys are ignored.
        switch (event.getKey()) {
            case InteractionEvent.HISTORY_PAGE:
                dataAdapter.notifyDataSetChanged();
                // Rebuilds the chart with the pager's current size and resets the selection to
                // mode 1.
                initViewPager();
                break;
            default:
                break;
        }

    }

    /**
     * Shown when the library asks for a rationale. OK resumes the pending request and Cancel
     * aborts it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            com.yanzhenjie.alertdialog.AlertDialog.newBuilder(mContext)
                    .setTitle(R.string.fd_permission_require)
                    .setMessage(R.string.fd_record_permission)
                    .setPositiveButton(getString(R.string.fd_ok), (dialog, which) -> rationale.resume())
                    .setNegativeButton(getString(R.string.fd_cancel), (dialog, which) -> rationale.cancel()).create().show();
        }
    };

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

            // Opens the detail screen for the last tapped row, passing its date as "recordDate".
            startActivity(new Intent(mContext, RecordDetailActivity.class).putExtra("recordDate", clickDataTime));

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // The settings dialog, with request code 300, appears only when some permission was
            // permanently denied. Otherwise the denial is silent.
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog((Activity) mContext, 300).show();

            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter, dialogs and permission callbacks all use this context. It is null after
        // onDetach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // O2BnWeek switches the current page to mode 1 and highlights index 0. O2BnMonth uses mode
        // 2 and index 1. Both read mTrendsPager, which is null until initViewPager has run.
        if (id == R.id.O2BnWeek) {
            int nowIndex = mTrendsPager.getCurrentItem();
            mTrendsAdapter.switchChart(nowIndex, (byte) 1);
            refreshBnSwitchView(0);
        } else if (id == R.id.O2BnMonth) {
            int nowIndex = mTrendsPager.getCurrentItem();
            mTrendsAdapter.switchChart(nowIndex, (byte) 2);
            refreshBnSwitchView(1);
        }
    }

    //实现OnPageChangeListener监听器
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Selecting page 0 rebuilds the pager. Posting defers the rebuild until the current
            // page-change callback has returned.
            if (arg0 == 0) {
                new Handler().post(() -> initViewPager());
            }
        }

    }

}
