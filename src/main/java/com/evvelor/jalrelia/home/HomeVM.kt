/*
 * Picks the home view model class for the current device and model code, and registers it through
 * injectShareViewModel under the fixed tag "tag_home_view_model". The branches use BleControl
 * predicates and are tested top to bottom, so the first match wins and the order decides the
 * result for any model that more than one predicate accepts. Both a null device and an unmatched
 * model end at DefaultMainViewModel.
 */
package com.evvelor.jalrelia.home

import androidx.activity.ComponentActivity
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.home.viewmodel.A606MainViewModel
import com.evvelor.jalrelia.home.viewmodel.AojHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.B02MainViewModel
import com.evvelor.jalrelia.home.viewmodel.BabySleepClipMainViewModel
import com.evvelor.jalrelia.home.viewmodel.BaseSpo2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.BiolandBGMHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.Bp3CMainViewModel
import com.evvelor.jalrelia.home.viewmodel.BpmBleMainViewModel
import com.evvelor.jalrelia.home.viewmodel.CkLiteMainViewModel
import com.evvelor.jalrelia.home.viewmodel.CkPodMainViewModel
import com.evvelor.jalrelia.home.viewmodel.CkProMainViewModel
import com.evvelor.jalrelia.home.viewmodel.DefaultMainViewModel
import com.evvelor.jalrelia.home.viewmodel.DuoekMainViewModel
import com.evvelor.jalrelia.home.viewmodel.Er1MainViewModel
import com.evvelor.jalrelia.home.viewmodel.Er3MainViewModel
import com.evvelor.jalrelia.home.viewmodel.ExAiActivityViewModel
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.FdMainViewModel
import com.evvelor.jalrelia.home.viewmodel.LPM311HomeViewModel
import com.evvelor.jalrelia.home.viewmodel.LemMainViewModel
import com.evvelor.jalrelia.home.viewmodel.O2MainViewModel
import com.evvelor.jalrelia.home.viewmodel.OxyIIMainViewModel
import com.evvelor.jalrelia.home.viewmodel.PC100MainViewModel
import com.evvelor.jalrelia.home.viewmodel.Pc300HomeViewModel
import com.evvelor.jalrelia.home.viewmodel.Pc80HomeViewModel
import com.evvelor.jalrelia.home.viewmodel.PoctorM3120HomeViewModel
import com.evvelor.jalrelia.home.viewmodel.RemoteMainViewModel
import com.evvelor.jalrelia.home.viewmodel.T31MainViewModel
import com.evvelor.jalrelia.home.viewmodel.VentilatorMainViewModel
import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.jalrelia.db.room.DeviceInfo

/**
 * Trace: a non-null device with a deviceType other than 7 that is not remote, and whose model
 * fails every predicate up to isEr1 but passes isEr1, gets Er1MainViewModel.
 */
fun ComponentActivity.initHomeViewModel(device: DeviceInfo?, model: Int) {
    injectShareViewModel(
        with(BleControl) {
            when {
                // Handling null first lets every later branch read device without a null check.
                device == null ->
                    DefaultMainViewModel::class.java
                // This is tested before the remote check, so a type-7 device gets B02MainViewModel
                // even if it is remote.
                device.deviceType == 7 ->
                    B02MainViewModel::class.java
                // A remote device stops here whatever its model is, so the model predicates below
                // apply only to local devices.
                device.isRemoteDevice() ->
                    RemoteMainViewModel::class.java
                // The remote test repeats a case already decided, because a remote device has
                // matched above by this point.
                !device.isRemoteDevice() && isO2(model) ->
                    O2MainViewModel::class.java
                !device.isRemoteDevice() && isOxyII(model) ->
                    OxyIIMainViewModel::class.java
                // Finger oximeters and the PF10II below share BaseSpo2MainViewModel.
                !device.isRemoteDevice() && isFingerOxyBlood(model) ->
                    BaseSpo2MainViewModel::class.java
                // PF10II
                isPF10II(model) ->
                    BaseSpo2MainViewModel::class.java
                // Bp2
                isBp2(model) || isBp3(model) ->
                    Bp2MainViewModel::class.java
                // If a model passed both isBp3 and isBp3C, the Bp2 branch above would take it.
                isBp3C(model) ->
                    Bp3CMainViewModel::class.java
                isIxneDex(model) ->
                    ExAiActivityViewModel::class.java
                // ER2
                isEr2(model) ->
                    DuoekMainViewModel::class.java
                isEr1(model) ->
                    Er1MainViewModel::class.java
                // pc80b
                isPc80B(model) ->
                    Pc80HomeViewModel::class.java
                isCkPod(model) ->
                    CkPodMainViewModel::class.java
                // pc100
                isPC100(model) ->
                    PC100MainViewModel::class.java
                isBpm(model) ->
                    BpmBleMainViewModel::class.java
                isAoj20a(model) ->
                    AojHomeViewModel::class.java
                isBabyTone(model) -> FdMainViewModel::class.java
                isLem(model) -> LemMainViewModel::class.java
                isWlBodyFat(model) ->
                    WlFatHomeViewModel::class.java
                isF1Fat(model) -> F1FatHomeViewModel::class.java
                isLPM311(model) -> LPM311HomeViewModel::class.java
                isPoctorM3102(model) -> PoctorM3120HomeViewModel::class.java
                isBiolandBGM(model) -> BiolandBGMHomeViewModel::class.java
                isA606(model) -> A606MainViewModel::class.java
                // Pc300 and Pc200 share one view model, as M12 and LepodPro do below with
                // Er3MainViewModel.
                isPc300(model) || isPc200(model) -> Pc300HomeViewModel::class.java
                isCheckmePro(model) ->
                    CkProMainViewModel::class.java
                isCheckmeLite(model) ->
                    CkLiteMainViewModel::class.java
                isM12(model) || isLepodPro(model) ->
                    Er3MainViewModel::class.java
                isBabySleepClip(model) -> BabySleepClipMainViewModel::class.java
                isVentilator(model) -> VentilatorMainViewModel::class.java
                isT31(model) -> T31MainViewModel::class.java
                else ->
                    DefaultMainViewModel::class.java
            }
        },
        "tag_home_view_model"
    )
}

/** The same, with the activity passed first (as the settings screens write it). */
@JvmName("initHomeViewModelOf")
fun initHomeViewModel(activity: ComponentActivity, device: DeviceInfo?, model: Int) = activity.initHomeViewModel(device, model)
