/*
 * Keeps decoder options in two places at once: every setter first writes the chosen value to
 * PreferenceStore under a fixed key and then, except setVerification, pushes it to the native
 * decoder through CRD_Set(1, option, value). The native handle is fetched in the constructor, so
 * every setter can use it directly. String options travel as direct ByteBuffers copied from
 * BarcodeUtils output and held in per-option fields. getInstance hands out one lazily built shared
 * instance, and getVerification reads its value back from preferences.
 */
package app.camera;

import android.content.Context;
import android.text.TextUtils;

import com.codecorp.NativeLib;

import java.nio.ByteBuffer;

import prefs.PreferenceStore;

public class DecoderSettings {
    /**
     * Filled once by init through getNativeLib and reused by every CRD_Set call below.
     */
    private NativeLib nativeLib;
    private Context appContext;
    /**
     * Shared instance created by the first getInstance call and kept for the rest of the process.
     */
    private static DecoderSettings instance;

    /**
     * Each field holds the last direct buffer handed to its native string option, so that buffer
     * stays referenced after CRD_Set returns; a later call for the same option replaces it.
     */
    private ByteBuffer dlParsingBuffer;
    private ByteBuffer strMatchBuffer;
    private ByteBuffer udiBuffer;
    private ByteBuffer jsonBuffer;
    private ByteBuffer dataFormatBuffer;
    private ByteBuffer isoBuffer;
    private ByteBuffer gs1Buffer;
    /**
     * 0 for NONE, 1 for ISO15415, 2 for AIMDPM, and changed only by setVerification; it starts at
     * 0 on every new instance because getVerification reads preferences without touching it.
     */
    int verificationLevel = 0;


    /**
     * Public, so callers can bypass getInstance and build separate instances that still share the
     * same preference keys.
     */
    public DecoderSettings(Context context) {
        appContext = context;
        init();
    }

    private void init() {
        nativeLib = getNativeLib();
    }

    /**
     * Asks NativeLib.l() only while the field is null and caches the result, so repeated calls
     * return the same handle.
     */
    private NativeLib getNativeLib() {
        if (nativeLib == null) {
            nativeLib = NativeLib.l();
        }
        return nativeLib;
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static DecoderSettings getInstance(Context context) {
        if (instance == null) {
            instance = new DecoderSettings(context);
        }
        return instance;
    }

    /**
     * Falls back to the stored text "NONE" when the key is absent, and parseVerification maps any
     * unrecognised text to NONE as well, so this never returns null.
     */
    public VerificationMode getVerification() {
        String verificationStr = PreferenceStore.getString(appContext, "CDSDK_PERF_VERIFICATION", verificationName(
                VerificationMode.NONE));
        return parseVerification(verificationStr);
    }

    /**
     * All four registers are cleared before one is set, so at most one DPM register is 1
     * afterwards; for laserChemEtch, 359, 360 and 362 end at 0 and 361 at 1. A null mode throws
     * NullPointerException inside dpmModeName before anything is stored.
     */
    public void setDpmMode(DpmMode mode) {
        PreferenceStore.putString(appContext, "CDSDK_PERF_DPM", dpmModeName(mode));
        resetDpmRegisters();

        switch (mode) {
            case dotPeenDarkOnLight:
                nativeLib.CRD_Set(1, 359, 1);
                break;
            case dotPeenLightOnDark:
                nativeLib.CRD_Set(1, 360, 1);
                break;
            case laserChemEtch:
                nativeLib.CRD_Set(1, 361, 1);
                break;
            case dotpeenAndEtch:
                nativeLib.CRD_Set(1, 362, 1);
                break;
            // The registers were already cleared above, so disable leaves all four at 0.
            case disable:
                resetDpmRegisters();
                break;
        }
    }

    /**
     * These display strings are what CDSDK_PERF_DPM holds; no parser for them exists in this
     * class, so changing the text changes the stored values.
     */
    private String dpmModeName(DpmMode mode) {
        switch (mode) {
            case dotPeenDarkOnLight: {
                return "DotPeen Dark On Light";
            }
            case dotPeenLightOnDark: {
                return "DotPeen Light On Dark";
            }
            case laserChemEtch: {
                return "Laser Chem Etch";
            }
            case dotpeenAndEtch: {
                return "DotPeen And Etch";
            }
            case disable: {
                return "Disable";
            }
            default:
                return "Disable";
        }
    }

    // Switches off the four DPM registers (359-362) of option family 1
    private void resetDpmRegisters() {
        nativeLib.CRD_Set(1, 359, 0);
        nativeLib.CRD_Set(1, 360, 0);
        nativeLib.CRD_Set(1, 361, 0);
        nativeLib.CRD_Set(1, 362, 0);
    }

    public void setDataFormatting(String formatString) {

        // Format strings shorter than two characters disable data formatting
        if (formatString == null || formatString.trim().equals("") || formatString.trim().length() <= 1) {
            PreferenceStore.putInt(appContext, "CDSDK_PERF_DataFormatting_Enable", 0);
            PreferenceStore.putString(appContext, "CDSDK_PERF_DataFormatting_String", "");
            nativeLib.CRD_Set(1,
                    810,
                    0);
        } else {
            // The untrimmed string is stored and sent, so " ab " keeps its spaces while " a "
            // (trimmed length 1) took the disable branch.
            PreferenceStore.putInt(appContext, "CDSDK_PERF_DataFormatting_Enable", 1);
            PreferenceStore.putString(appContext, "CDSDK_PERF_DataFormatting_String", formatString);

            nativeLib.CRD_Set(1, 810, 1);

            char[] formatArray = formatString.toCharArray();
            // put copies the remaining bytes into a fresh direct buffer, flip sets the limit to
            // the bytes copied and the position to 0 for the native read, and clear afterwards
            // only resets position and limit without erasing contents.
            ByteBuffer buffer = BarcodeUtils.toDirectByteBuffer(formatArray);
            dataFormatBuffer = ByteBuffer.allocateDirect(buffer.capacity());
            dataFormatBuffer.put(buffer);
            dataFormatBuffer.flip();
            nativeLib.CRD_Set(1,
                    804,
                    dataFormatBuffer);
            dataFormatBuffer.clear();
        }
    }

    /**
     * Null or empty text becomes "", and the conversion runs before the switch even for formats
     * that never use it. A null outputFormat throws NullPointerException at the switch, after the
     * conversion. In every parsing case 811 is written before the string option.
     */
    public void setFormatString(
            OutputFormat outputFormat,
            String outputFormatString
    ) {
        if (TextUtils.isEmpty(outputFormatString)) {
            outputFormatString = "";
        }

        char[] formatArray = outputFormatString.toCharArray();
        ByteBuffer buffer = BarcodeUtils.toDirectByteBuffer(formatArray);

        // Option 811 selects the output format; the matching string goes to its own option
        switch (outputFormat) {
            // strMatchReplace stores 4 and writes 811 = 4, with its string in option 805.
            case strMatchReplace: {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 4);
                PreferenceStore.putString(appContext, "CDSDK_PERF_StrMatchReplace_String", outputFormatString);

                strMatchBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                strMatchBuffer.put(buffer);
                strMatchBuffer.flip();
                nativeLib.CRD_Set(1, 811, 4);
                nativeLib.CRD_Set(1, 805, strMatchBuffer);
                strMatchBuffer.clear();
                break;
            }
            // dlParsing and jsonParsing share the preference key
            // CDSDK_PERF_DataParsing_DLParsing_String and native option 803, so whichever runs
            // last sets the string for both.
            case dlParsing: {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 1);
                PreferenceStore.putString(appContext, "CDSDK_PERF_DataParsing_DLParsing_String", outputFormatString);

                dlParsingBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                dlParsingBuffer.put(buffer);
                dlParsingBuffer.flip();
                nativeLib.CRD_Set(1, 811, 1);
                nativeLib.CRD_Set(1, 803, dlParsingBuffer);
                dlParsingBuffer.clear();
                break;
            }
            case jsonParsing: {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 2);
                PreferenceStore.putString(appContext, "CDSDK_PERF_DataParsing_DLParsing_String", outputFormatString);

                jsonBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                jsonBuffer.put(buffer);
                jsonBuffer.flip();
                nativeLib.CRD_Set(1, 811, 2);
                nativeLib.CRD_Set(1, 803, jsonBuffer);
                jsonBuffer.clear();
                break;
            }
            // udiParsing uses code 6 with option 807, isoParsing code 7 with 808, gs1Parsing code
            // 5 with 806.
            case udiParsing: {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 6);
                PreferenceStore.putString(appContext, "CDSDK_PERF_UDIParsing_String", outputFormatString);
                udiBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                udiBuffer.put(buffer);
                udiBuffer.flip();
                nativeLib.CRD_Set(1, 811, 6);
                nativeLib.CRD_Set(1, 807, udiBuffer);
                udiBuffer.clear();
                break;
            }
            case isoParsing: {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 7);
                PreferenceStore.putString(appContext, "CDSDK_PERF_ISOParsing_String", outputFormatString);
                isoBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                isoBuffer.put(buffer);
                isoBuffer.flip();
                nativeLib.CRD_Set(1, 811, 7);
                nativeLib.CRD_Set(1, 808, isoBuffer);
                isoBuffer.clear();
                break;
            }
            case gs1Parsing: {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 5);
                PreferenceStore.putString(appContext, "CDSDK_PERF_GS1Parsing_String", outputFormatString);
                gs1Buffer = ByteBuffer.allocateDirect(buffer.capacity());
                gs1Buffer.put(buffer);
                gs1Buffer.flip();
                nativeLib.CRD_Set(1, 811, 5);
                nativeLib.CRD_Set(1, 806, gs1Buffer);
                gs1Buffer.clear();
                break;
            }
            // OutputFormat.disable has no case of its own and lands here, so only the validation
            // int and option 811 become 0; string preferences from earlier calls stay stored.
            default : {
                PreferenceStore.putInt(appContext, "cdsdk_format_output_option_validation", 0);

                nativeLib.CRD_Set(1, 811, 0);
                return;
            }
        }
    }
    /**
     * Only the preference and verificationLevel change; nothing in this method calls the native
     * library. A null mode throws NullPointerException inside verificationName before the write.
     */
    public void setVerification(VerificationMode mode) {
        PreferenceStore.putString(appContext, "CDSDK_PERF_VERIFICATION", verificationName(mode));
        switch (mode) {
            case NONE: {
                verificationLevel = 0;
                break;
            }
            case ISO15415: {
                verificationLevel = 1;
                break;
            }
            case AIMDPM: {
                verificationLevel = 2;
                break;
            }
        }
    }

    private String verificationName(VerificationMode mode) {
        switch (mode) {
            case NONE: {
                return "NONE";
            }
            case ISO15415: {
                return "ISO15415";
            }
            case AIMDPM: {
                return "AIMDPM";
            }
            default: {
                return "NONE";
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "aimdpm" or a misspelling returns NONE.
     */
    private VerificationMode parseVerification(String modeString) {
        switch (modeString) {
            case "NONE": {
                return VerificationMode.NONE;
            }
            case "ISO15415": {
                return VerificationMode.ISO15415;
            }
            case "AIMDPM": {
                return VerificationMode.AIMDPM;
            }
            default: {
                return VerificationMode.NONE;
            }
        }
    }


    /**
     * The order of these constants has no effect on the DPM registers; setDpmMode maps each one by
     * name.
     */
    public enum DpmMode {
        disable, dotPeenDarkOnLight, dotPeenLightOnDark, laserChemEtch, dotpeenAndEtch
    }

    public static enum ReadMode {
        undefined, lowContrast, multicode, dpm, dlParsing, gs1Parsing, udiParsing, verifier
    }

    public enum VerificationMode {
        NONE, ISO15415, AIMDPM
    }

    /**
     * disable has no case in setFormatString and is handled by its default branch.
     */
    public enum OutputFormat {
        disable, dlParsing, jsonParsing, strMatchReplace, gs1Parsing, udiParsing, isoParsing
    }
}
