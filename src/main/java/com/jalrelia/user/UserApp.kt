/*
 * Module application that, when its module app is initialised, registers this module's two view
 * models with Koin. initModuleData does nothing.
 */
package com.jalrelia.user

import android.app.Application
import com.evvelor.baselib.BaseApplication
import com.jalrelia.user.mine.ui.viewModel.UserInformationViewModel
import com.jalrelia.user.mine.ui.viewModel.UserListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class UserApp : BaseApplication() {

    override fun initModuleApp(application: Application) {
        loadKoinModules(
            module {
                // Each viewModel definition builds a new instance and injects nothing.
                viewModel { UserListViewModel() }
                viewModel { UserInformationViewModel() }
            }
        )
    }

    override fun initModuleData(application: Application) {
    }
}
