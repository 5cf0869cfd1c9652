/*
 * Shows one stored ECG recording minute by minute. It loads the record from Realm and, when none
 * are stored yet, parses the matching analysis file into one ItemResult per minute, then lists
 * those items in a RecyclerView. Selecting an item, by tap or by swiping the wave view, goes
 * through processClick. That refreshes the text fields, collapses the list to one row, scrolls to
 * the item and rebuilds the ECG wave for that minute from 125-samples-per-second data. The fields
 * record, realmResults, currentPosition, limit and filterWaveData are shared by most methods, and
 * several per-item methods return early while realmResults is null or empty. Notes are written
 * back to Realm per item, and PDF reports are built on a background task with the main-looper
 * handler passed along.
 */
package com.evvelor.lib.duoek.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.lm.GridAutofitLayoutManager;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.FileRealm;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.TopResult;
import com.evvelor.lib.duoek.text.CharFilter;
import com.evvelor.lib.duoek.text.CharRepeatFilter;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.ECGDetailView;
import com.evvelor.lib.duoek.widget.FilterEcgView;
import com.evvelor.lib.vbeat.activity.ECGAnalyze;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.xutils.x;

/**
 * Acts as the wave view's page-scroll listener, so swipes on the ECG view step through minutes via
 * scrollLeft and scrollRight.
 */
public class HistoryDetailActivity extends BaseActivity implements FilterEcgView.OnPageScrolledListener{

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R2.id.tv_analysis_orderNo)
    TextView tv_analysis_orderNo;

    @BindView(R2.id.tv_analysis_time)
    TextView tv_analysis_time;

    @BindView(R2.id.tv_analysis_note)
    TextView tv_analysis_note;

    @BindView(R2.id.tv_analysis_hr)
    TextView tv_analysis_hr;

    @BindView(R2.id.tv_analysis_result)
    TextView tv_analysis_result;

    @BindView(R2.id.iv_analysis_result)
    ImageView iv_analysis_result;

    @BindView(R2.id.iv_left)
    ImageView iv_left;

    @BindView(R2.id.iv_right)
    ImageView iv_right;

    @BindView(R2.id.sv_detail_container)
    ScrollView sv_detail_container;

    @BindView(R2.id.rv_analysis_list)
    RecyclerView rv_analysis_list;

    /**
     * Index into realmResults of the minute on screen; processClick also makes it the adapter's
     * selected position.
     */
    private int currentPosition = 0;

    /**
     * Adapter over realmResults, created in setupRecyclerView; processClick reads and moves its
     * selected position.
     */
    BaseRealmRecyclerViewAdapter<ItemResult> analysisBaseRealmRecyclerViewAdapter;

    /**
     * Items of the current analysis, sorted by order and capped at limit; null until the success
     * step of loadAnalysis assigns it, which the click, note and scroll handlers check.
     */
    private RealmResults<ItemResult> realmResults;


    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_history_detail;
    }

    private Record record;

    /**
     * Id from the intent extra "record_id"; the short-recording share path sets it again from the
     * loaded record.
     */
    private int recordId;
    /**
     * Id of the record's Analysis, set in the success step of loadAnalysis; saveNote uses it to
     * find every item of the same analysis.
     */
    private int analysisId;

    private Analysis analysis;

    @BindView(R2.id.iv_btn_amp_indicator)
    ImageView iv_btn_amp_indicator;

    /**
     * Zoom level of the filtered wave view, also used as the image level of the amplitude
     * indicator; carried over from the old view each time the wave view is rebuilt.
     */
    private int currentZoomLevel = 1;

    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;

    @BindView((R2.id.iv_btn_rv_resize))
    ImageView iv_btn_rv_resize;

    @BindView(R2.id.iv_btn_ecg_analyzer)
    ImageView iv_btn_ecg_analyzer;

    @BindView(R2.id.tv_btn_analysis_list_close)
    TextView tv_btn_analysis_list_close;

    /**
     * Span count of the grid, i.e. how many item labels fit in one row; compared with the item
     * count to decide whether the expand button is needed.
     */
    private int rowSize = 1;

    private int flag = 1;

    Handler handler;

    private ImageView iv_indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to the main looper, so messages sent with the report result and the runnables
        // posted by expand and close touch views on the UI thread.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Message 1 carries the Uri of the generated report, or null if it could not be
                // written. On receipt, the loading dialog is dismissed and the share options are
                // shown.
                if(msg.what == 1){
                    loadingDialogDismiss();
                    Uri uri = (Uri) msg.obj;
                    if (uri == null) {
                        ToastUtils.show(getApplicationContext(), "generate pdf file error.");
                        return;
                    }
                    shareUri(uri);
                }
            }
        };
    }

    @Override
    protected void initView() {
        Logger.d(HistoryDetailActivity.class, "initView");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Falls back to 0 when the extra is missing; the id lookups below then match only a record
        // whose id is 0.
        recordId = getIntent().getIntExtra("record_id" , 0);
        Logger.d(HistoryDetailActivity.class, "recordId == " + recordId);
        // Every path of the transaction below closes this dialog: the missing-record branch
        // through the handler, plus the success and error callbacks.
        loadingDialogShow();
        // Runs on a Realm background thread, where the record is read only to copy its filtered
        // wave samples into filterWaveData. A missing record, or one with no recording time,
        // closes the loading dialog by posting to the handler, because views may only be touched
        // on the main thread.
        realm.executeTransactionAsync(bgRealm -> {

            record = bgRealm.where(Record.class).equalTo("id", recordId).findFirst();
            if(record == null || record.getRecordingTime() <= 0){
                handler.post(()->{
                    loadingDialogDismiss();
                });
            } else {
                filterWaveData = record.getFilterWaveData();
            }

        }, () -> {
            // The first item is selected once loadRecord has loaded the item list.
            loadRecord();
            processClick(0);
            loadingDialogDismiss();
        }, e -> {
            e.printStackTrace();
            loadingDialogDismiss();
        });


    }

    /**
     * Reads the record again on the activity's own Realm, because Realm objects are tied to the
     * thread that loaded them. It then sets the title date and the raw samples, and starts
     * loadAnalysis only when the record exists.
     */
    private void loadRecord(){
        Logger.d(HistoryDetailActivity.class, "recordId == " + recordId);
        record = realm.where(Record.class).equalTo("id", recordId).findFirst();
        Logger.d(HistoryDetailActivity.class, "record != null" + (record != null));
        if(record != null){
            toolbar_title.setText(record.getDateStr("EEE, MMM dd"));
            // Raw integer samples used by getCurrentData; the filtered samples used by the wave
            // view come from filterWaveData, filled in initView.
            recordData = record.getUncompressWaveData();
            Logger.d(HistoryDetailActivity.class, "record.getWaveData() != null " + (record.getWaveData() != null));
            if(record.getWaveData() != null){
                Logger.d(HistoryDetailActivity.class, "waveData.length == " + record.getWaveData().length);
            }
        }
        if(record != null){
            loadAnalysis();
        }

    }

    /**
     * Makes sure the record's Analysis and its per-minute ItemResults exist in Realm, then on
     * success loads up to limit items and builds the list. Parsing runs in an async transaction,
     * so the byte loop stays off the main thread.
     */
    private void loadAnalysis(){
        Logger.d(HistoryDetailActivity.class, "loadAnalysis ");
        // String.replace swaps every "R", e.g. record file "R001" gives analysis file "a001"; this
        // name is the key of the stored FileRealm whose bytes are parsed below.
        String fileName = record.getFileName().replace("R", "a");

        realm.executeTransactionAsync(realm -> {
            Record recordById = realm.where(Record.class).equalTo("id", recordId).findFirst();
            if(recordById != null){
                if(recordById.getAnalysis() == null){//找不到该analysis
                    DeviceInfo deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
                    FileRealm realmFile = realm.where(FileRealm.class).equalTo("fileName", fileName).findFirst();
                    if(realmFile != null){
                        byte[] recordData = realmFile.getData();
                        // The first 80 bytes are the analysis header, parsed into a TopResult;
                        // Arrays.copyOfRange pads with zeros if the stored data is shorter than
                        // that.
                        byte[] topData = Arrays.copyOfRange(recordData, 0, 80);//获取TopResult段
                        TopResult topResult = realm.createObject(TopResult.class);
                        topResult.parse(topData);

                        // The new id is the largest existing Analysis id plus one, or 1 when none
                        // exists, e.g. ids 1 to 4 give 5.
                        Number id = realm.where(Analysis.class).max("id");
                        int nextID = (id == null) ? 1 : id.intValue() + 1;

                        Analysis newAnalysis = realm.createObject(Analysis.class, nextID);
                        newAnalysis.setFileName(fileName);
                        newAnalysis.setDeviceInfo(deviceInfo);
                        newAnalysis.setTopResult(topResult);
                        // Converts the name back; replace swaps every lowercase "a", so "a001"
                        // gives "R001", and the analysis is attached to the record found under
                        // that name.
                        String recordFilename = fileName.replace("a","R");
                        Record recordByFileName = realm.where(Record.class).equalTo("fileName", recordFilename).findFirst();
                        if(recordByFileName != null){
                            RealmList<ItemResult> itemResults = new RealmList<>();

                            int totalByte =  recordData.length;
                            int start = 80;//忽略头部
                            int end;
                            int thisPart = 0;
                            // Each 32-byte block after the header becomes one ItemResult, and
                            // order stores its byte offset: 176 bytes of data give three items
                            // with order 80, 112 and 144. A last block shorter than 32 bytes is
                            // zero-padded by copyOfRange.
                            while (start < totalByte) {
                                end = start + 32;
                                byte[] itemData = Arrays.copyOfRange(recordData, start, end);
                                String uuid = UUID.randomUUID().toString();
                                ItemResult item = realm.createObject(ItemResult.class,uuid);
                                item.setOrder(start);
                                item.parse(itemData);
                                // The analysis result ends up as the last nonzero item result in
                                // file order, or 0 when every item is 0.
                                if(item.getResult() != 0){
                                    thisPart = item.getResult();//判断是否有异常
                                }
                                start += 32;
                                item.setAnalysisId(nextID);
                                itemResults.add(item);
                            }
                            newAnalysis.setResultRealmList(itemResults);
                            newAnalysis.setResult(thisPart);
                            recordByFileName.setAnalysis(newAnalysis);

                        }
                    }
                } else { //analysis已经解析现在的话需要根据analysis Id 查找ItemResult 并设置到analysis
                    Analysis existingAnalysis = recordById.getAnalysis();
                    // If items already exist for this analysis, nothing is parsed again, so
                    // repeated visits do not add duplicate ItemResult rows.
                    RealmResults<ItemResult> realmResults = realm.where(ItemResult.class).equalTo("analysisId", recordById.getAnalysis().getId()).findAll();
                    if(realmResults.size() > 0){
                        return;
                    }
                    // Rebuilds the items of an Analysis stored without them, using the same
                    // 80-byte header skip and 32-byte blocks but keeping the existing analysis id.
                    FileRealm realmFile = realm.where(FileRealm.class).equalTo("fileName", fileName).findFirst();
                    if(realmFile != null){
                        byte[] recordData = realmFile.getData();

                        RealmList<ItemResult> itemResults = new RealmList<>();

                        int totalByte =  recordData.length;
                        int start = 80;//忽略头部
                        int end;
                        int thisPart = 0;
                        while (start < totalByte) {
                            end = start + 32;
                            byte[] itemData = Arrays.copyOfRange(recordData, start, end);
                            String uuid =  UUID.randomUUID().toString();
                            Logger.d(HistoryDetailActivity.class, "loadAnalysis transaction item.id  == " + uuid);
                            ItemResult item = realm.createObject(ItemResult.class, uuid);
                            Logger.d(HistoryDetailActivity.class, "loadAnalysis transaction item.order  == " + start);

                            item.setOrder(start);
                            item.parse(itemData);
                            if(item.getResult() != 0){
                                thisPart = item.getResult();//判断是否有异常
                            }
                            start += 32;
                            item.setAnalysisId(recordById.getAnalysis().getId());
                            itemResults.add(item);
                        }
                        existingAnalysis.setResultRealmList(itemResults);
                        existingAnalysis.setResult(thisPart);
                        recordById.setAnalysis(existingAnalysis);
                    }
                }
            }

        }, () ->{
            // Runs on the main thread after the transaction commits; the record is fetched again
            // so the analysis link written in the background is visible here.
            record = realm.where(Record.class).equalTo("id", recordId).findFirst();
            if(record != null){
                analysis = record.getAnalysis();
                Logger.d(HistoryDetailActivity.class, "analysis != null " + (analysis != null));
            }
            if(record != null && analysis != null){
                // Minutes in the recording, rounded up: 150 s gives 2, then 3 because 30 s remain.
                // Only that many items are listed.
                limit = record.getRecordingTime() / 60;
                if(record.getRecordingTime() % 60 > 0){
                    limit += 1;
                }
                Logger.d(HistoryDetailActivity.class, "limit == " + limit);
                if(limit > 0){
                    analysisId = analysis.getId();
                    // Sorting by order, the byte offset, makes position i minute i+1 of the
                    // recording.
                    realmResults = realm.where(ItemResult.class).equalTo("analysisId", analysisId).sort("order", Sort.ASCENDING).limit(limit).findAll();
                    for(ItemResult item : realmResults){
                        Logger.d(HistoryDetailActivity.class, "loadAnalysis analysisId  == " + analysisId);

                        String itemId = item.getId();
                        Logger.d(HistoryDetailActivity.class, "loadAnalysis item.id  == " + itemId);

                        String note = item.getNote();
                        Logger.d(HistoryDetailActivity.class, "loadAnalysis item.note  == " + note);

                        int order = item.getOrder();
                        Logger.d(HistoryDetailActivity.class, "loadAnalysis item.order  == " + order);

                    }
                    // Reached only with a record, an analysis and a positive limit; otherwise
                    // realmResults stays null and the list stays empty.
                    setupRecyclerView();
                }

            }
        });
    }

    /**
     * Builds the adapter over the live results and starts with the grid layout; processClick later
     * swaps in the horizontal linear layout.
     */
    private void setupRecyclerView(){

        analysisBaseRealmRecyclerViewAdapter = new BaseRealmRecyclerViewAdapter<ItemResult>(realmResults, R.layout.duoek_list_item_analysis) {
            @Override
            public void convert(VH holder, int position, ItemResult data, int dataChanged) {
                TextView tv = (TextView) holder.getView(R.id.tv_item_analysis);
                // A dataChanged of 0 marks the selected label, which further down gets white text
                // instead of black.
                if(dataChanged == 0){
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
                int itemIndicator = data.getIndicator();
                // Indicator values 0 to 3 pick the label background; any other value sets none and
                // leaves whatever the recycled view had.
                if(itemIndicator == 0){
                    tv.setBackgroundResource(R.drawable.drawable_bg_gray);
                } else if(itemIndicator == 1){
                    tv.setBackgroundResource(R.drawable.drawable_bg_norm);
                } else if(itemIndicator == 2){
                    tv.setBackgroundResource(R.drawable.drawable_bg_orange);
                } else if(itemIndicator == 3){
                    tv.setBackgroundResource(R.drawable.drawable_bg_error);
                }

                if(tv.isSelected()){
                    tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
                }
                // Labels show 1-based minute numbers.
                tv.setText(String.valueOf(position + 1));
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, ItemResult realmModel) {
                processClick(position);
            }
        };
        // Columns are 56 dp wide, the same height changeViewpagerLayout gives the collapsed
        // one-row list.
        int columnWidth = DataConvert.dp2px(getApplicationContext(), 56);
        gridLayoutManager = new GridAutofitLayoutManager(getApplicationContext(), columnWidth);

        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_analysis_list.setLayoutManager(gridLayoutManager);
        if (analysisBaseRealmRecyclerViewAdapter != null) {
            rv_analysis_list.setAdapter(analysisBaseRealmRecyclerViewAdapter);
        }

        rowSize = gridLayoutManager.getSpanCount();
        // When all items fit in one row, e.g. span count 6 and 5 items, neither expand nor close
        // is offered.
        if(realmResults.size() < rowSize + 1){
            iv_btn_rv_resize.setVisibility(View.GONE);
            tv_btn_analysis_list_close.setVisibility(View.GONE);
        }
    }

    /**
     * Selects one item. The adapter's selected position moves, and both the new and the previous
     * item are redrawn so only one stays highlighted. The list then switches to a single
     * horizontal row and every detail view is refreshed for the new position. With no items loaded
     * it returns before touching the adapter.
     */
    private void processClick(int position){
        if(realmResults == null){
            return;
        }
        if(realmResults.size() == 0){
            return;
        }
        int previousPosition = analysisBaseRealmRecyclerViewAdapter.getCurrentPosition();
        analysisBaseRealmRecyclerViewAdapter.setCurrentPosition(position);

        analysisBaseRealmRecyclerViewAdapter.notifyItemChanged(position);

        analysisBaseRealmRecyclerViewAdapter.notifyItemChanged(previousPosition);
        currentPosition = position;
        rv_analysis_list.setLayoutManager(linearLayoutManager);
        updateDetailData();
        loadingDialogDismiss();
    }

    /**
     * Text fields first, then the list collapses to one row and scrolls to the item, and last the
     * wave view is rebuilt for that minute.
     */
    private void updateDetailData(){
        updateUi();
        changeViewpagerLayout(1);
        scroll2Row();
        addFilterECGWave();
    }

    private void updateUi(){
        // currentPosition must lie inside realmResults; processClick and the scroll handlers only
        // set positions taken from the list or bounded by its size.
        ItemResult itemResult = realmResults.get(currentPosition);
        String note = itemResult == null ? "" : itemResult.getNote();
        if(tv_analysis_note != null){
            tv_analysis_note.setText(note);
        }
        if(iv_left != null){
            if(currentPosition == 0){
                iv_left.setVisibility(View.GONE);
            } else {
                iv_left.setVisibility(View.VISIBLE);
            }
        }

        if(iv_right != null){
            // The right arrow hides at the last item and also at the 30th, matching the 30-item
            // cap in scrollLeft.
            if(currentPosition == realmResults.size() - 1 || currentPosition == 29){
                iv_right.setVisibility(View.GONE);
            } else {
                iv_right.setVisibility(View.VISIBLE);
            }
        }

        if(tv_analysis_time != null){
            tv_analysis_time.setText(getProcessTime(currentPosition));
        }

        if(tv_analysis_hr != null){
            // Heart rates of 29 or below, 300 or above, or a result of -2 are shown as "--".
            if(itemResult == null || itemResult.getHr() <= 29 || itemResult.getHr() >= 300 || itemResult.getResult() == -2){
                tv_analysis_hr.setText("HR: "+"--");
            } else {
                tv_analysis_hr.setText("HR: "+itemResult.getHr());
            }
        }

        if(tv_analysis_result != null){
            // Result codes map to text and colour: 0 green, 1 and 2 orange, -1, -2 and -3 black,
            // any other value red with the irregular text.
            if(itemResult != null &&  itemResult.getResult() == 0) {
                tv_analysis_result.setText(R.string.tv_result_regular_hb);
                tv_analysis_result.setTextColor(getResources().getColor(R.color.colorGreenLight));
                iv_analysis_result.setVisibility(View.VISIBLE);
                iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
            } else if(itemResult != null){
                int analysisResult = itemResult.getResult();
                if(analysisResult == 1){
                    tv_analysis_result.setText(R.string.duoek_tv_result_01);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.colorOrange));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
                } else if(analysisResult == 2) {
                    tv_analysis_result.setText(R.string.duoek_tv_result_02);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.colorOrange));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
                } else if(analysisResult == -1) {
                    tv_analysis_result.setText(R.string.duoek_tv_result_FFFFFFFF);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.colorBlack));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
                } else if(analysisResult == -3) {
                    tv_analysis_result.setText(R.string.duoek_tv_result_FFFFFFFD);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.colorBlack));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
                } else if(analysisResult == -2) {
                    tv_analysis_result.setText(R.string.duoek_tv_result_FFFFFFFE);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.colorBlack));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
                } else {
                    tv_analysis_result.setText(R.string.tv_result_irregular_hb);
                    tv_analysis_result.setTextColor(getResources().getColor(R.color.colorRed));
                    iv_analysis_result.setVisibility(View.VISIBLE);
                    iv_analysis_result.setImageResource(R.drawable.ic_signal_w);
                }
            }
        }

        if(tv_analysis_orderNo != null){
            // Shows position over total, e.g. "3/12" for the third of twelve minutes.
            tv_analysis_orderNo.setText(String.valueOf(currentPosition + 1).concat("/").concat(String.valueOf(realmResults.size())));
        }
    }

    /**
     * An argument of 1 collapses the list to one 56 dp row; any other value lets it wrap all rows.
     * Collapsing with more items than one row shows the expand button and hides close.
     */
    private void changeViewpagerLayout(int whichToClose){
        ViewGroup.LayoutParams params = rv_analysis_list.getLayoutParams();
        if(whichToClose == 1){
            params.height = DataConvert.dp2px(getApplicationContext(), 56);

        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        rv_analysis_list.setLayoutParams(params);
        rowSize = gridLayoutManager.getSpanCount();
        if(whichToClose == 1 && realmResults.size() > rowSize){
            iv_btn_rv_resize.setVisibility(View.VISIBLE);
            tv_btn_analysis_list_close.setVisibility(View.GONE);
        }
    }
    private void scroll2Row(){
        Logger.d(HistoryDetailActivity.class, "scroll2Row");
        Logger.d(HistoryDetailActivity.class, "currentPosition == " + currentPosition);
        // Scrolls whichever layout manager is set at the time; does nothing when none is set.
        RecyclerView.LayoutManager layoutManager = rv_analysis_list.getLayoutManager();
        if(layoutManager != null){
            layoutManager.scrollToPosition(currentPosition);
        }
        Logger.d(HistoryDetailActivity.class, "scrollToPosition  == " + currentPosition);
    }

    /**
     * 获取结果处理时间
     */
    private String getProcessTime(int currentIndex) {
        // Builds "start - end" clock times for one minute from the record start. With a 200 s
        // recording and index 3, startIndex is 180 and endIndex 200, so a start at 10:00:00 gives
        // "10:03:00 - 10:03:20"; other minutes span a full 60 s.
        int recordMins = record.getRecordingTime() / 60;
        int recordSeconds = record.getRecordingTime() % 60;
        int startIndex = currentIndex * 60; // e.g. index == 3  startIndex == 180s
        int endIndex;
        if(currentIndex == recordMins && recordSeconds != 0){//最后一个并且结束时候不整
            endIndex = startIndex + recordSeconds;
        } else {
            endIndex = (currentIndex + 1) * 60;
        }

        record.setTime();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, record.getYear());
        // Calendar months are zero-based, so the stored month is lowered by one; milliseconds keep
        // the current time but are not formatted.
        calendar.set(Calendar.MONTH, record.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, record.getDate());
        int h = record.getHour();
        Logger.d(HistoryDetailActivity.class, "record.getHour() == " + h);
        calendar.set(Calendar.HOUR_OF_DAY, record.getHour());
        calendar.set(Calendar.MINUTE, record.getMinute());
        calendar.set(Calendar.SECOND, record.getSecond());
        calendar.add(Calendar.SECOND, startIndex);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String newDateStr = simpleDateFormat.format(calendar.getTime());
        Logger.d(HistoryDetailActivity.class, "getProcessTime == "+ newDateStr);
        String endDate = newDateStr.concat(" - ");

        // The calendar already sits at the start time, so adding the span length moves it to the
        // end time.
        calendar.add(Calendar.SECOND, (endIndex - startIndex));
        newDateStr = simpleDateFormat.format(calendar.getTime());
        endDate = endDate.concat(newDateStr);
        Logger.d(HistoryDetailActivity.class, "getProcessTime == "+ endDate);

        return endDate;
    }

    private FilterEcgView filterEcgView;
    /**
     * Replaces the wave view in the container with a new FilterEcgView for the current minute,
     * keeping the zoom level of the view it replaces. The container height follows its width: 700
     * px gives (700*8/35 + 20)*9 + 10 = 1630 px.
     */
    private void addFilterECGWave() {
        if(filterEcgView != null){
            currentZoomLevel = filterEcgView.getCurrentZoomPosition();
        }
        iv_btn_amp_indicator.setImageLevel(currentZoomLevel);
        int currentMinute = currentPosition + 1;
        RelativeLayout rl_ecg_container = findViewById(R.id.rl_ecg_container);
        int width = rl_ecg_container.getWidth();

        filterEcgView = new FilterEcgView(getApplicationContext(), getCurrentFilterData(currentMinute), width, currentZoomLevel, false) ;

        /**
         * set OnPageScrolledListener for left and right to change page
         */
        filterEcgView.setOnPageScrolledListener(this);
        filterEcgView.setParent(sv_detail_container);
        // The old wave view is removed first so the container holds only one.
        rl_ecg_container.removeAllViews();
        rl_ecg_container.addView(filterEcgView);
        ViewGroup.LayoutParams layoutParams = rl_ecg_container.getLayoutParams();
        int height = ((width  * 2 * 4) / 35 + 20) * 9;
        height += 10;
        layoutParams.height = height;
        rl_ecg_container.setLayoutParams(layoutParams);
    }

    private Dialog loadingDialog;

    /**
     * Filtered samples of the whole recording at 125 per second, copied in initView; null until
     * then.
     */
    double[] filterWaveData;
    int[] recordData;

    /**
     * Cuts one 1-based minute out of the filtered samples at 125 per second, 7500 per minute. For
     * a 150 s recording there are 3 minutes; minute 3 starts at 15000 and, with 30 s left, ends at
     * 15000 + 3750 = 18750, trimmed to the array length. A minute past the last, or no samples,
     * gives an empty array.
     */
    public double[] getCurrentFilterData(int currentMinute) {
        Logger.d(HistoryDetailActivity.class, "getCurrentFilterData");
        Logger.d(HistoryDetailActivity.class, "minuteNum == " + currentMinute);
        Logger.d(HistoryDetailActivity.class, "filterWaveData == null " + (filterWaveData == null));
        if(filterWaveData == null){
            return new double[]{};
        }
        Logger.d(HistoryDetailActivity.class, "filterWaveData.length ==  " + filterWaveData.length);
        Logger.d(HistoryDetailActivity.class, "count ==  " + count);
        Logger.d(HistoryDetailActivity.class, "recordData.length ==  " + recordData.length);
        if (filterWaveData.length  == 0) {
            return new double[] {};
        }



        int recordTotal = record.getRecordingTime() / 60;// 一共有多少分钟测量
        int recordTotalSeconds = record.getRecordingTime() % 60;
        if(recordTotalSeconds != 0){
            recordTotal += 1;
        }
        if (currentMinute > recordTotal) {
            return new double[] {};
        }

        int endPoint;
        int startPoint;


        if(currentMinute == recordTotal){
            startPoint = (currentMinute - 1) * 60 * 125;
            endPoint = currentMinute * 60 * 125;
            if (recordTotalSeconds != 0) {
                endPoint = startPoint + (recordTotalSeconds * 125);
            }
            if (endPoint > filterWaveData.length) {// 防止endPoint越过波形数组长度
                endPoint = filterWaveData.length;
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (endPoint - startPoint));
            return Arrays.copyOfRange(filterWaveData, startPoint, endPoint);
        } else {
            // Full minutes are not trimmed to the array length; Arrays.copyOfRange zero-pads any
            // part past the end.
            startPoint = (currentMinute - 1) * 60 * 125;
            endPoint = currentMinute * 60 * 125;
            Logger.d(HistoryDetailActivity.class, "data length == " + (endPoint - startPoint));
            return Arrays.copyOfRange(filterWaveData, startPoint, endPoint);
        }
    }

    private ECGDetailView ecgView;
    /**
     * Same container swap as addFilterECGWave, but with an ECGDetailView over the raw integer
     * samples and a height of width*72/35 + 10, e.g. 700 px gives 1450 px.
     */
    private void addECGWave() {
        int currentMinute = currentPosition + 1;
        RelativeLayout rl_ecg_container = findViewById(R.id.rl_ecg_container);
        int width = rl_ecg_container.getWidth();

        ecgView = new ECGDetailView(getApplicationContext(), getCurrentData(currentMinute), width) ;
        ecgView.setParent(sv_detail_container);
        rl_ecg_container.removeAllViews();
        rl_ecg_container.addView(ecgView);
        ViewGroup.LayoutParams layoutParams = rl_ecg_container.getLayoutParams();
        int height = width * 2 * 4 * 9 / 35;
        height += 10;
        layoutParams.height = height;
        rl_ecg_container.setLayoutParams(layoutParams);
    }

    /**
     * Same minute slicing as getCurrentFilterData, on the raw samples. Here the end of the last
     * minute is not trimmed, so copyOfRange zero-pads if fewer samples were stored.
     */
    public int[] getCurrentData(int currentMinute){
        Logger.d(HistoryDetailActivity.class, "getCurrentData");
        Logger.d(HistoryDetailActivity.class, "minuteNum == " + currentMinute);
        if(recordData == null){
            return new int[]{};
        }

        if(recordData.length == 0){
            return new int[]{};
        }

        int recordTotal = record.getRecordingTime() / 60;// 一共有多少分钟测量
        int recordTotalSeconds = record.getRecordingTime() % 60;
        if(recordTotalSeconds != 0){
            recordTotal += 1;
        }
        if (currentMinute > recordTotal) {
            return new int[] {};
        }

        int from;
        int to;


        if(currentMinute == recordTotal){
            from = (currentMinute - 1) * 60 * 125;
            to = currentMinute * 60 * 125;
            if (recordTotalSeconds != 0) {
                to = from + (recordTotalSeconds * 125);
            }
            Logger.d(HistoryDetailActivity.class, "data length == " + (to - from));
            return Arrays.copyOfRange(recordData, from, to);
        } else {
            from = (currentMinute - 1) * 60 * 125;
            to = currentMinute * 60 * 125;
            Logger.d(HistoryDetailActivity.class, "data length == " + (to - from));
            return Arrays.copyOfRange(recordData, from, to);
        }
    }
    private int count;

    /**
     * Whole or partial minutes in the recording, set in loadAnalysis; it caps both the listed
     * items and the note check in saveNote.
     */
    private int limit;

    @OnClick({R2.id.tv_analysis_note})
    public void editNote(){
        if(realmResults == null){
            return;
        }
        if(realmResults.size() == 0){
            return;
        }
        ItemResult itemResult = realmResults.get(currentPosition);
        String oldNote = itemResult == null ? "" :  itemResult.getNote();
        editNoteDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_note_edit);
        editNoteDialog.setStyle(R.style.DuoekCustomDialogTheme)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .setText(R.id.et_note_edit, oldNote)
                .addListener(R.id.tv_btn_confirm, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Trimming turns whitespace-only input into an empty note.
                        String noteStr = ((EditText)editNoteDialog.getView(R.id.et_note_edit)).getText().toString().trim();
                        saveNote(noteStr);//save to realm database
                        editNoteDialog.closeDialog();
                    }
                })
                .addListener(R.id.tv_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editNoteDialog.closeDialog();
                    }
                });
        ((EditText)editNoteDialog.getView(R.id.et_note_edit)).setFilters(new InputFilter[] { CharFilter.newlineCharFilter(), CharFilter.returnCharFilter(), CharRepeatFilter.whitespaceCharFilter()});
        if (editNoteDialog != null && !editNoteDialog.isShowing() && isActivityShow)
            editNoteDialog.show(getSupportFragmentManager(), "editNoteDialog");
    }

    DialogHelper editNoteDialog;

    String oldStr;
    /**
     * Writes the note in an async transaction and updates the note view only after it commits. The
     * item id is read first because realmResults belongs to this thread and cannot be used inside
     * the background transaction.
     */
    private void saveNote(String newStr){
        ItemResult itemResult = realmResults.get(currentPosition);
        if(itemResult == null){
            return;
        }
        final String itemId = itemResult.getId();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Logger.d(HistoryDetailActivity.class, "saveNote analysisId  == " + analysisId);
                // Only the item shown receives the note text. The record's note flag is set to 1
                // when any item of this analysis, up to limit, holds a non-empty note, otherwise 0.
                realm.where(ItemResult.class).equalTo("id", itemId).findAll().setString("note", newStr);
                RealmResults<ItemResult> realmResults = realm.where(ItemResult.class).equalTo("analysisId",  analysisId).limit(limit).findAll();
                boolean hasNote = false;

                if(realmResults != null){
                    for(ItemResult iResult : realmResults){
                        if(!TextUtils.isEmpty(iResult.getNote())){
                            hasNote = true;
                            break;
                        }
                    }
                }
                Record record = realm.where(Record.class).equalTo("id",  recordId).findFirst();
                if(record != null){
                    record.setNote(hasNote ? 1 : 0);
                    realm.insertOrUpdate(record);
                }



            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if(tv_analysis_note !=   null){
                    tv_analysis_note.setText(newStr);
                }
            }
        });

    }

    /**
     * Shows a title and explanation for the current item's result code, with the same code set as
     * updateUi: 0, 1, 2, -1, -2, -3, and any other value falling to the irregular strings.
     */
    @OnClick({3222})
    public void showInfoDialog(){
        if(realmResults == null || realmResults.size() == 0){
            return;
        }
        ItemResult itemResult = realmResults.get(currentPosition);
        if(itemResult != null){
            showInfoDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.duoek_dialog_show_info);
            showInfoDialog.setStyle(R.style.DuoekCustomDialogTheme)
                    .setDialogCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .addListener(R.id.dialog_tv_btn_confirm, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            showInfoDialog.closeDialog();
                        }
                    });
            TextView tvResultTitle = (TextView) showInfoDialog.getView(R.id.dialog_tv_analysis_result);
            TextView tvResultContent = (TextView) showInfoDialog.getView(R.id.dialog_tv_analysis_content);
            int result = itemResult.getResult();
            if(result ==  0){
                tvResultTitle.setText(R.string.tv_result_regular_hb);
                tvResultContent.setText(R.string.duoek_tv_result_content_regular_hb);
            }  else if(result == 1){
                tvResultTitle.setText(R.string.duoek_tv_result_01);
                tvResultContent.setText(R.string.duoek_tv_result_content_01);

            }  else if(result == 2){
                tvResultTitle.setText(R.string.duoek_tv_result_02);
                tvResultContent.setText(R.string.duoek_tv_result_content_02);
            }  else if(result == -3){
                tvResultTitle.setText(R.string.duoek_tv_result_FFFFFFFD);
                tvResultContent.setText(R.string.duoek_tv_result_content_FFFFFFFD);
            }  else if(result == -2){
                tvResultTitle.setText(R.string.duoek_tv_result_FFFFFFFE);
                tvResultContent.setText(R.string.duoek_tv_result_content_FFFFFFFE);
            }  else if(result == -1){
                tvResultTitle.setText(R.string.duoek_tv_result_FFFFFFFF);
                tvResultContent.setText(R.string.duoek_tv_result_content_FFFFFFFF);
            }  else {
                tvResultTitle.setText(R.string.tv_result_irregular_hb);
                tvResultContent.setText(R.string.duoek_tv_result_content_irregular_hb);
            }
            if (showInfoDialog != null && !showInfoDialog.isShowing() && isActivityShow)
                showInfoDialog.show(getSupportFragmentManager(), "showInfoDialog");
        }
    }
    DialogHelper showInfoDialog;
    @OnClick({2961})
    public void share(){

        if(realmResults == null || realmResults.size() == 0){
            ToastUtils.show(getApplicationContext(), "generate pdf file error.");
            return;
        }
        ItemResult itemResult = realmResults.get(currentPosition);
        if(itemResult == null){
            ToastUtils.show(getApplicationContext(), "generate pdf file error.");
            return;
        }
        String itemResultId = itemResult.getId();
        if(record.getRecordingTime() > 60){
            String[] profiles = {
                    getString(R.string.dialog_pdf_period_selected),
                    getString(R.string.dialog_pdf_complete_all, record.getRecordTime())
            };

            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_pdf_page_choose)
                    .setItems(profiles, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                x.task().run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The runnable reads currentPosition when it runs, not
                                        // when the option was tapped.
                                        RecordReportUtils.makeRecordReport(HistoryDetailActivity.this, recordId, currentPosition + 1, filterWaveData, itemResultId, handler);
                                    }
                                });
                            } else {
                                x.task().run(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecordReportUtils.makeRecordReport(HistoryDetailActivity.this,recordId, filterWaveData, handler);
                                    }
                                });
                            }
                            alertDialog.dismiss();
                            loadingDialogShow();
                        }
                    }).show();
            alertDialog.setCanceledOnTouchOutside(true);
        } else {
            // recordId is set again from the loaded record before the report task starts.
            recordId = record.getId();
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    RecordReportUtils.makeRecordReport(HistoryDetailActivity.this, recordId, currentPosition + 1, filterWaveData, itemResultId, handler );
                }
            });
            loadingDialogShow();
        }


    }
    AlertDialog alertDialog;

    /**
     * Option 0 opens the PDF in a viewer and option 1 sends it as an attachment; both grant read
     * access to the Uri. When no installed activity matches the intent, a toast is shown instead
     * of the chooser.
     */
    private void shareUri(Uri uri){
        Logger.d(HistoryDetailActivity.class, "shareUri");
        String uriStr = String.valueOf(uri);
        Logger.d(HistoryDetailActivity.class, "uri == " + uriStr);

        final Uri fileUri = uri;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.duoek_report_title);
        builder.setIcon(R.drawable.duoek_iv_share_pdf);
        builder.setItems(R.array.duoek_report_option,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        if (which == 0) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report");
                            intent.setDataAndType(fileUri, "application/pdf");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else if (which == 1) {
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("application/pdf");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report");
                            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        PackageManager packageManager = getPackageManager();
                        List<ResolveInfo> activities = packageManager
                                .queryIntentActivities(intent,
                                        PackageManager.MATCH_DEFAULT_ONLY);

                        if (activities == null || activities.size() == 0) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.duoek_report_external_app,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            startActivity(Intent.createChooser(intent, "DuoEK Report"));
                        }
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    /**
     * Builds a new non-cancelable dialog on each call and stores it in the field; the spinner is
     * the indicator's AnimationDrawable background, started by hand.
     */
    private void loadingDialogShow() {
        loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_dialog_loading);
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        if(iv_indicator != null){
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
            animationDrawable.start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so callers may close it
     * more than once.
     */
    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @OnClick(R2.id.iv_btn_rv_resize)
    public void expand(){
        iv_btn_rv_resize.setVisibility(View.GONE);
        tv_btn_analysis_list_close.setVisibility(View.VISIBLE);
        handler.post(()->{
            rv_analysis_list.setLayoutManager(gridLayoutManager);
            rowSize = gridLayoutManager.getSpanCount();
            flag = 0;
            changeViewpagerLayout(0);
        });
    }

    @OnClick(R2.id.tv_btn_analysis_list_close)
    public void close(){
        iv_btn_rv_resize.setVisibility(View.VISIBLE);
        tv_btn_analysis_list_close.setVisibility(View.GONE);
        handler.post(()->{
            rv_analysis_list.setLayoutManager(linearLayoutManager);
            flag = 1;
            changeViewpagerLayout(1);
            scroll2Row();
        });
    }

    @OnClick({3649, 3161})
    public void back(){
        onBackPressed();
    }

    @OnClick({R2.id.iv_btn_amp_indicator})
    public void changeAmp(){
        if (filterEcgView != null) {
            currentZoomLevel = filterEcgView.changeZoomPosition();
            iv_btn_amp_indicator.setImageLevel(currentZoomLevel);
        }
    }

    @OnClick({R2.id.iv_btn_ecg_analyzer})
    public void ecgAnalyze(){
        startActivity(makeECGAnalyzeInfo());
    }

    /**
     * Passes the current minute's filtered samples under the key "data"; an empty array when none
     * are loaded.
     */
    private Intent makeECGAnalyzeInfo() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ECGAnalyze.class);
        Bundle bundle = new Bundle();
        bundle.putDoubleArray("data", getCurrentFilterData(currentPosition + 1));
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void scrollLeft() {
        if(realmResults == null){
            return;
        }
        if(realmResults.size() == 0){
            return;
        }
        int size = realmResults.size();
        if(size > 30){
            size = 30;
        }
        if(currentPosition + 1 < size){
            processClick(currentPosition + 1);
        }
    }

    @Override
    public void scrollRight() {
        if(realmResults == null){
            return;
        }
        if(realmResults.size() == 0){
            return;
        }
        if(currentPosition > 0){
            processClick(currentPosition - 1);
        }
    }
}
