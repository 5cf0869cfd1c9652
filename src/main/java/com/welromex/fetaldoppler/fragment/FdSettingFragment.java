/*
 * Settings screen that inflates a data-bound layout, routes row clicks through jumpTo to other
 * screens, web pages or a dialog, and keeps a sound switch in step with a stored preference and
 * with microphone and storage permissions. The binding is set in onCreateView and the context in
 * onAttach, so the view setup, click handlers, event handler and permission callbacks all need the
 * fragment to be attached and its view created. Turning the switch on starts a permission request
 * whose outcome comes back through listener and rationaleListener, which set the switch again.
 * Connection-state events from EventBus turn the device-chooser row on and off.
 */
package com.welromex.fetaldoppler.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvelor.baselib.common.CommonDelegate;
import com.evvelor.baselib.tools.ViewUtils;
import com.evvelor.baselib.utils.BaseCustomUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.application.EventFragment;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.databinding.FdFragmentSettingsBinding;
import com.welromex.fetaldoppler.eventbus.ConnectStateEvent;
import com.welromex.fetaldoppler.eventbus.InteractionEvent;
import com.welromex.fetaldoppler.utility.LogTool;
import com.welromex.fetaldoppler.utility.PdPrefUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FdSettingFragment extends EventFragment {

    /**
     * Passed as the theme extra to the device-type, help and about screens.
     */
    private static final int THEME_ID = R.style.FdAppTheme_Fetal;
    private FdFragmentSettingsBinding binding;

    /**
     * Non-null only between onAttach and onDetach, so preferences, dialogs, permission requests
     * and getScreenWidth all need the fragment to be attached.
     */
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fd_fragment_settings, container, false);
        // Hands this fragment to the layout as its ctx variable.
        binding.setCtx(this);
        binding.fdToolbar.title.setText(R.string.fd_nav_settings);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.deviceName.setText("Babytone");
        // The stored state is applied before the listener is attached, so restoring it does not
        // save, post an event or ask for permissions.
        binding.soundSwitch.setChecked(PdPrefUtil.readBoolPreferences(mContext, "sound_switch"));
        binding.soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs on every change, including the setChecked calls made after a permission
            // outcome. A denial that unchecks the switch therefore stores false and posts the
            // event again.
            PdPrefUtil.savePreferences(mContext, "sound_switch", isChecked);
            EventBus.getDefault().post(new InteractionEvent("sound_switch"));
            // Only turning the switch on asks for permissions. Turning it off just saves and
            // posts.
            if (isChecked) {
                // request code 100: microphone and storage permission for sound recording
                AlertDialog.newBuilder(mContext)
                        .setTitle(R.string.fd_permission_require)
                        .setMessage(R.string.fd_record_permission)
                        .setPositiveButton(getString(R.string.fd_ok), (dialog, which)
                                -> AndPermission.with(FdSettingFragment.this.mContext)
                                .requestCode(100)
                                .permission(Permission.MICROPHONE, Permission.STORAGE)
                                .rationale(rationaleListener)
                                .callback(listener)
                                .start())
                        .setNegativeButton(getString(R.string.fd_cancel), (dialog, which) -> {
                            // Cancelling the explanation dialog puts the switch back to off.
                            binding.soundSwitch.setChecked(false);
                        }).create().show();
            }
        });

        // The remote-view and no-Blue rows are hidden when isCurrentLookeDevice reports true for
        // the host activity, and shown otherwise.
        if (BaseCustomUtils.isCurrentLookeDevice(getActivity())) {
            binding.rlAddOtherRemoteViewFd.setVisibility(View.GONE);
            binding.rlAddNoBlue.setVisibility(View.GONE);
        } else {
            binding.rlAddOtherRemoteViewFd.setVisibility(View.VISIBLE);
            binding.rlAddNoBlue.setVisibility(View.VISIBLE);
        }
    }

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
     * Dispatches on the clicked view's id. An id not matched here does nothing.
     */
    public void jumpTo(View view) {
        int resId = view.getId();
        if (resId == R.id.rl_choose_device) {
            // Clears the stored connection before opening the device-type screen through an
            // implicit intent action.
            Constant.setConnection(null);
            LogTool.wtf(this, "connection is null");
            startActivity(new Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
                    .putExtra("modelTheme", THEME_ID));
        } else if (resId == R.id.rl_customer_service) {
            // ARouter resolves the screen by its route path.
            ARouter.getInstance().build("/oxy/HelpCenterActivity").withInt("theme_key", THEME_ID).navigation();
        } else if (resId == R.id.rl_setting_about) {
            ARouter.getInstance().build("/oxy/AboutActivity").withBoolean("hasSn", false).withInt("theme_key", THEME_ID).navigation();
        } else if (resId == R.id.rl_visit_wellue) {
            // The three web rows each open a fixed page through startIntent.
            startIntent("https://getwellue.com/");
        } else if (resId == R.id.rl_new_products) {
            startIntent("https://getwellue.com/pages/app-landing-page-for-new-arrivals");
        } else if (resId == R.id.rl_buy_accessories) {
            startIntent("https://getwellue.com/pages/accessories-for-wellue-products");
        } else if (resId == R.id.rl_add_other_remote_view_fd) {
            // A signed-in account goes straight to the share-code screen. Otherwise a dialog is
            // shown.
            if (CommonDelegate.getInstance().getRemoteLinkerDelegate().isLoginInAccount()) {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(getActivity());
            } else {
                CommonDelegate.getInstance().getRemoteLinkerDelegate().showAddOtherRemoteViewDialog();
            }
        } else if (resId == R.id.rl_add_no_blue) {
            // An intent with only an action set. If no activity handles it, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setAction("noBle.app");
            startActivity(intent);
        } else if (resId == R.id.rl_reference) {
            showFetusDialog();
        }
    }

    /**
     * The dialog can be closed only by its cancel image, because touching outside is turned off.
     */
    private void showFetusDialog() {
        Dialog dialog = new Dialog(mContext, R.style.fd_dialogStyle);
        dialog.setContentView(R.layout.fd_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Dims the screen behind the dialog to 70 percent.
        lp.dimAmount = 0.7f;
        View decorView = w.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        float ratio = 0.8f;
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        lp.width = (int) (getScreenWidth() * ratio);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // The edited layout params are written back to the window after show.
        w.setAttributes(lp);
        ImageView closeDialog = dialog.findViewById(R.id.btn_cancel);
        closeDialog.setOnClickListener(v -> dialog.dismiss());
    }

    private int getScreenWidth() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        int width = 0;
        // On API 17 and later getRealSize gives the full display width including system
        // decorations. getSize, used on older versions, leaves those decorations out.
        if (Build.VERSION.SDK_INT >= 17) {
            manager.getDefaultDisplay().getRealSize(point);
            width = point.x;
        } else {
            manager.getDefaultDisplay().getSize(point);
            width = point.x;
        }
        return width;
    }

    private void startIntent(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A VIEW intent with the BROWSABLE category, so the link opens in an app that accepts web
        // links.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread because it changes a view. While connected the device-chooser
     * row is disabled, and it is enabled again on disconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateEvent(ConnectStateEvent event) {
        LogTool.wtf("setting connect event", String.valueOf(event.isConnected()));
        ViewUtils.enableControls(!event.isConnected(), binding.rlChooseDevice);
    }

    /**
     * Called when the permission library decides an explanation is due. Resume continues the
     * pending request and cancel stops it. It reads mContext when it is called, not when the field
     * is created.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(FdSettingFragment.this.mContext)
                    .setTitle(R.string.fd_permission_require)
                    .setMessage(R.string.fd_record_permission)
                    .setPositiveButton(getString(R.string.fd_ok), (dialog, which) -> {
                        rationale.resume();
                    })
                    .setNegativeButton(getString(R.string.fd_cancel), (dialog, which) -> rationale.cancel()).create().show();
        }
    };

    /**
     * Only request code 100 changes the switch. A permission that is denied for good, with any
     * request code, opens the settings dialog with request code 300. The cast requires the
     * attached context to be an Activity.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == 100) {
                binding.soundSwitch.setChecked(true);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 100) {
                binding.soundSwitch.setChecked(false);
            }
            if (AndPermission.hasAlwaysDeniedPermission(FdSettingFragment.this.mContext, deniedPermissions)) {
                // request code 300: system settings page for permissions
                AndPermission.defaultSettingDialog((Activity) FdSettingFragment.this.mContext, 300).show();
            }
        }
    };
}
