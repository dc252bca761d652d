/*
 * Validates a license key through the native decoder library and turns the result into a licensed
 * set of symbologies and read features. checkLicense hands a non-empty key to processLicenseKey,
 * which passes the customer id and key to the native library in loadEdkCrd. On an activated or
 * expired response, the stored 2D, linear and feature bit masks are read back and decoded bit by
 * bit, and most licensed symbologies either push their stored settings to the native side or reset
 * them. The result goes to the caller's HeaderHandler, together with any expiry date read from the
 * native CRD, and is kept in licenseResult; an activation with a new key id also triggers a
 * configuration fetch through the data collector.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import callback.HeaderHandler;

import barcode.symbology.Nec2Of5Settings;
import barcode.symbology.PlesseySettings;
import barcode.symbology.Straight2Of5Settings;
import barcode.symbology.TelepenSettings;
import barcode.symbology.TriopticSettings;
import barcode.symbology.UpcaSettings;
import barcode.symbology.UpceSettings;
import barcode.symbology.Code11Settings;
import barcode.symbology.Code32Settings;
import barcode.symbology.MsiPlesseySettings;
import barcode.symbology.Matrix2Of5Settings;
import barcode.symbology.HongKong2Of5Settings;
import barcode.symbology.Iata2Of5Settings;
import barcode.symbology.Code39Settings;
import barcode.symbology.Interleaved2Of5Settings;
import barcode.symbology.CodabarSettings;
import barcode.symbology.Code128Settings;
import barcode.symbology.Code93Settings;
import barcode.symbology.EAN13Settings;
import barcode.symbology.EAN8Settings;
import barcode.symbology.GS1DataBar14Settings;

import matrix.AztecSettings;
import matrix.DataMatrixSettings;
import matrix.DotCodeSettings;
import matrix.GoCodeSettings;
import matrix.GridMatrixSettings;
import matrix.HanXinSettings;
import matrix.MaxiCodeSettings;
import matrix.QrCodeSettings;

import postal.AustraliaPostSettings;
import postal.CanadaPostSettings;
import postal.DutchPostSettings;
import postal.IntelligentMailSettings;
import postal.JapanPostSettings;
import postal.KoreaPostSettings;
import postal.PlanetSettings;
import postal.PostnetSettings;
import postal.RoyalMailSettings;
import postal.UpuTagSettings;

import stacked.CodablockFSettings;
import stacked.Code49Settings;
import stacked.DatabarCompositeSettings;
import stacked.Pdf417Settings;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Checks the license key and applies the licensed symbologies and features.
 */
public class LicenseManager
{
    /** Logging Tag String used for debugging */
    private static final String LOG_TAG = "CDLicense";
    /** License key from the last call to checkLicense(), used by getLicenseInfo() */
    private static String licenseKey = "";
    /** Customer ID string set via setCustomerId() */
    private String customerId;
    /** Receives the result of checkLicense() */
    HeaderHandler callback;

    /** When set, the config is fetched on every activation */
    boolean useCachedKey = false;
    /** Reference to NativeLib for loading the license information */
    private NativeLib nativeLib;
    /** Used to apply configuration information */
    private DecoderSettings configManager;
    /**
     * Context given to the first getInstance call; every preference read and every symbology
     * settings object in this class uses it.
     */
    private Context appContext;
    /**
     * Filled eagerly by init() so processLicenseKey can call fetchConfig and
     * handleLicenseStateChanged without a null check.
     */
    private DataCollector dataManager = null;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Single shared instance created lazily by getInstance; it lives as long as the class stays
     * loaded.
     */
    private static LicenseManager instance = null;

    /**
     * Symbologies decoded from the two licensed bit masks by the last applyLicenseSettings run;
     * stays empty until a key gets an activated or expired response.
     */
    HashSet<SymbologyNames.Symbology> symbologies;
    /**
     * Read features decoded from the feature bit mask by the last applyLicenseSettings run.
     */
    HashSet<DecoderSettings.ReadMode> features;
    /**
     * Copy of the LicenseInfo most recently sent to the callback, whether from an empty key or
     * from a checked key.
     */
    LicenseInfo licenseResult;

    /**
     * True only when the last native response code was 0; an empty key leaves it at its previous
     * value.
     */
    boolean valid = false;
    int callCount = 0;


    /**
     * The check-then-create is not synchronized. The context from the first call is kept, so any
     * context passed on later calls is ignored.
     */
    public static LicenseManager getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseManager(context);
        }
        return instance;
    }


    /**
     * Private so instances come only from getInstance; the HashSets are created before init() so
     * later rebuilds can clear them.
     */
    private LicenseManager(Context context) {
        appContext = context;
        // stores values in SharedPreferences
        PreferenceStore.getPreferences(appContext);
        prefsEditor = PreferenceStore.getPreferences(appContext).edit();
        symbologies = new HashSet<SymbologyNames.Symbology>();
        features = new HashSet<DecoderSettings.ReadMode>();
        init();
    }

    /**
     * Resolves the native library, decoder settings and data collector once, so later methods can
     * use the fields directly instead of the lazy getters.
     */
    private void init() {
        getNativeLib();
        getConfigManager();
        getDataManager();
    }


    /**
     * Reads the licensed symbologies and features from the native library and,
     * if enabled, applies the stored verification, DPM, formatting and output settings.
     */
    private void applyLicenseSettings() {
        // applyFlag is read once and drives two things: whether each licensed symbology applies or
        // resets its settings, and whether the verification, DPM, formatting and output steps run
        // at all.
        boolean applyFlag;
        String value;

        // The three masks are read from the native config with a default of 0; a 0 mask sets no
        // bits, so the matching set comes back empty.
        int storedBarcodeKey2d = nativeLib.getConfigInt(41, 0);
        int storedBarcodeKeyLinear = nativeLib.getConfigInt(42, 0);
        int storedFeatureKey = nativeLib.getConfigInt(34, 0);

        // Clearing empties the old set objects before they are replaced, so any code still holding
        // the previous references sees empty sets rather than stale entries.
        symbologies.clear();
        features.clear();

        applyFlag = PreferenceStore.shouldApplySettings(appContext);
        // The 2D mask is decoded before the linear mask. With apply false, every licensed
        // symbology that has a settings class is reset to its defaults.
        symbologies = buildSymbologies(storedBarcodeKey2d, storedBarcodeKeyLinear, applyFlag);
        features = getFeatures(storedFeatureKey);

        if (applyFlag) {
            // Reads the stored verification name and writes it back in normalized form: a name
            // parseVerification does not recognise is rewritten as the NONE name.
            value = PreferenceStore.getString(appContext, "CDSDK_PERF_VERIFICATION", verificationToString(DecoderSettings.VerificationMode.NONE));
            putStringPref(appContext, "CDSDK_PERF_VERIFICATION", verificationToString(parseVerification(value)));

            // An unrecognised or missing DPM name falls back to disable in parseDpm, so
            // configManager always receives a defined mode.
            value = getStringPref(appContext, "CDSDK_PERF_DPM", dpmToString(DecoderSettings.DpmMode.disable));
            configManager.setDpmMode(parseDpm(value));

            // Enable formatting
            applyDataFormatting();
            // Enable output options
            applyOutputOption();
        }
    }


    /**
     * Maps the stored integer option to an OutputFormat and passes the matching stored format
     * string to the decoder settings. For example, a stored 5 becomes gs1Parsing with the GS1
     * parsing string, while a stored 3 or any other unmapped value becomes disable with an empty
     * string.
     */
    private void applyOutputOption() {
        String value = "";
        // A missing preference reads as 0, which maps to disable.
        int intValue = getIntPref(appContext, PrefKey.OUTPUT_OPTION_VALUE, 0);
        switch (mapOutputOption(intValue)) {
            case disable:
                configManager.setFormatString(DecoderSettings.OutputFormat.disable, "");
                break;

            case dlParsing:
                value = getStringPref(appContext, PrefKey.PERF_DLPARSING_STRING, "");
                configManager.setFormatString(DecoderSettings.OutputFormat.dlParsing, value);
                break;

            case jsonParsing:
                value = getStringPref(appContext, PrefKey.PERF_DLPARSING_STRING, "");
                configManager.setFormatString(DecoderSettings.OutputFormat.jsonParsing, value);
                break;

            case strMatchReplace:
                value = getStringPref(appContext, PrefKey.PERF_STRING_MATCH_STRING, "");
                configManager.setFormatString(DecoderSettings.OutputFormat.strMatchReplace, value);
                break;

            case gs1Parsing:
                value = getStringPref(appContext, PrefKey.PERF_GS1PARSING_STRING, "");
                configManager.setFormatString(DecoderSettings.OutputFormat.gs1Parsing, value);
                break;

            case udiParsing:
                value = getStringPref(appContext, PrefKey.PERF_UDIPARSING_STRING, "");
                configManager.setFormatString(DecoderSettings.OutputFormat.udiParsing, value);
                break;

            case isoParsing:
                value = getStringPref(appContext, PrefKey.PERF_ISOPARSING_STRING, "");
                configManager.setFormatString(DecoderSettings.OutputFormat.isoParsing, value);
                break;
        }
    }


    /**
     * Formatting is on only when the stored flag is exactly 1. Otherwise an empty format string is
     * passed, which replaces any earlier format in configManager instead of leaving it in place.
     */
    private void applyDataFormatting() {
        boolean dataFormattingEnabled;
        String format = "";

        dataFormattingEnabled = getIntPref(appContext, PrefKey.PERF_DATAFORMAT_ENABLE, 0) == 1;
        if(dataFormattingEnabled) {
            format = getStringPref(appContext, PrefKey.DATAFORMAT_STRING, "");
        }
        configManager.setDataFormatting(format);
    }


    /**
     * Reads a bit field from the native CRD at the given start bit and width; the first argument
     * is fixed at 1 for every read here.
     */
    private int getCRDValue(int startBit, int bitWidth) {
        return nativeLib.CRD_Get(1, startBit, bitWidth);
    }


    // convenience method
    private static int getIntPref(@NonNull Context context, @NonNull String key, int defaultValue) {
        int numRtn;
        SharedPreferences prefs = null;

        prefs = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        numRtn = prefs.getInt(key, defaultValue);
        return numRtn;
    }


    // convenience method
    private static String getStringPref(@NonNull Context context, @NonNull String key, @NonNull String defaultValue) {
        String strRtn;
        SharedPreferences prefs = null;

        prefs = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
        strRtn = prefs.getString(key, defaultValue);
        return strRtn;
    }


    /** Method used for getting an internal status string for the associated LicenseManager value */
    private String describeStatus(LicenseInfo.LicenseStatus status) {
        String result = "";
        switch(status) {
            case invalid:
                result = "Invalid license information, check license key or customer id.";
                break;
            case activated:
                result = "License Activated";
                break;
            case expired:
                result = "License Expired";
                break;
            case networkIssue:
                result = "Network Issue";
                break;
            default:
                result = "Unknown license error, contact Code Corporation.";
                break;
        }
        return result;
    }


    /** Method used for getting an internal status string for the associated LicenseManager value */
    private String dpmToString(DecoderSettings.DpmMode mode) {
        String result = null;
        switch (mode) {
            case dotPeenDarkOnLight:
                result = "CD_DPM_DarkOnLight";
                break;

            case dotPeenLightOnDark:
                result = "CD_DPM_LightOnDark";
                break;

            case laserChemEtch:
                result = "CD_DPM_LaserChemEtch";
                break;

            case dotpeenAndEtch:
                result = "CD_DPM_DotpeenAndEtch";
                break;

            case disable:
            default:
                result = "CD_DPM_Disabled";
                break;
        }
        return result;
    }


    /** Method used for getting an internal status string for the associated LicenseManager value */
    private String verificationToString(DecoderSettings.VerificationMode mode) {
        String result = null;
        switch (mode) {
            case ISO15415:
                result = "CD_Verification_ISO15415";
                break;

            case AIMDPM:
                result = "CD_Verification_AIMDPM";
                break;

            case NONE:
            default:
                result = "CD_Verification_None";
                break;
        }
        return result;
    }


    /**
     * Wraps buildFeatures so the instance field holds its own HashSet.
     */
    private HashSet<DecoderSettings.ReadMode> getFeatures(int featureKey) {
        return new HashSet<DecoderSettings.ReadMode>(buildFeatures(featureKey));
    }


    /**
     * Bit i of featureKey selects one ReadMode for bits 0 to 6, and higher bits add nothing. The
     * loop runs over the length of the binary string, so it stops at the highest set bit. For
     * example, 11 is "1011", so bits 0, 1 and 3 add lowContrast, multicode and dlParsing. A
     * negative key gives a 32-character string, so every bit is checked, and a key of 0 gives "0",
     * which adds nothing.
     */
    private static HashSet<DecoderSettings.ReadMode> buildFeatures(int featureKey) {
        HashSet<DecoderSettings.ReadMode> features = new HashSet<DecoderSettings.ReadMode>();
        String binaryModeString = Integer.toBinaryString(featureKey);

        for (int i = 0; i < binaryModeString.length(); i++) {
            if (isBitSet(featureKey, i)) {
                switch (i) {
                    case 0:
                        features.add(DecoderSettings.ReadMode.lowContrast);
                        break;

                    case 1:
                        features.add(DecoderSettings.ReadMode.multicode);
                        break;

                    case 2:
                        features.add(DecoderSettings.ReadMode.dpm);
                        break;

                    case 3:
                        features.add(DecoderSettings.ReadMode.dlParsing);
                        break;

                    case 4:
                        features.add(DecoderSettings.ReadMode.gs1Parsing);
                        break;

                    case 5:
                        features.add(DecoderSettings.ReadMode.udiParsing);
                        break;

                    case 6:
                        features.add(DecoderSettings.ReadMode.verifier);
                        break;
                }
            }
        }

        return features;
    }


    /**
     * Unions the symbologies from both masks; an entry that appears in both sets is stored once.
     */
    private HashSet<SymbologyNames.Symbology> buildSymbologies(int key2d, int keyLinear, boolean apply) {
        HashSet<SymbologyNames.Symbology> temp = new HashSet<SymbologyNames.Symbology>();
        temp.addAll(build2DSymbologies(appContext, key2d, apply));
        temp.addAll(buildLinearSymbologies(appContext, keyLinear, apply));

        return temp;
    }


    // Also applies or resets the settings of each licensed symbology
    private static HashSet<SymbologyNames.Symbology> buildLinearSymbologies(@NonNull Context context, int mode, boolean apply) {
        HashSet<SymbologyNames.Symbology> symbologies = new HashSet();
        String binaryModeString = Integer.toBinaryString(mode);

        // Linear Symbologies
        for (int i = 0; i < binaryModeString.length(); i++) {
            if (isBitSet(mode, i)) {
                switch (i) {
                    case 0:
                        symbologies.add(SymbologyNames.Symbology.code11);
                        Code11Settings code11Settings = new Code11Settings();
                        if (apply) code11Settings.applyToNative(context);
                        else code11Settings.resetDefaults(context);
                        break;

                    case 1:
                        symbologies.add(SymbologyNames.Symbology.code32);
                        Code32Settings code32Settings = new Code32Settings();
                        if (apply) code32Settings.applyToNative(context);
                        else code32Settings.disable(context);
                        break;

                    case 2:
                        symbologies.add(SymbologyNames.Symbology.plessey);
                        PlesseySettings plesseySettings = new PlesseySettings();
                        // Some settings classes use applyAll and others applyToNative for the
                        // apply path; each case calls the method its class offers.
                        if (apply) plesseySettings.applyAll(context);
                        else plesseySettings.resetDefaults(context);
                        break;

                    case 3:
                        symbologies.add(SymbologyNames.Symbology.msiPlessey);
                        MsiPlesseySettings msiPlesseySettings = new MsiPlesseySettings();
                        if (apply) msiPlesseySettings.applyAll(context);
                        else msiPlesseySettings.resetDefaults(context);
                        break;

                    case 4:
                        symbologies.add(SymbologyNames.Symbology.telepen);
                        TelepenSettings telepenSettings = new TelepenSettings();
                        if (apply) telepenSettings.applyAll(context);
                        else telepenSettings.resetDefaults(context);
                        break;

                    case 5:
                        symbologies.add(SymbologyNames.Symbology.trioptic);
                        TriopticSettings triopicSettings = new TriopticSettings();
                        if (apply) triopicSettings.applyAll(context);
                        else triopicSettings.resetDefaults(context);
                        break;

                    case 6:
                        symbologies.add(SymbologyNames.Symbology.pharmacode);
                        break;

                    case 7:
                        symbologies.add(SymbologyNames.Symbology.matrix2of5);
                        Matrix2Of5Settings matrix2of5Settings = new Matrix2Of5Settings();
                        if (apply) matrix2of5Settings.applyAll(context);
                        else matrix2of5Settings.resetDefaults(context);
                        break;

                    case 8:
                        symbologies.add(SymbologyNames.Symbology.straight2of5);
                        Straight2Of5Settings straight2Of5Settings = new Straight2Of5Settings();
                        if (apply) straight2Of5Settings.applyAll(context);
                        else straight2Of5Settings.resetDefaults(context);
                        break;

                    case 9:
                        symbologies.add(SymbologyNames.Symbology.code49);
                        Code49Settings code49Settings = new Code49Settings();
                        if (apply) code49Settings.applyToNative(context);
                        else code49Settings.resetDefaults(context);
                        break;

                    case 11:
                        symbologies.add(SymbologyNames.Symbology.codablockF);
                        CodablockFSettings codablockfSettings = new CodablockFSettings();
                        if (apply) codablockfSettings.applyToNative(context);
                        else codablockfSettings.resetDefaults(context);
                        break;

                    case 12:
                        symbologies.add(SymbologyNames.Symbology.uspsPostnet);
                        PostnetSettings postnetSettings = new PostnetSettings();
                        if (apply) postnetSettings.applyToNative(context);
                        else postnetSettings.resetDefaults(context);
                        break;

                    case 13:
                        symbologies.add(SymbologyNames.Symbology.uspsPlanet);
                        PlanetSettings planetSettings = new PlanetSettings();
                        if (apply) planetSettings.applyToNative(context);
                        else planetSettings.resetDefaults(context);
                        break;

                    case 14:
                        symbologies.add(SymbologyNames.Symbology.uspsIntelligentMail);
                        IntelligentMailSettings intelligentMailSettings = new IntelligentMailSettings();
                        if (apply) intelligentMailSettings.applyToNative(context);
                        else intelligentMailSettings.resetDefaults(context);
                        break;

                    case 15:
                        symbologies.add(SymbologyNames.Symbology.australiaPost);
                        AustraliaPostSettings australiaPostSettings = new AustraliaPostSettings();
                        if (apply) australiaPostSettings.applyToNative(context);
                        else australiaPostSettings.resetDefaults(context);
                        break;

                    case 16:
                        symbologies.add(SymbologyNames.Symbology.dutchPost);
                        DutchPostSettings dutchPostSettings = new DutchPostSettings();
                        if (apply) dutchPostSettings.applyToNative(context);
                        else dutchPostSettings.resetDefaults(context);
                        break;

                    case 17:
                        symbologies.add(SymbologyNames.Symbology.japanPost);
                        JapanPostSettings japanPostSettings = new JapanPostSettings();
                        if (apply) japanPostSettings.applyToNative(context);
                        else japanPostSettings.resetDefaults(context);
                        break;

                    case 18:
                        symbologies.add(SymbologyNames.Symbology.royalMail);
                        RoyalMailSettings royalMailSettings = new RoyalMailSettings();
                        if (apply) royalMailSettings.applyToNative(context);
                        else royalMailSettings.resetDefaults(context);
                        break;

                    case 19:
                        symbologies.add(SymbologyNames.Symbology.upuTag);
                        UpuTagSettings upuTagSettings = new UpuTagSettings();
                        if (apply) upuTagSettings.applyToNative(context);
                        else upuTagSettings.resetDefaults(context);
                        break;

                    case 20:
                        symbologies.add(SymbologyNames.Symbology.koreaPost);
                        KoreaPostSettings koreaPostSettings = new KoreaPostSettings();
                        if (apply) koreaPostSettings.applyToNative(context);
                        else koreaPostSettings.resetDefaults(context);
                        break;

                    case 21:
                        symbologies.add(SymbologyNames.Symbology.hongkong2of5);
                        HongKong2Of5Settings hongKong2of5Settings = new HongKong2Of5Settings();
                        if (apply) hongKong2of5Settings.applyToNative(context);
                        else hongKong2of5Settings.resetDefaults(context);
                        break;

                    case 22:
                        symbologies.add(SymbologyNames.Symbology.nec2of5);
                        Nec2Of5Settings nec2Of5Settings = new Nec2Of5Settings();
                        if (apply) nec2Of5Settings.applyAll(context);
                        else nec2Of5Settings.resetDefaults(context);
                        break;

                    case 23:
                        symbologies.add(SymbologyNames.Symbology.iata2of5);
                        Iata2Of5Settings iata2Of5Settings = new Iata2Of5Settings();
                        if (apply) iata2Of5Settings.applyToNative(context);
                        else iata2Of5Settings.resetDefaults(context);
                        break;

                    case 24:
                        symbologies.add(SymbologyNames.Symbology.canadaPost);
                        CanadaPostSettings canadaPostSettings = new CanadaPostSettings();
                        if (apply) canadaPostSettings.applyToNative(context);
                        else canadaPostSettings.resetDefaults(context);
                        break;

                    case 25:
                        symbologies.add(SymbologyNames.Symbology.bc412);
                        break;

                }
            }
        }

        return symbologies;
    }



    // Also applies or resets the settings of each licensed symbology
    private static HashSet<SymbologyNames.Symbology> build2DSymbologies(@NonNull Context context, int mode, boolean apply) {
        HashSet<SymbologyNames.Symbology> symbologies;

        symbologies = new HashSet<SymbologyNames.Symbology>();
        String binaryModeString = Integer.toBinaryString(mode);

        for (int i = 0; i < binaryModeString.length(); i++) {
            if (isBitSet(mode, i)) {
                switch (i) {
                    case 0:
                        symbologies.add(SymbologyNames.Symbology.goCode);
                        GoCodeSettings goCodeSettings = new GoCodeSettings();
                        if (apply) goCodeSettings.applyToNative(context);
                        else goCodeSettings.resetDefaults(context);
                        break;

                    case 1:
                        symbologies.add(SymbologyNames.Symbology.dataMatrix);
                        DataMatrixSettings dataMatrixSettings = new DataMatrixSettings();
                        if (apply) dataMatrixSettings.applyToNative(context);
                        else dataMatrixSettings.resetDefaults(context);
                        break;

                    case 2:
                        symbologies.add(SymbologyNames.Symbology.qrCode);
                        QrCodeSettings qrcodeSettings = new QrCodeSettings();
                        if (apply) qrcodeSettings.applyToNative(context);
                        else qrcodeSettings.resetDefaults(context);
                        break;

                    case 3:
                        symbologies.add(SymbologyNames.Symbology.aztecCode);
                        AztecSettings aztecSettings = new AztecSettings();
                        if (apply) aztecSettings.applyToNative(context);
                        else aztecSettings.resetDefaults(context);
                        break;

                    case 4:
                        symbologies.add(SymbologyNames.Symbology.maxiCode);
                        MaxiCodeSettings maxiCodeSettings = new MaxiCodeSettings();
                        if (apply) maxiCodeSettings.applyToNative(context);
                        else maxiCodeSettings.resetDefaults(context);
                        break;

                    case 5:
                        symbologies.add(SymbologyNames.Symbology.pdf417);
                        Pdf417Settings pdf417Settings = new Pdf417Settings();
                        if (apply) pdf417Settings.applyToNative(context);
                        else pdf417Settings.resetDefaults(context);
                        break;

                    case 6:
                        symbologies.add(SymbologyNames.Symbology.microPDF417);
                        break;

                    case 7:
                        symbologies.add(SymbologyNames.Symbology.databarOmniTruncatedCCA);
                        DatabarCompositeSettings databarSettings = new DatabarCompositeSettings();
                        // Writes the stored CC-A state back through its own setter, so the value
                        // already stored is pushed again; with apply false, every composite
                        // setting returns to defaults.
                        if (apply) databarSettings.setCcaEnabled(context, databarSettings.isCcaEnabled(context));
                        else databarSettings.resetDefaults(context);
                        break;

                    case 8:
                        symbologies.add(SymbologyNames.Symbology.databarOmniTruncatedCCB);
                        // Reuses the variable declared in case 7. Switch cases share one scope, so
                        // redeclaring it here would not compile.
                        databarSettings = new DatabarCompositeSettings();
                        if (apply) databarSettings.setCcbEnabled(context, databarSettings.isCcbEnabled(context));
                        else databarSettings.resetDefaults(context);
                        break;

                    case 9:
                        symbologies.add(SymbologyNames.Symbology.databarOmniTruncatedCCC);
                        databarSettings = new DatabarCompositeSettings();
                        if (apply) databarSettings.setCccEnabled(context, databarSettings.isCccEnabled(context));
                        else databarSettings.resetDefaults(context);
                        break;

                    case 10:
                        symbologies.add(SymbologyNames.Symbology.code39);
                        Code39Settings code39Settings = new Code39Settings();
                        if (apply) code39Settings.applyToNative(context);
                        else code39Settings.resetDefaults(context);
                        break;

                    case 11:
                        symbologies.add(SymbologyNames.Symbology.interleaved2of5);
                        Interleaved2Of5Settings interleaved2Of5Settings = new Interleaved2Of5Settings();
                        if (apply) interleaved2Of5Settings.applyAll(context);
                        else interleaved2Of5Settings.resetDefaults(context);
                        break;

                    case 12:
                        symbologies.add(SymbologyNames.Symbology.codabar);
                        CodabarSettings codabarSettings = new CodabarSettings();
                        if (apply) codabarSettings.applyToNative(context);
                        else codabarSettings.resetDefaults(context);
                        break;

                    case 13:
                        symbologies.add(SymbologyNames.Symbology.code128);
                        Code128Settings code128Settings = new Code128Settings();
                        if (apply) code128Settings.applyToNative(context);
                        else code128Settings.resetDefaults(context);
                        break;

                    case 14:
                        symbologies.add(SymbologyNames.Symbology.code93);
                        Code93Settings code93Settings = new Code93Settings();
                        if (apply) code93Settings.applyToNative(context);
                        else code93Settings.resetDefaults(context);
                        break;

                    case 15:
                        symbologies.add(SymbologyNames.Symbology.upca);
                        UpcaSettings upcaSettings = new UpcaSettings();
                        if (apply) upcaSettings.applyAll(context);
                        else upcaSettings.resetDefaults(context);
                        break;

                    case 16:
                        symbologies.add(SymbologyNames.Symbology.upce);
                        UpceSettings upceSettings = new UpceSettings();
                        if (apply) upceSettings.applyAll(context);
                        else upceSettings.resetDefaults(context);
                        break;

                    case 17:
                        symbologies.add(SymbologyNames.Symbology.ean13);
                        EAN13Settings ean13Settings = new EAN13Settings();
                        if (apply) ean13Settings.applyToNative(context);
                        else ean13Settings.resetDefaults(context);
                        break;

                    case 18:
                        symbologies.add(SymbologyNames.Symbology.ean8);
                        EAN8Settings ean8Settings = new EAN8Settings();
                        if (apply) ean8Settings.applyToNative(context);
                        else ean8Settings.resetDefaults(context);
                        break;

                    case 19:
                        symbologies.add(SymbologyNames.Symbology.gs1DatabarOmniTruncated);
                        GS1DataBar14Settings gs1DatabarOmniTruncatedSettings = new GS1DataBar14Settings();
                        // The four GS1 DataBar variants after this one share the
                        // GS1DataBar14Settings class but each touches only its own flag. On reset,
                        // omni-truncated decoding is set to true, while stacked, limited, expanded
                        // and expanded-stacked are set to false.
                        if (apply) gs1DatabarOmniTruncatedSettings.setOmniTruncatedDecoding(context, gs1DatabarOmniTruncatedSettings.isOmniTruncatedDecoding(context));
                        else gs1DatabarOmniTruncatedSettings.setOmniTruncatedDecoding(context, true);
                        break;

                    case 20:
                        symbologies.add(SymbologyNames.Symbology.gs1DatabarStacked);
                        GS1DataBar14Settings gs1DatabarStackedSettings = new GS1DataBar14Settings();
                        if (apply) gs1DatabarStackedSettings.setStackedDecoding(context, gs1DatabarStackedSettings.isStackedDecoding(context));
                        else gs1DatabarStackedSettings.setStackedDecoding(context, false);
                        break;

                    case 21:
                        symbologies.add(SymbologyNames.Symbology.gs1DatabarLimited);
                        GS1DataBar14Settings gs1DatabarLimitedSettings = new GS1DataBar14Settings();
                        if (apply) gs1DatabarLimitedSettings.setLimitedDecoding(context, gs1DatabarLimitedSettings.isLimitedDecoding(context));
                        else gs1DatabarLimitedSettings.setLimitedDecoding(context, false);
                        break;

                    case 22:
                        symbologies.add(SymbologyNames.Symbology.gs1DatabarExpanded);
                        GS1DataBar14Settings gs1DatabarExpandedSettings = new GS1DataBar14Settings();
                        if (apply)gs1DatabarExpandedSettings.setExpandedDecoding(context, gs1DatabarExpandedSettings.isExpandedDecoding(context));
                        else gs1DatabarExpandedSettings.setExpandedDecoding(context, false);
                        break;

                    case 23:
                        symbologies.add(SymbologyNames.Symbology.gs1DatabarExpandedStacked);
                        GS1DataBar14Settings gs1DatabarExpandedStackedSettings = new GS1DataBar14Settings();
                        if (apply) gs1DatabarExpandedStackedSettings.setExpandedStackDecoding(context, gs1DatabarExpandedStackedSettings.isExpandedStackDecoding(context));
                        else gs1DatabarExpandedStackedSettings.setExpandedStackDecoding(context, false);
                        break;

                    case 24:
                        symbologies.add(SymbologyNames.Symbology.hanxin);
                        HanXinSettings hxSettings = new HanXinSettings();
                        if (apply) hxSettings.applyToNative(context);
                        else hxSettings.resetDefaults(context);
                        break;

                    case 25:
                        symbologies.add(SymbologyNames.Symbology.qrCodeMicro);
                        break;

                    case 26:
                        symbologies.add(SymbologyNames.Symbology.qrCodeModel1);
                        QrCodeSettings modelOneSettings = new QrCodeSettings();
                        // On reset, only the Model 1 setting is restored, via resetModelOne with
                        // true; case 2 resets the full QR settings.
                        if (apply) modelOneSettings.applyToNative(context);
                        else modelOneSettings.resetModelOne(context, true);
                        break;

                    case 27:
                        symbologies.add(SymbologyNames.Symbology.gridMatrix);
                        GridMatrixSettings gridSettings = new GridMatrixSettings();
                        if (apply) gridSettings.applyToNative(context);
                        else gridSettings.resetDefaults(context);
                        break;

                    case 28:
                        symbologies.add(SymbologyNames.Symbology.dotcode);
                        DotCodeSettings dotcodeSettings = new DotCodeSettings();
                        if (apply) dotcodeSettings.applyToNative(context);
                        else dotcodeSettings.resetDefaults(context);
                        break;
                }
            }
        }

        return symbologies;
    }


    // convenience method
    private static void putStringPref(@NonNull Context context, @NonNull String key, @NonNull String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * Tests one bit: for value 5 (binary 101), offset 0 and 2 give true and offset 1 gives false.
     * An offset of 31 tests the sign bit.
     */
    private static boolean isBitSet(int value, int offset) {
        return (value & (1 << offset)) != 0;
    }

    /**
     * Code 0 means activated and 2 means expired; every other code, including negative ones, is
     * treated as invalid.
     */
    private LicenseInfo.LicenseStatus responseToStatus(int response) {
        LicenseInfo.LicenseStatus status;
        Log.d(LOG_TAG, "responseCode=" +response);

        switch (response) {
            case 0:
                status = LicenseInfo.LicenseStatus.activated;
                break;

            case 2:
                status = LicenseInfo.LicenseStatus.expired;
                break;

            default:
                status = LicenseInfo.LicenseStatus.invalid;
                break;
            }

        return status;

    }


    /**
     * The stored integers are not contiguous: 3 has no format and falls through to disable, as do
     * values below 0 or above 7.
     */
    private DecoderSettings.OutputFormat mapOutputOption(int intValue) {
        switch(intValue) {
            case 0:
                return DecoderSettings.OutputFormat.disable;
            case 1:
                return DecoderSettings.OutputFormat.dlParsing;
            case 2:
                return DecoderSettings.OutputFormat.jsonParsing;
            case 4:
                return DecoderSettings.OutputFormat.strMatchReplace;
            case 5:
                return DecoderSettings.OutputFormat.gs1Parsing;
            case 6:
                return DecoderSettings.OutputFormat.udiParsing;
            case 7:
                return DecoderSettings.OutputFormat.isoParsing;
            default:
                return DecoderSettings.OutputFormat.disable;
        }
    }


    /**
     * Lazy getter called from init(); NativeLib.getInstance supplies the shared native wrapper.
     */
    private NativeLib getNativeLib() {
        if(nativeLib == null) {
            nativeLib = NativeLib.getInstance();
        }
        return nativeLib;
    }


    /**
     * Determines if the licensing is valid
     *
     * @return A boolean value indicating if the previous call to *checkLicense()* found
     * the license to be valid or not.
     */
    public boolean isValid() {
        return valid;
    }


    /**
     * Sets the customer id passed to the native library when the license key is checked.
     *
     * @param customerId String representing the customerID to store with this license.
     */
    public void setCustomerId(@NonNull String customerId) {
        this.customerId = customerId;
    }


    /**
     * Checks the license key and reports the result to the callback.  An empty key
     * is reported as invalid.
     *
     * @param key A String representing the license key.
     * @param callback - receives the license result; passing in a NULL callback results in an Exception being thrown.
     */
    public void checkLicense(@NonNull String key, @NonNull HeaderHandler callback) {
        if (callback == null) {
            throw new RuntimeException("CDLicenseResultCallback can not be NULL");
        }
        this.callback = callback;

        // nothing passed in
        if (TextUtils.isEmpty(key)) {
            LicenseInfo.LicenseStatus status;

            // set key as invalid
            status = LicenseInfo.LicenseStatus.invalid;
            String statusString = describeStatus(status);

            // send up events
            callback.onResult(new LicenseInfo(status, statusString));
            licenseResult = new LicenseInfo(status, statusString);
        }
        else {
            processLicenseKey(key);
        }
    }


    /**
     * Order matters: the key is stored statically for getLicenseInfo, the native check runs and
     * may apply the licensed settings, and only then is the result reported. After that, an
     * activated key can trigger a config fetch and a state change in the data collector.
     */
    private void processLicenseKey(@NonNull String key) {
        licenseKey = key;
        // retrieve the results of the license validation.
        int responseCode = loadEdkCrd(key);

        valid = responseCode == 0;
        LicenseInfo.LicenseStatus status = responseToStatus(responseCode);
        String exp = null;
        // getExpiryDate reads the native CRD on every call, so it is called three more times
        // below; each call builds a new Date.
        if (getExpiryDate() != null) {
            exp = getExpiryDate().toString();
        }

        // send up events
        callback.onResult(new LicenseInfo(status, describeStatus(status), exp, getExpiryDate()));
        licenseResult = new LicenseInfo(status, describeStatus(status), exp, getExpiryDate());
        Log.d(LOG_TAG, "CDLicenseResult.status=" + status);

        // ACTIVATED
        if (status == LicenseInfo.LicenseStatus.activated) {
            if (!useCachedKey) {
                // The key id is the first 10 characters, so the key must be at least that long or
                // substring throws StringIndexOutOfBoundsException.
                String licenseKeyId = key.substring(0, 10);
                String storedId;

                storedId = PreferenceStore.getString(appContext, PrefKey.LICENSE_KEY_ID, "");
                // fetch the config only when the key id changed
                if (!licenseKeyId.equals(storedId)) {
                    PreferenceStore.putString(appContext, PrefKey.LICENSE_KEY_ID, licenseKeyId);
                    dataManager.fetchConfig();
                }
            }
            else {
                // With useCachedKey true, the stored key id is neither checked nor updated, and
                // the config is fetched on every activation.
                dataManager.fetchConfig();
            }
            // Only an activated status reaches this call; expired and invalid results do not
            // notify the data collector.
            dataManager.handleLicenseStateChanged(1);
        }
    }


    /** Passes the customer id and license key to the native library and applies the licensed settings. */
    private int loadEdkCrd(String key) {
        Log.d(LOG_TAG, "In loadEDKCRD..........................");
        // ensure a valid customerID is set
        String custId = customerId;
        // A null or empty customer id is replaced by a fixed string, so the native library always
        // receives some value.
        if (TextUtils.isEmpty(customerId)) {
            custId = "ReplaceExpirationLib";
        }

        // set customerID
        nativeLib.setConfigString(36, DirectStringBuffer.toDirectBuffer(custId));
        // A null key is replaced by a fixed string before conversion to a direct buffer.
        if (key == null) {
            key = "NoString";
        }
        int responseCode = nativeLib.setConfigString(37, DirectStringBuffer.toDirectBuffer(key));

        if(responseCode == 0 || responseCode == 2) {
            // apply the licensed settings
            applyLicenseSettings();
        }
        return responseCode;
    }

    /**
     * Package-private summary used by other classes in this package. It needs an earlier
     * processLicenseKey call with a key of at least 10 characters, and an expiry date present in
     * the CRD, because exp.getTime() runs without a null check.
     */
    HashMap<String, Object> getLicenseInfo() {
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("type", "EDK");
        String keyId = LicenseManager.licenseKey.substring(0, 10);
        info.put("key_id", keyId);
        info.put("cust_id", customerId);
        Date exp = getExpiryDate();
        // The expiry is stored as milliseconds since the epoch, not as a Date.
        info.put("exp", exp.getTime());
        return info;
    }

    /**
     * Reads the expiry date of the license from the CRD.
     *
     * @return Date representing the expiration date of the license at 23:59:59 of that day,
     * or *null* if no expiration date is present.
     */
    public Date getExpiryDate() {
        // The CRD value packs the year offset from 1900 into the bits above 9 and the zero-based
        // day of year into the low 9 bits. For example, 51209 = 100 * 512 + 9 gives year offset
        // 100, so the calendar year is 1900 + 100, and dayOfYear 10.
        int expDate = getCRDValue(33, 0);

        int year = expDate / 512;                // years since 1900
        int dayOfYear = expDate % 512 + 1;       // days between 1-366

        // Any value below 512 gives a year offset of 0, which is read as no expiry date.
        if (year == 0) { //event where expiration date not present in scanner.
            return null;
        }
        // Calendar.getInstance starts from the current moment in the default time zone, so the
        // fields not set below, such as milliseconds, keep their current values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1900 + year);
        // Setting DAY_OF_YEAR after YEAR picks the day within that year; day 366 in a non-leap
        // year rolls over into the next year because Calendar is lenient by default.
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);

        // Date(long: the number of milliseconds since January 1, 1970, 00:00:00 GMT represented by this Date object)
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date date = new Date();
        date.setTime(calendar.getTimeInMillis());
        return date;
    }


    /**
     * Lazy getter called from init(); it binds the shared DecoderSettings instance to the stored
     * application context.
     */
    private DecoderSettings getConfigManager() {
        if(configManager == null) {
            configManager = DecoderSettings.getInstance(appContext);
        }
        return configManager;
    }


    /**
     * Lazy getter called from init(); it binds the shared DataCollector instance to the stored
     * application context.
     */
    private DataCollector getDataManager() {
        if(dataManager == null) {
            dataManager = DataCollector.getInstance(appContext);
        }
        return dataManager;
    }


    /**
     * Switching on a String throws NullPointerException for null, so callers pass values read with
     * non-null defaults. Any name not listed maps to disable.
     */
    private DecoderSettings.DpmMode parseDpm(String value) {
        switch (value){
            case "CD_DPM_Disabled":
                return DecoderSettings.DpmMode.disable;
            case "CD_DPM_DarkOnLight":
                return DecoderSettings.DpmMode.dotPeenDarkOnLight;
            case "CD_DPM_LightOnDark":
                return DecoderSettings.DpmMode.dotPeenLightOnDark;
            case "CD_DPM_LaserChemEtch":
                return DecoderSettings.DpmMode.laserChemEtch;
            case "CD_DPM_DotpeenAndEtch":
                return DecoderSettings.DpmMode.dotpeenAndEtch;
            default:
                return DecoderSettings.DpmMode.disable;
        }
    }

    /**
     * Same mapping style as parseDpm: the exact names from verificationToString map back to their
     * modes, and anything else maps to NONE.
     */
    private DecoderSettings.VerificationMode parseVerification(String value) {
        switch (value){
            case "CD_Verification_None":
                return DecoderSettings.VerificationMode.NONE;
            case "CD_Verification_ISO15415":
                return DecoderSettings.VerificationMode.ISO15415;
            case "CD_Verification_AIMDPM":
                return DecoderSettings.VerificationMode.AIMDPM;
            default:
                return DecoderSettings.VerificationMode.NONE;
        }
    }

    /**
     * Preference keys read from the CDSDK_Settings file, and LICENSE_KEY_ID is read and written
     * through PreferenceStore.
     */
    static private final class PrefKey {
        /** CDSDK Settings - Key of enable/disable for data formatting */
        static final String PERF_DATAFORMAT_ENABLE       = "CDSDK_PERF_DataFormatting_Enable";
        /** Stores the id (first 10 characters) of the last activated license key */
        static final String LICENSE_KEY_ID               = "cdsdk_dc_lks";
        /** Data formatting string */
        static final String DATAFORMAT_STRING            = "CDSDK_PERF_DataFormatting_String";
        /** CDSDK Settings - Int selecting the output format option */
        static final String OUTPUT_OPTION_VALUE          = "cdsdk_format_output_option_validation";
        /**
         * Each of these keys holds the format string that applyOutputOption passes to
         * setFormatString for the output option it selects; a missing value reads as an empty
         * string.
         */
        static final String PERF_STRING_MATCH_STRING     = "CDSDK_PERF_StrMatchReplace_String";
        static final String PERF_DLPARSING_STRING        = "CDSDK_PERF_DataParsing_DLParsing_String";
        static final String PERF_GS1PARSING_STRING       = "CDSDK_PERF_GS1Parsing_String";
        static final String PERF_UDIPARSING_STRING       = "CDSDK_PERF_UDIParsing_String";
        static final String PERF_ISOPARSING_STRING       = "CDSDK_PERF_ISOParsing_String";
    }

}
