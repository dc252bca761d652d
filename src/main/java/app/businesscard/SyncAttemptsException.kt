/*
 * Exception for a sync attempt count out of range, reporting that count.
 */
package app.businesscard

internal class SyncAttemptsException(syncCount: Int) : IllegalStateException(
    "Sync attempts out of range: " + "Current: " + syncCount
)
