package com.evvelor.lib.duoek.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Base of the DuoEK and VBeat tabs: opens the shared duoek.realm and the preferences when created,
 * inflates getContentViewId, binds its views and then calls initView. It closes all of this again
 * when the views and the fragment go.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Realm realm;
    protected SharedPrefHelper sharedPrefHelper;
    protected Unbinder unbinder;

    protected abstract int getContentViewId();

    /**
     * Runs once the views are bound; does nothing unless overridden.
     */
    protected void initView() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefHelper = SharedPrefHelper.newInstance(requireContext());
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(4L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .allowWritesOnUiThread(true)
                .build();
        realm = Realm.getInstance(realmConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
