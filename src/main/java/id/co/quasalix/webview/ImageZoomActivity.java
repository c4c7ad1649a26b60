/*
 * Shows one image in a zoomable view inside a popup activity. The image comes in the "data" extra,
 * either as an http or https address or as Base64 text. The view stays hidden and the loader
 * animates until a bitmap is set. An address is fetched with Glide on an AsyncTask worker thread,
 * and the result is applied in onPostExecute on the main thread. Base64 text is decoded inline. A
 * missing or null extra, or an address that fails to load, shows a long toast and closes the
 * activity.
 */
package id.co.quasalix.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.view.ZoomableImageView;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ImageZoomActivity extends PopupActivity implements View.OnClickListener {
    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getName() {
        return "Zoom";
    }

    private HCustomProgressbar hcpLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
    }

    private void initLayout() {
        addContentView(R.layout.activity_zoom_image);

        ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.imageView1);

        // The image stays hidden until a bitmap is ready, so only the loader shows meanwhile.
        imageView.setVisibility(View.GONE);

        hcpLoader = (HCustomProgressbar) findViewById(R.id.hcp_loader);
        hcpLoader.showAnimation();

        setTitle(getString(R.string.transfer_confirmation));

        Intent extras = getIntent();

        // With no extra there is nothing to show, so the user is told and the popup closes.
        if (extras.hasExtra("data") == false) {
            error();
            finish();
            return;
        }

        String data = extras.getStringExtra("data");

        if (data == null) {
            error();
            finish();
            return;
        }

        // Glide's submit().get() blocks until the download ends, so it runs in doInBackground. Any
        // exception there becomes a null result.
        if (data.startsWith("http://") || data.startsWith("https://")) {
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    // The image at that address, or none when it can't be had
                    try {
                        return Glide.with(getApplicationContext()).asBitmap().load(data).submit().get();
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    // A null bitmap stops the loader before the toast and the close, so the
                    // animation does not keep running.
                    if (result == null) {
                        hcpLoader.hideAnimation();
                        error();
                        finish();
                        return;
                    }
                    ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.imageView1);
                    imageView.setImageBitmap(result);
                    imageView.setVisibility(View.VISIBLE);
                    hcpLoader.hideAnimation();
                }
            }.execute();

        } else {
            // The extra holds the image as Base64 data
            InputStream inputStream = new ByteArrayInputStream(Base64.decode(data.getBytes(), Base64.DEFAULT));
            // BitmapFactory.decodeStream returns null for bytes it cannot decode. In that case the
            // view is shown with no image.
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            imageView.setVisibility(View.VISIBLE);
            hcpLoader.hideAnimation();
        }
    }

    private void error() {
        Toast.makeText(this, "Telah terjadi kesalahan ketika membuka gambar produk. Silahkan dicoba lagi.", Toast.LENGTH_LONG).show();
    }

}
