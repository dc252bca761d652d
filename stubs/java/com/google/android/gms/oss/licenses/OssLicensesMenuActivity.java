// Stands in for play-services-oss-licenses' OssLicensesMenuActivity (not served): the screen the
// More menu opens for the open-source licences. The library lists the notices its Gradle plugin
// gathers at build time; no such plugin runs here, so this screen shows its title and no entries.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        setContentView(new ListView(this));
    }
}
