package callback;

import app.camera.LicenseInfo;

/** Receives the result of LicenseManager.checkLicense. */
public interface HeaderHandler {
    void onResult(LicenseInfo result);
}
