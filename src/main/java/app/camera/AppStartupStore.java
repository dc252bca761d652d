package app.camera;

import android.graphics.PointF;

import java.util.List;

/** One decoded code: its data, symbology, corner points and how the decode ended. */
public class AppStartupStore {
    public enum ResultCode { success, noDecode, unknown, decodingDisabled, noUniqueDecode, decodedQRConfigCode, failedQRConfigCode }

    public ResultCode resultCode = ResultCode.unknown;
    public String barcodeData;
    public byte[] rawData;
    public SymbologyNames.Symbology symbology;
    public String symbolName;
    public List<PointF> points;
    public EccInfo eccInfo;
    public GradeReport gradeReport;
    public LicenseInfo licenseResult;
    /** The luminance of the frame the code was read in: frameWidth by frameHeight bytes. */
    public byte[] frame;
    public int frameWidth, frameHeight;

    /** Error-correction counts and the codewords before and after correction. */
    public static class EccInfo {
        public final int codewords, shortCodewords, longCodewords, dataCodewords, corrected;
        public final byte[] before, after;

        public EccInfo(int codewords, int shortCodewords, int longCodewords, int dataCodewords, int corrected, byte[] before, byte[] after) {
            this.codewords = codewords;
            this.shortCodewords = shortCodewords;
            this.longCodewords = longCodewords;
            this.dataCodewords = dataCodewords;
            this.corrected = corrected;
            this.before = before;
            this.after = after;
        }
    }

    /** The print-quality grades of a decode, in the order the decoder reports them. */
    public static class GradeReport {
        public final int[] values;

        public GradeReport(int... values) {
            this.values = values;
        }
    }
}
