/*
 * Stand-in for the QRCodeReaderView library (camera QR reader; not served). A camera is a device and
 * is not rebuilt: this is a black view that keeps the reader's settings. The camera's decoder is
 * played by deliverDecodedText, which a test calls with the text a code holds; like the decoder, it
 * reaches the listener only while the camera runs and decoding is on.
 */
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private boolean cameraRunning;
    private boolean torchEnabled;
    private long autofocusInterval;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMillis) {
        autofocusInterval = intervalMillis;
    }

    public void setBackCamera() {
    }

    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void startCamera() {
        cameraRunning = true;
    }

    public void stopCamera() {
        cameraRunning = false;
    }

    public boolean isCameraRunning() {
        return cameraRunning;
    }

    /** What the camera's decoder does on reading a code: hands its text and corner points on. */
    public void deliverDecodedText(String text, PointF[] points) {
        if (cameraRunning && decodingEnabled && listener != null) listener.onQRCodeRead(text, points);
    }
}
