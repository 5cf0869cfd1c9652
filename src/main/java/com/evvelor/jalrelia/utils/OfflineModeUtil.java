/*
 * Chooses which screen to open when the app runs without a live connection, based on the device
 * type and name last stored in preferences. pickModule first tests, in order, for a name
 * containing LEM1, type 2 with the name MD1000AF4, an empty name, and a name O2Tools reports as a
 * saved O2 device. It returns right after starting the screen for whichever case matches.
 * Otherwise it picks a home activity by substrings of the name, falls back to DetailActivity, and
 * starts it with an isOffline extra as a new task. Several branches also set static flags in
 * Constant, O2Constant and BleData before the start.
 */
package com.evvelor.jalrelia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.bp.activity.BP2AMainActivity;
import com.evvelor.bp.activity.BpMainActivity;
import com.evvelor.bpm.activity.HomeActivityNB;
import com.evvelor.bpw.activity.BpwMainActivity;
import com.evvelor.ktble.BleData;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.pc100.activity.HomeActivity;
import com.evvelor.lib.jalrelia.activity.DetailActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.widget.JProgressDialog;
import com.evvelor.ixnedex.activity.IxnedexActivity;
import com.evvelor.jalrelia.m1.M1HomeActivity;
import com.zalrinix.o2smart.tool.O2Tools;
import com.welromex.fetaldoppler.activity.FdMainActivity;
import com.welromex.vcomin.activity.MainActivity;

public class OfflineModeUtil {


    /**
     * 跳转到详情页面
     */
    public static void pickModule(Context mContext) {

        int device_type = BasePrefUtils.readIntPreferences(mContext, "current_device_type");
        String device_name = PreferenceUtils.readStrPreferences(mContext, "current_device_name");


        LogUtils.e("OfflineModeUtil：" + device_name);
        LogUtils.e("OfflineModeUtil：" + device_type);


        // This test comes before the empty check, so it checks for empty names itself. An LEM1
        // name opens M1HomeActivity without the progress dialog, the isOffline extra or the task
        // flags.
        if (!TextUtils.isEmpty(device_name) && device_name.contains("LEM1")) {
            //M1
            mContext.startActivity(new Intent(mContext, M1HomeActivity.class));
            return;
        }

        // Only type 2 with exactly this name takes the fetal path with an empty MAC. Any other
        // type falls through to the later checks.
        if (device_type == 2 && "MD1000AF4".equals(device_name)) {
            startP600L(mContext, "");
            return;
        }

        // Null and empty names both go to the main O2 screen, so device_name is neither null nor
        // empty from here on.
        if (TextUtils.isEmpty(device_name)) {

            //Main
            O2Tools.Companion.startMainActivity(mContext, false);
            return;
        }


        LogUtils.e("OfflineModeUtil：" + O2Tools.Companion.isO2SaveDevice(device_name));
        if (O2Tools.Companion.isO2SaveDevice(device_name)) {
            //Main
            O2Tools.Companion.startMainActivity(mContext, false);
            return;
        }


        //other
        JProgressDialog.show(mContext);
        // These static flags are set for every device still left, including the DetailActivity
        // fallback.
        O2Constant.addDeviceClick = true;
        O2Constant.isReConnect = false;
        // DetailActivity is kept only when none of the name tests below match.
        Intent intent = new Intent(mContext, DetailActivity.class);
        if (device_name != null) {

            // The first matching test wins, so the order of these branches decides the target when
            // a name contains more than one key.
            if (device_name.contains("DuoEK") || device_name.contains("ER2") ) {
                Constant.is30sStart = true;
                intent = new Intent(mContext, com.evvelor.lib.duoek.activity.HomeActivity.class);
                intent.putExtra("fileSize", 0);
                intent.putExtra("isConnected", false);

            } else if (device_name.contains("VBeat") || device_name.contains("ER1")) {
                Constant.is30sStart = true;
                intent = new Intent(mContext, com.evvelor.lib.vbeat.activity.HomeActivity.class);
                intent.putExtra("fileSize", 0);
                intent.putExtra("isConnected", false);

            } else if (device_name.contains("OxySmart") || device_name.contains("PC-60F_SN") || device_name.contains("POD-2B_SN") || device_name.contains("VTM 20F")) {
                intent = new Intent(mContext, com.evvelor.lib.oxysmart.activity.HomeActivity.class);

            } else if (device_name.contains("PC-100:"))
            {
                intent = new Intent(mContext, HomeActivity.class);

            } else if (device_name.contains("AOJ-20A"))
            {
                intent = new Intent(mContext, com.evvelor.lib.aoj20a.activity.HomeActivity.class);

            } else if (device_name.contains("Ixnedex"))
            {
                intent = new Intent(mContext, IxnedexActivity.class);

            } else if (device_name.contains("MD1000AF4")) {
                // This branch and the VCOMIN branch cast the context to Activity and finish it, so
                // the context must be an Activity whenever these names can reach them.
                intent = new Intent(mContext, FdMainActivity.class);
                ((Activity) mContext).finish();

            } else if (device_name.contains("BP2 ")) {
                intent = new Intent(mContext, BpMainActivity.class);
                // The blood-pressure branches set the BLE state to connecting but not connected
                // before the home screen opens.
                BleData.Companion.setConnecting(true);
                BleData.Companion.setConnected(false);

            } else if (device_name.contains("BP2A ")) {
                intent = new Intent(mContext, BP2AMainActivity.class);
                BleData.Companion.setConnecting(true);
                BleData.Companion.setConnected(false);

            } else if (device_name.contains("BP2T ")) {
                intent = new Intent(mContext, BP2AMainActivity.class);
                BleData.Companion.setConnecting(true);
                BleData.Companion.setConnected(false);

            } else if (device_name.contains("BP2W ")) {
                intent = new Intent(mContext, BpwMainActivity.class);
                BleData.Companion.setConnecting(true);
                BleData.Companion.setConnected(false);

            } else if (device_name.contains("VCOMIN")) {
                intent = new Intent(mContext, MainActivity.class);
                ((Activity) mContext).finish();

            } else if (device_name.contains("Checkme Pod")) {

                intent = new Intent(mContext, com.evvelor.checkpod.activity.HomeActivity.class);

            } else if (device_name.contains("Evvelor")) {
                intent = new Intent(mContext, com.evvelor.lib.bodyfat.activity.HomeActivity.class);

            } else if (device_name.contains("BPM-188")) {
                intent = new Intent(mContext, com.evvelor.bpm.activity.HomeActivity.class);
                BleData.Companion.setConnecting(true);
                BleData.Companion.setConnected(false);

            } else if (device_name.contains("BPM-B02")) {
                intent = new Intent(mContext, HomeActivityNB.class);
            }
        }

        // isOffline is added whichever target was chosen. NEW_TASK lets a non-Activity context
        // start the screen, and CLEAR_TASK removes the activities already in that task.
        intent.putExtra("isOffline", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }


    /**
     * Opens the fetal screen with the given MAC and a fetal_version extra whose value is its own
     * key. This path adds no isOffline extra.
     */
    private static void startP600L(Context mContext, String mac) {
        Intent intent = new Intent(mContext, FdMainActivity.class);
        Intent i = intent.putExtra("fetal_mac", mac)
                .putExtra("fetal_version", "fetal_version").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        mContext.startActivity(i);
    }
}
