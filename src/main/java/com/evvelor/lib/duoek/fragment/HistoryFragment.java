/*
 * Shows the history list of records for the current device, recomputes each record's result grade
 * in a background Realm transaction, and routes taps and swipes. initView builds the list at once
 * from a live Realm query, then rebuilds it after the transaction finishes so the rows pick up the
 * new results. Taps are throttled, mark the record read and open a detail screen. A swipe action
 * is forwarded as a message to the handler given by setHandler. deleteRec hides a record by giving
 * it status 2, which the list query excludes, and empties its stored bytes.
 */
package com.evvelor.lib.duoek.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.activity.HistoryDetailActivity;
import com.evvelor.lib.duoek.adapter.recyclerview.NoSwipeRecyclerView;
import com.evvelor.lib.duoek.adapter.recyclerview.SwipeItemActions;
import com.evvelor.lib.duoek.adapter.recyclerview.SwipeItemCallback;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.FileRealm;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.TimeUnit;

public class HistoryFragment extends BaseFragment {

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    /**
     * Supplied by the host through setHandler; swipe actions are dropped while it is null.
     */
    Handler handler;
    /**
     * Handed to the NoSwipeRecyclerView each time initList runs; null until setParent is called.
     */
    ViewGroup parent;

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @BindView(3492)
    NoSwipeRecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    BaseRealmRecyclerViewAdapter adapter;
    /**
     * Live Realm results behind the adapter; reassigned on every initList call.
     */
    RealmResults<Record> recordRealmResults;
    /**
     * Click subscription; it is disposed and replaced on each initList call and disposed again in
     * onDestroy, so only one is active at a time.
     */
    Disposable disposable;
    Observable<Record> observable;
    private DialogHelper delRecordDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_fragment_history_list;
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        sharedPrefHelper = SharedPrefHelper.newInstance(context);
        // The list appears at once from the stored results, before the recomputation below
        // finishes.
        initList();
        // Runs on a Realm background thread with its own Realm instance; the success callback runs
        // initList again on the calling thread to rebuild the adapter with the rewritten results.
        realm.executeTransactionAsync(realm -> {
            // Uses the same filter and order as initList, so exactly the listed records get their
            // result rewritten.
            RealmResults<Record> results = realm.where(Record.class)
                    .equalTo("deviceInfo.id", sharedPrefHelper.readIntValue("currentDeviceId"))
                    .and().lessThan("status", 2) // we only show the unread and read record
                    .isNotNull("analysis")
                    .sort("fileName", Sort.DESCENDING)
                    .findAll();
            for (Record record : results) {
                if (record != null && record.getAnalysis() != null) {
                    Analysis analysis = record.getAnalysis();
                    // One item per started minute, the ceiling of recordingTime over 60: for 125
                    // s, 125 / 60 = 2 and 125 % 60 = 5 > 0, so itemCount becomes 3; for exactly
                    // 120 s it stays 2.
                    int itemCount = record.getRecordingTime() / 60;
                    if ((record.getRecordingTime() % 60) > 0) {
                        itemCount++;
                    }
                    // A record with no recorded minutes has no items to take, so its result is 0.
                    if (itemCount == 0) {
                        record.setResult(0);
                        continue;
                    }
                    // Takes only the first itemCount results of this analysis in ascending order,
                    // so results beyond the recorded length are ignored.
                    RealmResults<ItemResult> itemResults = realm.where(ItemResult.class)
                            .equalTo("analysisId", analysis.getId())
                            .sort("order", Sort.ASCENDING)
                            .limit(itemCount)
                            .findAll();
                    // The result is the highest indicator among those items, starting from 0:
                    // indicators 1, 3, 2 give 3, while no matching items or only indicators of 0
                    // or below give 0.
                    int finalIndicator = 0;
                    for (ItemResult result : itemResults) {
                        if (result.getIndicator() > finalIndicator) {
                            finalIndicator = result.getIndicator();
                        }
                    }
                    // Written inside the transaction, so the change reaches the UI's results only
                    // once the transaction commits.
                    record.setResult(finalIndicator);
                }
            }
        }, () -> initList());
    }

    /**
     * Creates the adapter and wires clicks, swipe and decoration; initView calls it twice, so each
     * step first tears down what the previous call installed.
     */
    private void initList() {
        recordRealmResults = realm.where(Record.class)
                .equalTo("deviceInfo.id", sharedPrefHelper.readIntValue("currentDeviceId"))
                .and().lessThan("status", 2) // we only show the unread and read record
                .isNotNull("analysis")
                .sort("fileName", Sort.DESCENDING).findAll();
        recyclerView.setParent(parent);
        adapter = new BaseRealmRecyclerViewAdapter<Record>(recordRealmResults, R.layout.duoek_list_item_record) {
            @Override
            public void convert(VH holder, int position, Record item, int layoutId) {
                TextView tv_record_date = (TextView) holder.getView(R.id.tv_record_date);
                tv_record_date.setText(item.getDateStr());
                TextView tv_record_time = (TextView) holder.getView(R.id.tv_record_time);
                tv_record_time.setText(item.getTime());
                TextView tv_record_length = (TextView) holder.getView(R.id.tv_record_length);
                tv_record_length.setText(item.getRecordTime());

                // Status 0 rows are drawn bold black; any other status, such as 1 after a tap, is
                // drawn regular dark gray.
                if (item.getStatus() == 0) {
                    tv_record_date.setTextColor(ContextCompat.getColor(HistoryFragment.this.context, R.color.colorBlack));
                    tv_record_date.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_record_time.setTextColor(ContextCompat.getColor(HistoryFragment.this.context, R.color.colorBlack));
                    tv_record_time.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_record_length.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tv_record_date.setTextColor(ContextCompat.getColor(HistoryFragment.this.context, R.color.colorGrayDark));
                    tv_record_date.setTypeface(Typeface.DEFAULT);
                    tv_record_time.setTextColor(ContextCompat.getColor(HistoryFragment.this.context, R.color.colorGrayDark));
                    tv_record_time.setTypeface(Typeface.DEFAULT);
                    tv_record_length.setTypeface(Typeface.DEFAULT);
                }

                RelativeLayout container = (RelativeLayout) holder.getView(R.id.rl_item_container);
                // The background drawable level follows the result: 0, 1 and 2 map to the same
                // level, and any other value, negatives included, maps to level 3.
                if (item.getResult() == 0) {
                    container.getBackground().setLevel(0);
                } else if (item.getResult() == 1) {
                    container.getBackground().setLevel(1);
                } else if (item.getResult() == 2) {
                    container.getBackground().setLevel(2);
                } else {
                    container.getBackground().setLevel(3);
                }
                ImageView note = (ImageView) holder.getView(R.id.iv_note_record_duoek);
                // The note icon shows only when note equals exactly 1.
                if (item.getNote() == 1) {
                    note.setVisibility(View.VISIBLE);
                } else {
                    note.setVisibility(View.GONE);
                }
            }

            // Left empty; taps are handled through getPositionClicks below.
            @Override
            public void onItemClick(RecyclerView.ViewHolder v, int position, Record item) {
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        observable = adapter.getPositionClicks();
        // The subscription from the first initList call is disposed, so a click is not handled
        // twice.
        if (disposable != null) {
            disposable.dispose();
        }
        if (observable != null) {
            // throttleFirst passes the first click and drops any other within the next second,
            // which keeps a double tap from opening the detail screen twice.
            disposable = observable.throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::processClick);
        }
        // A right-side click on a swiped row sends message what 21 with the row position in arg1;
        // with no handler set nothing happens.
        swipeItemTouchCallback = new SwipeItemCallback(new SwipeItemActions() {
            @Override
            public void onRightClicked(int position) {
                if (HistoryFragment.this.handler != null) {
                    Message message = HistoryFragment.this.handler.obtainMessage();
                    message.what = 21;
                    message.arg1 = position;
                    HistoryFragment.this.handler.sendMessage(message);
                }
            }
        });
        // Detaching the old helper before creating a new one keeps two helpers from handling the
        // same swipe.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(swipeItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The old decoration is removed so repeated initList calls do not draw the swipe twice.
        if (swipeDecoration != null) {
            recyclerView.removeItemDecoration(swipeDecoration);
        }
        swipeDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Lets the swipe callback paint onto the list canvas every time the list draws.
                swipeItemTouchCallback.onDraw(c);
            }
        };
        recyclerView.addItemDecoration(swipeDecoration);
    }

    @Override
    public void onDestroy() {
        // Stops click delivery so processClick cannot start an activity after the fragment is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Scrolls back to the top when rows are inserted at position 0, keeping a new top entry in
     * view; inserts at other positions are ignored.
     */
    RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if (recyclerView != null && positionStart == 0) {
                recyclerView.scrollToPosition(positionStart);
            }
        }
    };

    SwipeItemCallback swipeItemTouchCallback;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView.ItemDecoration swipeDecoration;

    /**
     * Soft-deletes the record at a list position: it sets status 2, which drops it from both list
     * queries, and empties its wave data and the matching file data. The id is read first because
     * managed Realm objects cannot be used on another thread. A position with no item does
     * nothing.
     */
    public void deleteRec(int position) {
        Record item = (Record) adapter.getItem(position);
        if (item != null) {
            int id = item.getId();
            realm.executeTransactionAsync(innerRealm -> {
                Record record = innerRealm.where(Record.class).equalTo("id", id).findFirst();
                if (record != null) {
                    record.setStatus(2);
                    record.setWaveData(new byte[0]);
                }
                if (record != null) {
                    String fileName = record.getFileName();
                    // Matching on both the file name and the current device id leaves a same-named
                    // file of another device untouched.
                    FileRealm fileRealm = innerRealm.where(FileRealm.class).equalTo("fileName", fileName).and()
                            .equalTo("info.id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();
                    if (fileRealm != null) {
                        fileRealm.setData(new byte[0]);
                    }
                }
            });
        }
    }

    /**
     * Marks the record read (status 1) asynchronously and opens the detail screen right away with
     * the id as record_id, so the activity may start before the status write commits.
     */
    private void processClick(Record record) {
        int id = record.getId();
        realm.executeTransactionAsync(localRealm -> {
            Record currentRecord = localRealm.where(Record.class).equalTo("id", id).findFirst();
            if (currentRecord != null) {
                currentRecord.setStatus(1);
            }
        });
        Intent intent = new Intent(getActivity(), HistoryDetailActivity.class);
        intent.putExtra("record_id", id);
        startActivity(intent);
    }
}
