/*
 * Builds every definition that the Koin modules included in parentModule declare, giving each one
 * the parameters its callers supply, and checks that none resolves to null. GlobalContext.get() is
 * read straight after TestBackend.start, so the test relies on that start having left Koin
 * running. A test WorkManager is initialised, and a throwaway worker factory captures the
 * WorkerParameters that WorkManager would pass. RulesOfficialRequiredData is seeded before
 * anything is built, and tearDown stops Koin and resets that data so later tests start empty.
 */
package com.alrilio.android.leaguegenius.modules

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.alrilio.android.leaguegenius.TestBackend
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData
import com.alrilio.android.leaguegenius.service.ResendWorker
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Koin graph the Application starts with parentModule: every definition it declares is built,
 * with the parameters its callers pass (RulesOfficialPopup's, WorkManager's worker parameters).
 */
@RunWith(RobolectricTestRunner::class)
class ParentModuleTest {

    @After
    fun tearDown() {
        // Koin refuses a second start while one is running, so the global context is stopped for
        // the next test.
        GlobalContext.stopKoin()
        RulesOfficialRequiredData.resetData()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDeclaredDefinitionIsBuilt() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val koin = GlobalContext.get()
        // the worker parameters WorkManager hands a worker factory
        var workerParameters: WorkerParameters? = null
        // The factory only records the parameters and returns null. build() calls createWorker
        // with the parameters it made, which is how workerParameters gets set; the worker it
        // builds is thrown away.
        TestListenableWorkerBuilder.from(app, ResendWorker::class.java).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? {
                workerParameters = p
                return null
            }
        }).build()

        // what the screens store before they open RulesOfficialPopup (DigitalScorecardsDescriptionActivity)
        RulesOfficialRequiredData.addFoursomeAndSelectPlayer(
            RulesOfficialFoursome("2001", "", "1", "", "1", 1, arrayListOf(RulesOfficialPlayer("1001", "Alice Adams")), 1, 18))
        RulesOfficialRequiredData.roundId = "201"

        // Collects the bean definitions of every included module. distinct() drops a definition
        // that is registered under several keys, so each one is built once.
        val definitions = parentModule.includedModules.flatMap { it.mappings.values }.map { it.beanDefinition }.distinct()
        val built = definitions.map { d ->
            val parameters = when (d.primaryType) {
                // Only these two types take parameters here; every other definition is built with
                // none.
                RulesOfficialViewModel::class -> parametersOf("1", 0xFF2E7D32.toInt(), "_golfleaguegenius_session=seed-session-102")
                // Uses the parameters captured above. The !! fails the test if build() never
                // reached the factory.
                ResendWorker::class -> parametersOf(workerParameters!!)
                else -> parametersOf()
            }
            // Resolves by primary type and qualifier, the same keys the definition was registered
            // under.
            val instance: Any? = koin.get(d.primaryType, d.qualifier) { parameters }
            assertNotNull(d.toString(), instance)
            instance!!::class
        }
        // 14 is the count of distinct definitions, so adding or removing one in any included
        // module changes it.
        assertEquals(14, built.size)
        assertTrue(built.toString(), built.contains(ResendWorker::class))
        // as Koin's worker factory would build it
        assertTrue(KoinWorkerFactory().createWorker(app, ResendWorker::class.java.name, workerParameters!!) is ResendWorker)
    }
}
