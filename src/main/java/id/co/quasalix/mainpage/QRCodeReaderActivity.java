/*
 * Scans QR codes with the back camera and routes accepted codes to DeepLinkingActivity. The reader
 * runs from onResume to onPause, and isReaderRunning also drives an indicator that slides between
 * the bottom and top of the view finder. Only codes inside the view finder that fill enough of its
 * width are handled. Plain numbers become product-detail URLs, other non-URL text becomes store
 * URLs, and marketplace URLs pass through unchanged. Any other valid URL is rejected with a toast,
 * shown at most once per code every two seconds.
 */
package id.co.quasalix.mainpage;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.github.florent37.expectanim.core.position.PositionAnimExpectation;

import id.co.quasalix.R;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.Locale;
import java.util.Objects;

public class QRCodeReaderActivity extends AppCompatActivity implements QRCodeReaderView.OnQRCodeReadListener {
    private QRCodeReaderView qrCodeReader;
    private View viewFinder;
    private View indicator;
    private HCustomProgressbar hcpView;
    private ExpectAnim indicatorAnimStart;
    private ExpectAnim indicatorAnimEnd;
    private boolean isFlashEnable;
    private boolean isReaderRunning;
    private Handler handler;
    private String invalidCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_reader);
        qrCodeReader = findViewById(R.id.activity_qrcode_reader_view);
        viewFinder = findViewById(R.id.activity_qrcode_reader_focus);
        indicator = findViewById(R.id.activity_qrcode_reader_indicator);
        hcpView = findViewById(R.id.hcpView);
        hcpView.hideAnimation();
        setSupportActionBar(findViewById(R.id.activity_qrcode_reader_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        qrCodeReader.setQRDecodingEnabled(true);
        qrCodeReader.setOnQRCodeReadListener(this);
        qrCodeReader.setAutofocusInterval(2000);
        qrCodeReader.setBackCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh Handler is made on each start; onStop removes its callbacks, so a pending reset
        // of invalidCode never runs after the activity stops. invalidCode is cleared here so that
        // a code rejected earlier can show its toast again.
        handler = new Handler();
        invalidCode = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        startReader();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopReader();
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_qrcode_reader_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.menu_flash_toggle) {
                // The icon and title show the action the toggle will take: with the flash on it
                // offers to turn it off, and with the flash off it offers to turn it on.
                if (isFlashEnable) {
                    item.setIcon(R.drawable.ic_flash_off_white_24dp);
                    item.setTitle("Matikan Flash");
                } else {
                    item.setIcon(R.drawable.ic_flash_on_white_24dp);
                    item.setTitle("Hidupkan Flash");
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_flash_toggle) {
            isFlashEnable = !isFlashEnable;
            qrCodeReader.setTorchEnabled(isFlashEnable);
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onQRCodeRead(String qrCode, PointF[] points) {
        Rect viewFinderLocalRect = new Rect();
        viewFinder.getGlobalVisibleRect(viewFinderLocalRect);
        // Detections outside the view finder, or too small within it, are dropped silently without
        // stopping the camera.
        if (!isInViewFinder(viewFinderLocalRect, points)) return;

        if (!URLUtil.isValidUrl(qrCode) || isMarketplaceUrl(qrCode)) {
            // The camera stops before routing so that no more codes are read while the link opens.
            // onResume restarts it later through startReader.
            stopReader();

            if (!URLUtil.isValidUrl(qrCode)) {
                if (TextUtils.isDigitsOnly(qrCode)) {
                    // Numeric text is treated as a product number: 12345 becomes the domain plus
                    // /product/getProductDetail.do?prdNo=12345, while shopname becomes the domain
                    // plus /store/shopname.
                    qrCode = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetail.do?prdNo=" + qrCode;
                } else {
                    qrCode = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/store/" + qrCode;
                }
            }

            hcpView.showAnimation();
            DeepLinkingActivity.routeUrl(this, qrCode, false);
        } else if (!qrCode.equals(invalidCode)) {
            invalidCode = qrCode;
            Toast.makeText(this, "Invalid QR code", Toast.LENGTH_LONG).show();
            handler.postDelayed(() -> invalidCode = null, 2000);
        }
    }

    private boolean isMarketplaceUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        // Lower-casing with Locale.ROOT keeps the check independent of the device locale. The host
        // must equal the domain or end with a dot followed by it, so a host that merely ends with
        // the same letters does not match.
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("marketplace.example") || host.endsWith(".marketplace.example");
    }

    private void startReader() {
        // The progress animation is hidden on every resume, even when the reader is already
        // running, so returning from a routed link clears it.
        hcpView.hideAnimation();
        if (isReaderRunning) return;
        isReaderRunning = true;

        if (indicatorAnimStart == null) {
            indicatorAnimStart = new ExpectAnim()
                    .expect(indicator)
                    .toBe(Expectations.alignBottom(viewFinder).withMargin(PositionAnimExpectation.dpToPx(this, 16f)))
                    .toAnimation()
                    .setDuration(1500)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .addEndListener(anim -> {
                        // Each animation starts the other when it ends, which gives a 1500 ms
                        // slide each way in a loop. The loop stops after the current leg once
                        // stopReader clears isReaderRunning.
                        if (isReaderRunning) indicatorAnimEnd.start();
                    });
        }

        if (indicatorAnimEnd == null) {
            indicatorAnimEnd = new ExpectAnim()
                    .expect(indicator)
                    .toBe(Expectations.alignTop(viewFinder).withMargin(PositionAnimExpectation.dpToPx(this, 16f)))
                    .toAnimation()
                    .setDuration(1500)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .addEndListener(anim -> {
                        if (isReaderRunning) indicatorAnimStart.start();
                    });
        }

        qrCodeReader.startCamera();
        if (!indicatorAnimStart.isPlaying()) indicatorAnimStart.start();
    }

    private void stopReader() {
        if (isReaderRunning) {
            isReaderRunning = false;
            qrCodeReader.stopCamera();
        }
    }

    private boolean isInViewFinder(Rect viewFinderLocalRect, PointF[] points) {
        // right ends as the smallest x among the points, bottom as the largest x, top as the
        // smallest y and left as the largest y. Each starts from a decor view edge, so the Rect
        // below spans from the minimum corner of the points to their maximum corner.
        int right = getWindow().getDecorView().getRight();
        int top = getWindow().getDecorView().getBottom();
        int bottom = getWindow().getDecorView().getLeft();
        int left = getWindow().getDecorView().getTop();

        for (PointF point : points) {
            right = Math.min(right, (int) point.x);
            bottom = Math.max(bottom, (int) point.x);
            top = Math.min(top, (int) point.y);
            left = Math.max(left, (int) point.y);
        }

        Rect qrCodeRect = new Rect(right, top, bottom, left);
        // The code must lie fully inside the view finder and be more than 40% of its width. Points
        // spanning x 100 to 350 in a 500-wide finder give 250/500 = 0.5 and pass, while x 100 to
        // 250 gives 0.3 and is ignored.
        return viewFinderLocalRect.contains(qrCodeRect) && (float) qrCodeRect.width() / viewFinderLocalRect.width() > 0.4f;
    }
}
