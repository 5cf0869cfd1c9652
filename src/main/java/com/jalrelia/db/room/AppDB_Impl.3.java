package com.jalrelia.db.room;

import com.jalrelia.db.room.config.BabyPatchDao;
import com.jalrelia.db.room.config.BabyPatchDao_Impl;
import com.jalrelia.db.room.config.BabySleepClipDao;
import com.jalrelia.db.room.config.BabySleepClipDao_Impl;
import com.jalrelia.db.room.config.BabyToneConfigDao;
import com.jalrelia.db.room.config.BabyToneConfigDao_Impl;
import com.jalrelia.db.room.config.BloodConfigDao;
import com.jalrelia.db.room.config.BloodConfigDao_Impl;
import com.jalrelia.db.room.config.BpConfigDao;
import com.jalrelia.db.room.config.BpConfigDao_Impl;
import com.jalrelia.db.room.config.DevicePersonalConfigDao;
import com.jalrelia.db.room.config.DevicePersonalConfigDao_Impl;
import com.jalrelia.db.room.config.Er3Dao;
import com.jalrelia.db.room.config.Er3Dao_Impl;
import com.jalrelia.db.room.config.M1ConfigDao;
import com.jalrelia.db.room.config.M1ConfigDao_Impl;
import com.jalrelia.db.room.config.OxyConfigDao;
import com.jalrelia.db.room.config.OxyConfigDao_Impl;
import com.jalrelia.db.room.config.IxnedexConfigDao;
import com.jalrelia.db.room.config.IxnedexConfigDao_Impl;

/**
 * Lazily created, double-checked accessors that return each DAO implementation.
 */
public final class AppDB_Impl extends AppDB {
  /**
   * Every DAO field is volatile because the accessors read it outside any lock. Without volatile,
   * a thread could see a non-null reference before the object's constructor had finished, and use
   * a half-built DAO. Each field starts null, is set at most once per database instance, and is
   * never cleared here.
   */
  private volatile BpConfigDao _bpConfigDao;

  private volatile OxyConfigDao _oxyConfigDao;

  private volatile BabyToneConfigDao _babyToneConfigDao;

  private volatile IxnedexConfigDao _ixnedexConfigDao;

  private volatile M1ConfigDao _m1ConfigDao;

  private volatile BabyToneDataDao _babyToneDataDao;

  private volatile BloodOxyDataDao _bloodOxyDataDao;

  private volatile TempDataDao _tempDataDao;

  private volatile EcgDataDao _ecgDataDao;

  private volatile UserDataDao _userDataDao;

  private volatile BodyFatDataDao _bodyFatDataDao;

  private volatile BpDataDao _bpDataDao;

  private volatile HrDataDao _hrDataDao;

  private volatile DevicePersonalConfigDao _devicePersonalConfigDao;

  private volatile BloodSugarDataDao _bloodSugarDataDao;

  private volatile BloodLipidsDataDao _bloodLipidsDataDao;

  private volatile BloodConfigDao _bloodConfigDao;

  private volatile Er3Dao _er3Dao;

  private volatile SubDeviceInfoDao _subDeviceInfoDao;

  private volatile SleepDataDao _sleepDataDao;

  private volatile TaskDataDao _taskDataDao;

  private volatile TaskTypeDao _taskTypeDao;

  private volatile ReportDataDao _reportDataDao;

  private volatile BabyPatchDao _babyPatchDao;

  private volatile EcgEventDataDao _ecgEventDataDao;

  private volatile SleepTagDao _sleepTagDao;

  private volatile EcgReportDataDao _ecgReportDataDao;

  private volatile BabySleepClipDao _babySleepClipDao;

  private volatile BbClipDataDao _bbClipDataDao;

  private volatile VentilatorStatisticsDataDao _ventilatorStatisticsDataDao;

  @Override
  public BpConfigDao bpConfigDao() {
    // This is the fast path. Once the DAO exists, callers return it without taking the monitor.
    // The read goes through the volatile field, so the object it returns is fully constructed.
    if (_bpConfigDao != null) {
      return _bpConfigDao;
    } else {
      // All accessors lock the same monitor, this database instance. The first creation of any DAO
      // therefore waits for the first creation of any other DAO, and for any other code that
      // synchronizes on this instance. Later calls take the fast path and never lock.
      synchronized(this) {
        // The second null check is needed because two threads can both pass the outer check before
        // either takes the lock. Without it, the second thread would replace the first thread's
        // DAO, and callers would end up with different instances.
        if(_bpConfigDao == null) {
          // The DAO receives this database as its constructor argument, so it is tied to this
          // instance. Two separate database instances each get their own DAO.
          _bpConfigDao = new BpConfigDao_Impl(this);
        }
        // The field is read again under the lock, so it returns whichever instance the first
        // thread to get the lock created.
        return _bpConfigDao;
      }
    }
  }

  /**
   * This accessor and the ones after it follow the same rule as bpConfigDao(). There is one
   * instance per database, created on first use, and the creation step is checked both outside and
   * inside the shared lock.
   */
  @Override
  public OxyConfigDao oxyConfigDao() {
    if (_oxyConfigDao != null) {
      return _oxyConfigDao;
    } else {
      synchronized(this) {
        if(_oxyConfigDao == null) {
          _oxyConfigDao = new OxyConfigDao_Impl(this);
        }
        return _oxyConfigDao;
      }
    }
  }

  @Override
  public BabyToneConfigDao babyToneConfigDao() {
    if (_babyToneConfigDao != null) {
      return _babyToneConfigDao;
    } else {
      synchronized(this) {
        if(_babyToneConfigDao == null) {
          _babyToneConfigDao = new BabyToneConfigDao_Impl(this);
        }
        return _babyToneConfigDao;
      }
    }
  }

  @Override
  public IxnedexConfigDao ixnedexConfigDao() {
    if (_ixnedexConfigDao != null) {
      return _ixnedexConfigDao;
    } else {
      synchronized(this) {
        if(_ixnedexConfigDao == null) {
          _ixnedexConfigDao = new IxnedexConfigDao_Impl(this);
        }
        return _ixnedexConfigDao;
      }
    }
  }

  @Override
  public M1ConfigDao m1ConfigDao() {
    if (_m1ConfigDao != null) {
      return _m1ConfigDao;
    } else {
      synchronized(this) {
        if(_m1ConfigDao == null) {
          _m1ConfigDao = new M1ConfigDao_Impl(this);
        }
        return _m1ConfigDao;
      }
    }
  }

  @Override
  public BloodOxyDataDao bloodOxyDataDao() {
    if (_bloodOxyDataDao != null) {
      return _bloodOxyDataDao;
    } else {
      synchronized(this) {
        if(_bloodOxyDataDao == null) {
          _bloodOxyDataDao = new BloodOxyDataDao_Impl(this);
        }
        return _bloodOxyDataDao;
      }
    }
  }

  @Override
  public BabyToneDataDao babyToneDataDao() {
    if (_babyToneDataDao != null) {
      return _babyToneDataDao;
    } else {
      synchronized(this) {
        if(_babyToneDataDao == null) {
          _babyToneDataDao = new BabyToneDataDao_Impl(this);
        }
        return _babyToneDataDao;
      }
    }
  }

  @Override
  public TempDataDao tempDataDao() {
    if (_tempDataDao != null) {
      return _tempDataDao;
    } else {
      synchronized(this) {
        if(_tempDataDao == null) {
          _tempDataDao = new TempDataDao_Impl(this);
        }
        return _tempDataDao;
      }
    }
  }

  @Override
  public EcgDataDao ecgDataDao() {
    if (_ecgDataDao != null) {
      return _ecgDataDao;
    } else {
      synchronized(this) {
        if(_ecgDataDao == null) {
          _ecgDataDao = new EcgDataDao_Impl(this);
        }
        return _ecgDataDao;
      }
    }
  }

  @Override
  public UserDataDao userDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  @Override
  public BodyFatDataDao bodyFatDataDao() {
    if (_bodyFatDataDao != null) {
      return _bodyFatDataDao;
    } else {
      synchronized(this) {
        if(_bodyFatDataDao == null) {
          _bodyFatDataDao = new BodyFatDataDao_Impl(this);
        }
        return _bodyFatDataDao;
      }
    }
  }

  @Override
  public BpDataDao bpDataDao() {
    if (_bpDataDao != null) {
      return _bpDataDao;
    } else {
      synchronized(this) {
        if(_bpDataDao == null) {
          _bpDataDao = new BpDataDao_Impl(this);
        }
        return _bpDataDao;
      }
    }
  }

  @Override
  public HrDataDao hrDataDao() {
    if (_hrDataDao != null) {
      return _hrDataDao;
    } else {
      synchronized(this) {
        if(_hrDataDao == null) {
          _hrDataDao = new HrDataDao_Impl(this);
        }
        return _hrDataDao;
      }
    }
  }

  /**
   * The method name devicePerConfigDao differs from the type it returns, DevicePersonalConfigDao.
   * Callers reach this DAO only through the name declared here.
   */
  @Override
  public DevicePersonalConfigDao devicePerConfigDao() {
    if (_devicePersonalConfigDao != null) {
      return _devicePersonalConfigDao;
    } else {
      synchronized(this) {
        if(_devicePersonalConfigDao == null) {
          _devicePersonalConfigDao = new DevicePersonalConfigDao_Impl(this);
        }
        return _devicePersonalConfigDao;
      }
    }
  }

  @Override
  public BloodSugarDataDao bloodSugarDataDao() {
    if (_bloodSugarDataDao != null) {
      return _bloodSugarDataDao;
    } else {
      synchronized(this) {
        if(_bloodSugarDataDao == null) {
          _bloodSugarDataDao = new BloodSugarDataDao_Impl(this);
        }
        return _bloodSugarDataDao;
      }
    }
  }

  @Override
  public BloodLipidsDataDao bloodLipidsDataDao() {
    if (_bloodLipidsDataDao != null) {
      return _bloodLipidsDataDao;
    } else {
      synchronized(this) {
        if(_bloodLipidsDataDao == null) {
          _bloodLipidsDataDao = new BloodLipidsDataDao_Impl(this);
        }
        return _bloodLipidsDataDao;
      }
    }
  }

  @Override
  public BloodConfigDao bloodConfigDao() {
    if (_bloodConfigDao != null) {
      return _bloodConfigDao;
    } else {
      synchronized(this) {
        if(_bloodConfigDao == null) {
          _bloodConfigDao = new BloodConfigDao_Impl(this);
        }
        return _bloodConfigDao;
      }
    }
  }

  @Override
  public Er3Dao er3Dao() {
    if (_er3Dao != null) {
      return _er3Dao;
    } else {
      synchronized(this) {
        if(_er3Dao == null) {
          _er3Dao = new Er3Dao_Impl(this);
        }
        return _er3Dao;
      }
    }
  }

  /**
   * The accessor is called subDeviceDao, but it creates and caches a SubDeviceInfoDao in
   * _subDeviceInfoDao.
   */
  @Override
  public SubDeviceInfoDao subDeviceDao() {
    if (_subDeviceInfoDao != null) {
      return _subDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_subDeviceInfoDao == null) {
          _subDeviceInfoDao = new SubDeviceInfoDao_Impl(this);
        }
        return _subDeviceInfoDao;
      }
    }
  }

  @Override
  public SleepDataDao sleepDataDao() {
    if (_sleepDataDao != null) {
      return _sleepDataDao;
    } else {
      synchronized(this) {
        if(_sleepDataDao == null) {
          _sleepDataDao = new SleepDataDao_Impl(this);
        }
        return _sleepDataDao;
      }
    }
  }

  @Override
  public TaskDataDao taskDataDao() {
    if (_taskDataDao != null) {
      return _taskDataDao;
    } else {
      synchronized(this) {
        if(_taskDataDao == null) {
          _taskDataDao = new TaskDataDao_Impl(this);
        }
        return _taskDataDao;
      }
    }
  }

  @Override
  public TaskTypeDao taskTypeDao() {
    if (_taskTypeDao != null) {
      return _taskTypeDao;
    } else {
      synchronized(this) {
        if(_taskTypeDao == null) {
          _taskTypeDao = new TaskTypeDao_Impl(this);
        }
        return _taskTypeDao;
      }
    }
  }

  @Override
  public ReportDataDao reportDataDao() {
    if (_reportDataDao != null) {
      return _reportDataDao;
    } else {
      synchronized(this) {
        if(_reportDataDao == null) {
          _reportDataDao = new ReportDataDao_Impl(this);
        }
        return _reportDataDao;
      }
    }
  }

  /**
   * The name babyPatchConfigDao comes with a BabyPatchDao implementation held in _babyPatchDao.
   */
  @Override
  public BabyPatchDao babyPatchConfigDao() {
    if (_babyPatchDao != null) {
      return _babyPatchDao;
    } else {
      synchronized(this) {
        if(_babyPatchDao == null) {
          _babyPatchDao = new BabyPatchDao_Impl(this);
        }
        return _babyPatchDao;
      }
    }
  }

  @Override
  public EcgEventDataDao ecgEventDataDao() {
    if (_ecgEventDataDao != null) {
      return _ecgEventDataDao;
    } else {
      synchronized(this) {
        if(_ecgEventDataDao == null) {
          _ecgEventDataDao = new EcgEventDataDao_Impl(this);
        }
        return _ecgEventDataDao;
      }
    }
  }

  @Override
  public SleepTagDao sleepTagDao() {
    if (_sleepTagDao != null) {
      return _sleepTagDao;
    } else {
      synchronized(this) {
        if(_sleepTagDao == null) {
          _sleepTagDao = new SleepTagDao_Impl(this);
        }
        return _sleepTagDao;
      }
    }
  }

  @Override
  public EcgReportDataDao ecgReportDataDao() {
    if (_ecgReportDataDao != null) {
      return _ecgReportDataDao;
    } else {
      synchronized(this) {
        if(_ecgReportDataDao == null) {
          _ecgReportDataDao = new EcgReportDataDao_Impl(this);
        }
        return _ecgReportDataDao;
      }
    }
  }

  /**
   * The name babySleepClipConfigDao returns the BabySleepClipDao stored in _babySleepClipDao. Keep
   * it separate from bbClipDataDao(), which caches a different DAO type.
   */
  @Override
  public BabySleepClipDao babySleepClipConfigDao() {
    if (_babySleepClipDao != null) {
      return _babySleepClipDao;
    } else {
      synchronized(this) {
        if(_babySleepClipDao == null) {
          _babySleepClipDao = new BabySleepClipDao_Impl(this);
        }
        return _babySleepClipDao;
      }
    }
  }

  @Override
  public BbClipDataDao bbClipDataDao() {
    if (_bbClipDataDao != null) {
      return _bbClipDataDao;
    } else {
      synchronized(this) {
        if(_bbClipDataDao == null) {
          _bbClipDataDao = new BbClipDataDao_Impl(this);
        }
        return _bbClipDataDao;
      }
    }
  }

  /**
   * The short name ventilatorDao maps to the VentilatorStatisticsDataDao cached in
   * _ventilatorStatisticsDataDao.
   */
  @Override
  public VentilatorStatisticsDataDao ventilatorDao() {
    if (_ventilatorStatisticsDataDao != null) {
      return _ventilatorStatisticsDataDao;
    } else {
      synchronized(this) {
        if(_ventilatorStatisticsDataDao == null) {
          _ventilatorStatisticsDataDao = new VentilatorStatisticsDataDao_Impl(this);
        }
        return _ventilatorStatisticsDataDao;
      }
    }
  }
}
