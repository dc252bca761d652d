/*
 * Stand-in for play-services-maps' MapView, whose map Google Play services draw (absent here). Its
 * map is the GoogleMap stand-in, handed to getMapAsync callbacks on the main thread once the view is
 * created, as the real view does once Play services deliver the map. Each marker is shown as a
 * child view of its icon's size, placed at its projected point by its anchor (the camera's moves
 * place them again); a tap on it reaches the map's marker click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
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
        addView(pin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map == null) return;
        Projection projection = map.getProjection();
        for (int i = 0; i < getChildCount(); i++) {
            View pin = getChildAt(i);
            if (!(pin.getTag() instanceof Marker)) continue;
            Marker marker = (Marker) pin.getTag();
            Point point = projection.toScreenLocation(marker.getPosition());
            int x = point.x - Math.round(pin.getMeasuredWidth() * marker.getOptions().getAnchorU());
            int y = point.y - Math.round(pin.getMeasuredHeight() * marker.getOptions().getAnchorV());
            pin.layout(x, y, x + pin.getMeasuredWidth(), y + pin.getMeasuredHeight());
        }
    }

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}

    public void onSaveInstanceState(Bundle outState) {}
}
