package koin.global

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

object GlobalKoinHolder {
  /**
   * Only one application may be started; a second call throws and keeps the first.
   */
  fun start(koinApplication: KoinApplication) {
    // Held by Koin's own GlobalContext, which throws KoinAppAlreadyStartedException on a second start
    // and is where koin-android's inject()/viewModel() look.
    GlobalContext.startKoin(koinApplication)
  }

  /**
   * Throws until start has been called.
   */
  fun get(): KoinApplication {
    return GlobalContext.getKoinApplicationOrNull()
        ?: throw IllegalStateException("KoinApplication has not been started")
  }
}
