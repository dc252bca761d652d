/*
 * Computes the great-circle distance in meters from a Location to a map point with the haversine
 * formula, on a sphere of mean Earth radius.
 */
package app.companion

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A point on the map: Maps' LatLng (latitude, longitude). */
typealias GeoPoint = LatLng

internal fun Location.distanceMeters(coordinates: GeoPoint): Double {
    val earthRadius = 6371000.0 //meters
    val dLat = (coordinates.latitude - latitude) * Math.PI / 180
    val dLng = (coordinates.longitude - longitude) * Math.PI / 180
    val sindLat = sin(dLat / 2)
    val sindLng = sin(dLng / 2)
    // a is the squared half-chord between the points; c turns it into the central angle in
    // radians.
    val a = sindLat * sindLat +
            sindLng * sindLng * cos(latitude * Math.PI / 180) * cos(coordinates.latitude * Math.PI / 180)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}
