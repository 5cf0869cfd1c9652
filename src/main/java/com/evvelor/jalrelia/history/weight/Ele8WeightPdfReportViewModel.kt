/*
 * View model with no members of its own; all its behaviour comes from BaseViewModel.
 */
package com.evvelor.jalrelia.history.weight

import com.evvelor.baselib.mvvm.BaseViewModel

class Ele8WeightPdfReportViewModel : BaseViewModel()
