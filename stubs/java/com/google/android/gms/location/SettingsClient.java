/*
 * Stand-in for play-services-location's SettingsClient, whose check Google Play services answer
 * (absent here). It reads the device's own location settings (LocationManager): the check passes
 * when location is on with the GPS or network provider enabled, and otherwise fails with a
 * ResolvableApiException whose resolution opens the device's location settings.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    public SettingsClient(Activity activity) {
        this.context = activity;
    }

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean on = locations.isLocationEnabled();
        boolean gps = on && locations.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = on && locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false,
                locations.getAllProviders().contains(LocationManager.GPS_PROVIDER),
                locations.getAllProviders().contains(LocationManager.NETWORK_PROVIDER), false);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
            new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, settings)));
    }
}
