/*
 * Turns live ECG packets from the repository into per-lead display state for a landscape
 * dashboard. A collector started in init sends Lepod real-time packets to parseLepodRtData and ER3
 * packets to parseEr3RtData. parseLepodRtData publishes the lead type, rebuilds the full list of
 * LeadItem rows and raises or clears the lead-off dialog flag. The UI picks the highlighted lead
 * through setCurrentLead. That choice is only read when the next Lepod packet rebuilds the list,
 * so the selection and the lead-off marks change together, one packet at a time.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.jalrelia.dashboard.fragment.Er3DashboardLandActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Each public property is a read-only view over a private mutable holder. StateFlow carries the
 * lead type and the dialog flag, and LiveData carries the row list and the selected lead. All four
 * holders are written only inside this class.
 */
class Er3LandViewModel : BaseViewModel() {

    /**
     * Lead configuration from the last Lepod packet. It stays -1 until the first packet arrives,
     * so observers can tell "no data yet" apart from the types 0 to 3 that the parser builds rows
     * for.
     */
    private val _leadType = MutableStateFlow(-1)
    val leadType: StateFlow<Int> = _leadType

    /**
     * Latch for the dialog. It turns false once the dialog has been raised in the current lead-off
     * episode, and turns true again only when a packet shows the watched electrodes attached.
     */
    private var leadFlag = true

    /**
     * True from the first packet of a lead-off episode until the first packet with the watched
     * electrodes attached. For types 0 to 2 those electrodes are RA and RL; for type 3 they are
     * RA, RL and LL.
     */
    private val _leadOffDialog = MutableStateFlow(false)
    val leadOffDialog: StateFlow<Boolean> = _leadOffDialog

    private val _leadData = MutableLiveData<List<Er3DashboardLandActivity.LeadItem>>()
    val leadData: LiveData<List<Er3DashboardLandActivity.LeadItem>> = _leadData

    /**
     * The value is null until setCurrentLead is first called, and until then no row is marked
     * selected.
     */
    private val _currentLead = MutableLiveData<Er3Lead>()
    val currentLead: LiveData<Er3Lead> = _currentLead

    init {
        // viewModelScope dispatches on the main thread, which the setValue calls in the parsers
        // need. The collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.er3RtFlow.collectLatest {
                // A null event, null data or any other payload type matches no branch, so that
                // packet changes no state.
                when (val data = it?.data) {
                    is Er3BleResponse.RtData -> parseEr3RtData(data)
                    is LepodBleResponse.RtData -> parseLepodRtData(data)
                }
            }
        }
    }

    /**
     * Only records the choice and does not rebuild leadData, so the highlighted row changes on the
     * next Lepod packet. It uses setValue, so it must be called on the main thread.
     */
    fun setCurrentLead(lead: Er3Lead) {
        _currentLead.value = lead
    }

    private fun parseLepodRtData(rtData: LepodBleResponse.RtData) {
        val parameter = rtData.param
        LogUtils.d("Lepod hr -> " + parameter.hr)
        // Published before the rows are built, even for types that produce no rows.
        _leadType.value = parameter.leadType

        // A fresh list is made for every packet, so observers receive a new instance each time.
        val data = mutableListOf<Er3DashboardLandActivity.LeadItem>()
        // Row sets by type: 0 gives 12 rows (limb, augmented, V1 to V6); 1 gives 8 (limb,
        // augmented, V1, V5); 2 gives 7 (limb, augmented, V1); 3 gives only II. Any other value
        // posts an empty list.
        when (parameter.leadType) {
            0 -> {
                // isSelected is read from _currentLead while the list is built, so at most one row
                // is selected.
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.I,
                        isSelected = _currentLead.value == Er3Lead.I,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.II,
                        isSelected = _currentLead.value == Er3Lead.II,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLL),
                    ),
                )
                // III and the three augmented rows below share the same four-limb-electrode
                // condition.
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.III,
                        isSelected = _currentLead.value == Er3Lead.III,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVR,
                        isSelected = _currentLead.value == Er3Lead.aVR,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVL,
                        isSelected = _currentLead.value == Er3Lead.aVL,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVF,
                        isSelected = _currentLead.value == Er3Lead.aVF,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                // From here on, each chest row adds its own V electrode to the four limb
                // electrodes. A single detached chest electrode therefore flags only its own row.
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V1,
                        isSelected = _currentLead.value == Er3Lead.V1,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV1)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V2,
                        isSelected = _currentLead.value == Er3Lead.V2,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV2)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V3,
                        isSelected = _currentLead.value == Er3Lead.V3,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV3)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V4,
                        isSelected = _currentLead.value == Er3Lead.V4,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV4)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V5,
                        isSelected = _currentLead.value == Er3Lead.V5,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV5)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V6,
                        isSelected = _currentLead.value == Er3Lead.V6,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV6)
                    ),
                )
                // Only RA or RL raise the dialog here. LA, LL or chest electrodes being off only
                // mark rows.
                if (parameter.isLeadOffRA || parameter.isLeadOffRL) {
                    // Trace for three packets (RA off, RA off, then all attached): the first sets
                    // the latch false and the dialog true, the second writes nothing, and the
                    // third resets the latch and clears the dialog.
                    if (leadFlag) {
                        leadFlag = false
                        _leadOffDialog.value = true
                    }
                } else {
                    // This runs on every attached packet. StateFlow ignores an equal value, so
                    // repeated false writes do not emit again.
                    leadFlag = true
                    _leadOffDialog.value = false
                }
            }
            // Same limb and augmented rows as type 0, but V1 and V5 are the only chest leads.
            1 -> {
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.I,
                        isSelected = _currentLead.value == Er3Lead.I,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.II,
                        isSelected = _currentLead.value == Er3Lead.II,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLL),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.III,
                        isSelected = _currentLead.value == Er3Lead.III,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVR,
                        isSelected = _currentLead.value == Er3Lead.aVR,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVL,
                        isSelected = _currentLead.value == Er3Lead.aVL,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVF,
                        isSelected = _currentLead.value == Er3Lead.aVF,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V1,
                        isSelected = _currentLead.value == Er3Lead.V1,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV1)
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V5,
                        isSelected = _currentLead.value == Er3Lead.V5,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV5)
                    ),
                )
                if (parameter.isLeadOffRA || parameter.isLeadOffRL) {
                    if (leadFlag) {
                        leadFlag = false
                        _leadOffDialog.value = true
                    }
                } else {
                    leadFlag = true
                    _leadOffDialog.value = false
                }
            }

            // Limb and augmented rows plus V1 only.
            2 -> {
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.I,
                        isSelected = _currentLead.value == Er3Lead.I,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.II,
                        isSelected = _currentLead.value == Er3Lead.II,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLL),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.III,
                        isSelected = _currentLead.value == Er3Lead.III,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVR,
                        isSelected = _currentLead.value == Er3Lead.aVR,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVL,
                        isSelected = _currentLead.value == Er3Lead.aVL,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.aVF,
                        isSelected = _currentLead.value == Er3Lead.aVF,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL),
                    ),
                )
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.V1,
                        isSelected = _currentLead.value == Er3Lead.V1,
                        leadOff = (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLA || parameter.isLeadOffLL || parameter.isLeadOffV1)
                    ),
                )
                if (parameter.isLeadOffRA || parameter.isLeadOffRL) {
                    if (leadFlag) {
                        leadFlag = false
                        _leadOffDialog.value = true
                    }
                } else {
                    leadFlag = true
                    _leadOffDialog.value = false
                }
            }

            // Single-lead configuration: only lead II is built.
            3 -> {
                data.add(
                    Er3DashboardLandActivity.LeadItem(
                        Er3Lead.II,
                        isSelected = _currentLead.value == Er3Lead.II,
                        leadOff = parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLL,
                    ),
                )
                // LL also raises the dialog here, matching the electrodes that lead II depends on.
                if (parameter.isLeadOffRA || parameter.isLeadOffRL || parameter.isLeadOffLL) {
                    if (leadFlag) {
                        leadFlag = false
                        _leadOffDialog.value = true
                    }
                } else {
                    leadFlag = true
                    _leadOffDialog.value = false
                }
            }
        }
        // Set once after the branch, so observers get the complete list for the packet in one
        // update.
        _leadData.value = data
    }

    private fun parseEr3RtData(rtData: Er3BleResponse.RtData) {

    }
}
