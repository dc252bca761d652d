/*
 * Creates a Koin application and registers it globally, then applies the caller's setup and builds
 * eager instances once the modules are loaded.
 */
package koin.global

import org.koin.core.KoinApplication

object KoinBootstrap {
  fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    return KoinApplication.init().also { koinApplication ->
      GlobalKoinHolder.start(koinApplication)
      appDeclaration(koinApplication)
      koinApplication.createEagerInstances()
    }
  }
}
