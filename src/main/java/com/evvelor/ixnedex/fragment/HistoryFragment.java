/*
 * Lists the stored ECG records for the current device and lets the user open or delete one.
 * onCreateView binds the views through ButterKnife and then calls refreshList. refreshList queries
 * the shared Realm and hands the results to an ExEcgAdapter together with the shared click
 * listener. The listener routes each tap by the id of the clicked view: the delete control leads
 * to a confirmation dialog, and the row itself starts the detail activity.
 */
package com.evvelor.ixnedex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem;
import com.evvelor.baselib.utils.ClickUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.R2;
import com.evvelor.ixnedex.activity.ExEcgDetailActivity;
import com.evvelor.ixnedex.objects.Constant;
import com.evvelor.ixnedex.objects.ExEcgAdapter;

import io.realm.RealmResults;
import io.realm.Sort;

public class HistoryFragment extends Fragment {
    @BindView(R2.id.ex_ecg_list)
    ListView ecg_list;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private ExEcgAdapter adapter;
    /**
     * Shared by every row of the adapter; a view id other than the two checked here is ignored.
     */
    private ExEcgAdapter.MyClickListener listener = new ExEcgAdapter.MyClickListener() {
        @Override
        public void myOnClick(RealmEcgItem item, View v) {
            int viewID = v.getId();
            if (viewID == R.id.ex_ecg_list_delete) {
                deleteRecord(item);
            } else if (viewID == R.id.ex_list_ecg_item) {
                showDetailsData(item);
            }

        }
    };

    private void showDetailsData(RealmEcgItem item){
        // Returns without opening anything when ClickUtils reports a repeated tap.
        if (ClickUtils.isDoubleClick()){
            return;
        }
        // A record that is not yet downloaded only gets a short toast; the detail screen below is
        // still started for it.
        if (!item.isDownloaded()) {
            Toast.makeText(getActivity(), "not downloaded", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(getActivity(), ExEcgDetailActivity.class);
        intent.putExtra("ECG_DATE", item.getDate());
        // The record is passed only by its date, under the ECG_DATE key, and the launch is posted
        // so it runs 200 ms after the tap.
        new Handler().postDelayed(() -> startActivity(intent), 200L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding has to happen before refreshList, which sets the adapter on ecg_list.
        ButterKnife.bind(this, view);
        refreshList();

        return view;
    }

    private void refreshList() {

        // Only rows for Constant.deviceName that are downloaded and not flagged deleted are
        // listed, newest date first.
        RealmResults<RealmEcgItem> records = BaseApplication.PUB_EX_REALM
                .where(RealmEcgItem.class)
                .equalTo("deviceName", Constant.deviceName)
                .equalTo("isDownloaded", true)
                .equalTo("isDeleted", false)
                .sort("date", Sort.DESCENDING)
                .findAll();

        LogUtils.e("records：" + records.toString());
        adapter = new ExEcgAdapter(records);
        adapter.setContext(this.getActivity());
        adapter.setOnClickListener(listener);
        ecg_list.setAdapter(adapter);
    }

    public void deleteRecord(RealmEcgItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.ex_delete_record)
                .setPositiveButton(R.string.ex_action_delete, (dialog, which) -> {
                    // Deletion only sets the isDeleted flag inside a Realm write transaction; the
                    // row stays in the database and is left out by the query in refreshList.
                    BaseApplication.PUB_EX_REALM.executeTransaction((realm) -> {
                        item.setDeleted(true);
                    });
                    Toast.makeText(getActivity(), R.string.ex_deleted, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.ex_action_cancel, (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
