package koin.global

import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object GlobalKoinHolder {
  private var koinApplication: KoinApplication? = null

  /**
   * Only one application may be started; a second call throws and keeps the first.
   */
  fun start(koinApplication: KoinApplication) {
    if (this.koinApplication != null) {
      throw KoinAppAlreadyStartedException("A Koin Application has already been started")
    }
    this.koinApplication = koinApplication
  }

  /**
   * Throws until start has been called.
   */
  fun get(): KoinApplication {
    return this.koinApplication
        ?: throw IllegalStateException("KoinApplication has not been started")
  }
}
