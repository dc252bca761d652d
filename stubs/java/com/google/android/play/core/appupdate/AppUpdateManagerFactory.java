// Stands in for Play core's AppUpdateManagerFactory: the Play Store service behind the real
// AppUpdateManager can't be had here, so create() hands out Play core's own FakeAppUpdateManager,
// one per application, which reports no update unless a test sets one (setUpdateAvailable).
package com.google.android.play.core.appupdate;

import android.content.Context;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {

    private static FakeAppUpdateManager manager;
    private static Context application;

    private AppUpdateManagerFactory() {}

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            manager = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return manager;
    }
}
