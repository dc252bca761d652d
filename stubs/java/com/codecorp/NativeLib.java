// Stand-in for the Code Corp decoder SDK's native library (com.codecorp.NativeLib; served by no registry).
// It keeps the properties and buffers the glue sets, and decodes the image buffer with zxing. The licence
// answer is always a refusal (response 1 = invalid), so the decoder stays off: a decode call finds nothing.
package com.codecorp;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeLib {
    private static NativeLib instance;

    private final Map<Integer, Integer> ints = new HashMap<>();
    private final Map<Integer, ByteBuffer> buffers = new HashMap<>();
    private final Map<Integer, byte[]> crd = new HashMap<>();
    private final List<Result> results = new ArrayList<>();
    private boolean initialized;
    private boolean licensed;
    private int codeCount = 1;

    public static synchronized NativeLib getInstance() {
        if (instance == null) instance = new NativeLib();
        return instance;
    }

    public static NativeLib l() {
        return getInstance();
    }

    /** Loads the decoder: the handle is made by c(). */
    public void m() {
        initialized = false;
        results.clear();
    }

    /** Creates the decoder handle. */
    public int c() {
        initialized = true;
        return 1;
    }

    /** Handle status: 1 once created. */
    public int a() {
        return initialized ? 1 : 0;
    }

    public int i(int property, int value) {
        ints.put(property, value);
        return 0;
    }

    public int setIntProperty(int property, int value) {
        return i(property, value);
    }

    public int k(int property, boolean value) {
        return i(property, value ? 1 : 0);
    }

    public int setBooleanProperty(int property, boolean value) {
        return k(property, value);
    }

    public int d(int property, int def) {
        Integer v = ints.get(property);
        return v == null ? def : v;
    }

    public int getConfigInt(int property, int def) {
        return d(property, def);
    }

    public int j(int index, ByteBuffer buffer) {
        buffers.put(index, buffer);
        return 0;
    }

    public int h(int count) {
        codeCount = count;
        return 0;
    }

    /** 36 = customer id, 37 = licence key. A licence key is always refused (1 = invalid). */
    public int setConfigString(int property, ByteBuffer value) {
        buffers.put(property, value);
        if (property == 37) {
            licensed = false;
            return 1;
        }
        return 0;
    }

    /**
     * Decodes the image set at buffer 0 (luminance, width 1, height 2, bytes per row 3) and returns the
     * number of results; 900 when there is no handle. Without a licence nothing is decoded.
     */
    public int b(int count) {
        results.clear();
        if (!initialized) return 900;
        ByteBuffer image = buffers.get(0);
        if (!licensed || image == null) return 0;
        int width = d(1, 0), height = d(2, 0), stride = d(3, width);
        byte[] data = new byte[stride * height];
        ByteBuffer src = image.duplicate();
        src.rewind();
        src.get(data, 0, Math.min(data.length, src.remaining()));
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, stride, height, 0, 0, width, height, false);
            results.add(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))));
        } catch (NotFoundException e) {
            return 0;
        }
        return results.size();
    }

    /** Int result of a decoded code: 403 data length, 402 symbology bit, others 0. */
    public int f(int what, int index) {
        if (index >= results.size()) return 0;
        Result r = results.get(index);
        switch (what) {
            case 403: return r.getText().getBytes(StandardCharsets.UTF_8).length;
            case 402: return symbologyBit(r.getBarcodeFormat());
            default: return 0;
        }
    }

    /** Bytes of a decoded code: 404 data, 400 the four corner points (x, y as little-endian ints). */
    public byte[] g(int what, int count, int index) {
        byte[] out = new byte[Math.max(count, 0)];
        if (index >= results.size()) return out;
        Result r = results.get(index);
        if (what == 404) {
            byte[] text = r.getText().getBytes(StandardCharsets.UTF_8);
            System.arraycopy(text, 0, out, 0, Math.min(text.length, out.length));
        } else if (what == 400) {
            ByteBuffer buf = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
            ResultPoint[] points = r.getResultPoints();
            for (int p = 0; p < 4 && buf.remaining() >= 8; p++) {
                ResultPoint pt = points != null && points.length > 0 ? points[Math.min(p, points.length - 1)] : null;
                buf.putInt(pt == null ? 0 : (int) pt.getX());
                buf.putInt(pt == null ? 0 : (int) pt.getY());
            }
        }
        return out;
    }

    public byte[] e(int what, int count) {
        return new byte[Math.max(count, 0)];
    }

    public int CRD_InitVerifier(int handle, int width, int height, int limitX, int limitY) {
        return 0;
    }

    public int CRD_FreeVerifier(int handle) {
        return 0;
    }

    public int CRD_Set(int handle, int property, int value) {
        return i(property, value);
    }

    public int CRD_Set(int handle, int property, ByteBuffer value) {
        return j(property, value);
    }

    /** A value of the licence record; with no licence loaded every field is 0. */
    public int CRD_Get(int handle, int field, int width) {
        return 0;
    }

    public byte[] CRD_Get2(int handle, int field, int size) {
        byte[] v = crd.get(field);
        return v == null ? new byte[Math.max(size, 0)] : v;
    }

    private static int symbologyBit(BarcodeFormat format) {
        switch (format) {
            case DATA_MATRIX: return 2;
            case QR_CODE: return 4;
            case AZTEC: return 8;
            case MAXICODE: return 16;
            case PDF_417: return 32;
            case CODE_39: return 1024;
            case ITF: return 2048;
            case CODABAR: return 4096;
            case CODE_128: return 8192;
            case CODE_93: return 16384;
            case UPC_A: return 32768;
            case UPC_E: return 65536;
            case EAN_13: return 131072;
            case EAN_8: return 262144;
            case RSS_14: return 524288;
            case RSS_EXPANDED: return 4194304;
            default: return 0;
        }
    }
}
