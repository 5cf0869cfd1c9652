/*
 * Runs the online-backup subscription screen on top of the Google Play in-app billing service
 * (version 3 AIDL interface). Binding the service starts a chain: the connection posts
 * ActionEvent(1), refreshProducts fetches SKU details off the main thread, ProductsEvent fills the
 * plan rows through setProducts and customIapItem, and the yearly row posts ActionEvent(2) so
 * queryOrders re-syncs purchases the store already holds. A purchase, either from queryOrders or
 * returned to onActivityResult, goes to syncItem, which uploads the order and may call
 * consumeItemOnServer; only a server "ok" consumes it in the store and stores the expiry. Rows,
 * selected plan id, product fields, price map and the bound service are activity state shared by
 * these steps, and events only arrive between onStart and onStop.
 */
package com.evvelor.lib.jalrelia.activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.vending.billing.IInAppBillingService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.IabConstant;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.iabevents.ActionEvent;
import com.evvelor.lib.jalrelia.iabevents.BuyClickedEvent;
import com.evvelor.lib.jalrelia.iabevents.ProductsEvent;
import com.evvelor.lib.jalrelia.iabitems.Product;
import com.evvelor.lib.jalrelia.iabitems.ProductAdapter;
import com.evvelor.lib.jalrelia.iabtools.MyTools;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.utils.AccountUtil;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.JsonUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IabActivity extends AppCompatActivity implements ProductAdapter.onBuyClicked, View.OnClickListener {

    /**
     * Billing API version passed to every IInAppBillingService call.
     */
    private static final int IAB_VERSION = 3;
    /**
     * Request code for the purchase flow; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int IAB_REQUEST_CODE = 119;
    /**
     * Item type strings defined by the billing API; only INAPP is used for queries and purchase
     * lookups.
     */
    public static final String INAPP = "inapp";
    public static final String SUBCRIPTION = "subs";
    /**
     * Built once in setProductListView over the shared products list.
     */
    private ProductAdapter inappAdapter;
    /**
     * Free-trial row; hidden in onResume and after startTrial once the trial has been used.
     */
    @BindView(R.id.free_trial)
    RelativeLayout free_trial;
    @BindView(R.id.one_month)
    RelativeLayout one_month;
    @BindView(R.id.three_month)
    RelativeLayout three_month;
    @BindView(R.id.twelve_month)
    RelativeLayout twelve_month;
    @BindView(R.id.rl_terms_condition)
    TextView rl_terms_condition;
    @BindView(R.id.rl_privacy)
    TextView rl_privacy;
    @BindView(R.id.rl_online_backup)
    RelativeLayout rl_online_backup;
    /**
     * Set by customIapItem when the matching SKU details arrive; proceedIap posts whichever of
     * these three matches checkedItemId, so each stays null until its details load.
     */
    Product product_1;
    Product product_3;
    Product product_12;
    @BindView(R.id.btn_buy_action)
    Button btn_buy_action;
    /**
     * View id of the selected plan row, or 0 when none is selected, in which case proceedIap does
     * nothing.
     */
    volatile int checkedItemId = 0;
    @BindView(R.id.expire_date)
    TextView expire_date;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every billing call goes
     * through it.
     */
    private IInAppBillingService mService;
    /**
     * Appended to by each setProducts call; never cleared.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Maps product id to the store's formatted price string, filled by customIapItem and read by
     * makeOrderData for the uploaded order price.
     */
    HashMap idPriceMap = new HashMap();
    @BindView(R.id.switch_backup)
    Switch switch_backup;

    @BindView(R.id.backup_tip)
    LinearLayout backup_tip;

    @BindView(R.id.buy_note)
    TextView buy_note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout.
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_iab);
        ButterKnife.bind(this);
        // Stops Android restoring the switch after recreation, which would fire the checked
        // listener attached in onCreate and post an upload event; onResume sets the switch from
        // the backupSwitch preference instead.
        switch_backup.setSaveEnabled(false);
        ThemeConstant.setToolbar(this, R.string.online_backup);

        // Binding is asynchronous; mService stays null until onServiceConnected runs, which then
        // starts loading products.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Android 5.0 and later reject implicit intents in bindService, so the package restricts
        // it to the store app.
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        initListener();
        setProductListView();
        initListener();

        TextView tip_one = (TextView) backup_tip.findViewById(R.id.backup_tip_one);
        // The first tip string is bolded and the second appended as plain text.
        tip_one.setText(Html.fromHtml("<b>" + getString(R.string.backup_service_tip) + "</b>" + getString(R.string.backup_service_tip1)));

        buy_note.setText(getString(R.string.note_title)+"\n"+getString(R.string.buy_note));

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogTool.d("iab onResume");

        // has_trial equal to 1 means the trial is used up; otherwise the trial row is shown and
        // preselected.
        free_trial.setVisibility(PreferenceUtils.readIntPreferences(this, "has_trial") == 1 ? View.GONE : View.VISIBLE);

        if (PreferenceUtils.readIntPreferences(this, "has_trial") != 1) {
            checkProduct(R.id.free_trial);
        }

        // The listener is detached while the switch is synced to the saved preference so that
        // setChecked does not save the value again or post an UploadDataEvent; initListener
        // reattaches it below.
        switch_backup.setOnCheckedChangeListener(null);
        if (PreferenceUtils.readBoolPreferences(this, "backupSwitch")) {
            if (!switch_backup.isChecked()) {
                switch_backup.setChecked(true);
            }
        } else {
            switch_backup.setChecked(false);
        }
        initListener();

        LogTool.d("onlineBackup onResume -- Pro -- " + StatusUtils.isProUser(this));
        refreshProStatus();
    }

    /**
     * Shows the backup row and expiry label only for pro users; the label text is built whenever
     * an expire_at preference exists.
     */
    private void refreshProStatus() {
        rl_online_backup.setVisibility(StatusUtils.isProUser(this) ? View.VISIBLE : View.GONE);
        expire_date.setVisibility(StatusUtils.isProUser(this) ? View.VISIBLE : View.GONE);
        String expireTime = PreferenceUtils.readStrPreferences(this, "expire_at");
        if (expireTime != null) {
            expire_date.setText(getString(R.string.expire_time) + " " + MyStringUtils.makeExpireDate(expireTime));
        }
    }

    /**
     * All rows and buttons route to this activity's onClick; the switch lambda saves backupSwitch
     * and posts UploadDataEvent(true, 1) when turned on, or (false, 2) when turned off unless
     * O2Constant.globalSyncStatus is 2.
     */
    private void initListener() {
        free_trial.setOnClickListener(this);
        one_month.setOnClickListener(this);
        three_month.setOnClickListener(this);
        twelve_month.setOnClickListener(this);
        rl_terms_condition.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        btn_buy_action.setOnClickListener(this);

        switch_backup.setOnCheckedChangeListener((((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.savePreferences(this, "backupSwitch", true);
                EventBus.getDefault().post(new UploadDataEvent(true, 1));
            } else {
                PreferenceUtils.savePreferences(this, "backupSwitch", false);
                if (O2Constant.globalSyncStatus != 2) {
                    EventBus.getDefault().post(new UploadDataEvent(false, 2));
                }
            }
        })));
    }

    private void setProductListView() {
        if (inappAdapter == null) {
            inappAdapter = new ProductAdapter(this, R.layout.item_product_layout, products, this);
        }
    }


    /**
     * Each entry of DETAILS_LIST is one JSON object that Gson maps into a Product; entries with
     * ids other than the three known ones are kept in products but get no row.
     */
    public void setProducts(String type, Bundle skuDetails) {
        ArrayList<String> responseList
                = skuDetails.getStringArrayList("DETAILS_LIST");
        LogTool.d(responseList.toString());
        for (String thisResponse : responseList) {
            Gson gson = new Gson();
            Product product = gson.fromJson(thisResponse, Product.class);
            products.add(product);
            switch (product.getProductId()) {
                case "vm_month_1":
                    customIapItem(one_month, product);
                    // When the trial is used up, the one-month plan becomes the default selection
                    // as soon as its details arrive.
                    if (PreferenceUtils.readIntPreferences(this, "has_trial") == 1) {
                        checkProduct(R.id.one_month);
                    }
                    break;
                case "vm_month_3":
                    customIapItem(three_month, product);
                    break;
                case "vm_one_year":
                    customIapItem(twelve_month, product);
                    break;
            }
        }
    }


    /**
     * Makes the row visible, sets its title, a struck-through reference price and the live store
     * price, and records the product in its field and in idPriceMap.
     */
    private void customIapItem(RelativeLayout rl_item, Product p) {
        rl_item.setVisibility(View.VISIBLE);
        TextView name = rl_item.findViewById(R.id.iab_product_tile);
        TextView price = rl_item.findViewById(R.id.ori_price);

        switch (p.getProductId()) {
            case "vm_month_1":
                name.setText("1 " + getString(R.string.single_month));
                // Only the strike flag is applied here; the one-month row keeps whatever reference
                // price text its layout has.
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                product_1 = p;
                break;
            case "vm_month_3":
                name.setText("6 " + getString(R.string.months));
                price.setText("11.99 usd");
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                product_3 = p;
                break;
            case "vm_one_year":
                name.setText("12 " + getString(R.string.months));
                price.setText("19.99 usd");
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                product_12 = p;
                // Loading the yearly product also triggers queryOrders 500 ms later through
                // onActivityEvent, so owned purchases are re-synced only when this SKU's details
                // arrive.
                new Handler().postDelayed(() -> EventBus.getDefault().post(new ActionEvent(2)), 500);
                break;
        }
        TextView price2 = (TextView) rl_item.findViewById(R.id.iab_product_price);
        price2.setText(p.getPrice());
        idPriceMap.put(p.getProductId(), p.getPrice());
    }

    @Override
    public void buyClicked(View pos) {
        Product p = (Product) pos.getTag();
        EventBus.getDefault().post(new BuyClickedEvent(p));
    }

    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        LogTool.d("purchase size: " + responseCode + "---" + purchases.toString());
    }

    /**
     * Asks the store for details of the three product ids as in-app items; a RESPONSE_CODE of 0
     * means success, and any other code or a RemoteException leaves the rows hidden.
     */
    public void refreshProducts() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("vm_month_1");
        skuList.add("vm_month_3");
        skuList.add("vm_one_year");

        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        // Runs on an xUtils task thread so the blocking binder call stays off the main thread; the
        // result comes back to the main thread through ProductsEvent.
        x.task().run(() -> {
            try {
                Bundle skuDetails = mService.getSkuDetails(IAB_VERSION, getPackageName(), INAPP, querySkus);
                int response = skuDetails.getInt("RESPONSE_CODE");
                if (response == 0) {
                    EventBus.getDefault().post(new ProductsEvent(INAPP, skuDetails));
                }

            } catch (RemoteException e) {
                LogTool.d(e.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductsEvent(ProductsEvent event) {
        // setProducts runs 50 ms later through a Handler on the main looper rather than inline.
        new Handler().postDelayed(() -> setProducts(event.getType(), event.getSkus()), 50);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        // Action 1 comes from the service connection and loads products; action 2 comes from the
        // yearly row and re-syncs owned purchases; other values are ignored.
        switch (event.getAction()) {
            case 1:
                refreshProducts();
                break;
            case 2:
                queryOrders();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyClicked(BuyClickedEvent event) {
        buyProduct(event.getProduct());
    }


    /**
     * Runs on the main thread and reads owned in-app purchases with a null continuation token, so
     * it reads the first page of results.
     */
    public void queryOrders() {
        try {
            Bundle ownedItems = mService.getPurchases(IAB_VERSION, getPackageName(), INAPP, null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            LogTool.d("query orders response-- " + response);
            if (response == 0) {
                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken =
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                // A null or empty data list ends the method before the other lists are touched.
                if (purchaseDataList == null || purchaseDataList.size() == 0) {
                    LogTool.d("no purchase data");
                    return;
                }
                LogTool.d("ownedSkus: " + ownedSkus.toString());
                LogTool.d("purchaseDataList: " + purchaseDataList.toString());
                LogTool.d("signatureList: " + signatureList.toString());
                LogTool.d("continuationToken: " + continuationToken);

                // The SKU, data and signature lists are index-aligned, so entry i of each belongs
                // to the same purchase; each purchase JSON is parsed and handed to syncItem.
                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);
                    LogTool.d("single purchaseData getStringToInt : " + purchaseData);
                    JsonObject dataJson = new JsonParser().parse(purchaseData).getAsJsonObject();
                    String purchaseToken = dataJson.get("purchaseToken").getAsString();
                    syncItem(dataJson);
                }
            }
        } catch (RemoteException e) {
            LogTool.d(e.toString());
        }
    }

    /**
     * Consumes the purchase in the store on a background task, which lets the same product be
     * bought again; the response code is only logged.
     */
    private void consumeItem(String token) {
        x.task().run(() -> {
            try {
                int result = mService.consumePurchase(IAB_VERSION, getPackageName(), token);
                LogTool.d("purchase consume response code :  " + result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Uploads one purchase as an order, with authorization and FHIR JSON headers and a 60000 ms
     * connect timeout; an is_consumed of 0 in the reply sends the purchase on to
     * consumeItemOnServer, and any other value stops here.
     */
    private void syncItem(JsonObject data) {
        x.task().run(() -> {
            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-vendor.example/order/generate"));
            params.addHeader("Authorization", InternetUtils.makeAuthorization(this.getApplicationContext()));
            params.addHeader("Accept", "application/json+fhir");
            params.addHeader("Content-Type", "application/json+fhir");
            params.setAsJsonContent(true);
            String orderUploadJson = makeOrderData(data);
            params.setBodyContent(orderUploadJson);
            params.setConnectTimeout(1000 * 60);

            x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    LogTool.d(result.toString());
                    try {
                        int isConsumed = result.getInt("is_consumed");
                        if (isConsumed == 0) {
                            consumeItemOnServer(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogTool.d("upload Order onError");
                    // A failed upload only shows a toast; the purchase is retried the next time
                    // queryOrders sees it.
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    LogTool.d("finish===");
                }
            });
        });
    }


    /**
     * Builds the order body from the purchase JSON, with the period taken from IabConstant and the
     * raw purchase JSON embedded as a string under "json". For example, if "vm_one_year" was
     * loaded with price "$19.99", that string is sent as price; if its details never loaded, the
     * map lookup gives null and org.json drops the price key.
     */
    public String makeOrderData(JsonObject data) {

        String order_id = data.get("orderId").getAsString();
        String product_id = data.get("productId").getAsString();
        int period = IabConstant.getPeroidFromProductId(product_id);
        String purchase_at = MyStringUtils.makeOrderDateString(data.get("purchaseTime").getAsLong());
        String price = (String) idPriceMap.get(product_id);
        String json = data.toString();

        JSONObject orderUploadJson = new JSONObject();
        try {
            orderUploadJson.put("unique_order_id", order_id);
            orderUploadJson.put("os", "android");
            orderUploadJson.put("period", period);
            orderUploadJson.put("product_id", product_id);
            orderUploadJson.put("purchase_at", purchase_at);
            orderUploadJson.put("price", price);
            orderUploadJson.put("json", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogTool.d("orderUploadJson -- " + orderUploadJson.toString());

        return orderUploadJson.toString();
    }


    /**
     * Asks the server to consume the order; the purchase token is read up front so the callbacks
     * can consume the store item.
     */
    private void consumeItemOnServer(JsonObject data) {
        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-vendor.example/order/consume"));
        params.addHeader("Authorization", InternetUtils.makeAuthorization(this.getApplicationContext()));
        params.addHeader("Accept", "application/json+fhir");
        params.addHeader("Content-Type", "application/json+fhir");
        params.setAsJsonContent(true);
        params.setBodyContent(JsonUtils.makeOrderConsumeData(data));
        params.setConnectTimeout(1000 * 60);

        String purchaseToken = data.get("purchaseToken").getAsString();

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d(result.toString());
                try {
                    String status = result.getString("status");
                    // On "ok" the store item is consumed, the account revalidated, the new expiry
                    // saved, backup turned on and an upload posted, then the pro views refreshed.
                    if (status.equals("ok")) {
                        consumeItem(purchaseToken);
                        AccountUtil.validateAccount(IabActivity.this);
                        String expireAt = result.getString("expire_at");
                        PreferenceUtils.savePreferences(IabActivity.this, "expire_at", expireAt);
                        PreferenceUtils.savePreferences(IabActivity.this, "backupSwitch", true);
                        EventBus.getDefault().post(new UploadDataEvent(true, 1));

                        refreshProStatus();

                    } else {
                        String errorCode = result.getString("error");
                        // "order have been consumed" only consumes the store item; "order not
                        // found" re-uploads through syncItem, whose success path can come back
                        // here; other errors are ignored.
                        if (errorCode.equals("order have been consumed")) {
                            consumeItem(purchaseToken);
                        } else if (errorCode.equals("order not found")) {
                            syncItem(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.d("consume order onError");
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                LogTool.d("finish===");
            }
        });
    }


    /**
     * On connect it wraps the binder and posts ActionEvent(1) 500 ms later; the activity must be
     * registered with EventBus by then, or the event goes unhandled and no products load.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogTool.d("IInAppBillingService disconnected");
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            LogTool.d("IInAppBillingService connected");
            mService = IInAppBillingService.Stub.asInterface(service);
            new Handler().postDelayed(() -> EventBus.getDefault().post(new ActionEvent(1)), 500);
        }
    };

    /**
     * Static, so it is shared by all instances and overwritten by each buyProduct call.
     */
    private static String developerPayload;

    /**
     * Encodes the current timestamp as the developer payload, asks the service for a buy intent
     * and launches its IntentSender with IAB_REQUEST_CODE, so the result lands in
     * onActivityResult.
     */
    public void buyProduct(Product product) {

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyymmddHHmmss", Locale.getDefault());
        String dateStr = sdf.format(new Date(System.currentTimeMillis()));
        developerPayload = Base64.encodeToString(dateStr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

        try {
            Bundle buyIntentBundle = mService.getBuyIntent(IAB_VERSION, getPackageName(),
                    product.getProductId(), product.getType(), developerPayload);
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            startIntentSenderForResult(pendingIntent.getIntentSender(), IAB_REQUEST_CODE, new Intent(),
                    0, 0, 0);
        } catch (Exception e) {
            LogTool.d(e.toString());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IAB_REQUEST_CODE) {
            LogTool.d(data.toString());
            LogTool.d(data.getExtras().toString());
            // A missing RESPONSE_CODE extra defaults to 0 and is treated as success.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // Success follows the same path as queryOrders: the purchase JSON goes to syncItem;
            // every non-zero code, errors included, shows the cancelled toast.
            if (responseCode == 0) {
                MyTools.showToast(this, "purchase succeed");
                LogTool.d("purchaseData :" + purchaseData);
                LogTool.d("dataSignature: " + dataSignature);
                JsonObject dataJson = new JsonParser().parse(purchaseData).getAsJsonObject();
                String purchaseToken = dataJson.get("purchaseToken").getAsString();
                syncItem(dataJson);
            } else {
                MyTools.showToast(this, "purchase cancelled");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while a connection is held; after onServiceDisconnected mService is null
        // and this is skipped.
        if (mService != null) {
            unbindService(mServiceConn);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions live only between onStart and onStop; events posted while the activity is
        // stopped have no subscriber and are dropped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Logs the saved expiry and redraws the pro views.
     */
    public void onConsumeResponse(int responseCode, String purchaseToken) {
        LogTool.d("order consumed in store -- " + PreferenceUtils.readStrPreferences(this, "expire_at"));
        refreshProStatus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_privacy) {
            Intent privacy_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cloud.health-vendor.example/privacy"));
            startActivity(privacy_intent);
        } else if (id == R.id.rl_terms_condition) {
            Intent terms_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cloud.health-vendor.example/terms"));
            startActivity(terms_intent);
        } else if (id == R.id.btn_buy_action) {
            // Buying requires a signed-in account; otherwise a dialog offers to open
            // LoginActivity.
            if (StatusUtils.isLoggedIn(this)) {

                // Users who are not pro and have no device that passes isAvailableDevice get a
                // blocking dialog instead of the purchase or trial.
                if (!isAvailableDevice() && !StatusUtils.isProUser(getApplicationContext())) {
                    View popUnable = LayoutInflater.from(this).inflate(R.layout.dialog_buy_unable, null);

                    Button tv_del_rec_btn_confirm = (Button) popUnable.findViewById(R.id.tv_del_rec_btn_confirm);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false).setView(popUnable);
                    AlertDialog del_dialog = builder.create();
                    // Transparent window background so only the custom layout's own drawing shows
                    // around the dialog.
                    del_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    del_dialog.show();
                    tv_del_rec_btn_confirm.setOnClickListener(v1 -> del_dialog.dismiss());

                } else {
                    proceedIap();
                }

            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(this);
                dialog.setTitle(getString(R.string.sign_in_to_buy));
                dialog.setConfirmText(getString(R.string.login));
                dialog.setCancelText(getString(R.string.cancel));
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    sweetAlertDialog.dismissWithAnimation();
                });
                dialog.setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                });
                dialog.show();
            }

        } else if (id == R.id.free_trial) {
            checkProduct(v.getId());

        } else if (id == R.id.one_month) {
            checkProduct(v.getId());

        } else if (id == R.id.three_month) {
            // Same selection steps as checkProduct's one-month branch, done inline for the three-
            // and twelve-month rows.
            btn_buy_action.setText(R.string.buy_action);
            btn_buy_action.setEnabled(true);
            checkedItemId = v.getId();
            checkItem(three_month);
            uncheckItem(one_month);
            uncheckItem(free_trial);
            uncheckItem(twelve_month);

        } else if (id == R.id.twelve_month) {
            btn_buy_action.setText(R.string.buy_action);
            btn_buy_action.setEnabled(true);
            checkedItemId = v.getId();
            checkItem(twelve_month);
            uncheckItem(free_trial);
            uncheckItem(three_month);
            uncheckItem(one_month);
        }
    }


    // true when at least one stored device is not a Lookee device
    private boolean isAvailableDevice() {
        int numberOfBleDevices = 0;
        List<O2Device> userBleDevices = null;
        // The application instance is looked up by class name in BaseApplication's map and cast to
        // BleApplication for its database config; a missing entry would throw here.
        DbManager db = x.getDb(((BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication")).getDaoConfig());
        try {
            userBleDevices = db.findAll(O2Device.class);
            if (userBleDevices != null) {
                // Example: three stored devices, one of them accepted by
                // CustomerUtil.isLookeeDevice, gives a count of 2 and so true.
                numberOfBleDevices = (int) userBleDevices.parallelStream().filter(device -> !CustomerUtil.isLookeeDevice(device)).count();
            }
        } catch (DbException e) {
            e.printStackTrace();
            // A database error counts as no usable device, which blocks buying and trials for
            // non-pro users.
            return false;
        }

        return numberOfBleDevices > 0;
    }

    /**
     * Stores the selection and enables the buy button; only the trial and one-month ids change the
     * rows and button text, any other id just sets checkedItemId.
     */
    private void checkProduct(int pos) {
        checkedItemId = pos;
        btn_buy_action.setEnabled(true);
        if (pos == R.id.free_trial) {
            btn_buy_action.setText(R.string.try_action);
            checkItem(free_trial);
            uncheckItem(one_month);
            uncheckItem(three_month);
            uncheckItem(twelve_month);
        } else if (pos == R.id.one_month) {
            btn_buy_action.setText(R.string.buy_action);
            checkItem(one_month);
            uncheckItem(free_trial);
            uncheckItem(three_month);
            uncheckItem(twelve_month);
        }
    }

    /**
     * Maps the selected row to its action: the trial calls the server directly, paid plans go
     * through BuyClickedEvent to buyProduct; with checkedItemId 0 nothing happens.
     */
    private void proceedIap() {
        if (checkedItemId == R.id.free_trial) {    // start trial -- free
            startTrial();
        } else if (checkedItemId == R.id.one_month) { // buy -- in app
            EventBus.getDefault().post(new BuyClickedEvent(product_1));
        } else if (checkedItemId == R.id.three_month) { // buy -- in app
            EventBus.getDefault().post(new BuyClickedEvent(product_3));
        } else if (checkedItemId == R.id.twelve_month) { // buy -- in app
            EventBus.getDefault().post(new BuyClickedEvent(product_12));
        }
    }


    /**
     * Selection is shown only by the row background and its check icon, so checkItem and
     * uncheckItem must be called together to keep a single row marked.
     */
    private void uncheckItem(RelativeLayout item_rl) {
        item_rl.setBackgroundColor(getResources().getColor(R.color.transparent));
         (item_rl.findViewById(R.id.check_icon)).setVisibility(View.GONE);
    }

    private void checkItem(RelativeLayout item_rl) {
        item_rl.setBackgroundResource(R.drawable.iap_background_item);
        ImageView check_icon = item_rl.findViewById(R.id.check_icon);
        check_icon.setVisibility(View.VISIBLE);
    }


    /**
     * Requests a free trial with an empty body; "ok" saves expiry and membership, turns backup on
     * and sets the switch, while any other status only revalidates the account.
     */
    private void startTrial() {
        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.health-vendor.example/order/trial"));
        params.addHeader("Authorization", InternetUtils.makeAuthorization(this.getApplicationContext()));
        params.addHeader("Accept", "application/json+fhir");
        params.addHeader("Content-Type", "application/json+fhir");
        params.setAsJsonContent(true);
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.d(result.toString());
                try {
                    String status = result.getString("status");
                    if (status.equals("ok")) {
                        AccountUtil.validateAccount(IabActivity.this);
                        String expireAt = result.getString("expire_at");
                        PreferenceUtils.savePreferences(IabActivity.this, "expire_at", expireAt);
                        String membership = result.getString("membership");
                        PreferenceUtils.savePreferences(IabActivity.this, "membership", membership);
                        PreferenceUtils.savePreferences(IabActivity.this, "backupSwitch", true);
                        EventBus.getDefault().post(new UploadDataEvent(true, 1));

                        refreshProStatus();
                        if (!switch_backup.isChecked()) {
                            switch_backup.setChecked(true);
                        }

                    } else {
                        String errorCode = result.getString("error");
                        AccountUtil.validateAccount(IabActivity.this);
                    }
                    // Either way the trial row is hidden and the one-month plan selected; a
                    // JSONException skips this step.
                    free_trial.setVisibility(View.GONE);
                    checkProduct(R.id.one_month);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.d("onError");
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                LogTool.d("finish===");
            }
        });
    }
}
