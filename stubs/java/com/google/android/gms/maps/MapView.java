/*
 * Stand-in for play-services-maps' MapView, whose map Google Play services draw (absent here). Its
 * map is the GoogleMap stand-in, handed to getMapAsync callbacks on the main thread once the view is
 * created, as the real view does once Play services deliver the map. Each marker is shown as a
 * child view; a tap on it reaches the map's marker click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
        for (OnMapReadyCallback callback : waiting) getMapAsync(callback);
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    void showMarker(Marker marker) {
        ImageView pin = new ImageView(getContext());
        if (marker.getOptions().getIcon() != null) {
            pin.setImageBitmap(ObjectWrapper.unwrap(marker.getOptions().getIcon().zza()));
        }
        pin.setTag(marker);
        pin.setOnClickListener(v -> map.onMarkerClick(marker));
        addView(pin);
    }

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}

    public void onSaveInstanceState(Bundle outState) {}
}
