/*
 * Declares Koin modules that register app-wide singletons: a Room database, repositories sharing
 * one Retrofit instance, a health data manager and a datastore helper, all grouped in appModule
 * for startup.
 */
package com.evvelor.jalrelia.application

import android.content.Context
import com.evvelor.baselib.net.remote.RetrofitManager
import com.evvelor.baselib.repository.LoginRepository
import com.evvelor.baselib.repository.NodeRepository
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.fit.google.HealthConnectManager
import com.evvelor.common.util.datastore.DataStoreUtils
import com.jalrelia.db.room.AppDB
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val dbModule = module {
    single {
        AppDB.getInstance(androidApplication() as Context)
    }
}

val repositoryModule = module {

    single {
        // Gets the AppDB singleton by type, so dbModule must be loaded alongside this module or
        // resolving Repository fails.
        Repository(
            androidApplication() as Context,
            RetrofitManager.retrofit,
            get(AppDB::class)
        )
    }
    
    single {
        LoginRepository(
            RetrofitManager.retrofit
        )
    }
    
    single { NodeRepository(RetrofitManager.retrofit) }

    single { HealthConnectManager(androidApplication()) }
}

val toolModule = module {
    single { DataStoreUtils.getInstance(androidApplication()) }
}

/**
 * List order does not matter here, since Koin resolves these single definitions lazily on first
 * request.
 */
val appModule = listOf(
    dbModule, repositoryModule, toolModule
)
