package app.di

import app.pricecheck.DallaBexScanningTracker

/**
 * No dependencies; each invocation returns a fresh tracker instance.
 */
object DallaBexScanningTrackerFactory : Function2<qh.a, nh.a, DallaBexScanningTracker> {
    override fun invoke(scope: qh.a, parameters: nh.a): DallaBexScanningTracker {
        return DallaBexScanningTracker()
    }
}
