/*
 * Shows one stored ECG recording split into one-minute segments, with a selectable list of minute
 * numbers, per-minute heart-rate text, an editable note and a wave view for the chosen minute.
 * initView loads the record's filtered samples and analysis in a background Realm transaction. The
 * success callback, on the UI thread, then queries one item result per minute and builds the list.
 * Each selection, whether a tap or a swipe reported through the wave view's listener, goes through
 * processClick. That call refreshes the header texts, collapses the list to one horizontal row and
 * rebuilds the wave view from that minute's slice of samples. Note edits are saved asynchronously,
 * and report sharing runs off the main thread, with the resulting Uri coming back through the
 * main-thread handler.
 */
package com.evvelor.lib.vbeat.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.activity.HistoryDetailActivity;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.lm.GridAutofitLayoutManager;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.text.CharFilter;
import com.evvelor.lib.duoek.text.CharRepeatFilter;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.FilterEcgView;
import com.evvelor.lib.vbeat.model.VbEcgAnalysis;
import com.evvelor.lib.vbeat.model.VbEcgItemResult;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.lib.vbeat.utils.VbEcgReportUtil;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.x;

public class VBEcgDetailActivity
        extends BaseActivity
        implements FilterEcgView.OnPageScrolledListener {
  @BindView(R2.id.tv_analysis_note)
  TextView tv_analysis_note;
  @BindView(R2.id.tv_analysis_time)
  TextView tv_analysis_time;
  @BindView(R2.id.tv_analysis_max_hr)
  TextView tv_analysis_max_hr;
  @BindView(R2.id.tv_analysis_min_hr)
  TextView tv_analysis_min_hr;
  @BindView(R2.id.tv_analysis_avg_hr)
  TextView tv_analysis_avg_hr;
  @BindView(R2.id.tv_analysis_orderNo)
  TextView tv_analysis_orderNo;
  @BindView(R2.id.iv_left)
  ImageView iv_left;
  @BindView(R2.id.iv_right)
  ImageView iv_right;

  @BindView(R2.id.toolbar)
  Toolbar toolbar;
  @BindView(R2.id.toolbar_title)
  TextView toolbar_title;
  @BindView(R2.id.sv_detail_container)
  ScrollView sv_detail_container;

  /**
   * Rebuilt on every editNote call; the confirm and cancel listeners read it back to reach the
   * EditText and close the dialog.
   */
  DialogHelper editNoteDialog;
  private Dialog loadingDialog;
  private ImageView iv_indicator;

  /**
   * Read on the UI thread in loadRecord; getProcessTime, getCurPositionTime and
   * getCurrentFilterData all dereference it, so they may only run after a record was found.
   */
  private VbEcgRecord record;
  private VbEcgAnalysis analysis;
  /**
   * Copied from the analysis in loadRecord and reused by saveNote's background transaction, which
   * cannot use the managed analysis object from another thread.
   */
  private long analysisId;
  private long recordId;
  /**
   * Number of one-minute rows, rounded up, so a 150 s recording gives 3; the same limit bounds
   * both item-result queries.
   */
  private int limit;
  // save the position of the Reyclerview centre item.
  private int currentPosition = 0;
  // save the zoom level of EcgView
  private int currentZoomLevel = 0;

  @BindView(R2.id.iv_btn_rv_resize)
  ImageView iv_btn_rv_resize;
  @BindView(R2.id.tv_btn_wave_list_close)
  TextView tv_btn_wave_list_close;
  @BindView(R2.id.rv_wave_list)
  RecyclerView rv_wave_list;
  /**
   * Both managers are created once in setupRecyclerView and swapped on rv_wave_list: the grid
   * shows every minute, the horizontal linear one shows a single scrolling row.
   */
  GridLayoutManager gridLayoutManager;
  LinearLayoutManager linearLayoutManager;
  /**
   * Stays null until loadRecord finds a record with a positive length; every entry point checks it
   * before using the adapter.
   */
  private RealmResults<VbEcgItemResult> realmResults;
  BaseRealmRecyclerViewAdapter<VbEcgItemResult> wavesBaseRealmRecyclerViewAdapter;
  /**
   * Span count of the autofit grid, refreshed whenever layout changes, used to decide whether the
   * expand button is worth showing.
   */
  private int rowSize = 1;
  /**
   * 1 means the list is collapsed to one row and 0 means expanded; it is passed straight to
   * changeViewpagerLayout.
   */
  private int flag = 1;
  private FilterEcgView filterEcgView;
  /**
   * Filled inside the background transaction in initView and read later on the UI thread and by
   * the report task; it holds every minute's samples back to back.
   */
  double[] filterWaveData;
  /**
   * Main-looper handler, used both for the report result message and for posting UI work from the
   * Realm background thread.
   */
  Handler handler;

  @Override
  protected int getContentViewId() {
    return R.layout.duoek_activity_vb_ecg_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initParam() {
    // A message with what == 1 carries the report Uri in obj, or null if the PDF could not be
    // written. It closes the loading dialog and then offers to share the Uri.
    handler = new Handler(Looper.getMainLooper()){
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == 1){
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
    Logger.d(VBEcgDetailActivity.class, "initView");
    Log.d("TIME_CONSUMING", "start to load data");
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    // A missing extra yields id 0, which simply finds no record and leaves realmResults null.
    recordId = getIntent().getLongExtra("record_id", 0);

    // The dialog cannot be cancelled with back, so every path below must dismiss it: the early
    // return, the error callback, or processClick after a successful load.
    loadingDialogShow();

    realm.executeTransactionAsync(realm -> {

      VbEcgRecord tmpRecord = realm.where( VbEcgRecord.class ).equalTo( "id", recordId ).findFirst();
      // A zero or negative length would give zero rows; loading stops here and the screen is left
      // empty.
      if ( tmpRecord == null || tmpRecord.getRecordingTimeLength() <= 0 ){
        // This callback runs on a Realm worker thread, so the dismiss is posted to the main looper
        // instead of touching the dialog directly.
        handler.post(() -> loadingDialogDismiss());
        return;
      }

      Log.d("TIME_CONSUMING", "resume com.evvelor.baselib.filter data");
      filterWaveData = tmpRecord.getFilterData();
      Log.d("TIME_CONSUMING", "finish com.evvelor.baselib.filter data");
      // Runs inside the transaction so the analysis is prepared before the UI thread re-queries
      // the record in loadRecord.
      tmpRecord.loadAnalysis( realm );
      Log.d("TIME_CONSUMING", "finish load analysis data");
    },()->{
      // processClick does nothing while realmResults is still null. It runs after loadRecord, and
      // processClick is what finally dismisses the loading dialog.
      loadRecord();
      processClick(0);
    },e->{
      // On a failed transaction only the dialog is closed; realmResults stays null, so the other
      // handlers do nothing.
      loadingDialogDismiss();
    });

  }

  /**
   * Re-reads the record on the UI thread because the instance from the worker transaction cannot
   * be used here. It then sets the title, takes the analysis and queries up to limit item results
   * for it before building the list.
   */
  private void loadRecord() {
    // get ECG wave & report
    Logger.d(VBEcgDetailActivity.class, "loadRecord");
    Logger.d(VBEcgDetailActivity.class, "recordId == " + recordId);
    record = realm.where(VbEcgRecord.class).equalTo("id", recordId).findFirst();
    Logger.d(VBEcgDetailActivity.class, "record != null" + (record != null));
    if (record != null) {
      // update UI
      toolbar_title.setText(record.getDateStr("EEE, MMM dd"));
      Logger.d(VBEcgDetailActivity.class, "record.getWaveData() != null " + (record.getWaveData() != null));
      if (record.getWaveData() != null) {
        int waveLength = record.getWaveData().length;
        Logger.d(VBEcgDetailActivity.class, "waveData.length == " + waveLength);
      }
    }

    if (record != null) {
      analysis = record.getAnalysis();
      Logger.d(VBEcgDetailActivity.class, "analysis != null " + (analysis != null));
    }

    if (record != null) {
      // 数据行数（即一行显示一分钟的心跳）
      limit = record.getRecordingTimeLength() / 60;
      // Rounds up for a partial last minute: 150 s gives 150/60 = 2 with remainder 30, so limit
      // becomes 3.
      if ((record.getRecordingTimeLength() % 60) > 0){
        limit++;
      }
      Logger.d(VBEcgDetailActivity.class, "limit == " + limit);
      if (limit > 0) {
        // Requires the record to have an analysis whenever limit is positive.
        analysisId = analysis.getId();
        realmResults = realm.where(VbEcgItemResult.class).equalTo("analysisId", analysisId).limit(limit).findAll();
        setupRecyclerView();
      }
    }
  }

  /**
   * Builds the adapter over realmResults, measures the autofit grid and hides both size buttons
   * when every minute fits in one row.
   */
  private void setupRecyclerView() {
    wavesBaseRealmRecyclerViewAdapter = new BaseRealmRecyclerViewAdapter<VbEcgItemResult>(realmResults, R.layout.duoek_list_item_analysis) {
      @Override
      public void convert(VH holder, int position, VbEcgItemResult data, int layoutPosition) {
        final TextView view = (TextView) holder.getView(R.id.tv_item_analysis);
        // The selected flag drives only the text colour, white when selected and black otherwise;
        // the label is the 1-based minute number.
        if (layoutPosition == 0) {
          view.setSelected(true);
        } else {
          view.setSelected(false);
        }
        view.setBackgroundResource(R.drawable.drawable_bg_gray);

        if (view.isSelected()){
          view.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorWhite));
        }else {
          view.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        }
        view.setText(String.valueOf(position + 1));
      }

      @Override
      public void onItemClick(RecyclerView.ViewHolder holder, int position, VbEcgItemResult data) {
        // Taps in either layout go through the same path as swipes in the wave view.
        VBEcgDetailActivity.this.processClick(position);
      }
    };

    int columnWidth = DataConvert.dp2px(getApplicationContext(), 56);
    // Columns are 56 dp wide, matching the 56 dp height used for the collapsed single row in
    // changeViewpagerLayout.
    gridLayoutManager = new GridAutofitLayoutManager(getApplicationContext(), columnWidth);
    linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
    rv_wave_list.setLayoutManager(gridLayoutManager);
    if (wavesBaseRealmRecyclerViewAdapter != null) {
      rv_wave_list.setAdapter(wavesBaseRealmRecyclerViewAdapter);
    }
    rowSize = gridLayoutManager.getSpanCount();
    // 不出现底部的按钮
    if (realmResults.size() < (rowSize + 1)) {
      iv_btn_rv_resize.setVisibility(View.GONE);
      tv_btn_wave_list_close.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Central selection path. It moves the adapter highlight by notifying both the old and the new
   * row, stores currentPosition and forces the collapsed horizontal layout. Then it redraws the
   * details and closes the loading dialog, which is why initView calls it with 0 after loading.
   * Calls with an empty or missing list return before touching the adapter.
   */
  private void processClick(int position) {
    if (realmResults == null) {
      return;
    }
    if (realmResults.size() == 0) {
      return;
    }

    final int oldPosition = wavesBaseRealmRecyclerViewAdapter.getCurrentPosition();
    wavesBaseRealmRecyclerViewAdapter.setCurrentPosition(position);
    wavesBaseRealmRecyclerViewAdapter.notifyItemChanged(position);
    wavesBaseRealmRecyclerViewAdapter.notifyItemChanged(oldPosition);
    currentPosition = position;
    rv_wave_list.setLayoutManager(linearLayoutManager);
    // currentPosition must be stored first, because every step in updateDetailData reads it rather
    // than the argument.
    updateDetailData();
    loadingDialogDismiss();
  }

  /**
   * Order matters: the texts come first, then the list is collapsed, then scrolled to the chosen
   * row, and finally the wave view is rebuilt for that minute.
   */
  private void updateDetailData() {
    updateUi();
    changeViewpagerLayout(1);
    scroll2Row();
    addFilterECGWave();
  }

  private void updateUi() {
    String note = "";
    VbEcgItemResult itemResult = realmResults.get(currentPosition);
    if (itemResult != null) {
      note = itemResult.getNote();
    }

    if (tv_analysis_note != null) {
      tv_analysis_note.setText(note);
    }
    // update the visibility
    if (iv_left != null) {
      if (currentPosition == 0) {
        iv_left.setVisibility(View.GONE);
      } else {
        iv_left.setVisibility(View.VISIBLE);
      }
    }

    if (iv_right != null) {
      // The right arrow disappears on the last minute or on index 29, the same 30-item cap that
      // scrollLeft applies when advancing.
      if (currentPosition == realmResults.size() - 1 || currentPosition == 29) {
        iv_right.setVisibility(View.GONE);
      } else {
        iv_right.setVisibility(View.VISIBLE);
      }
    }

    // time
    if (tv_analysis_time != null) {
      String timeStr = getProcessTime(currentPosition);
      tv_analysis_time.setText(timeStr);
    }
    // max hr
    if (tv_analysis_max_hr != null) {
      String maxHrStr = getString(R.string.duoek_vb_ecg_detail_max_hr_label);
      Spannable maxHrSpannable = new SpannableString(maxHrStr);
      maxHrSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGrayDark)), 0, maxHrSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_analysis_max_hr.setText(maxHrSpannable);

      // Heart rates are shown only from 30 to 299; any other stored value, or a missing item, is
      // shown as "--".
      if (itemResult != null && itemResult.getMaxHr() > 29 && itemResult.getMaxHr() < 300) {
        Spannable valueSpannable = new SpannableString(String.valueOf(itemResult.getMaxHr()));
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_max_hr.append(valueSpannable);
      }else{
        Spannable valueSpannable = new SpannableString("--");
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_max_hr.append(valueSpannable);
      }
      // delete Max Min
      tv_analysis_max_hr.setVisibility(View.INVISIBLE);
    }

    // min hr
    if (tv_analysis_min_hr != null) {
      String minHrStr = getString(R.string.duoek_vb_ecg_detail_min_hr_label);
      Spannable minHrSpannable = new SpannableString(minHrStr);
      minHrSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGrayDark)), 0, minHrSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_analysis_min_hr.setText(minHrSpannable);

      if (itemResult != null && itemResult.getMinHr() > 29 && itemResult.getMinHr() < 300) {
        Spannable valueSpannable = new SpannableString(String.valueOf(itemResult.getMinHr()));
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_min_hr.append(valueSpannable);
      }else{
        Spannable valueSpannable = new SpannableString("--");
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_min_hr.append(valueSpannable);
      }
      // delete Max Min
      tv_analysis_min_hr.setVisibility(View.INVISIBLE);
    }

    // avg hr
    if (tv_analysis_avg_hr != null) {
      String avgHrStr = getString(R.string.duoek_vb_ecg_detail_avg_hr_label);
      Spannable avgHrSpannable = new SpannableString(avgHrStr);
      avgHrSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGrayDark)), 0, avgHrSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_analysis_avg_hr.setText(avgHrSpannable);

      // A segment shorter than 30 s shows a fixed string instead of an average. With a 150 s
      // recording, minute index 2 lasts 30 s and still shows the value, while a 140 s recording
      // gives index 2 only 20 s.
      if (getCurPositionTime(currentPosition) < 30) {
        Spannable valueSpannable = new SpannableString(getString(R.string.duoek_vb_lt_30s));
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_avg_hr.append(valueSpannable);
      }else if (itemResult != null && itemResult.getHr() > 29 && itemResult.getHr() < 300){
        Spannable valueSpannable = new SpannableString(String.valueOf(itemResult.getHr()));
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_avg_hr.append(valueSpannable);
      }else{
        Spannable valueSpannable = new SpannableString("--");
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_analysis_avg_hr.append(valueSpannable);
      }
    }

    // order no
    if (tv_analysis_orderNo != null) {
      // Shows position and total as, for example, "3/12".
      tv_analysis_orderNo.setText(String.valueOf(currentPosition + 1).concat("/").concat(String.valueOf(realmResults.size())));
    }
  }
  /**
   * Flag 1 collapses the list to a fixed 56 dp single row; any other value lets it wrap to the
   * full grid. The expand button is restored in the collapsed state only when more minutes exist
   * than fit in one row.
   */
  private void changeViewpagerLayout(int flag) {
    ViewGroup.LayoutParams layoutParams = rv_wave_list.getLayoutParams();
    if (flag == 1) {
      layoutParams.height = DataConvert.dp2px(getApplicationContext(), 56);
    } else {
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    rv_wave_list.setLayoutParams(layoutParams);
    rowSize = gridLayoutManager.getSpanCount();
    if (flag == 1 && realmResults.size() > rowSize){
      iv_btn_rv_resize.setVisibility(View.VISIBLE);
      tv_btn_wave_list_close.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the length in seconds of the given minute index. Every index lasts 60 s except index
   * limit, where limit is rounded down here, which lasts only the leftover seconds. For 150 s:
   * indexes 0 and 1 give 60, and index 2 gives 150 - 120 = 30.
   */
  private int getCurPositionTime(int currentPosition) {
    int limit = record.getRecordingTimeLength() / 60;
    int leftSecond = record.getRecordingTimeLength() % 60;
    int startSecond = currentPosition * 60;
    int endSecond = (currentPosition == limit && leftSecond != 0) ? (startSecond + leftSecond) : (currentPosition + 1) * 60;
    return endSecond - startSecond;
  }

  /**
   * Formats the clock range covered by a minute index as "HH:mm:ss - HH:mm:ss". It starts from the
   * recording's date and time, adds the start offset, then adds the segment length. For a 10:15:00
   * start and index 1, the result is "10:16:00 - 10:17:00"; a 30 s final segment at index 2 gives
   * "10:17:00 - 10:17:30".
   */
  private String getProcessTime(int position) {
    int limit = record.getRecordingTimeLength() / 60;
    int leftSecond = record.getRecordingTimeLength() % 60;
    int startSecond = position * 60;
    int endSecond = (position == limit && leftSecond != 0) ? (startSecond + leftSecond) : (position + 1) * 60;
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    String preTime = "";

    record.setTime();
    Calendar cal = Calendar.getInstance();

    int year = record.getYear();
    int month = record.getMonth() - 1; // starts with 0.
    int day = record.getDate();
    cal.set( Calendar.YEAR, year );
    cal.set( Calendar.MONTH, month );
    cal.set( Calendar.DAY_OF_MONTH, day );

    int hour = record.getHour();
    Logger.d(VBEcgDetailActivity.class, "record.getHour() == " +hour);
    cal.set(Calendar.HOUR_OF_DAY, record.getHour() );
    cal.set( Calendar.MINUTE, record.getMinute() );
    cal.set( Calendar.SECOND, record.getSecond() );

    // Calendar.add carries seconds over into minutes, hours and days, so ranges that cross
    // midnight roll the date correctly.
    cal.add( Calendar.SECOND, startSecond );
    preTime = sdf.format( cal.getTime() );
    Logger.d(VBEcgDetailActivity.class, "getProcessTime == " + preTime);
    String curTime = "";

    preTime = preTime.concat(" - ");

    cal.add( Calendar.SECOND, endSecond - startSecond );
    curTime = sdf.format( cal.getTime() );
    Logger.d(VBEcgDetailActivity.class, "getProcessTime == " + preTime.concat(curTime));

    return preTime.concat(curTime);
  }

  /**
   * 滑动到指定位置
   */
  private void scroll2Row() {
    Logger.d(VBEcgDetailActivity.class, "scroll2Row");
    Logger.d(VBEcgDetailActivity.class, "currentPosition == " + currentPosition);
    RecyclerView.LayoutManager layoutManager = rv_wave_list.getLayoutManager();
    if (layoutManager != null) {
      layoutManager.scrollToPosition(currentPosition);
    }
    Logger.d(VBEcgDetailActivity.class, "scrollToPosition  == " + currentPosition);
  }

  /**
   * Replaces the wave view with a new one for the current minute. The previous view's zoom is read
   * first so that switching minutes keeps the zoom level.
   */
  private void addFilterECGWave() {
    if (filterEcgView != null) {
      currentZoomLevel = filterEcgView.getCurrentZoomPosition();
    }
    int curRow = currentPosition + 1;
    RelativeLayout rl_ecg_container = findViewById(R.id.rl_ecg_container);
    int containerWidth = rl_ecg_container.getWidth();
    filterEcgView = new FilterEcgView(getApplicationContext(), getCurrentFilterData(curRow), containerWidth, currentZoomLevel);
    filterEcgView.setOnPageScrolledListener(this);
    // The scroll view is passed as parent, presumably so the wave view can coordinate its own
    // horizontal gestures with the page's vertical scrolling.
    filterEcgView.setParent(sv_detail_container);
    rl_ecg_container.removeAllViews();
    rl_ecg_container.addView(filterEcgView);
    ViewGroup.LayoutParams lp = rl_ecg_container.getLayoutParams();
    // Integer arithmetic on the container width: a 1050 px width gives 1050*8/35 = 240, plus 20 is
    // 260, times 9 is 2340, plus 10 is a height of 2350 px.
    lp.height = (containerWidth * 2 * 4 / 35 + 20) * 9 + 10;
    rl_ecg_container.setLayoutParams(lp);
  }

  /**
   * Returns a copy of the samples for a 1-based minute row, at 125 samples per second (7500 per
   * minute). It returns an empty array when there is no data, when the row is beyond the
   * rounded-up minute count, or when clamping to the array length leaves nothing. ECGAnalyze
   * receives this same slice through makeECGAnalyzeInfo.
   */
  public double[] getCurrentFilterData(int curRow) {
    Logger.d(VBEcgDetailActivity.class, "getCurrentFilterData");
    Logger.d(VBEcgDetailActivity.class, "minuteNum == " + curRow);
    // 获取当前的数据
    Logger.d(VBEcgDetailActivity.class, "filterWaveData == null " + (filterWaveData == null));
    if (filterWaveData == null) {
      return new double[0];
    }
    Logger.d(VBEcgDetailActivity.class, "filterWaveData.length ==  " + filterWaveData.length);
    if (filterWaveData.length == 0) {
      return new double[0];
    }
    int limit = record.getRecordingTimeLength() / 60;
    int leftSecond = record.getRecordingTimeLength() % 60;
    if ((leftSecond != 0)) {
      limit++;
    }
    if (curRow > limit) {
      return new double[0];
    }
    double[] fileData;
    // Only the last row can be short. For 150 s, row 3 spans samples 15000 to 15000 + 30*125 =
    // 18750, clamped to the array length if the stored data is shorter.
    if (curRow == limit) {
      int start = (curRow - 1) * 60 * 125;
      int end = curRow * 60 * 125;
      if ((leftSecond != 0)) {
        end = start + leftSecond * 125;
      }
      if (start > filterWaveData.length) {
        start = filterWaveData.length;
      }
      if (end > filterWaveData.length) {
        end = filterWaveData.length;
      }
      Logger.d(VBEcgDetailActivity.class, "data length == " + (end - start));
      if (start == end) {
        return new double[0];
      }

      fileData = Arrays.copyOfRange(filterWaveData, start, end);
      return fileData;
    } else {
      int start = (curRow - 1) * 60 * 125;
      int end = curRow * 60 * 125;
      // Both bounds are clamped so a data array shorter than the recording length gives a shorter
      // or empty slice rather than an out-of-range copy.
      if (start > filterWaveData.length) {
        start = filterWaveData.length;
      }
      if (end > filterWaveData.length) {
        end = filterWaveData.length;
      }
      Logger.d(VBEcgDetailActivity.class, "data length == " + (end - start));
      if (start == end) {
        return new double[0];
      }
      fileData = Arrays.copyOfRange(filterWaveData, start, end);
      return fileData;
    }

  }

  /**
   * Creates a fresh dialog on every call and starts the indicator's frame animation;
   * loadingDialogDismiss closes only the most recently created one.
   */
  private void loadingDialogShow() {
    loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadingDialog.setContentView(R.layout.duoek_dialog_loading);
    iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
    if (iv_indicator != null) {
      AnimationDrawable animationDrawable = (AnimationDrawable) iv_indicator.getBackground();
      animationDrawable.start();
    }
    loadingDialog.setCancelable(false);// 不可以用“返回键”取消
    loadingDialog.show();
  }

  private void loadingDialogDismiss() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Opens a note editor prefilled with the current minute's note. Confirm saves the trimmed text
   * and closes the dialog, and cancel only closes it.
   */
  @OnClick(R2.id.tv_analysis_note)
  public void editNote() {
    if (realmResults == null) {
      return;
    }
    if (realmResults.size() == 0) {
      return;
    }

    VbEcgItemResult itemResult = realmResults.get(currentPosition);
    String note = "";
    if (itemResult != null) {
      note = itemResult.getNote();
    }
    editNoteDialog = DialogHelper.newInstance(
            getApplicationContext(), R.layout.duoek_dialog_note_edit )
            .setStyle(R.style.DuoekCustomDialogTheme)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .setText(R.id.et_note_edit, note )
            .addListener(R.id.tv_btn_confirm, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                EditText editText = (EditText) editNoteDialog.getView(R.id.et_note_edit );
                String newNote = editText.getText().toString().trim();
                saveNote(newNote);
                editNoteDialog.closeDialog();
              }
            })
            .addListener(R.id.tv_btn_cancel, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                editNoteDialog.closeDialog();
              }
            });

    /**
     * EDIT NOTE TEXT warning and the filter.
     * The maximium length should be 120
     * 1. not allow change lines and return operations
     * 2. not allow multiple whitespace characters.
     */
    EditText editText = (EditText) editNoteDialog.getView(R.id.et_note_edit );
    // oldStr is the trimmed text before each edit; afterTextChanged puts it back whenever an edit
    // pushes the trimmed length past 120 characters.
    oldStr = editText.getText().toString().trim();
    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
        oldStr = s.toString().trim();

      }

      @Override
      public void afterTextChanged(Editable s) {
        String afterText = s.toString().trim();
        if (afterText.length() > 120) {
          editText.setText(oldStr);
        }
      }
    });
    // The filters strip newline and return characters and collapse repeated whitespace as the user
    // types.
    editText.setFilters(new InputFilter[]{
            CharFilter.newlineCharFilter(),
            CharFilter.returnCharFilter(),
            CharRepeatFilter.whitespaceCharFilter()
    });

    // The dialog is shown only if it is not already up and isActivityShow is true.
    if (editNoteDialog != null
            && !editNoteDialog.isShowing()
            && isActivityShow) {
      editNoteDialog.show(getSupportFragmentManager(), "editNoteDialog");
    }
  }

  String oldStr;
  /**
   * Writes the note in a background transaction by item id, because the managed item cannot cross
   * threads. It then rescans every item of the same analysis and sets the record's note flag to 1
   * if any note is non-empty, or 0 otherwise. The label changes only after the transaction
   * succeeds.
   */
  private void saveNote(String newNote) {

    VbEcgItemResult itemResult = realmResults.get(currentPosition);
    if (itemResult != null) {
      final String itemId = itemResult.getId();
      realm.executeTransactionAsync(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          realm.where(VbEcgItemResult.class).equalTo("id", itemId).findAll().setString(("note"), newNote);
          // Same query and limit as loadRecord, so the flag reflects exactly the minutes the list
          // shows.
          RealmResults<VbEcgItemResult> temRealmResults = realm.where(VbEcgItemResult.class).equalTo("analysisId", analysisId).limit(limit).findAll();

          boolean hasNote = false;
          for (VbEcgItemResult item : temRealmResults) {
            if (!TextUtils.isEmpty(item.getNote())){
              hasNote = true;
              break;
            }
          }

          // update the record hasNote
          VbEcgRecord curRecord = realm.where(VbEcgRecord.class).equalTo("id", recordId).findFirst();
          if (curRecord != null){
            curRecord.setNote(hasNote ? 1 : 0);
            realm.insertOrUpdate(curRecord);
          }
        }
      }, new Realm.Transaction.OnSuccess() {
        @Override
        public void onSuccess() {
          if (tv_analysis_note != null) {
            tv_analysis_note.setText(newNote);
          }
        }
      });
    }
  }

  @OnClick(2961)
  public void share() {
    if (realmResults == null) {
      ToastUtils.show(getApplicationContext(), "generate pdf file error.");
      return;
    }
    loadingDialogShow();

    // Captured in a final local so the worker runnable passes the main-looper handler to the
    // report builder.
    final Handler handler = this.handler;
    x.task().post(new Runnable() {
      @Override
      public void run() {
        VbEcgItemResult itemResult = realmResults.get(currentPosition);
        if (record != null && itemResult != null) {
          VbEcgReportUtil.makeRecordReport(VBEcgDetailActivity.this,
                  record.getId(), currentPosition + 1, filterWaveData, itemResult.getId(), handler);
        } else {
          ToastUtils.show(getApplicationContext(), "generate pdf file error.");
        }

      }
    });
  }

  /**
   * Lets the user pick between the two report options. Index 0 opens the PDF with a viewer, and
   * index 1 sends it as an attachment, both granting read access to the Uri. A toast is shown if
   * no installed activity handles the intent.
   */
  private void shareUri(final Uri uri) {
    Logger.d(HistoryDetailActivity.class, "shareUri");
    String uriStr = String.valueOf(uri);
    Logger.d(HistoryDetailActivity.class, "uri == " + uriStr);
    final Uri fileUri = uri;

    AlertDialog.Builder builder = new AlertDialog.Builder(VBEcgDetailActivity.this);
    builder.setTitle(R.string.duoek_vbeat_report_title);
    builder.setIcon(R.drawable.duoek_iv_share_pdf);
    builder.setItems(R.array.duoek_report_option, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        final Intent intent = new Intent();
        if (which == 0) {
          intent.setAction(Intent.ACTION_VIEW);
          intent.putExtra(Intent.EXTRA_SUBJECT, "VisualBeat Report");
          intent.setDataAndType(fileUri, "application/pdf");
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else if (which == 1) {
          intent.setAction(Intent.ACTION_SEND);
          intent.setType("application/pdf");
          intent.putExtra(Intent.EXTRA_SUBJECT, "VisualBeat Report");
          intent.putExtra(Intent.EXTRA_STREAM, fileUri);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        final List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfo == null || resInfo.size() == 0) {
          Toast.makeText(getApplicationContext(), R.string.duoek_report_external_app, Toast.LENGTH_LONG).show();
          return;
        }
        startActivity(Intent.createChooser(intent, "VisualBeat Report"));
      }
    });
    builder.create().show();

  }

  /**
   * Switches to the full grid. The layout change is posted so it runs after the current click
   * handling has finished.
   */
  @OnClick(R2.id.iv_btn_rv_resize)
  public void expand() {
    iv_btn_rv_resize.setVisibility(View.GONE);
    tv_btn_wave_list_close.setVisibility(View.VISIBLE);
    handler.post(() -> {
      rv_wave_list.setLayoutManager(gridLayoutManager);
      rowSize = gridLayoutManager.getSpanCount();
      flag = 0;
      changeViewpagerLayout(flag);
    });
  }

  /**
   * Returns to the single horizontal row and scrolls it back to the selected minute, since the
   * grid position is lost when the manager changes.
   */
  @OnClick(R2.id.tv_btn_wave_list_close)
  public void close() {
    iv_btn_rv_resize.setVisibility(View.VISIBLE);
    tv_btn_wave_list_close.setVisibility(View.GONE);
    handler.post(()->{
      rv_wave_list.setLayoutManager(linearLayoutManager);
      flag = 1;
      changeViewpagerLayout(flag);
      scroll2Row();
    });
  }


  @OnClick({3649, R2.id.iv_btn_back})
  public void back() {
    onBackPressed();
  }

  /**
   * Called when the wave is swiped toward the left, which advances to the next minute; movement
   * stops at the last item or at the 30th, whichever comes first.
   */
  @Override
  public void scrollLeft() {
    if (realmResults == null) {
      return;
    }
    if (realmResults.size() == 0) {
      return;
    }

    int itemCount = realmResults.size();
    if (itemCount > 30) {
      itemCount = 30;
    }

    int newPosition = currentPosition + 1;
    if (newPosition < itemCount) {
      processClick(newPosition);
    }
  }

  /**
   * The swipe toward the right goes back one minute and does nothing on the first.
   */
  @Override
  public void scrollRight() {
    if (realmResults == null) {
      return;
    }
    if (realmResults.size() == 0) {
      return;
    }

    if (currentPosition > 0) {
      // Change to the right
      int newPosition = currentPosition - 1;
      processClick(newPosition);
    }
  }

  @OnClick(3165)
  public void ecgAnalyze() {
    startActivity( makeECGAnalyzeInfo() );
  }

  /**
   * Packs the current minute's sample slice under the key "data" for ECGAnalyze; the array may be
   * empty when no samples exist for that minute.
   */
  private Intent makeECGAnalyzeInfo(){
    Intent intent = new Intent();
    intent.setClass (getApplicationContext(),ECGAnalyze.class);
    Bundle bundle = new Bundle();
    double[] fileData = getCurrentFilterData(currentPosition + 1);
    bundle.putDoubleArray("data",fileData);
    intent.putExtras( bundle );
    return intent;
  }

}
