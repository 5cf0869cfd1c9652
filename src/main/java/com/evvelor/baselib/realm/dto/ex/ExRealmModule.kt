/*
 * Groups the device, ECG and CkPod record classes into one Realm schema module.
 */
package com.evvelor.baselib.realm.dto.ex

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [RealmEcgItem::class
            , RealmEcgDetail::class
            , RealmDevice::class
            ,CkPodDeviceRecord::class
            ,CkPodAppRecord::class]
)
class ExRealmModule {
}
