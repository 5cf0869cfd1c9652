/*
 * Shows five level choices in a list and sends the tapped one to the device, either as a voice
 * setting or as an intensity setting depending on how the screen was opened. A timer dialog stays
 * up from the tap until a DealDataEvent arrives, which closes it and redraws the list.
 * O2Constant.isRefresh is held false while the screen is open and set back to true when it is
 * destroyed.
 */
package com.evvelor.lib.jalrelia.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.adapter.SoundSizeAdapter;
import com.evvelor.lib.jalrelia.application.ConnectStateActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.eventbusevent.DealDataEvent;
import com.evvelor.lib.jalrelia.utils.BleSendUtils;
import com.evvelor.lib.jalrelia.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundSizeActivity extends ConnectStateActivity {
    @BindView(R2.id.recycler_sound)
    RecyclerView recyclerSound;
    private List<Integer> soundList;
    private SoundSizeAdapter soundSizeAdapter;
    private boolean isType;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_sound_size);
        ButterKnife.bind(this);
        // Values are 20, 40, 60, 80 and 100. The null check keeps the list from being rebuilt if
        // this method runs again.
        if (soundList == null) {
            soundList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                soundList.add(20 + i * 20);
            }
        }
        // A missing or empty volume extra selects the sound mode. Any non-empty value selects the
        // other mode, which changes both the title and the command sent on a tap.
        if (TextUtils.isEmpty(getIntent().getStringExtra("volume"))){
            isType = true;
        }else {
            isType = false;
        }
        O2Constant.isRefresh = false;
        initRecyclerView();
    }

    @Override
    public int getTitleResId() {
        return isType ? R.string.sound_size : R.string.vibration;
    }

    private void initRecyclerView() {
        soundSizeAdapter = new SoundSizeAdapter(this, soundList,isType);
        GeneralUtils.Companion.initRecycler(this, recyclerSound);
        recyclerSound.setAdapter(soundSizeAdapter);

        soundSizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GeneralUtils.Companion.showTimerDialog(this);
            // Rebuilds the value from the position with the same formula that filled the list, so
            // position 2 sends "60". This depends on the list order matching the formula.
            String selectValue = String.valueOf(20 + position * 20);
            if (isType){
                BleSendUtils.Companion.voicePatterns(selectValue);
            }else {
                BleSendUtils.Companion.intensityPatterns(selectValue);
            }

        });


    }


    @Override
    public void onConnectState(boolean isConnect) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealDataEvent(DealDataEvent myEvent) {
        GeneralUtils.Companion.closeTimerDialog();
        soundSizeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        O2Constant.isRefresh = true;
    }


}
