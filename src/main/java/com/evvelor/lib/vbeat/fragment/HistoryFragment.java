/*
 * Lists the stored VbRecord entries for the current device, newest fileName first, and handles
 * taps and swipe actions on the rows. initView calls initData, which builds the Realm query, an
 * adapter that fills each row according to the record type, a one-per-second throttled
 * subscription to row taps, and a swipe helper. A tap marks the record as read in a background
 * Realm transaction and opens the heart-rate or ECG detail screen. A swipe action only posts a
 * message to the host's Handler; the public deleteRec then does a soft delete by setting status 2,
 * which the query filters out. Status 0 rows are drawn bold, status 1 rows gray. The realm,
 * context and sharedPrefHelper fields come from BaseFragment and are shared by all of these paths.
 */
package com.evvelor.lib.vbeat.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.adapter.recyclerview.NoSwipeRecyclerView;
import com.evvelor.lib.duoek.adapter.recyclerview.SwipeItemActions;
import com.evvelor.lib.duoek.adapter.recyclerview.SwipeItemCallback;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.model.FileRealm;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.activity.HRDetailActivity;
import com.evvelor.lib.vbeat.activity.VBEcgDetailActivity;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.lib.vbeat.model.VbHrRecord;
import com.evvelor.lib.vbeat.model.VbRecord;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.TimeUnit;

public class HistoryFragment extends BaseFragment {

    /**
     * Filled in by HistoryFragment_ViewBinding.
     */
    @BindView(R2.id.rv_history_list)
    NoSwipeRecyclerView rv_history_list;

    BaseRealmRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * A live Realm query, so records whose status later becomes 2 drop out of these results
     * without a new query.
     */
    RealmResults<VbRecord> recordRealmResults;
    Observable<VbRecord> observable;
    Disposable disposable;
    /**
     * Shared by the ItemTouchHelper and the item decoration, which forwards its drawing to this
     * callback.
     */
    SwipeItemCallback callback;
    /**
     * Supplied by the host through setHandler; while it is null, a swipe action does nothing.
     */
    Handler handler;

    /**
     * initData passes this to the list view, so setParent has to be called before initView runs
     * for it to have any effect.
     */
    ViewGroup parent;

    public static HistoryFragment newInstance(){
        return new HistoryFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_fragment_vb_history;
    }

    public void setParent(ViewGroup parent){
        this.parent = parent;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // The subscription is tied to the row views, so it is disposed here when the view is torn
        // down; onDestroy disposes it again, which RxJava treats as a no-op.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    private void initData() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_history_list.setLayoutManager(layoutManager);
        // deleteRec also reads from sharedPrefHelper, so it relies on initData having run first.
        if(sharedPrefHelper == null){
            sharedPrefHelper = SharedPrefHelper.newInstance(context);
        }

        // Matches the saved "currentDeviceId" and keeps statuses 0 and 1, which hides soft-deleted
        // records with status 2. The sort compares fileName as a string, in descending order.
        recordRealmResults = realm.where(VbRecord.class)
                .equalTo("deviceInfo.id",sharedPrefHelper.readIntValue("currentDeviceId"))
                .and().lessThan("status", 2)
                .sort("fileName", Sort.DESCENDING).findAll();
        rv_history_list.setParent(parent);
        // Rows are recycled and both record types share one layout, so each branch sets the
        // visibility of every conditional view; otherwise an ECG row reused from a heart-rate row
        // would still show the average.
        adapter = new BaseRealmRecyclerViewAdapter<VbRecord>(recordRealmResults, R.layout.duoek_vb_list_item_hr) {
            @Override
            public void convert(VH holder, int position, VbRecord item, int s) {
                // Heart-rate record: shows the average heart-rate label and value and hides the
                // ECG icon. Any record type other than 0 or 1 leaves the row's views untouched.
                if(item.getRecordType() == 0){
                    VbHrRecord vbHrRecord = item.getHrRecord();
                    TextView date = (TextView) holder.getView(R.id.tv_record_date);
                    date.setText(vbHrRecord.getDateStr());
                    TextView time = (TextView) holder.getView(R.id.tv_record_time);
                    time.setText(vbHrRecord.getTime());
                    TextView length = (TextView) holder.getView(R.id.tv_record_length);
                    length.setText(vbHrRecord.getRecordTime());
                    TextView avgLabel = (TextView) holder.getView(R.id.tv_record_avg_hr_label);
                    avgLabel.setVisibility(View.VISIBLE);
                    TextView avg = (TextView) holder.getView(R.id.tv_record_avg_hr_val);
                    avg.setVisibility(View.VISIBLE);
                    avg.setText( String.valueOf(vbHrRecord.getAvgHr()) );
                    ImageView ecg = (ImageView) holder.getView(R.id.iv_vb_record_ecg);
                    ecg.setVisibility(View.GONE);
                    // Status 0 is a record that has not been opened yet, because processClick sets
                    // 1. Unopened rows get black bold text and opened rows get dark gray regular
                    // text. The length text only changes typeface, not color.
                    if(item.getStatus() == 0){
                        date.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                        date.setTypeface(Typeface.DEFAULT_BOLD);
                        time.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                        time.setTypeface(Typeface.DEFAULT_BOLD);
                        length.setTypeface(Typeface.DEFAULT_BOLD);
                        avgLabel.setTypeface(Typeface.DEFAULT_BOLD);
                        avg.setTypeface(Typeface.DEFAULT_BOLD);
                    }else{
                        date.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                        date.setTypeface(Typeface.DEFAULT);
                        time.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                        time.setTypeface(Typeface.DEFAULT);
                        length.setTypeface(Typeface.DEFAULT);
                        avgLabel.setTypeface(Typeface.DEFAULT);
                        avg.setTypeface(Typeface.DEFAULT);
                    }
                    ImageView iv_note = (ImageView) holder.getView(R.id.iv_note_record_duoek);
                    // A note flag of 1 shows the note icon; any other value hides it.
                    if(vbHrRecord.getNote() == 1){
                        iv_note.setVisibility(View.VISIBLE);
                    }else{
                        iv_note.setVisibility(View.GONE);
                    }

                }else if(item.getRecordType() == 1){
                    // ECG record: hides the average heart-rate views and shows the ECG icon, so it
                    // leaves their typefaces alone.
                    VbEcgRecord vbEcgRecord = item.getEcgRecord();
                    TextView date = (TextView) holder.getView(R.id.tv_record_date);
                    date.setText(vbEcgRecord.getDateStr());
                    TextView time = (TextView) holder.getView(R.id.tv_record_time);
                    time.setText(vbEcgRecord.getTime());
                    TextView length = (TextView) holder.getView(R.id.tv_record_length);
                    length.setText(vbEcgRecord.getRecordTime());
                    TextView avgLabel = (TextView) holder.getView(R.id.tv_record_avg_hr_label);
                    avgLabel.setVisibility(View.GONE);
                    TextView avg = (TextView) holder.getView(R.id.tv_record_avg_hr_val);
                    avg.setVisibility(View.GONE);
                    ImageView ecg = (ImageView) holder.getView(R.id.iv_vb_record_ecg);
                    ecg.setVisibility(View.VISIBLE);
                    if(item.getStatus() == 0){
                        date.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                        date.setTypeface(Typeface.DEFAULT_BOLD);
                        time.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                        time.setTypeface(Typeface.DEFAULT_BOLD);
                        length.setTypeface(Typeface.DEFAULT_BOLD);
                    }else{
                        date.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                        date.setTypeface(Typeface.DEFAULT);
                        time.setTextColor(ContextCompat.getColor(context, R.color.colorGrayDark));
                        time.setTypeface(Typeface.DEFAULT);
                        length.setTypeface(Typeface.DEFAULT);
                    }
                    ImageView iv_note = (ImageView) holder.getView(R.id.iv_note_record_duoek);
                    if(vbEcgRecord.getNote() == 1){
                        iv_note.setVisibility(View.VISIBLE);
                    }else{
                        iv_note.setVisibility(View.GONE);
                    }
                }
            }

            // Left empty because taps are handled through getPositionClicks below.
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, VbRecord item) {

            }
        };
        rv_history_list.setAdapter(adapter);
        // The observer scrolls to the top when the newest record is inserted at position 0.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        // When the adapter provides no click stream, taps on rows open nothing.
        observable = adapter.getPositionClicks();

        if (observable != null) {
            // throttleFirst passes the first tap and drops any others within one second, so taps
            // at 0 s and 0.3 s open a single screen. observeOn keeps processClick on the main
            // thread, where this fragment's Realm instance and startActivity have to be used.
            disposable = observable
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(record->{
                        processClick(record);
                    });
        }
        // A right-side action sends message what 21 with the adapter position in arg1; the host's
        // handler decides what to do, for example by calling deleteRec.
        callback = new SwipeItemCallback(new SwipeItemActions() {
            @Override
            public void onRightClicked(int position) {
                if(handler != null){
                    Message message = handler.obtainMessage();
                    message.what = 21;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(
                callback
        );
        helper.attachToRecyclerView(rv_history_list);
        // ItemDecoration.onDraw runs before the item views are drawn, which lets the swipe
        // callback paint beneath the rows on every frame.
        rv_history_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                callback.onDraw(c);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Created as a field initializer so it already exists when initData registers it with the
     * adapter.
     */
    RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // The view may already be unbound, so it is checked for null. Inserts at any position
            // other than 0 do not move the list.
            if(rv_history_list != null && positionStart == 0){
                rv_history_list.scrollToPosition(positionStart);
            }
        }
    };

    /**
     * Soft delete of the row at an adapter position. Only the id is read on the calling thread;
     * the async transaction runs on another thread, so it finds the record again by id instead of
     * using the managed object. A null item does nothing.
     */
    public void deleteRec(int position){
        VbRecord record = (VbRecord) adapter.getItem(position);
        if(record != null){
            long id = record.getId();
            realm.executeTransactionAsync(realm -> {
                VbRecord storedRecord = realm.where(VbRecord.class).equalTo("id", id).findFirst();
                if (storedRecord != null) {
                    storedRecord.setStatus(2);
                }
                // Only heart-rate records also have their matching FileRealm data, for the same
                // fileName and the current device, replaced with an empty byte array. ECG records
                // keep their file data.
                if(storedRecord != null && storedRecord.getRecordType() == 0){
                    String fileName = storedRecord.getFileName();
                    FileRealm fileRealm = realm.where(FileRealm.class).equalTo("fileName", fileName)
                            .and().equalTo("info.id", sharedPrefHelper.readIntValue("currentDeviceId"))
                            .findFirst();
                    if(fileRealm != null){
                        fileRealm.setData(new byte[0]);
                    }
                }
            });
        }
    }

    /**
     * The read-status write is started asynchronously and the detail screen opens at once, without
     * waiting for it. The extra holds the id of the nested heart-rate or ECG record, not the
     * VbRecord id. A record of any other type is only marked as read.
     */
    private void processClick(VbRecord vbRecord) {
        //set status to read
        long id = vbRecord.getId();
        realm.executeTransactionAsync(realm -> {
            VbRecord record = realm.where(VbRecord.class).equalTo("id", id).findFirst();
            if (record != null) {
                record.setStatus(1);
            }
        });
        if(vbRecord.getRecordType() == 0){
            Intent detailIntent = new Intent(getActivity(), HRDetailActivity.class);
            detailIntent.putExtra("record_id", vbRecord.getHrRecord().getId());
            startActivity(detailIntent);
        }else if(vbRecord.getRecordType() == 1){
            Intent detailIntent = new Intent(getActivity(), VBEcgDetailActivity.class);
            detailIntent.putExtra("record_id", vbRecord.getEcgRecord().getId());
            startActivity(detailIntent);
        }
    }
}
