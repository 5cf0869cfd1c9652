/*
 * Builds the settings screen for the current device and handles taps on its rows. onCreateView
 * binds the views and routes every clickable row and unit toggle to onClick. It fills in the
 * device name and shows or hides rows from BaseUtils.isNormalModel, Constant.isLookee and
 * BaseCustomUtils.isCurrentLookeDevice. onClick drops repeated taps and then starts another
 * screen, opens a shop page in a browser, or flips a weight or height unit. Unit choices are
 * stored as boolean preferences under sp_ai_weight and sp_ai_height, read back on each view
 * creation, and drawn as a pair of highlighted and plain labels.
 */
package com.evvelor.ixnedex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.tools.IntentTool;
import com.evvelor.baselib.utils.BaseCustomUtils;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.baselib.utils.BaseUtils;
import com.evvelor.baselib.utils.ClickUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.R2;
import com.evvelor.ixnedex.objects.Constant;
import com.jalrelia.ecgai.ui.activity.UserListActivity;

public class SettingFragment extends Fragment implements View.OnClickListener {

    @BindView(R2.id.ex_settings_device_name)
    TextView exSettingsDeviceName;
    @BindView(R2.id.rl_container_data_source)
    RelativeLayout rlContainerDataSource;
    @BindView(R2.id.rl_container_help_center)
    RelativeLayout rlContainerHelpCenter;
    @BindView(R2.id.rl_container_about_app)
    RelativeLayout rlContainerAboutApp;
    @BindView(R2.id.rl_container_visit_wellue)
    RelativeLayout rlContainerVisitWellue;
    @BindView(R2.id.rl_new_products)
    RelativeLayout rlNewProducts;
    @BindView(R2.id.rl_add_remote_view_ixnedex)
    RelativeLayout rlAddRemoteViewIxnedex;
    @BindView(R2.id.rl_buy_accessories)
    RelativeLayout rlBuyAccessories;

    @BindView(R2.id.rl_add_no_blue)
    RelativeLayout rlAddNoBlue;
    @BindView(R2.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R2.id.setting_tv_lb)
    TextView settingTvLb;
    @BindView(R2.id.setting_tv_kg)
    TextView settingTvKg;
    @BindView(R2.id.setting_tv_ft)
    TextView settingTvFt;
    @BindView(R2.id.setting_tv_cm)
    TextView settingTvCm;
    @BindView(R2.id.linear_base_layout)
    LinearLayout aiLayout;

    /**
     * Set in onAttach and cleared in onDetach; the preference reads and writes and the profile
     * launch use it, so they need the fragment attached.
     */
    private Context context;
    Handler lookee = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        initListener();
        LogUtils.e("Constant："+Constant.isLookee());
        // While deviceName is null the label keeps its layout text. Any "Ixnedex" in the name is
        // shown as the localized product name.
        if(Constant.deviceName != null) {
            exSettingsDeviceName.setText(Constant.deviceName.replace("Ixnedex", getString(R.string.ixnedex_ex)));
        }
        if (BaseUtils.isNormalModel()) {
            aiLayout.setVisibility(View.GONE);
        } else {
            aiLayout.setVisibility(View.VISIBLE);
        }
        // The three shop rows are hidden here and by setSiteMenuVisible, and neither path shows
        // them again, so in Lookee mode they stay gone for this view.
        if (Constant.isLookee()){
            rlContainerVisitWellue.setVisibility(View.GONE);
            rlNewProducts.setVisibility(View.GONE);
            rlBuyAccessories.setVisibility(View.GONE);
        }
        // Must run after binding, since its posted Runnable sets visibility on
        // rlAddRemoteViewIxnedex and rlAddNoBlue.
        lookeeShow();
        initTextViewUI();

        return view;
    }

    private void initTextViewUI() {
        // The stored flags pick the highlighted label of each pair: true selects lb and ft, false
        // selects kg and cm.
        boolean sp_ai_weight = BasePrefUtils.readBoolPreferences(context, "sp_ai_weight");
        boolean sp_ai_height = BasePrefUtils.readBoolPreferences(context, "sp_ai_height");
        LogUtils.e("身高：" + sp_ai_weight);
        LogUtils.e("身高：" + sp_ai_height);
        setVisibility(sp_ai_weight, settingTvLb, settingTvKg);
        setVisibility(sp_ai_height, settingTvFt, settingTvCm);
    }

    public void lookeeShow() {
        // Returns without changes when the fragment has no activity, because both runOnUiThread
        // and isCurrentLookeDevice need it.
        if (getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BaseCustomUtils.isCurrentLookeDevice(getActivity())) {
                    rlAddRemoteViewIxnedex.setVisibility(View.GONE);
                    rlAddNoBlue.setVisibility(View.GONE);
                } else {
                    rlAddRemoteViewIxnedex.setVisibility(View.VISIBLE);
                    rlAddNoBlue.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Every bound view except exSettingsDeviceName and aiLayout reports to this fragment's
     * onClick, which tells them apart by view id.
     */
    private void initListener() {

        rlContainerDataSource.setOnClickListener(this);
        rlContainerHelpCenter.setOnClickListener(this);
        rlContainerAboutApp.setOnClickListener(this);
        rlContainerVisitWellue.setOnClickListener(this);
        rlNewProducts.setOnClickListener(this);
        rlBuyAccessories.setOnClickListener(this);
        rlAddRemoteViewIxnedex.setOnClickListener(this);
        rlAddNoBlue.setOnClickListener(this);
        rlProfile.setOnClickListener(this);
        settingTvLb.setOnClickListener(this);
        settingTvKg.setOnClickListener(this);
        settingTvFt.setOnClickListener(this);
        settingTvCm.setOnClickListener(this);

    }


    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    //隐藏官网
    public void setSiteMenuVisible() {
        // Can be called after creation; the null check skips the work when the views are not
        // bound, and one check covers all three rows, since the view binding sets and clears them
        // together.
        if (Constant.isLookee()) {
            if (rlContainerVisitWellue != null) {
                rlContainerVisitWellue.setVisibility(View.GONE);
                rlNewProducts.setVisibility(View.GONE);
                rlBuyAccessories.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps reported by ClickUtils are dropped before any branch runs.
        if (ClickUtils.isDoubleClick()){
            return;
        }
        int viewID = v.getId();
        if (viewID == R.id.rl_container_data_source) {
            // The data-source screen is reached through an implicit action string and gets the
            // localized product name under productTypeName.
            startActivity(new Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE").putExtra("productTypeName", getString(R.string.ixnedex_ex)));
        } else if (viewID == R.id.rl_container_help_center) {
            startActivity(IntentTool.getTransferIntent(Constant.isLookee() ? "/oxy/HelpCenterLookee" : "/oxy/HelpCenterActivity"));
        } else if (viewID == R.id.rl_container_about_app) {
            // Constant.device must be set before this tap, since its serial number and software
            // version go into the extras.
            startActivity(IntentTool.getTransferIntent("/oxy/AboutActivity").putExtra("sn", Constant.device.getSn()).putExtra("version", "" + makeVersion(Constant.device.getSoftwareVer())));
        } else if (viewID == R.id.rl_container_visit_wellue) {
            startIntent("https://shop.example/");

        } else if (viewID == R.id.rl_new_products) {
            startIntent("https://shop.example/pages/app-landing-page-for-new-arrivals");
        } else if (viewID == R.id.rl_buy_accessories) {
            startIntent("https://shop.example/pages/accessories");
        } else if (viewID == R.id.rl_add_remote_view_ixnedex) {
            // A user logged into the remote-linker account goes to the share-code screen; anyone
            // else gets the add dialog.
            if (CommonDelegate.getInstance().getRemoteLinkerDelegate().isLoginInAccount()) {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(getActivity());
            } else {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog();
            }
        } else if (viewID == R.id.rl_add_no_blue) {
            Intent intent = new Intent();
            intent.setAction("noBle.app");
            startActivity(intent);
        } else if (viewID == R.id.rl_profile) {
            // Started from the context saved in onAttach rather than through the fragment's own
            // startActivity.
            context.startActivity(new Intent(context, UserListActivity.class));
        } else if (viewID == R.id.setting_tv_lb) {
            // Each toggle saves its pair's flag and redraws the pair at once, e.g. tapping kg
            // stores false under sp_ai_weight and highlights kg.
            clickDealWith("sp_ai_weight", true, settingTvLb, settingTvKg);
        } else if (viewID == R.id.setting_tv_kg) {
            clickDealWith("sp_ai_weight", false, settingTvLb, settingTvKg);
        } else if (viewID == R.id.setting_tv_ft) {
            clickDealWith("sp_ai_height", true, settingTvFt, settingTvCm);
        } else if (viewID == R.id.setting_tv_cm) {
            clickDealWith("sp_ai_height", false, settingTvFt, settingTvCm);
        }
    }


    private void clickDealWith(String unitKey, boolean unitValue, TextView tv1, TextView tv2) {
        // The preference is written before the labels change, so the next onCreateView reads the
        // same choice back through initTextViewUI.
        BasePrefUtils.savePreferences(context, unitKey, unitValue);
        setVisibility(unitValue, tv1, tv2);
    }

    private void setVisibility(boolean value, TextView tvLb, TextView tvKg) {
        // Exactly one label of the pair gets white text on unit_select_shape; the other gets black
        // text and background resource 0, which clears its background.
        if (value) {
            tvLb.setTextColor(Color.WHITE);
            tvLb.setBackgroundResource(R.drawable.unit_select_shape);
            tvKg.setTextColor(Color.BLACK);
            tvKg.setBackgroundResource(0);
        } else {
            tvLb.setTextColor(Color.BLACK);
            tvLb.setBackgroundResource(0);
            tvKg.setBackgroundResource(R.drawable.unit_select_shape);
            tvKg.setTextColor(Color.WHITE);
        }
    }

    private void startIntent(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW with CATEGORY_BROWSABLE and the parsed URL as data lets a browser-capable
        // activity open the page.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    // Formats a version code such as 10203 as "1.2.3"
    private String makeVersion(int ver) {
        // Each lower part takes two decimal digits, so 20015 gives 2.0.15; only the first part can
        // exceed 99.
        int pt1 = ver / 10000;
        int pt2 = (ver % 10000) / 100;
        int pt3 = ver % 100;
        return pt1 + "." + pt2 + "." + pt3;
    }
}
