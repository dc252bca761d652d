/*
 * Static helpers for a camera barcode reader: packing bytes into ints, picking and rotating camera
 * preview sizes, turning bytes into text or direct buffers, mapping native bit-flag symbology
 * values to SymbologyNames.Symbology, saving bitmaps, and turning configuration and license
 * strings into settings. Configuration text flows applyConfigString → splitConfigLines →
 * applyConfigLine (through splitQuotedLine or a plain space split) → applyBarcodeConfig for
 * integer values or applyStringConfig for quoted values. Each of those two persists a setting
 * through PreferenceStore and hands the numeric code and the value to NativeLib. Both splitters
 * rely on indexesOutsideQuotes, so a '#' or a space inside double quotes never splits. Every
 * member is static and the only fields are static ones.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import geometry.PixelSize;
import prefs.PreferenceStore;
import app.log.Logger;

class BarcodeUtils
{

	// License file location on external storage
	private final static File storageDir = Environment.getExternalStorageDirectory();
	/**
	 * Both files are resolved once, when the class is first loaded, from whatever the external
	 * storage directory is at that moment.
	 */
	private final static File licenseFile = new File(storageDir+"/LicenseFile.v2c");

	private static final String TAG = BarcodeDecoder.class.getSimpleName();
	public static int counter = 0;

	public static int packInt(byte c1, byte c2, byte c3, byte c4){
		// Builds a big-endian int with c1 as the most significant byte. Each byte is promoted with
		// sign extension, so (byte)0xFF becomes -1, and each mask keeps only that byte's eight
		// bits in its slot. Shift binds tighter than & and & tighter than |, so no parentheses are
		// needed. Example: 0x01, 0x02, 0x03, (byte)0xFF gives 0x010203FF.
		return c1 << 24 & 0xFF000000
				| c2 << 16 & 0x00FF0000
				| c3 << 8 & 0x0000FF00
				| c4 & 0x000000FF;
	}

	public static int getDisplayRotation( Context ctx ){
		final WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Display.getRotation returns a Surface.ROTATION_* constant from 0 to 3, not degrees;
		// rotateRect and rotateSize instead test getCount() for 90 and 270.
		return display.getRotation();
	}

	/**
	 * Rotate a Rect {@code rect} according to the rotation reported by
	 * {@code scanController}.
	 * <p>
	 * For a rotation of 90 or 270 degrees the horizontal and vertical
	 * coordinates are swapped, otherwise a copy of {@code rect} is returned.
	 *
	 * @return the rotated rect, or null if {@code rect} is null.
	 */
	public static Rect rotateRect(Rect rect, ScanController scanController ){
		// A null rect returns before scanController is touched, so scanController may be null only
		// when rect is null.
		if (rect == null) {
			return null;
		}
		// The value is compared against degree numbers; anything other than exactly 90 or 270,
		// including 0, 180 or an unexpected number, takes the copy branch.
		int rotation = scanController.getCount();
		if (rotation == 90 || rotation == 270) {
			// Transposes the rectangle by feeding top/left/bottom/right into the
			// left/top/right/bottom slots. Example: Rect(10, 20, 110, 70), a 100x50 box, becomes
			// Rect(20, 10, 70, 110), a 50x100 box.
			return new Rect(rect.top, rect.left, rect.bottom, rect.right);
		}
		// Both branches return a new Rect, so a caller may change the result without affecting the
		// argument.
		return new Rect(rect);
	}

	/**
	 * Return preview size closest to given size parameters.
	 * <p>
	 * <b>Note, the returned value may have a different aspect ratio.</b>
	 *
	 * @param camera to get a list of available preview sizes.
	 * @return preview size closest to given size parameters. Null is possible if
	 * camera is null or getSupportedPreviewSizes() returns null or an empty list.
	 */
	@SuppressWarnings("deprecation")
	public static PixelSize getClosestPreviewSize2( Camera camera, int width, int height ){
		Logger.verbose(TAG, "getClosestPreviewSize(" + width + ", " + height + ")");

		// A null camera returns null before getParameters is called.
		if (camera == null) {
			return null;
		}

		Camera.Parameters parameters = camera.getParameters();

		List<Camera.Size> list = parameters.getSupportedPreviewSizes();
		// A camera that reports no preview sizes also yields null, so callers must handle null
		// even when they pass a camera.
		if (list == null || list.size() == 0) {
			return null;
		}

		// Starting at Double.MAX_VALUE makes the first size always win its comparison, so with a
		// non-empty list minSz is never null at the return.
		double minDifference = Double.MAX_VALUE;
		Camera.Size minSz = null;
		for (Camera.Size sz : list){
			Logger.verbose( TAG, "Found preview size " + sz.width + " x " + sz.height);
			// Distance is the sum of the absolute width and height differences, ignoring aspect
			// ratio. Example for a 1280x720 request: 1280x960 scores 240, 960x720 scores 320 and
			// 1920x1080 scores 1000, so 1280x960 is chosen. Because the test is strictly
			// less-than, the earliest size in list order wins a tie.
			double difference = Math.abs(sz.height - height) + Math.abs(sz.width - width);
			if (difference < minDifference) {
				minDifference = difference;
				minSz = sz;
			}
		}

		return new PixelSize(minSz.width, minSz.height);
	}

	public static PixelSize rotateSize( PixelSize size, ScanController scanController ){
		// Same rule as rotateRect for a PixelSize: 90 or 270 from getCount() swaps width and
		// height, any other value keeps them. A new PixelSize is returned in both cases, and null
		// in gives null out.
		if (size == null) {
			return null;
		}
		int rotation = scanController.getCount();
		if (rotation == 90 || rotation == 270) {
			return new PixelSize( size.height, size.width );
		}
		return new PixelSize( size.width, size.height );
	}

	public static PixelSize closestRoiPreviewSizeCamera1( List<Camera.Size> list, int sensorWidth, int sensorHeight, double aspectRatio ){
		// Picks the listed size closest to a target whose area is sensorWidth*sensorHeight and
		// whose height-to-width ratio is aspectRatio; a null or empty list gives null.
		if (list == null || list.size() == 0){
			return null;
		}

		// The derivation below needs aspectRatio as height over width, at most 1. A larger value
		// is logged and inverted, so 16/9 and 9/16 lead to the same target.
		if (aspectRatio > 1.0){
			Log.e(TAG, "getClosestPreviewSizeROICamera1: aspect ratio > 1!");
			aspectRatio = 1.0/aspectRatio;
		}

		// From h*w = area and h/w = ratio it follows that h = sqrt(area*ratio) and w = h/ratio,
		// each truncated to int. Example: 1920x1080 with ratio 0.5625 gives area 2073600, h =
		// sqrt(1166400) = 1080 and w = 1080/0.5625 = 1920; ratio 1.0 gives a 1440x1440 target. The
		// area is an int product, so the two dimensions must multiply to at most
		// Integer.MAX_VALUE.
		int roiArea = sensorWidth*sensorHeight;
		int requiredHeight = (int) Math.sqrt(roiArea*aspectRatio);
		int requiredWidth = (int) (requiredHeight/aspectRatio);

		double minDifference = Double.MAX_VALUE;
		Camera.Size minSz = null;
		for (Camera.Size sz : list){
			// Same distance and tie rule as getClosestPreviewSize2, measured against the derived
			// target instead of the sensor size; a non-empty list always leaves minSz non-null.
			double difference = Math.abs(sz.height - requiredHeight) + Math.abs(sz.width - requiredWidth);
			if (difference < minDifference) {
				minDifference = difference;
				minSz = sz;
			}
		}

		Logger.verbose(TAG, "getClosestPreviewSizeROICamera1 returns size " + minSz.width + " x " + minSz.height);
		return new PixelSize(minSz.width, minSz.height);
	}

	public static PixelSize sizeForResolution(CameraController.VideoResolution videoResolution){
		PixelSize size;

		// Maps each listed constant to its fixed width x height. Any other constant is logged and
		// yields 0x0 rather than null, so callers get a non-null but empty size. A null argument
		// throws NullPointerException at the switch.
		switch(videoResolution){
			case res640x480:
				size = new PixelSize(640, 480);
				break;
			case res1280x720:
				size = new PixelSize(1280, 720);
				break;
			case res1920x1080:
				size = new PixelSize(1920, 1080);
				break;
			case res3840x2160:
				size = new PixelSize(3840, 2160);
				break;
			default:
				Log.e(TAG, "Unknown value for resolution: " + videoResolution);
				size = new PixelSize(0,0);
		}

		return size;
	}

	public static PixelSize closestRoiPreviewSizeCamera2( Size[] list, int sensorWidth, int sensorHeight, double aspectRatio ){
		// Camera2 counterpart of closestRoiPreviewSizeCamera1, with the same inversion, target
		// derivation and tie rule, reading an array of Size through getters. Example: sensor
		// 1920x1080 with ratio 0.5625 targets 1920x1080, so among 1280x720, 1920x1080 and
		// 3840x2160 the middle one scores 0 and is returned.
		Logger.debug(TAG, "getClosestPreviewSizeROICamera2(" + sensorWidth + ", " + sensorHeight + ")");

		if (list == null || list.length == 0){
			return null;
		}

		if (aspectRatio > 1.0){
			Log.e(TAG, "getClosestPreviewSizeROICamera2: aspect ratio > 1!");
			aspectRatio = 1.0/aspectRatio;
		}

		int roiArea = sensorWidth*sensorHeight;
		int requiredHeight = (int) Math.sqrt(roiArea*aspectRatio);
		int requiredWidth = (int) (requiredHeight/aspectRatio);

		double minDifference = Double.MAX_VALUE;
		Size minSz = null;
		for (Size sz : list){
			double difference = Math.abs(sz.getHeight() - requiredHeight) + Math.abs(sz.getWidth() - requiredWidth);
			if (difference < minDifference) {
				minDifference = difference;
				minSz = sz;
			}
		}

		Logger.verbose(TAG, "getClosestPreviewSizeROICamera2 returns size " + minSz.getWidth() + " x " + minSz.getHeight());
		return new PixelSize(minSz.getWidth(), minSz.getHeight());
	}
	/**
	 * Function to convert a byte array to a string.
	 */
	public static String bytesToAscii( byte[] value ){
		// "ASCII" is an alias of US-ASCII, which every Java platform supports, so the catch is not
		// expected to run. Bytes above 0x7F decode to the replacement character.
		try {
			return new String(value, "ASCII");
		} catch (UnsupportedEncodingException e) {
			/* won't get here > */
		}
		// Decodes with the platform default charset.
		return new String(value);
	}

	public static String bytesToString( byte[] value, String encoding ){
		// "HEX" is matched case-insensitively, so "hex" also selects it. A null encoding throws
		// NullPointerException here.
		if (encoding.equalsIgnoreCase("HEX")) {
			StringBuilder sb = new StringBuilder();
			for (byte b : value) {
				// Each byte becomes two lowercase hex digits; %x prints a negative byte as its
				// unsigned value. Example: {0x0A, (byte)0xFF} gives "0aff", and an empty array
				// gives "".
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} else {
			try {
				// Any other name goes to the String constructor. If the runtime rejects it with
				// UnsupportedEncodingException, the bytes are decoded with the default charset
				// instead.
				return new String(value, encoding);
			} catch (UnsupportedEncodingException e) {
				// fall back to the platform default charset
			}
			return new String(value);
		}
	}

	public static ByteBuffer toDirectByteBuffer( char[] array ){
		// Copies the chars one byte each into a direct ByteBuffer; applyStringConfig passes this
		// buffer to the native call.
		int length = array.length;
		byte[] temp = new byte[length];
		// The cast keeps only the low 8 bits of each char. Example: "AB" becomes 0x41 0x42, while
		// U+0141 loses its high byte and also becomes 0x41.
		for (int i=0; i<length; i++){ temp[i] = (byte)array[i]; }
		ByteBuffer buffer = ByteBuffer.allocateDirect(length);
		buffer.put(temp);
		// put leaves the position at length. rewind sets it back to 0 so a reader sees every byte
		// from the start; the limit stays at the capacity, which equals length.
		buffer.rewind();
		return buffer;
	}

	/**
	 * Find indices of all occurrences of char @param c which appear outside
	 * double quotes in string @param s.
	 */
	private static List<Integer> indexesOutsideQuotes(String s, char c) {

		// The flag flips on every double quote, so a quoted run covers the characters between an
		// opening quote and its closing one. Example: for the text a "b c" d with c a space, the
		// result is [1, 7]; the space at 4 lies inside the quotes. An unmatched quote leaves
		// everything after it inside, so no later match is recorded. Indices are added in
		// ascending order.
		char[] chars = s.toCharArray();
		List<Integer> indices = new ArrayList<>();
		boolean insideQuotes = false;

		for (int i=0; i<chars.length; i++){
			if (chars[i] == '"'){
				insideQuotes ^= true;
			}
			if (chars[i] == c && !insideQuotes){
				indices.add(i);
			}
		}

		return indices;
	}

	/** Translate native symbology value (as an integer) to a Symbology object. */
	public static SymbologyNames.Symbology toSymbology(int value){
		// Each native value is a single bit, except composite variants, which add 128, 256 or 512
		// to their base bit: 8192 + 128 = 8320 is code128_CCA and 32768 + 512 = 33280 is upca_CCC.
		// Any unlisted value, including other bit combinations, 0 and negatives, returns
		// undefined. The same numbers name different symbologies in toLegacySymbology, so the
		// caller must know which table a value belongs to.
		switch(value){
			case 1:
				return SymbologyNames.Symbology.goCode;
			case 2:
				return SymbologyNames.Symbology.dataMatrix;
			case 4:
				return SymbologyNames.Symbology.qrCode;
			case 8:
				return SymbologyNames.Symbology.aztecCode;
			case 16:
				return SymbologyNames.Symbology.maxiCode;
			case 32:
				return SymbologyNames.Symbology.pdf417;
			case 64:
				return SymbologyNames.Symbology.microPDF417;
			case 128:
				return SymbologyNames.Symbology.databarOmniTruncatedCCA;
			case 256:
				return SymbologyNames.Symbology.databarOmniTruncatedCCB;
			case 512:
				return SymbologyNames.Symbology.databarOmniTruncatedCCC;
			case 1024:
				return SymbologyNames.Symbology.code39;
			case 2048:
				return SymbologyNames.Symbology.interleaved2of5;
			case 4096:
				return SymbologyNames.Symbology.codabar;
			case 8192:
				return SymbologyNames.Symbology.code128;
			case 8320:
				return SymbologyNames.Symbology.code128_CCA;
			case 8448:
				return SymbologyNames.Symbology.code128_CCB;
			case 8704:
				return SymbologyNames.Symbology.code128_CCC;
			case 16384:
				return SymbologyNames.Symbology.code93;
			case 32768:
				return SymbologyNames.Symbology.upca;
			case 32896:
				return SymbologyNames.Symbology.upca_CCA;
			case 33024:
				return SymbologyNames.Symbology.upca_CCB;
			case 33280:
				return SymbologyNames.Symbology.upca_CCC;
			case 65536:
				return SymbologyNames.Symbology.upce;
			case 65664:
				return SymbologyNames.Symbology.upce_CCA;
			case 65792:
				return SymbologyNames.Symbology.upce_CCB;
			case 66048:
				return SymbologyNames.Symbology.upce_CCC;
			case 131072:
				return SymbologyNames.Symbology.ean13;
			case 131200:
				return SymbologyNames.Symbology.ean13_CCA;
			case 131328:
				return SymbologyNames.Symbology.ean13_CCB;
			case 131584:
				return SymbologyNames.Symbology.ean13_CCC;
			case 262144:
				return SymbologyNames.Symbology.ean8;
			case 262272:
				return SymbologyNames.Symbology.ean8_CCA;
			case 262400:
				return SymbologyNames.Symbology.ean8_CCB;
			case 262656:
				return SymbologyNames.Symbology.ean8_CCC;
			case 524288:
				return SymbologyNames.Symbology.gs1DatabarOmniTruncated;
			case 524416:
				return SymbologyNames.Symbology.db14_CCA;
			case 524544:
				return SymbologyNames.Symbology.db14_CCB;
			case 524800:
				return SymbologyNames.Symbology.db14_CCC;
			case 1048576:
				return SymbologyNames.Symbology.gs1DatabarStacked;
			case 1048704:
				return SymbologyNames.Symbology.databarStackedCCA;
			case 1048832:
				return SymbologyNames.Symbology.databarStackedCCB;
			case 1049088:
				return SymbologyNames.Symbology.databarStackedCCC;
			case 2097152:
				return SymbologyNames.Symbology.gs1DatabarLimited;
			case 2097280:
				return SymbologyNames.Symbology.databarLimitedCCA;
			case 2097408:
				return SymbologyNames.Symbology.databarLimitedCCB;
			case 2097664:
				return SymbologyNames.Symbology.databarLimitedCCC;
			case 4194304:
				return SymbologyNames.Symbology.gs1DatabarExpanded;
			case 4194432:
				return SymbologyNames.Symbology.databarExpandedCCA;
			case 4194560:
				return SymbologyNames.Symbology.databarExpandedCCB;
			case 4194816:
				return SymbologyNames.Symbology.databarExpandedCCC;
			case 8388608:
				return SymbologyNames.Symbology.gs1DatabarExpandedStacked;
			case 8388736:
				return SymbologyNames.Symbology.databarExpandedStackedCCA;
			case 8388864:
				return SymbologyNames.Symbology.databarExpandedStackedCCB;
			case 8389120:
				return SymbologyNames.Symbology.databarExpandedStackedCCC;
			case 16777216:
				return SymbologyNames.Symbology.hanxin;
			case 33554432:
				return SymbologyNames.Symbology.qrCodeMicro;
			case 67108864:
				return SymbologyNames.Symbology.qrCodeModel1;
			case 134217728:
				return SymbologyNames.Symbology.gridMatrix;
			case 268435456:
				return SymbologyNames.Symbology.dotcode;
			case 1073741824:
				return SymbologyNames.Symbology.qrConfigurationCode;
		}

		return SymbologyNames.Symbology.undefined;
	}

	/**
	 * Make a newly stored image file visible to other apps.
	 * This works by broadcasting an intent to the system, announcing that a
	 * media file is available, its name and location.
	 * @param context Context for sending mesage
	 * @param file Path to file
	 */
	private static void scanMediaFile( Context context, File file ){
		Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri fileContentUri = Uri.fromFile(file);
		scanFileIntent.setData(fileContentUri);
		context.sendBroadcast(scanFileIntent);
	}

	/** Apply configuration string to the barcode reader */

	public static void applyConfigString( @NonNull Context context, @NonNull String configString ){
		// Blank input or input shorter than six characters is ignored without logging. The length
		// check also lets splitConfigLines drop its 4-character header and 2-character footer
		// without an index exception; a six-character string leaves empty content and applies
		// nothing.
		if (configString.trim().equals("") || configString.length() < 6){
			return;
		}

		// Apply each configuration line in turn
		String[] lines = splitConfigLines(configString);
		// Lines are applied in order. A line whose numeric value or code is not a number throws
		// NumberFormatException out of this loop, so later lines are skipped while earlier ones
		// stay applied and stored.
		for (String line: lines){
			// Skips blank pieces, such as the empty text between two adjacent '#' separators.
			if (line.trim().equals("") || line.length() == 0) {
				continue;
			}

			applyConfigLine( context, line );
		}
	}

	private static void applyBarcodeConfig(@NonNull Context context, @NonNull String symbology, int value, boolean result )
	{
		// Handles one numeric setting, where symbology is the code as text. When result is false
		// the call only logs. Otherwise each matched code writes a named int preference and passes
		// the code and a value to nlib.i; the stored and passed values are equal except for codes
		// 261 and 262. A code that matches no case stores nothing and makes no native call.
		// Integer.parseInt inside a case cannot fail, because only numeric labels reach it.
		Log.i("Config Barcode:", symbology + " : " + value);
		NativeLib nlib = NativeLib.l();
		// Store and apply the setting only when requested
		if(result) {
			switch (symbology) {
				// GoCode
				case "100":
					// Enable-style codes reduce the value to a flag: exactly 1 stays 1, and any
					// other number, including 2 or -1, becomes 0.
					PreferenceStore.putInt(context, "CDSDK_SYM_GoCode_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Data Matrix
				case "101":
					PreferenceStore.putInt(context, "CDSDK_SYM_DataMatrix_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// QR Code
				case "102":
					PreferenceStore.putInt(context, "CDSDK_SYM_QR_ENABLE", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Aztec Code
				case "103":
					PreferenceStore.putInt(context, "CDSDK_SYM_Aztec_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// MaxiCode
				case "104":
					PreferenceStore.putInt(context, "CDSDK_SYM_MaxiCode_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// PDF417
				case "105":
					PreferenceStore.putInt(context, "CDSDK_SYM_PDF417_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// MicroPDF417
				case "106":
					PreferenceStore.putInt(context, "CDSDK_SYM_MicroPDF417_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// CompositeCode ComponentA
				case "107":
					PreferenceStore.putInt(context, "CDSDK_SYM_CompositeCode_ComponentAEnable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// CompositeCode ComponentB
				case "108":
					PreferenceStore.putInt(context, "CDSDK_SYM_CompositeCode_ComponentBEnable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// CompositeCode ComponentC
				case "109":
					PreferenceStore.putInt(context, "CDSDK_SYM_CompositeCode_ComponentCEnable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code128
				case "110":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code128_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code39
				case "111":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code39_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code93
				case "112":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code93_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Interleaved 2 of 5
				case "113":
					PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Codabar
				case "114":
					PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-A
				case "115":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-E
				case "116":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN-13/JAN-13
				case "117":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN-8/JAN-8
				case "118":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				//GS1 DataBar-14 (RSS-14)
				case "119":
					PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				//GS1 DataBar-14 Stacked
				case "120":
					PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				//GS1 DataBar-14 Limited
				case "121":
					PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				//GS1 DataBar-14 Expanded
				case "122":
					PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				//GS1 DataBar-14 Expanded Stack
				case "123":
					PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// HanXin Code
				case "127":
					PreferenceStore.putInt(context, "CDSDK_SYM_HanXin_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// MicroQR Code
				case "128":
					PreferenceStore.putInt(context, "CDSDK_SYM_MicroQR_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// QR Code Model1
				case "129":
					PreferenceStore.putInt(context, "CDSDK_SYM_QR_Model1", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// GridMatrix Code
				case "130":
					PreferenceStore.putInt(context, "CDSDK_SYM_GridMatrix_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// DotCode
				case "133":
					PreferenceStore.putInt(context, "CDSDK_SYM_DotCode_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code11
				case "140":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code11_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code32
				case "141":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code32_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Plessey
				case "142":
					PreferenceStore.putInt(context, "CDSDK_SYM_Plessey_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// MSI / Plessey
				case "143":
					PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Telepen
				case "144":
					PreferenceStore.putInt(context, "CDSDK_SYM_Telepen_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Trioptic
				case "145":
					PreferenceStore.putInt(context, "CDSDK_SYM_Trioptic_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// PharmaCode
				case "146":
					// The given value is ignored here; 0 is both stored and passed, so this code
					// can only turn the setting off.
					PreferenceStore.putInt(context, "CDSDK_SYM_PharmaCode_Enable", 0);
					nlib.i(Integer.parseInt(symbology), 0);
					break;

				// Matrix2Of5
				case "147":
					PreferenceStore.putInt(context, "CDSDK_SYM_Matrix2Of5_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Straight2Of5
				case "148":
					PreferenceStore.putInt(context, "CDSDK_SYM_Straight2Of5_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code49
				case "149":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code49_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// CodaBlock
				case "151":
					PreferenceStore.putInt(context, "CDSDK_SYM_CodaBlock_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// HongKong 2Of5
				case "152":
					PreferenceStore.putInt(context, "CDSDK_SYM_HongKong2Of5_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// USPS Postnet
				case "153":
					PreferenceStore.putInt(context, "CDSDK_SYM_USPSPostnet_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// USPS Planet
				case "154":
					PreferenceStore.putInt(context, "CDSDK_SYM_USPSPlanet_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// USPS IntelligentMail
				case "155":
					PreferenceStore.putInt(context, "CDSDK_SYM_USPSIntelligentMail_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPU
				case "156":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPU_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Australia Post
				case "157":
					PreferenceStore.putInt(context, "CDSDK_SYM_AustraliaPost_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Dutch Post
				case "158":
					PreferenceStore.putInt(context, "CDSDK_SYM_DutchPost_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Japan Post
				case "159":
					PreferenceStore.putInt(context, "CDSDK_SYM_JapanPost_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Royal Mail
				case "160":
					PreferenceStore.putInt(context, "CDSDK_SYM_RoyalMail_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Korea Post
				case "161":
					PreferenceStore.putInt(context, "CDSDK_SYM_KoreaPost_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// NEC 2Of5
				case "162":
					PreferenceStore.putInt(context, "CDSDK_SYM_NEC2Of5_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Iata2Of5
				case "163":
					PreferenceStore.putInt(context, "CDSDK_SYM_Iata2Of5_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Canada Post
				case "164":
					PreferenceStore.putInt(context, "CDSDK_SYM_CanadaPost_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// BC412
				case "165":
					// As with 146, the value is ignored and 0 is stored and passed.
					PreferenceStore.putInt(context, "CDSDK_SYM_BC412_Enable", 0);
					nlib.i(Integer.parseInt(symbology), 0);
					break;

				// Code39 Checksum
				case "200":
					// Unlike the enable codes, this and the other checksum, polarity, mirror-mode
					// and length codes that use value directly store and pass it unchanged, with
					// no range check, so zero or negative numbers go through as given.
					PreferenceStore.putInt(context, "CDSDK_SYM_Code39_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Interleaved 2Of5 checksum
				case "201":
					PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Codabar checksum
				case "202":
					PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Code 39 Full ASCII
				case "203":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code39_FullASCII", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Interleaved2of5 Length+QuietZone
				case "204":
					// Even values, including 0 and negative even numbers, are kept, and any odd
					// value is replaced with 8. Example: 6 stores 6, while 5 and -3 store 8, since
					// -3 % 2 is -1 in Java.
					if(value % 2 == 0){
						PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", value);
						nlib.i(Integer.parseInt(symbology), value);
					} else {
						PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8); // stored value for odd input
						nlib.i(Integer.parseInt(symbology), 8);
					}
					break;

				// UPC-E1 Expansion
				case "207":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Expansion", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// DataMatrix Polarity
				case "209":
					PreferenceStore.putInt(context, "CDSDK_SYM_DataMatrix_Polarity", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// QR Mirror
				case "210":
					// QR mirror passes the raw value, while the mirror codes 217, 219, 222 and 223
					// reduce it to 0 or 1.
					PreferenceStore.putInt(context, "CDSDK_SYM_QR_Mirror", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Aztec polarity
				case "211":
					PreferenceStore.putInt(context, "CDSDK_SYM_Aztec_Polarity", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// GoCode Polarity
				case "212":
					PreferenceStore.putInt(context, "CDSDK_SYM_GoCode_Polarity", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// GridMatrix polarity
				case "214":
					PreferenceStore.putInt(context, "CDSDK_SYM_GridMatrix_Polarity", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// DotCode Polarity
				case "215":
					PreferenceStore.putInt(context, "CDSDK_SYM_DotCode_Polarity", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// DataMatrix Mirror
				case "217":
					PreferenceStore.putInt(context, "CDSDK_SYM_DataMatrix_Mirror", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// QR Polarity
				case "218":
					// QR polarity is reduced to 0 or 1, whereas the polarity codes 209, 211, 212,
					// 214 and 215 pass the value unchanged.
					PreferenceStore.putInt(context, "CDSDK_SYM_QR_Polarity", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Mirror Aztec
				case "219":
					PreferenceStore.putInt(context, "CDSDK_SYM_Aztec_MirrorDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Mirror GridMatrix
				case "222":
					PreferenceStore.putInt(context, "CDSDK_SYM_GridMatrix_MirrorDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Mirror DotCode
				case "223":
					PreferenceStore.putInt(context, "CDSDK_SYM_DotCode_MirrorDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// DataMatrix Rect
				case "225":
					PreferenceStore.putInt(context, "CDSDK_SYM_DataMatrix_RectDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code11 Checksum
				case "239":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code11_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// MSI / Plessey Checksum
				case "241":
					PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Strip MSI / Plessey Checksum
				case "242":
					PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_StripChecksum", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// PharmaCode Minimun Bars
				case "243":
					PreferenceStore.putInt(context, "CDSDK_SYM_PharmaCode_MinimumBars", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// PharmaCode Maximun Bars
				case "244":
					PreferenceStore.putInt(context, "CDSDK_SYM_PharmaCode_MaximumBars", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// PharmaCode Minimun Value
				case "245":
					PreferenceStore.putInt(context, "CDSDK_SYM_PharmaCode_MinimumValue", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// PharmaCode Maximun Value
				case "246":
					PreferenceStore.putInt(context, "CDSDK_SYM_PharmaCode_MaximumValue", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// PharmaCode Reverse Decoding
				case "247":
					PreferenceStore.putInt(context, "CDSDK_SYM_PharmaCode_ReverseDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code11 Strip Checksum
				case "249":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code11_StripChecksum", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Convert UPCA to EAN13
				case "250":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_ConvertToEAN13", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Convert EAN8 to EAN13
				case "251":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_ConvertToEAN13", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip UPC-A Sys Number Digit
				case "254":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip UPC-E Sys Number Digit
				case "255":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip UPC-A Check Digit
				case "256":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_StripCheckDigit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip UPC-E Check Digit
				case "257":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_StripCheckDigit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip EAN13 Check Digit
				case "258":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_StripCheckDigit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip EAN8 Check Digit
				case "259":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_StripCheckDigit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip Codabar Start Stop Char
				case "260":
					PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_StripStartStopChar", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Strip Code39 Start Stop Char (native flag is passed inverted)
				case "261":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code39_StripStartStopChar", value == 1 ? 1 : 0);
					// Example: value 1 stores 1 but passes 0, and value 0 or any other number
					// stores 0 but passes 1, so the stored and passed values are always opposite.
					nlib.i(Integer.parseInt(symbology), value == 1 ? 0 : 1);
					break;

				// Strip Trioptic Start Stop Char (native flag is passed inverted)
				case "262":
					PreferenceStore.putInt(context, "CDSDK_SYM_Trioptic_StripStartStopChar", value == 1 ? 1 : 0);
					// Same opposite pairing as code 261: a stored 1 goes with a passed 0.
					nlib.i(Integer.parseInt(symbology), value == 1 ? 0 : 1);
					break;

				// BC412 Reverse Decoding
				case "271":
					PreferenceStore.putInt(context, "CDSDK_SYM_BC412_ReverseDecoding", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-A 2 Digit Supplement
				case "278":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_Supplement2Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-E 2 Digit Supplement
				case "279":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Supplement2Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN13 2 Digit Supplement
				case "280":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_Supplement2Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN8 2 Digit Supplement
				case "281":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_Supplement2Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-A 5 Digit Supplement
				case "282":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_Supplement5Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-E 5 Digit Supplement
				case "283":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Supplement5Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Ean13 5 Digit Supplement
				case "284":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_Supplement5Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Ean8 5 Digit Supplement
				case "285":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_Supplement5Digit", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-A Add Space
				case "286":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_SupplementAddSpace", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-E Add Space
				case "287":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_SupplementAddSpace", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN13 Add Space
				case "288":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_SupplementAddSpace", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN8 Add Space
				case "289":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_SupplementAddSpace", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-A Supplement Required
				case "290":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_SupplementRequired", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// UPC-E Supplement Required
				case "291":
					PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_SupplementRequired", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN13 Supplement Required
				case "292":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_SupplementRequired", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// EAN8 Supplement Required
				case "293":
					PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_SupplementRequired", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Interleaved2Of5 RejectPartialDecode
				case "296":
					PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Applied to the reader only, not stored
				case "359":
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Codes 360 to 362 likewise only reach the native call with a 0 or 1 flag, so
				// nothing records them in PreferenceStore.
				case "360":
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				case "361":
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				case "362":
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Code39 minimum length
				case "500":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code39_MinimumLength", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Codabar minimum length
				case "501":
					PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_MinimunLength", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Code128 minimum length
				case "502":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code128_MinimumLength", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Code93 minimum length
				case "503":
					PreferenceStore.putInt(context, "CDSDK_SYM_Code93_MinimumLength", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Iata2Of5 minimum length
				case "510":
					PreferenceStore.putInt(context, "CDSDK_SYM_Iata2Of5_MinimunLength", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// MSIPlessey minimum length
				case "511":
					PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_MinimumLength", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// Straight2Of5 Checksum
				case "514":
					PreferenceStore.putInt(context, "CDSDK_SYM_Straight2Of5_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// iata2of5 Checksum
				case "515":
					PreferenceStore.putInt(context, "CDSDK_SYM_Iata2Of5_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// matrix2of5 Checksum
				case "516":
					PreferenceStore.putInt(context, "CDSDK_SYM_Matrix2Of5_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// NEC2Of5 Checksum
				case "517":
					PreferenceStore.putInt(context, "CDSDK_SYM_NEC2Of5_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// HongKong2of5 Checksum
				case "518":
					PreferenceStore.putInt(context, "CDSDK_SYM_HongKong2Of5_Checksum", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

				// DataFormatting enable
				case "810":
					PreferenceStore.putInt(context, "CDSDK_PERF_DataFormatting_Enable", value == 1 ? 1 : 0);
					nlib.i(Integer.parseInt(symbology), value == 1 ? 1 : 0);
					break;

				// Validation
				case "811":
					// Validation stores and passes the raw value, unlike the DataFormatting flag
					// above it.
					PreferenceStore.putInt(context, "cdsdk_format_output_option_validation", value);
					nlib.i(Integer.parseInt(symbology), value);
					break;

			}
		}
	}

	public static void saveBitmapPng( Context context, String timestamp, Bitmap image ){
		// The timestamp becomes the file's base name, so saving twice with the same timestamp
		// overwrites the earlier image.
		saveBitmap2( context, timestamp, image, Bitmap.CompressFormat.PNG );
	}

	/**
	 * Save the bitmap image in the app's external files directory.
	 *
	 * @param context App context, needed to identify where to save
	 * @param img Image to save
	 * @param format Format of the image
	 */
	private static void saveBitmap2( Context context, String timestamp, Bitmap img, Bitmap.CompressFormat format ){
		// The extension is jpg only for JPEG; PNG and any other format get png. The file goes into
		// a fixed subfolder of the app's external files directory, named <timestamp>.<extension>.
		Logger.debug(TAG, "saveBitmap(" + timestamp + ")");

		// Create a File we're going to save the image into
		String fileExtension = format == Bitmap.CompressFormat.JPEG ? "jpg" : "png";

		File rootDir = context.getExternalFilesDir(null);
		File outputDir = new File(rootDir, "CortexDecoder");
		// The result of mkdirs is not checked; if the folder cannot be made, the failure shows up
		// as an IOException from the file calls below and is only logged.
		if (!outputDir.exists()){
			outputDir.mkdirs();
		}
		// The timestamp is used verbatim in the name, so it must not contain path separators or it
		// would point into another folder.
		File imageFile = new File(outputDir, String.format("%s.%s", timestamp, fileExtension));

		Log.i(TAG,"Saving image \"" + imageFile + "\"");

		// The image file
		try{
			// createNewFile returns false for an existing file, and the stream opened next
			// truncates and overwrites it.
			imageFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(imageFile);
			// Quality 80 matters only for lossy formats; PNG is lossless and ignores it. The
			// boolean returned by compress is not checked.
			img.compress(format, 80, fos);
			fos.close();

			// Reached only when writing and closing succeeded, so the media scanner is told only
			// about fully written files.
			scanMediaFile( context, imageFile );

			Logger.debug(TAG, "saveBitmap(" + timestamp + ") done");

		} catch (IOException e){
			// The IOException is logged and swallowed; the caller gets no signal that the save
			// failed.
			Log.e(TAG, "Could not write jpeg: ", e);
		}
	}

	private static void applyStringConfig(@NonNull Context context, @NonNull String symbology, @NonNull String value, boolean result )
	{
		// Handles one quoted setting. The native call with the code and the value as a direct
		// buffer happens whether or not result is true; result only decides whether codes 803 to
		// 809 are also stored as string preferences. Unlike applyBarcodeConfig, Integer.parseInt
		// runs before any case is matched, so a non-numeric code throws NumberFormatException, and
		// codes outside 803 to 809 still reach the native call.
		Log.i("Config Barcode:", symbology + " : " + value);
		NativeLib nlib = NativeLib.l();
		// toDirectByteBuffer keeps only the low 8 bits of each char, so characters above U+00FF in
		// the value do not reach the native call intact.
		nlib.j(Integer.parseInt(symbology), BarcodeUtils.toDirectByteBuffer(value.toCharArray()));
		// Store the setting only when requested
		if( result ){
			switch (symbology) {

				// Barcode DL Tag
				case "803":
					PreferenceStore.putString(context, "CDSDK_PERF_DataParsing_DLParsing_String", value);
					break;

				// Barcode Format Tag
				case "804":
					PreferenceStore.putString(context, "CDSDK_PERF_DataFormatting_String", value);
					break;

				// Barcode Match Tag
				case "805":
					PreferenceStore.putString(context, "CDSDK_PERF_StrMatchReplace_String", value);
					break;

				// Barcode GS1 Tag
				case "806":
					PreferenceStore.putString(context, "CDSDK_PERF_GS1Parsing_String", value);
					break;

				// Barcode UDI Tag
				case "807":
					PreferenceStore.putString(context, "CDSDK_PERF_UDIParsing_String", value);
					break;

				// Barcode ISOParsing Tag
				case "808":
					PreferenceStore.putString(context, "CDSDK_PERF_ISOParsing_String", value);
					break;

				// Barcode ISO1Parsing Tag
				case "809":
					PreferenceStore.putString(context, "CDSDK_PERF_ISO1Parsing_String", value);
					break;

			}
		}
	}

	/**
	 * Split a configuration string into substrings corresponding
	 * to configuration commands, separated by '#' outside quotes.
	 */
	private static String[] splitConfigLines( String s ){
		// Discard header and footer (offsets 4, -2).
		String content = s.substring(4, s.length()-2);
		// Drops a fixed 4-character header and 2-character footer, then returns the text between
		// each pair of consecutive unquoted '#'; text before the first and after the last '#' is
		// discarded. Example: content "#101 1 1#102 0 1#" has '#' at 0, 8 and 16 and yields "101 1
		// 1" and "102 0 1". Fewer than two '#' give an empty array. The input must be at least 6
		// characters long, which applyConfigString checks.
		List<Integer> splitIdx = indexesOutsideQuotes(content, '#');
		List<String> list = new ArrayList<>();

		for (int i=0; i<splitIdx.size()-1; i++){
			String line = content.substring(splitIdx.get(i)+1, splitIdx.get(i+1));
			list.add(line);
		}

		return list.toArray(new String[0]);
	}

	/** Extract the license key from a formatted license string. */

	public static String getLicenseString( @NonNull Context context, @NonNull String licenseString ) {
		// Blank input or input shorter than 30 characters returns the literal text "InvalidString"
		// instead of null, so callers must compare against that text. The length check also keeps
		// the substring in stripLicenseFormat in range.
		if (licenseString.trim().equals("") || licenseString.length() < 30) {
			return "InvalidString";
		}
		return stripLicenseFormat(licenseString);
	}

	/**
	 * Removes a fixed 4-character header and 2-character footer, then every CDSDKLIC, then every
	 * double quote, in that order; spaces are kept. Example: "hdr:" + CDSDKLIC"AB CD" + "#;"
	 * leaves AB CD. Because the keyword is removed before the quotes, a keyword split by a quote,
	 * such as CDSDK"LIC, survives the first step and comes out as CDSDKLIC.
	 */
	private static String stripLicenseFormat(@NonNull String notFormattedLicense){
		// Step 1: discard header and footer (offsets 4, -2).
		String content = notFormattedLicense.substring(4, notFormattedLicense.length()-2);
		// Step 2: discard keywords
		content = content.replace("CDSDKLIC", "");
		// Step 3: discard quotes
		content = content.replaceAll("\"", "");

		return content;
	}

	/** Translate native symbology value (as an integer) to legacy Symbology object. */
	public static SymbologyNames.Symbology toLegacySymbology( int value )
	{
		// Legacy values are single bits from 1 to 33554432, with 1024 not mapped. Anything
		// unlisted, including combined bits, returns undefined. The numbers overlap with
		// toSymbology's, so 1 is code11 here but goCode there.
		switch(value){
			case 1:
				return SymbologyNames.Symbology.code11;
			case 2:
				return SymbologyNames.Symbology.code32;
			case 4:
				return SymbologyNames.Symbology.plessey;
			case 8:
				return SymbologyNames.Symbology.msiPlessey;
			case 16:
				return SymbologyNames.Symbology.telepen;
			case 32:
				return SymbologyNames.Symbology.trioptic;
			case 64:
				return SymbologyNames.Symbology.pharmacode;
			case 128:
				return SymbologyNames.Symbology.matrix2of5;
			case 256:
				return SymbologyNames.Symbology.straight2of5;
			case 512:
				return SymbologyNames.Symbology.code49;
			case 2048:
				return SymbologyNames.Symbology.codablockF;
			case 4096:
				return SymbologyNames.Symbology.uspsPostnet;
			case 8192:
				return SymbologyNames.Symbology.uspsPlanet;
			case 16384:
				return SymbologyNames.Symbology.uspsIntelligentMail;
			case 32768:
				return SymbologyNames.Symbology.australiaPost;
			case 65536:
				return SymbologyNames.Symbology.dutchPost;
			case 131072:
				return SymbologyNames.Symbology.japanPost;
			case 262144:
				return SymbologyNames.Symbology.royalMail;
			case 524288:
				return SymbologyNames.Symbology.upuTag;
			case 1048576:
				return SymbologyNames.Symbology.koreaPost;
			case 2097152:
				return SymbologyNames.Symbology.hongkong2of5;
			case 4194304:
				return SymbologyNames.Symbology.nec2of5;
			case 8388608:
				return SymbologyNames.Symbology.iata2of5;
			case 16777216:
				return SymbologyNames.Symbology.canadaPost;
			case 33554432:
				return SymbologyNames.Symbology.bc412;
		}

		return SymbologyNames.Symbology.undefined;
	}


	/**
	 * Split one configuration line into its parts and apply it.
	 * Take into account the presence of quotes, within which spaces
	 * should be ignored.
	 */
	private static void applyConfigLine( @NonNull Context context, @NonNull String line ){
		// A line is a code, a value and a store flag. Lines with a quote go through
		// splitQuotedLine so spaces inside quotes stay in the value. Other lines split on every
		// single space, so a doubled space yields an empty part and a part count other than three.
		// Example: 805 "a b" 1 sends code 805, value a b (quotes removed) and result true to
		// applyStringConfig, while 110 1 0 sends value 1 for code 110 to applyBarcodeConfig with
		// result false.
		String[] parts;

		if (line.contains("\"")) {
			parts = splitQuotedLine(line);
		} else {
			parts = line.split(" ");
		}

		// Lines that do not yield exactly three parts are skipped without logging.
		if (parts.length == 3){
			// Only the exact text "1" sets result; "01", "true" or anything else counts as false.
			boolean result = parts[2].equals("1");
			// A value is treated as a string only if it is longer than one character and contains
			// a quote, so two quotes alone give an empty string value. Any other value must parse
			// as an int, or the NumberFormatException propagates to applyConfigString.
			if(parts[1].length() > 1 && parts[1].contains("\"")) {
				String value = parts[1].replaceAll("\"", "");
				applyStringConfig( context, parts[0], value, result);
			} else {
				int Value = Integer.parseInt(parts[1]);
				applyBarcodeConfig(context, parts[0], Value, result);
			}
		}

	}

	private static String[] splitQuotedLine( String line ){
		// Needs exactly two unquoted spaces: the text before the first, between them and after the
		// second become the three parts, with any quotes kept. Any other count returns an empty
		// array, which applyConfigLine ignores. Example: 805 "a b" 1 has unquoted spaces at 3 and
		// 9, giving 805, "a b" and 1.
		List<Integer> splitIdx = indexesOutsideQuotes(line, ' ');
		List<String> list = new ArrayList<>();

		if (splitIdx.size() == 2){
			String part1 = line.substring(0, splitIdx.get(0));
			String part2 = line.substring(splitIdx.get(0)+1, splitIdx.get(1));
			String part3 = line.substring(splitIdx.get(1)+1);
			list.add(part1);
			list.add(part2);
			list.add(part3);
		}
		return list.toArray(new String[0]);
	}

}
