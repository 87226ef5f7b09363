/*
 * Stand-in for the library com.budiyev.android:code-scanner (QR/barcode scanner view), which is not
 * on Maven Central. Only the members the app uses are here. It has no camera preview: startPreview
 * reports an error through the error callback, so the app falls back to typing the code by hand.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain FrameLayout here; the library draws a viewfinder frame.
 */
public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
