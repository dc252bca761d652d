package com.pelratro.app.companion

import android.app.Application
import app.di.appModules
import koin.global.KoinBootstrap
import koin.log.AndroidLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.logger.Level

/**
 * The application named in the manifest: starts Koin with the app's context and modules before
 * any screen asks for a dependency.
 */
class CompanionApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app.companion.LogFileManager(this).configureLogging()
        KoinBootstrap.startKoin {
            logger(AndroidLogger(Level.ERROR))
            androidContext(this@CompanionApplication)
            modules(appModules)
        }
    }
}
