/*
 * Package-private contract for a camera scan session: start, stop and release, a preview View,
 * facing, PixelSize output, timestamp, result lists, plus enable and timeout setters.
 */
package app.camera;

import android.view.View;

import java.util.ArrayList;

import geometry.PixelSize;

 interface ScanController {
    long getTimestamp();

     CameraController.CameraFacing getMode();

     PixelSize getOutput();

    boolean isActive();

     View getPreview();

     void start();

     void release();

     void stop();

    int getCount();

    String[] getCodes();

    String getLabel();

    ArrayList<String> getResults();

    void setEnabled(boolean enablement);

    void setTimeout(int milliseconds);
}
