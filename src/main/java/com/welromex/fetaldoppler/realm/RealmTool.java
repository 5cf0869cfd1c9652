/*
 * Loads all DataRecord rows from the realm configured in Constant, returned as detached copies
 * that remain usable after the realm is closed.
 */
package com.welromex.fetaldoppler.realm;

import com.welromex.fetaldoppler.constant.Constant;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmTool {

    public static List<DataRecord> getAllRecord() {
        Realm mRealm = Realm.getInstance(Constant.getRealmConfig());
        try {
            RealmResults<DataRecord> all = mRealm.where(DataRecord.class).findAll();
            return mRealm.copyFromRealm(all);
        } finally {
            // Runs in finally, so the instance is closed even if the query or the copy throws.
            mRealm.close();
        }
    }
}
