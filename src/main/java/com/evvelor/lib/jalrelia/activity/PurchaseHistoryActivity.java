/*
 * Fetches the order history from the cloud and shows it as a list. onCreate binds the ListView and
 * starts a thread that queues a POST request through Volley, with auth headers from InternetUtils.
 * On success the response's "orderList" array goes through MsgUtils to the handler, and the
 * handler turns each order into a row map and sets a SimpleAdapter. A network error shows a toast,
 * while a response without "orderList" is only logged.
 */
package com.evvelor.lib.jalrelia.activity;

import android.os.Bundle;
import com.evvelor.lib.jalrelia.application.O2Constant;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.R2;
import com.evvelor.lib.jalrelia.constant.ThemeConstant;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MsgUtils;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryActivity extends AppCompatActivity {
    /**
     * The message code handleMessage reacts to; a message with any other what value is ignored.
     */
    private static final int FLUSH_PURCHASE_LIST = 1;

    @BindView(R2.id.purchase_history_list)
    ListView purchase_list;

    /**
     * Row data for SimpleAdapter; each map holds the keys date, price, period and order_id.
     */
    private List<Map<String, Object>> datas = new ArrayList< >();

    /**
     * The handler is created while the activity is being constructed, so it is bound to that
     * thread's looper and handleMessage runs there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==FLUSH_PURCHASE_LIST){
                // The cast relies on msg.obj being the JSONArray that volleyRequest sends with
                // this code.
                flushPurchaseList((JSONArray) msg.obj);
            }
        }
    };

    // 将 网络返回的 jsonArray 加载到 list 中。
    private void flushPurchaseList(JSONArray jsonArray) {
        JSONObject oderJson;
        for(int i=0;i<jsonArray.length();i++){
            Map<String,Object> item = new HashMap<>();
            // A JSONException for one order, from a missing key or a wrong type, skips only that
            // order; item is added at the end, so a half-filled row never reaches the list.
            try {
                oderJson = jsonArray.getJSONObject(i);
                LogTool.d("oderJson-- "+oderJson.toString());

                // makeLocalOrderDate runs before is_trial is checked, so an order with an
                // unreadable purchase_at is skipped even when it is a trial.
                String date = MyStringUtils.makeLocalOrderDate(oderJson.getString("purchase_at"));
                int tryable = oderJson.getInt("is_trial");
                // For example is_trial 1 gives the row date "TRIAL" and price "$0.00", whatever
                // purchase_at and price held.
                if(tryable==1){
                    date="TRIAL";
                }
                item.put("date",date);

                String price = tryable==1 ? "$0.00" : oderJson.getString("price");
                item.put("price",price);

                int period = oderJson.getInt("period");
                String periodString;
                // A period of 1 becomes "1 " plus the single_month string; 6 becomes "6 " plus the
                // months string.
                if(period==1){
                    periodString="1 "+getString(R.string.single_month);
                }else{
                    periodString=period+" "+getString(R.string.months);
                }
                item.put("period",periodString);


                item.put("order_id",oderJson.getString("unique_order_id"));
                datas.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The key and ID arrays pair up by position: date goes to R.id.date, price to R.id.price,
        // period to R.id.period and order_id to R.id.order_id.
        SimpleAdapter sA = new SimpleAdapter(this, datas, R.layout.order_history_item,
                new String[]{"date", "price", "period", "order_id"}, new int[]{R.id.date,R.id.price,R.id.period,R.id.order_id});
        // The adapter is set after the loop, so an empty orderList still sets an empty adapter on
        // the list.
        purchase_list.setAdapter(sA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeConstant.setThemeBeforeSetView(this);
        setContentView(R.layout.activity_purchase_history);
        ButterKnife.bind(this);
        ThemeConstant.setToolbar(this, R.string.purchase_history);
        queryPurchase();
    }

    private void queryPurchase() {
        // The new thread only builds the request and adds it to a queue; Volley carries out the
        // network call and invokes the callbacks.
        Runnable q = this::volleyRequest;
        (new Thread(q)).start();// 开始查询线程。
    }

    private void volleyRequest() {
        // A POST with a null JSON body; the endpoint is passed through O2Constant.cloudUrl before
        // use.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, O2Constant.cloudUrl("https://cloud.vendor.example/order/query"), null,
                response -> {
                    Log.wtf("The Response ", response.toString());

                    JSONArray jsonArray = null;
                    try {
                        // getJSONArray throws when "orderList" is missing or not an array; then no
                        // message is sent and the list stays empty.
                        jsonArray = response.getJSONArray("orderList");

                        MsgUtils.sendMsg(handler,jsonArray, FLUSH_PURCHASE_LIST);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // The toast uses the application context, so it can be shown without holding
                    // on to this activity.
                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                    Log.wtf(PurchaseHistoryActivity.class.getName() + " onError:", error.getLocalizedMessage());

                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Overriding getHeaders attaches the auth headers built from this activity to the
                // request.
                return InternetUtils.makeVolleyAuthHeader(PurchaseHistoryActivity.this);
            }
        };
        // Each call creates a new request queue just for this one request.
        Volley.newRequestQueue(this).add(req);
    }
}
