// Stands in for the BuildConfig the Android Gradle plugin generates for the app (Maven generates none):
// the members the code reads; the version is the one app/companion/VersionTruncator names.
package de.metro.alex.customer.priterix.makro;

public final class BuildConfig {
    public static final String VERSION_NAME = "3.44.1";
    public static final int VERSION_CODE = 1;
}
