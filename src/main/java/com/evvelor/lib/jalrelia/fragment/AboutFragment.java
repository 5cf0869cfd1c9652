/*
 * Shows a profile and settings screen whose rows display values read from stored preferences and
 * whose taps open editor activities. onCreateView inflates the layout, binds the view fields,
 * wires listeners and schedules a version readout; onResume then refreshes the cloud icon, the row
 * values and which rows are enabled each time the screen comes back. The fragment is registered
 * with the default EventBus from onCreate to onDestroy, and three main-thread subscribers update
 * the cloud icon on upload, icon-flush and network events. The auto-sync switch writes the
 * "auto_sync" preference and, when switched on, also posts an upload request.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.activity.BirthdayActivity;
import com.evvelor.lib.jalrelia.activity.CloudActivity;
import com.evvelor.lib.jalrelia.activity.HeightActivity;
import com.evvelor.lib.jalrelia.activity.LoginActivity;
import com.evvelor.lib.jalrelia.activity.MedicalIDActivity;
import com.evvelor.lib.jalrelia.activity.NameActivity;
import com.evvelor.lib.jalrelia.activity.SexActivity;
import com.evvelor.lib.jalrelia.activity.WeightActivity;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.eventbusevent.FlushIvEvent;
import com.evvelor.lib.jalrelia.eventbusevent.FlushUpLoadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Acts as the single click listener for the cloud icon and the seven profile rows; onClick tells
 * them apart by view id.
 */
public class AboutFragment extends Fragment implements View.OnClickListener{

    /**
     * Cloud status icon: shows an animated gif while an upload runs, a static drawable afterwards,
     * and opens CloudActivity when tapped.
     */
    @BindView(R2.id.iv_me_cloud)
    ImageView iv_me_cloud;
    /**
     * Tappable rows, one per profile item; all but the account row are enabled or disabled
     * together by onLineShow and offLineShow.
     */
    @BindView(R2.id.rl_my_account)
    RelativeLayout rl_my_account;
    @BindView(R2.id.rl_medical_ID)
    RelativeLayout rl_medical_ID;
    @BindView(R2.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R2.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R2.id.rl_height)
    RelativeLayout rl_height;
    @BindView(R2.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R2.id.rl_birthday)
    RelativeLayout rl_birthday;

    /**
     * Its checked state mirrors the "auto_sync" boolean preference, set in initListener before the
     * change listener is attached.
     */
    @BindView(R2.id.st_auto_sync)
    Switch st_auto_sync;

    /**
     * Value labels for the rows, filled by showProfileVal on every resume; the version label is
     * filled once by initVersion.
     */
    @BindView(R2.id.tv_my_account_val)
    TextView tv_my_account_val;
    @BindView(R2.id.tv_medical_ID_val)
    TextView tv_medical_ID_val;
    @BindView(R2.id.tv_name_val)
    TextView tv_name_val;
    @BindView(R2.id.tv_sex_val)
    TextView tv_sex_val;
    @BindView(R2.id.tv_height_val)
    TextView tv_height_val;
    @BindView(R2.id.tv_weight_val)
    TextView tv_weight_val;
    @BindView(R2.id.tv_birthday_val)
    TextView tv_birthday_val;
    @BindView(R2.id.tv_version_val)
    TextView tv_version_val;

    @BindView(R2.id.tv_auto_sync)
    TextView tv_auto_sync;

    /**
     * Row icons, swapped between the normal drawables and the "2" variants to match the enabled
     * state of their rows.
     */
    @BindView(R2.id.pic_medical_ID)
    ImageView pic_medical_ID;
    @BindView(R2.id.pic_name)
    ImageView pic_name;
    @BindView(R2.id.pic_sex)
    ImageView pic_sex;
    @BindView(R2.id.pic_height)
    ImageView pic_height;
    @BindView(R2.id.pic_weight)
    ImageView pic_weight;
    @BindView(R2.id.pic_birthday)
    ImageView pic_birthday;
    @BindView(R2.id.pic_auto_sync)
    ImageView pic_auto_sync;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mAboutView = inflater.inflate(R.layout.fragment_about, container, false);
        // Must run before initListener, because the annotated fields stay null until bind fills
        // them from mAboutView.
        ButterKnife.bind(this,mAboutView);

        // The Handler is created on the main thread here, so the version lookup also runs on it,
        // 50 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached by the time the runnable fires, and initVersion
                // dereferences getActivity() without a check.
                if (getActivity() != null) initVersion();
            }
        }, 50);

        initListener();

        return mAboutView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus drops its reference to this fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers on the UI thread whatever thread posted the event, which the
     * ImageView calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushUpLoadEvent(FlushUpLoadEvent upLoadEvent){

        // Uploading shows the animated asset gif loaded through xUtils; any other state shows the
        // static uploaded drawable.
        if (upLoadEvent.isUpLoading()){

            // setIgnoreGif(false) keeps the gif animated instead of decoding only its first frame.
            org.xutils.image.ImageOptions imageOptions = new org.xutils.image.ImageOptions.Builder()
                    .setIgnoreGif(false)
                    .setUseMemCache(true)
                    .build();

            x.image().bind(iv_me_cloud,"assets://uploading.gif", imageOptions);

        }else {

            iv_me_cloud.setImageResource(R.drawable.uploaded);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushIvEvent(FlushIvEvent ivEvent){

        // Only a flush request makes O2Constant.initCloudIV set the icon again; other
        // FlushIvEvents are ignored.
        if (ivEvent.isFlush()){
            O2Constant.initCloudIV(getActivity(), iv_me_cloud);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(NetWorkEvent netWorkEvent){

        // Any network event sets the icon again, whatever the event carries.
        O2Constant.initCloudIV(getActivity(), iv_me_cloud);
    }
    /**
     * Reads versionName of this app's own package; if the lookup throws NameNotFoundException, the
     * trace is printed and the label keeps its layout text.
     */
    private void initVersion(){
        PackageManager pckMan = getActivity().getPackageManager();
        String versionName;
        try {
            versionName = pckMan.getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tv_version_val.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches this fragment as click listener and syncs the auto-sync switch with its stored
     * preference.
     */
    private void initListener(){

        iv_me_cloud.setOnClickListener(this);
        rl_my_account.setOnClickListener(this);
        rl_medical_ID.setOnClickListener(this);
        rl_name.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_height.setOnClickListener(this);
        rl_weight.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);

        // The checked state is set before the listener is attached, so this initial sync neither
        // rewrites the preference nor posts an upload event.
        if (PreferenceUtils.readBoolPreferences(getActivity().getApplicationContext(),"auto_sync")){
            st_auto_sync.setChecked(true);
        }else {
            st_auto_sync.setChecked(false);
        }
        st_auto_sync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Switching on saves true and posts UploadDataEvent(true); switching off only
                // saves false and posts nothing.
                if (isChecked){

                    PreferenceUtils.savePreferences(getActivity().getApplicationContext(),
                            "auto_sync", true);
                    EventBus.getDefault().post(new UploadDataEvent(true));

                }else {

                    PreferenceUtils.savePreferences(getActivity().getApplicationContext(),
                            "auto_sync", false);

                }
            }
        });
    }

    /**
     * Runs on every return to the screen, so values changed in the editor activities opened from
     * here, or a new login, show up at once.
     */
    @Override
    public void onResume() {
        super.onResume();

        O2Constant.initCloudIV(getActivity(), iv_me_cloud);

        showProfileVal();
        judgeLogin();
    }

    private void judgeLogin(){

        String userName = PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "email");
        String password = PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "password");
        if (userName != null && !userName.equals("") && password!=null && !password.equals("")){
            onLineShow();
        }else {
            offLineShow();
        }

    }

    /**
     * Fills each value label from its preference, showing a blank when the value is unset; "--"
     * counts as unset for name, gender, height and weight, and "0000-00-00" for birthday.
     */
    private void showProfileVal(){

        // A null email shows the default account text from resources, but an empty email string is
        // shown as is, so the label goes blank.
        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"email")!=null){
            tv_my_account_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"email"));
        }else {
            tv_my_account_val.setText(getResources().getString(R.string.my_account_val));
        }

        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId")!=null){
            tv_medical_ID_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId"));
        }else {
            tv_medical_ID_val.setText("");
        }

        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "name") != null
                && !PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "name").equals("--")){
            tv_name_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"name"));
        }else {
            tv_name_val.setText("");
        }

        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "gender") != null
                && !PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "gender").equals("--")){
            tv_sex_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"gender"));
        }else {
            tv_sex_val.setText("");
        }

        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "height") != null
                && !PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "height").equals("--")){
            // Height gets a "cm" suffix, so a stored "170" shows "170cm"; weight below is shown
            // without any unit.
            tv_height_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"height") + "cm");
        }else {
            tv_height_val.setText("");
        }

        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "weight") != null
                && !PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "weight").equals("--")){
            tv_weight_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"weight"));
        }else {
            tv_weight_val.setText("");
        }

        if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "birthday") != null
                && !PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(), "birthday").equals("0000-00-00")){
            tv_birthday_val.setText(PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"birthday"));
        }else {
            tv_birthday_val.setText("");
        }
    }

    /**
     * Error dialog shown when a profile row is tapped while no medicalId is stored; its confirm
     * button only dismisses it.
     */
    private void showDialog(){

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setContentText(getResources().getString(R.string.empty_medical_id));
        sweetAlertDialog.setTitleText("");
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();

    }

    /**
     * Error dialog shown when the medical ID row is tapped without stored email and password; its
     * confirm button only dismisses it.
     */
    private void showLoginDialog(){

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setContentText(getResources().getString(R.string.not_login));
        sweetAlertDialog.setTitleText("");
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.ok));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
    }

    /**
     * Uses an if-else chain on R.id values because in a library module those ids are not
     * compile-time constants and cannot be switch case labels.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_my_account) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // SINGLE_TOP reuses LoginActivity if it is already at the top of the task instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (id == R.id.rl_medical_ID) {
            // This checks only for null, while judgeLogin also rejects empty strings; in the
            // offline state the row is disabled anyway, and a disabled view does not deliver
            // clicks here.
            if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"email")!=null &&
                    PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"password")!=null) {
                Intent intent_medical_ID = new Intent(getActivity(), MedicalIDActivity.class);
                startActivity(intent_medical_ID);
            }else {
                showLoginDialog();
            }

        } else if (id == R.id.rl_name) {
            // The name, sex, height, weight and birthday rows each open their editor only when a
            // medicalId is stored, and otherwise show the empty medical ID dialog.
            if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId") != null) {

                Intent intent_name = new Intent(getActivity(), NameActivity.class);
                startActivity(intent_name);
            }else {
                showDialog();
            }
        } else if (id == R.id.rl_sex) {
            if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId") != null) {

                Intent intent_sex = new Intent(getActivity(), SexActivity.class);
                startActivity(intent_sex);
            }else {
                showDialog();
            }
        } else if (id == R.id.rl_height) {
            if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId") != null) {

                Intent intent_height = new Intent(getActivity(), HeightActivity.class);
                startActivity(intent_height);
            }else {
                showDialog();
            }

        } else if (id == R.id.rl_weight) {
            if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId") != null) {

                Intent intent_weight = new Intent(getActivity(), WeightActivity.class);
                startActivity(intent_weight);
            }else {
                showDialog();
            }

        } else if (id == R.id.rl_birthday) {
            if (PreferenceUtils.readStrPreferences(getActivity().getApplicationContext(),"medicalId") != null) {

                Intent intent_birthday = new Intent(getActivity(), BirthdayActivity.class);
                startActivity(intent_birthday);
            }else {
                showDialog();
            }

        } else if (id == R.id.iv_me_cloud) {

            // The cloud icon opens CloudActivity with no login or medical ID check.
            Intent intent_cloud = new Intent(getActivity(), CloudActivity.class);
            startActivity(intent_cloud);
        }
    }

    /**
     * Disables the six profile rows and switches their icons to the "2" drawables; the account row
     * and cloud icon stay usable, so the user can still log in.
     */
    private void offLineShow() {
        rl_medical_ID.setEnabled(false);
        rl_name.setEnabled(false);
        rl_sex.setEnabled(false);
        rl_height.setEnabled(false);
        rl_weight.setEnabled(false);
        rl_birthday.setEnabled(false);

        pic_medical_ID.setImageResource(R.drawable.medical_id2);
        pic_name.setImageResource(R.drawable.name2);
        pic_sex.setImageResource(R.drawable.sex2);
        pic_height.setImageResource(R.drawable.height2);
        pic_weight.setImageResource(R.drawable.weight2);
        pic_birthday.setImageResource(R.drawable.birthday2);
    }

    /**
     * Reverses offLineShow: re-enables the six profile rows and restores their normal icons.
     */
    private void onLineShow() {
        rl_medical_ID.setEnabled(true);
        rl_name.setEnabled(true);
        rl_sex.setEnabled(true);
        rl_height.setEnabled(true);
        rl_weight.setEnabled(true);
        rl_birthday.setEnabled(true);

        pic_medical_ID.setImageResource(R.drawable.medical_id);
        pic_name.setImageResource(R.drawable.name);
        pic_sex.setImageResource(R.drawable.sex);
        pic_height.setImageResource(R.drawable.height);
        pic_weight.setImageResource(R.drawable.weight);
        pic_birthday.setImageResource(R.drawable.birthday);
    }
}
