package callback;

import app.camera.AppStartupStore;

/** Receives the codes BarcodeDecoder decoded from a frame. */
public interface DecodeCallback {
    void onDecoded(AppStartupStore[] results);
}
