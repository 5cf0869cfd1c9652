/*
 * Stores and reads device personal configuration rows in the device_personal_config SQLite table
 * through Room. The constructor builds an insertion adapter whose statement binds 21 columns in a
 * fixed order, and insert runs that adapter inside a transaction from a coroutine, yielding the
 * new row id. getPersonalConfigByBranchCode binds one query once and wraps it in a Flow that
 * reruns it whenever the table changes, mapping the first row back into an object or null. Both
 * paths share the RoomDatabase held in __db.
 */
package com.jalrelia.db.room.config;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DevicePersonalConfigDao_Impl implements DevicePersonalConfigDao {
  /**
   * Database used by the insertion adapter, by the insert transaction and by every rerun of the
   * branch-code query.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. It holds the INSERT SQL together with the logic that binds one
   * entity's fields to it.
   */
  private final EntityInsertionAdapter<DevicePersonalConfig> __insertionAdapterOfDevicePersonalConfig;

  public DevicePersonalConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevicePersonalConfig = new EntityInsertionAdapter<DevicePersonalConfig>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means that if the new row breaks a uniqueness constraint, such as a
        // primary key, SQLite deletes the clashing row and inserts this one, so insert also acts
        // as an overwrite. The column order here fixes the placeholder indexes 1 to 21 used in
        // bind.
        return "INSERT OR REPLACE INTO `device_personal_config` (`id`,`branchCode`,`brandSubject`,`productType`,`deviceMode`,`deviceName`,`blueToothName`,`materialNo`,`snLength`,`remark`,`realTimeLogoFlag`,`realTimeLogoUrl`,`myPageHelpFlag`,`myPageHelpUrl`,`visitWebsiteFlag`,`websiteUrl`,`memberCenterFlag`,`afterSaleEmail`,`createTime`,`updateTime`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DevicePersonalConfig value) {
        // Index 1 is `id`, the first listed column. The other indexes follow the column list in
        // createQuery, so a column added or moved there must shift every later index below.
        stmt.bindLong(1, value.getId());
        // Each nullable string goes through bindNull, because the Android bindString rejects a
        // null argument. A null getter therefore stores SQL NULL rather than failing.
        if (value.getBranchCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranchCode());
        }
        if (value.getBrandSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandSubject());
        }
        // productType is a primitive int, so it is bound directly with no null check.
        stmt.bindLong(4, value.getProductType());
        if (value.getDeviceMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceMode());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getBlueToothName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlueToothName());
        }
        if (value.getMaterialNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialNo());
        }
        if (value.getSnLength() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSnLength());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark());
        }
        // SQLite has no boolean type, so each flag is stored as an integer. For example,
        // realTimeLogoFlag true binds 1 at index 11 and false binds 0. The query maps it back as
        // nonzero meaning true.
        final int _tmp = value.getRealTimeLogoFlag() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getRealTimeLogoUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRealTimeLogoUrl());
        }
        final int _tmp_1 = value.getMyPageHelpFlag() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getMyPageHelpUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMyPageHelpUrl());
        }
        final int _tmp_2 = value.getVisitWebsiteFlag() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getWebsiteUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebsiteUrl());
        }
        final int _tmp_3 = value.getMemberCenterFlag() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        if (value.getAfterSaleEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAfterSaleEmail());
        }
        // The timestamps are stored as the strings they hold, with no parsing or conversion.
        if (value.getCreateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdateTime());
        }
        // isDeleted is only a stored column. Insert writes the row whatever its value, and the
        // branch-code query does not filter on it.
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
      }
    };
  }

  /**
   * Uses the Kotlin suspend calling convention. The Continuation receives the Long row id, and the
   * returned Object is either that result or the suspension marker.
   */
  @Override
  public Object insert(final DevicePersonalConfig entity,
      final Continuation<? super Long> continuation) {
    // The true argument marks the work as transactional, so Room runs the Callable off the
    // caller's thread on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction and endTransaction make the insert atomic. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDevicePersonalConfig.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that emits the first row whose branchCode matches, or null when none does, and
   * emits again after each change to the table.
   */
  @Override
  public Flow<DevicePersonalConfig> getPersonalConfigByBranchCode(final String branchCode) {
    // The match uses SQL `=`. A null branchCode is bound as NULL, and `branchCode = NULL` is never
    // true, so a null argument always makes the Flow emit null.
    final String _sql = "SELECT * FROM device_personal_config WHERE branchCode = ?";
    // The statement is taken from Room's pool with one argument slot and bound here only once. The
    // same bound statement is reused on every rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (branchCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchCode);
    }
    // false means the query is not run in a transaction. The table array names what is observed:
    // any write to device_personal_config, including insert above, makes Room rerun the Callable
    // and emit a fresh result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_personal_config"}, new Callable<DevicePersonalConfig>() {
      @Override
      public DevicePersonalConfig call() throws Exception {
        // A new cursor is opened on each run of the Callable, and it is always closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter. A column missing from the result makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfBrandSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "brandSubject");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfMaterialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "materialNo");
          final int _cursorIndexOfSnLength = CursorUtil.getColumnIndexOrThrow(_cursor, "snLength");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRealTimeLogoFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "realTimeLogoFlag");
          final int _cursorIndexOfRealTimeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realTimeLogoUrl");
          final int _cursorIndexOfMyPageHelpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "myPageHelpFlag");
          final int _cursorIndexOfMyPageHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "myPageHelpUrl");
          final int _cursorIndexOfVisitWebsiteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitWebsiteFlag");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfMemberCenterFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCenterFlag");
          final int _cursorIndexOfAfterSaleEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "afterSaleEmail");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final DevicePersonalConfig _result;
          // Only the first row is read. The query has no ORDER BY, so when several rows share a
          // branchCode, SQLite's row order decides which one is returned. An empty result gives
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBranchCode;
            // isNull is checked first so that SQL NULL stays a Java null on the entity.
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpBrandSubject;
            if (_cursor.isNull(_cursorIndexOfBrandSubject)) {
              _tmpBrandSubject = null;
            } else {
              _tmpBrandSubject = _cursor.getString(_cursorIndexOfBrandSubject);
            }
            final int _tmpProductType;
            _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
            final String _tmpDeviceMode;
            if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
              _tmpDeviceMode = null;
            } else {
              _tmpDeviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpMaterialNo;
            if (_cursor.isNull(_cursorIndexOfMaterialNo)) {
              _tmpMaterialNo = null;
            } else {
              _tmpMaterialNo = _cursor.getString(_cursorIndexOfMaterialNo);
            }
            final String _tmpSnLength;
            if (_cursor.isNull(_cursorIndexOfSnLength)) {
              _tmpSnLength = null;
            } else {
              _tmpSnLength = _cursor.getString(_cursorIndexOfSnLength);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpRealTimeLogoFlag;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRealTimeLogoFlag);
            // For example, stored 1 gives true, 0 gives false, and any other nonzero value, such
            // as 2, also gives true.
            _tmpRealTimeLogoFlag = _tmp != 0;
            final String _tmpRealTimeLogoUrl;
            if (_cursor.isNull(_cursorIndexOfRealTimeLogoUrl)) {
              _tmpRealTimeLogoUrl = null;
            } else {
              _tmpRealTimeLogoUrl = _cursor.getString(_cursorIndexOfRealTimeLogoUrl);
            }
            final boolean _tmpMyPageHelpFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMyPageHelpFlag);
            _tmpMyPageHelpFlag = _tmp_1 != 0;
            final String _tmpMyPageHelpUrl;
            if (_cursor.isNull(_cursorIndexOfMyPageHelpUrl)) {
              _tmpMyPageHelpUrl = null;
            } else {
              _tmpMyPageHelpUrl = _cursor.getString(_cursorIndexOfMyPageHelpUrl);
            }
            final boolean _tmpVisitWebsiteFlag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisitWebsiteFlag);
            _tmpVisitWebsiteFlag = _tmp_2 != 0;
            final String _tmpWebsiteUrl;
            if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
              _tmpWebsiteUrl = null;
            } else {
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            }
            final boolean _tmpMemberCenterFlag;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMemberCenterFlag);
            _tmpMemberCenterFlag = _tmp_3 != 0;
            final String _tmpAfterSaleEmail;
            if (_cursor.isNull(_cursorIndexOfAfterSaleEmail)) {
              _tmpAfterSaleEmail = null;
            } else {
              _tmpAfterSaleEmail = _cursor.getString(_cursorIndexOfAfterSaleEmail);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            // The arguments must follow the entity constructor's parameter order exactly. This is
            // the same field order used by bind above.
            _result = new DevicePersonalConfig(_tmpId,_tmpBranchCode,_tmpBrandSubject,_tmpProductType,_tmpDeviceMode,_tmpDeviceName,_tmpBlueToothName,_tmpMaterialNo,_tmpSnLength,_tmpRemark,_tmpRealTimeLogoFlag,_tmpRealTimeLogoUrl,_tmpMyPageHelpFlag,_tmpMyPageHelpUrl,_tmpVisitWebsiteFlag,_tmpWebsiteUrl,_tmpMemberCenterFlag,_tmpAfterSaleEmail,_tmpCreateTime,_tmpUpdateTime,_tmpIsDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so each rerun of the Flow opens a cursor and releases
          // it.
          _cursor.close();
        }
      }

      // The bound statement must survive every rerun of the Flow, so it cannot be released after
      // one query. Instead, it goes back to the RoomSQLiteQuery pool when the Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to an int, a boolean or a String, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
