// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital.Qualtrics), which no public
// registry serves. With no Qualtrics project to ask, no intercept's targeting passes and no survey
// is shown; the properties the app sets are kept.
package com.qualtrics.digital;

import android.content.Context;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        callback.run(new TargetingResult());
    }

    /** Shows the intercept's survey when its targeting passed; returns whether one was shown. */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
