/*
 * Stand-in for play-services-maps' CameraUpdateFactory, whose updates Google Play services make
 * (absent here): an update wraps the target (LatLng) or the target and zoom (CameraPosition) for
 * the GoogleMap stand-in.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(ObjectWrapper.wrap(latLng));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(ObjectWrapper.wrap(new CameraPosition(latLng, zoom, 0, 0)));
    }
}
