/*
 * Marks a beacon stale once more than two whole seconds have passed since its last detection;
 * integer division means 2999 ms is still fresh.
 */
package app.extensions

import org.altbeacon.beacon.Beacon

val Beacon.isBeaconStale: Boolean
    get() = (System.currentTimeMillis() - lastCycleDetectionTimestamp) / 1000 > 2 // Older than 2 sec
