package app.extensions

import org.altbeacon.beacon.c_2

/**
 * Integer seconds: stale only from 3000 ms, since 2999 ms truncates to 2.
 */
val c_2.isBeaconStale: Boolean
    get() = (System.currentTimeMillis() - m()) / 1000 > 2 // Older than 2 sec
