/*
 * Declares the Koin dependency-injection modules for the app: network, database DAOs,
 * repositories, view models and background work. Repositories and view models take their
 * constructor arguments from definitions in the other modules, which Koin resolves by type on
 * first use. parentModule gathers all five modules so they can be loaded together.
 */
package com.alrilio.android.leaguegenius.modules

import androidx.work.WorkManager

import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleGGIdResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultGGIdDao
import com.alrilio.android.leaguegenius.provider.data_access_object.ScoringStationsUpdateScoresDao
import com.alrilio.android.leaguegenius.provider.database.AppDatabase
import com.alrilio.android.leaguegenius.repository.ScoringStationsRepository
import com.alrilio.android.leaguegenius.repository.WLTRepository
import com.alrilio.android.leaguegenius.service.ResendWorker
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialRepository
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringStationsViewModel
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The main dependencies are spread out and imported here.
 */
val apiModule: Module =
    module {
        // single keeps one NetworkInstance per Koin container, fetched lazily on first request.
        single<NetworkInstance> { NetworkInstance.getNetworkInstance() }
    }
val daoModule =
    module {
        // Each DAO definition calls AppDatabase.getDatabase separately; androidContext() fails at
        // resolution unless Koin was started with an Android context.
        single<HoleByHoleResultDao> { AppDatabase.getDatabase(androidContext()).holeByHoleResultDao() }
        single<MatchResultDao> { AppDatabase.getDatabase(androidContext()).matchResultDao() }
        single<HoleByHoleGGIdResultDao> { AppDatabase.getDatabase(androidContext()).holeByHoleGGIdResultDao() }
        single<MatchResultGGIdDao> { AppDatabase.getDatabase(androidContext()).matchResultGGIdDao() }
        single<ScoringStationsUpdateScoresDao> { AppDatabase.getDatabase(androidContext()).scoringStationsUpdateScoresDao() }
    }
val repositoryModule =
    module {
        /**
         * The [WLTRepository]
         */
        single<WLTRepository> {
            // The five get() calls are matched to WLTRepository's constructor parameters by type,
            // so each parameter type needs exactly one registered definition.
            WLTRepository(get(), get(), get(), get(), get())
        }
        single<RulesOfficialRepository> { RulesOfficialRepository(get()) }
        // Both arguments come from other modules, so resolution fails unless those modules are
        // loaded into the same container.
        single<ScoringStationsRepository> { ScoringStationsRepository(get(), get()) }
    }
val viewModelModule =
    module {
        /**
         * The [WLTViewModel]
         */
        factory<WLTViewModel> { WLTViewModel(get()) }
        // Parameters are destructured by position, so callers must pass leagueId, leagueColor and
        // cookie in this order and with these types; a mismatch fails only when the view model
        // is created.
        factory<RulesOfficialViewModel> { (leagueId: String, leagueColor: Int, cookie: String) ->
            RulesOfficialViewModel(
                get(),
                leagueId,
                leagueColor,
                cookie
            )
        }
        // factory builds a new view model on every request, unlike the single definitions above,
        // which are shared.
        factory<ScoringStationsViewModel> { ScoringStationsViewModel(get(), get()) }
    }
val workManagerModule =
    module {

        // WorkManager is obtained from the Android context once and then reused.
        single<WorkManager> { WorkManager.getInstance(androidContext()) }
        // worker registers ResendWorker with Koin's worker factory, so its two get() arguments are
        // resolved when WorkManager creates the worker.
        worker { ResendWorker(get(), get()) }
    }
val parentModule =
    module {
        // Loading parentModule alone brings in all five modules.
        includes(apiModule, daoModule, repositoryModule, viewModelModule, workManagerModule)
    }
