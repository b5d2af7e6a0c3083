/*
 * Callback for HttpModule; performHttpGet calls only the String overload and
 * onAuthorizationFailed, always on the main thread.
 */
package com.fenbevio.iskilibrary.network;

import android.graphics.Bitmap;

public interface HttpModuleListener {
    void onHttpResponse(String response, boolean success, String warning);

    void onHttpResponse(Bitmap response, boolean success);

    void onHttpResponse(byte[] response, boolean success);

    void onAuthorizationFailed();
}
