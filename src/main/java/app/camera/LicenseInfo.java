/*
 * Value holder that pairs a license status with its key and, when known, its code and expiry date;
 * instances can be created only from within its package.
 */
package app.camera;

import java.util.Date;

public class LicenseInfo {
    public enum LicenseStatus {
        activated,
        expired,
        invalid,
        networkIssue,
        unknown
    }

    public LicenseStatus controller;
    public String licenseKey;
    public String licenseCode;
    public Date expiryDate;

    /**
     * The two-argument form leaves licenseCode and expiryDate null.
     */
    LicenseInfo(LicenseStatus controller, String key) {
        this.controller = controller;
        this.licenseKey = key;
    }

    LicenseInfo(LicenseStatus controller, String key, String code, Date expire) {
        this.controller = controller;
        this.licenseKey = key;
        this.licenseCode = code;
        this.expiryDate = expire;
    }
}
