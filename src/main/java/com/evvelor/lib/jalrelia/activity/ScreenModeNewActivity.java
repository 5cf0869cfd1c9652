/*
 * Lists two screen modes in a RecyclerView and sends the picked one through BleSendUtils. All
 * setup (layout, binding, EventBus registration and the list) happens in setMyContentView, the
 * BaseActivity hook this class overrides. A tap opens a timer dialog and sends the mode; any
 * DealDataEvent then closes that dialog and refreshes the list. O2Constant.isRefresh stays false
 * while this screen exists and is set back to true in onDestroy.
 */
package com.evvelor.lib.jalrelia.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.adapter.ScreenModeNewAdapter;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.utils.BleSendUtils;
import com.evvelor.lib.jalrelia.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenModeNewActivity extends BaseActivity {

    private List<Integer> modeList;
    private ScreenModeNewAdapter modeNewAdapter;

    @BindView(R2.id.recycler_screen_mode)
    RecyclerView recyclerScreenMode;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_screen_mode_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Built only once, holding 0 and 1, one entry for each mode.
        if (modeList == null) {
            modeList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                modeList.add(i);
            }
        }
        initRecyclerView();
        O2Constant.isRefresh = false;
    }

    private void initRecyclerView() {
        modeNewAdapter = new ScreenModeNewAdapter(this, modeList);
        GeneralUtils.Companion.initRecycler(this, recyclerScreenMode);
        recyclerScreenMode.setAdapter(modeNewAdapter);
        // Position 1 sends mode "2" and any other position sends "0", the same mapping as
        // ScreenModeActivity.
        modeNewAdapter.setOnItemClickListener((itemView, itemView1, position) -> {
            GeneralUtils.Companion.showTimerDialog(this);
            if (position == 1) {
                BleSendUtils.Companion.setScreenMode("2");
            } else {
                BleSendUtils.Companion.setScreenMode("0");
            }

            LogUtils.e("点击的：" + position);
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.screen_mode;
    }

    /**
     * 收到设备应答后关闭弹窗并刷新列表
     * @param dealDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent dealDataEvent) {
        // No status code or ack result is checked here; any DealDataEvent closes the dialog and
        // redraws the list.
        GeneralUtils.Companion.closeTimerDialog();
        modeNewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Sets back the flag that was cleared when the layout was built.
        O2Constant.isRefresh = true;
    }
}
