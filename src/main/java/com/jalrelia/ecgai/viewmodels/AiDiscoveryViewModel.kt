/*
 * Declares a view model with no members, inheriting all behavior from BaseViewModel.
 */
package com.jalrelia.ecgai.viewmodels

import com.jalrelia.ecgai.mvvm.BaseViewModel

class AiDiscoveryViewModel : BaseViewModel()
