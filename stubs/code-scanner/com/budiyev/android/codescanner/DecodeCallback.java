/*
 * Stand-in for the library com.budiyev.android:code-scanner (QR/barcode scanner view), which is not
 * on Maven Central. Only the members the app uses are here. It has no camera preview: startPreview
 * reports an error through the error callback, so the app falls back to typing the code by hand.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
