/*
 * Lets a logged-in member request a product purchase by entering a product URL, a description and
 * one or two photos, then posting them as a multipart form. Taps arrive in onClick. An upload slot
 * records its ImageView in ivSelected and opens a gallery/camera chooser; the result comes back
 * through onActivityResult to savePhoto, which decodes, downsamples and rotates the picture and
 * stores the Bitmap as that ImageView's tag. register checks the inputs, applies a per-day request
 * limit kept in the cached user data, builds the form from the tagged bitmaps and sends it with
 * RegisterApi, whose listener re-enables the form and shows the outcome. Shop logo taps open web
 * pages in an external viewer.
 */
package id.co.quasalix.concierge;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Concierge Buying
 */
public class ConciergeBuyingActivity extends MainActivity {

    private TextView tvRegister, tvOneMBOne, tvOneMBTwo;

    private ImageView ivCloseOne, ivCloseTwo;

    /**
     * Plus icons shown while a slot is empty and hidden by savePhoto once that slot holds an
     * image.
     */
    private View ivPlusOne, ivPlusTwo;

    /**
     * Upload slots. Each one's tag holds the picked Bitmap, or null when empty, and its content
     * description holds the source file name; register and buildUploadImage read both.
     */
    private ImageView ivUploadOne, ivUploadTwo;

    private HCustomProgressbar hcpView;

    private EditText etURL, etOption;

    /**
     * Slot that the next picked image goes into. onClick sets it before addImage opens the source
     * chooser, and savePhoto reads it when the result arrives.
     */
    private ImageView ivSelected;

    private GnbSearchPopUpView gnbSearchPopUpView;
    private Toolbar searchToolbar;

    protected void showSearchToolbar() {
        gnbSearchPopUpView.showSearchToolbar(searchToolbar);
    }

    @Override
    protected void openSearch(String GACategory) {
        showSearchToolbar();
        HGoogleAnalyticWrapperSingleton.getInstance(this)
                .send(
                        GACategory,
                        "Cari Btn",
                        "Cari",
                        System.currentTimeMillis()
                );
    }

    /**
     * Entry point: a logged-in member goes straight to this screen, and anyone else is sent to the
     * login screen with the register page path passed along.
     */
    public static void open(Context context) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            Intent intent = new Intent(context, ConciergeBuyingActivity.class);
            // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
            // stacking a new one.
            int flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
            intent.setFlags(flags);
            context.startActivity(intent);
        } else {
            LoginActivity.open(context, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/register/korConcSvcFrontAction/korConcSvcRegist.do");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_concierge_buying);

        // The popup is created unconditionally, but it is bound to the search toolbar only when
        // the layout contains one.
        gnbSearchPopUpView = new GnbSearchPopUpView(this, mBodyView);
        searchToolbar = (Toolbar) findViewById(R.id.searchToolbar);
        if (searchToolbar != null) {
            gnbSearchPopUpView.setSearchToolbar(searchToolbar);
        }

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        // The progress indicator stays hidden until register sends a request; reset hides it
        // again.
        hcpView.hideAnimation();

        ((TextView) findViewById(R.id.tvURL)).setText(
                ViewUtil.fromHtml("URL <font color='#ee2b2a'>*</font>")
        );
        ((TextView) findViewById(R.id.tvDescription)).setText(
                ViewUtil.fromHtml("Option and Description <font color='#ee2b2a'>*</font>")
        );
        ((TextView) findViewById(R.id.tvTextUpload)).setText(
                ViewUtil.fromHtml("Upload Image <font color='#ee2b2a'>*</font>")
        );

        // Both upload frames and the brand logos below route their taps to this activity's
        // onClick.
        findViewById(R.id.flUploadOne).setOnClickListener(this);
        findViewById(R.id.flUploadTwo).setOnClickListener(this);

        etURL = (EditText) findViewById(R.id.etURL);

        findViewById(R.id.ivBrand11st).setOnClickListener(this);
        findViewById(R.id.ivBrandGmarket).setOnClickListener(this);
        findViewById(R.id.ivBrandAuction).setOnClickListener(this);
        findViewById(R.id.ivBrandLotte).setOnClickListener(this);
        findViewById(R.id.ivBrandSSG).setOnClickListener(this);
        findViewById(R.id.ivBrandHmall).setOnClickListener(this);

        etOption = (EditText) findViewById(R.id.etOption);
        ivUploadOne = (ImageView) findViewById(R.id.ivUploadOne);
        ivCloseOne = (ImageView) findViewById(R.id.ivCloseOne);
        ivCloseOne.setOnClickListener(this);
        ivUploadTwo = (ImageView) findViewById(R.id.ivUploadTwo);
        ivCloseTwo = (ImageView) findViewById(R.id.ivCloseTwo);
        ivCloseTwo.setOnClickListener(this);
        ivPlusOne = findViewById(R.id.ivPlusOne);
        ivPlusTwo = findViewById(R.id.ivPlusTwo);
        tvOneMBOne = (TextView) findViewById(R.id.tvOneMBOne);
        tvOneMBTwo = (TextView) findViewById(R.id.tvOneMBTwo);

        tvRegister = (TextView) findViewById(R.id.tvRegister);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so every view registered with setOnClickListener(this) in
        // onCreate needs a case here or its tap is ignored.
        switch (v.getId()) {
            case R.id.flUploadOne:
                ivSelected = ivUploadOne;
                addImage();
                break;
            case R.id.flUploadTwo:
                ivSelected = ivUploadTwo;
                addImage();
                break;
            case R.id.tvRegister:
                register();
                break;
            case R.id.ivBrand11st:
                brand11stAction();
                break;
            case R.id.ivBrandGmarket:
                brandGmarket();
                break;
            case R.id.ivBrandAuction:
                brandAuction();
                break;
            case R.id.ivBrandLotte:
                brandLotte();
                break;
            case R.id.ivBrandSSG:
                brandSSG();
                break;
            case R.id.ivBrandHmall:
                brandHmall();
                break;
            // Both close buttons share one handler; removeImage tells them apart by object
            // identity.
            case R.id.ivCloseOne:
            case R.id.ivCloseTwo:
                removeImage(v);
                break;
        }
    }

    /**
     * Request codes handed to requestPermissions by showCamera and checkMediaPermission.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 135;

    private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 136;

    /**
     * Checks run in order (URL, then description, then at least one image), and the first failure
     * shows a dialog and stops. The daily limit is checked next, and only then is the form sent.
     */
    private void register(){
        final String prdUrl = etURL.getText().toString().trim();
        if (prdUrl.length() == 0) {
            SimpleAlertDialog.show(this, "", "Silahkan masukkan Product URL.");
            etURL.requestFocus();
            return;
        }

        final String prdOpt = etOption.getText().toString().trim();
        if (prdOpt.length() == 0) {
            SimpleAlertDialog.show(this, "", "Silahkan masukkan keterangan produk.");
            etOption.requestFocus();
            return;
        }

        // A slot counts as filled when its tag holds a bitmap, so a single photo in either slot is
        // enough.
        if (ivUploadOne.getTag() == null && ivUploadTwo.getTag() == null) {
            SimpleAlertDialog.show(this, "", "Anda harus memasukan foto.");
            return;
        }

        // Without cached user data the daily limit is skipped entirely and the request is sent.
        UserData userData = AppData.getInstance(this).getUserData();
        if (userData != null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so this string is not a readable calendar date; it is
            // only compared for equality with the stored one.
            String date = String.format(Locale.ENGLISH, "%02d-%02d-%d" , calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
            // A new day resets the counter to 1 for this request. On the same day, requests 1 to 3
            // go through and the fourth sees conciergeTimes at 3 and is refused.
            if (!date.equalsIgnoreCase(userData.conciergeDate)) {
                userData.conciergeDate = date;
                userData.conciergeTimes = 1;
            } else {
                if (userData.conciergeTimes >= 3) {
                    SimpleAlertDialog.show(
                            this,
                            "",
                            "Your Request can't be processed.\nYou already have 3 requests today. See you tomorrow.",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    MainPageActivity.open(ConciergeBuyingActivity.this);
                                }
                            }
                    );
                    return;
                }
                // The count goes up before the upload is sent, so a request that later fails on
                // the server still uses one of the day's slots.
                userData.conciergeTimes++;
            }
            // The updated count is saved here, after the URL, description and image checks above
            // pass.
            AppData.getInstance(this).setUserData(userData);
        }

        // Disabling the button blocks further taps while the request is pending; reset turns it
        // back on in both the error and the response paths.
        tvRegister.setEnabled(false);

        hcpView.showAnimation();

        // Text parts go in first, then one file part per filled slot.
        MultipartBody.Builder mpBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("prdUrl", prdUrl)
                .addFormDataPart("prdOpt", prdOpt);
        // buildUploadImage returns early for an empty slot, so a form may carry one or two file
        // parts.
        buildUploadImage(mpBuilder, ivUploadOne);
        buildUploadImage(mpBuilder, ivUploadTwo);
        MultipartBody mpBody = mpBuilder.build();

        RegisterApi api = new RegisterApi(this, new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // On error the inputs are kept (reset(false)), so the user can retry without
                // re-entering them.
                reset(false);
                SimpleAlertDialog.show(ConciergeBuyingActivity.this, "", errorMessage);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // The cast relies on RegisterApi declaring RegisterResult as its Gson type.
                RegisterResult result = (RegisterResult) response.json;
                // The form is cleared before the outcome is known, so even a non-success result
                // leaves empty fields and slots.
                reset(true);
                // Case-insensitive match; any other value is treated as failure and the server's
                // MSG is shown.
                if ("SUCCESS".equalsIgnoreCase(result.RESULT)) {
                    SimpleAlertDialog.show(
                            ConciergeBuyingActivity.this,
                            "",
                            "Your request has been completed\nYour request number: " + result.REQNO,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    MainPageActivity.open(ConciergeBuyingActivity.this);
                                }
                            }
                    );
                } else {
                    SimpleAlertDialog.show(ConciergeBuyingActivity.this, "", result.MSG);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        // The body has to be set before execute, because RegisterApi hands back whatever is stored
        // when it is asked for the post body.
        api.setRequestBody(mpBody);
        api.execute();
    }

    /**
     * Hides the progress indicator and re-enables the button. Only with isclear true does it also
     * empty both text fields and both image slots.
     */
    private void reset(boolean isclear) {
        hcpView.hideAnimation();
        tvRegister.setEnabled(true);
        if (!isclear) {
            return;
        }

        etURL.setText("");
        etOption.setText("");

        // removeImage expects a close button, not an upload view, which is why the close buttons
        // are passed here.
        removeImage(ivCloseOne);
        removeImage(ivCloseTwo);
    }

    private void brand11stAction() {
        browse("http://english.11st.co.kr/html/en/main.html");
    }

    private void brandGmarket() {
        browse("http://global.gmarket.co.kr/Home/Main");
    }

    private void brandAuction() {
        browse("http://www.auction.co.kr/");
    }

    private void brandLotte() {
        browse("http://global.lotte.com/main/viewMain.lotte");
    }

    private void brandSSG() {
        browse("http://www.ssg.com/");
    }

    private void brandHmall() {
        browse("http://global.hyundaihmall.com/GL/dpa/mainGL.do?GnbGroup=Global");
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it.
     */
    private void browse(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showGallery() {
        Intent intent = new Intent();
        intent.setType("image/*"); //Limit to only image types
        intent.setAction(Intent.ACTION_PICK);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // Request code 46898 is what onActivityResult matches as the gallery result.
        startActivityForResult(
                Intent.createChooser(intent, getResources().getString(getUploadImageTitle())),
                46898
        );
    }

    /**
     * Launches image capture only when the camera permission is already granted. Otherwise it
     * shows a toast or requests the permission, and this call returns without opening the camera.
     */
    private void showCamera() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // Show an explanation to the user
                Toast.makeText(this, "Silahkan untuk menghidupkan izin aplikasi untuk kamera", Toast.LENGTH_SHORT).show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no EXTRA_OUTPUT given, the capture result carries a small bitmap in the "data"
        // extra instead of a URI; savePhoto handles that case first.
        startActivityForResult(intent, 46897);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked here; savePhoto simply returns when no data Intent came back.
        switch (requestCode) {
            case 46897: // Camera
            case 46898: // gallery
                savePhoto(data);
                break;
            default:
                break;
        }
    }

    /**
     * Puts a slot back to its empty look: plus icon and size hint shown, bitmap and tag cleared,
     * close button hidden. Any view other than ivCloseOne is treated as slot two.
     */
    private void removeImage(View v) {
        ((v == ivCloseOne) ? ivPlusOne : ivPlusTwo).setVisibility(View.VISIBLE);

        ImageView ivUpload = (v == ivCloseOne) ? ivUploadOne : ivUploadTwo;
        ivUpload.setImageBitmap(null);
        ivUpload.setTag(null);
        v.setVisibility(View.GONE);
        ((v == ivCloseOne) ? tvOneMBOne : tvOneMBTwo).setVisibility(View.VISIBLE);
    }

    private void addImage(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih sumber");

        // Item index 0 opens the gallery and index 1 the camera, matching the switch below.
        String[] sources = new String[] {"Galeri", "Kamera"};
        builder.setItems(sources,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                showGallery();
                                break;
                            case 1:
                                showCamera();
                                break;
                        }
                    }
                });
        builder.show();
    }

    /**
     * Returns true only when read-storage permission is already granted. If not, it shows a toast
     * or requests the permission and returns false, and the caller drops the current pick.
     */
    private boolean checkMediaPermission(){
        boolean result = true;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Show an explanation to the user
                Toast.makeText(
                        this,
                        "Silahkan untuk menghidupkan izin aplikasi untuk membaca media",
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
            result = false;
        }
        return result;
    }

    /**
     * Handles two result shapes. A camera bitmap in the "data" extra is re-encoded and re-decoded.
     * A content URI is resolved to a file path, decoded at reduced size and rotated by its EXIF
     * orientation. The result is placed in ivSelected.
     */
    private void savePhoto(Intent data) {
        if (data == null) {
            return;
        }

        Uri selectedImageUri = data.getData();
        Bitmap thumbBitmap = null;

        // No URI means the result can only carry an inline bitmap, as from the camera capture
        // above.
        if (selectedImageUri == null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            if (!extras.containsKey("data")) {
                return;
            }
            thumbBitmap = (Bitmap) extras.get("data");
            if (thumbBitmap != null) {
                //Save bitmap to outputStream
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outHeight = thumbBitmap.getHeight();
                options.outWidth = thumbBitmap.getWidth();
                // The sample size comes from the thumbnail's own dimensions. For a bitmap within
                // 1000x1000 it is 1, so the re-decode gives a full-size copy.
                options.inSampleSize = calculateInSampleSize(options, 1000, 1000);
                options.inJustDecodeBounds = false;
                thumbBitmap = BitmapFactory.decodeByteArray(
                        byteArrayOutputStream.toByteArray(),
                        0,
                        byteArrayOutputStream.toByteArray().length,
                        options
                );
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The camera path keeps the file name empty, so buildUploadImage falls back to JPEG for
        // it.
        String filename = "";
        if (thumbBitmap == null) {
            if (!checkMediaPermission()) {
                return;
            }
            String filePath = null;
            // Only the DATA column is read below; the ORIENTATION column goes unused because
            // rotation comes from EXIF.
            String [] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};

            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            /*
             * Fall back to the URI path when no cursor is returned
             */
            if (cursor == null) {
                // Without a cursor the raw URI path is used as the file path, which is possible
                // only when a URI exists.
                if (selectedImageUri == null) {
                    return;
                }
                filePath = selectedImageUri.getPath();
            } else {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }

            if (filePath == null) {
                return;
            }

            int slash = filePath.lastIndexOf("/");
            // For example "/a/b/photo.png" gives "photo.png"; a path without a slash is used
            // whole.
            filename = (slash < 0) ? filePath : filePath.substring(slash + 1);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions, so the sample size can be picked before
            // the pixels are loaded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = calculateInSampleSize(options, 1000, 1000);
            options.inJustDecodeBounds = false;
            thumbBitmap = BitmapFactory.decodeFile(filePath, options);

            /*
             * Handle rotation
             */
            try {
                ExifInterface exif = new ExifInterface(filePath);

                int orientation = ExifInterface.ORIENTATION_NORMAL;

                String tmp = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                if (tmp != null) {
                    orientation = Integer.parseInt(tmp);
                }

                int rotationInDegrees;

                // Only the three plain rotations are applied; every other orientation value,
                // including mirrored ones, leaves the image as decoded.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        rotationInDegrees = 0;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotationInDegrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotationInDegrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotationInDegrees = 270;
                        break;
                    default:
                        rotationInDegrees = 0;
                }

                if (rotationInDegrees > 0) {
                    Matrix m = new Matrix();
                    m.postRotate(rotationInDegrees);
                    // The rotated copy is built first and the original is recycled after, since
                    // createBitmap reads from it.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight(), m, true);
                    //Clear up memory
                    if (!thumbBitmap.isRecycled()) {
                        thumbBitmap.recycle();
                    }
                    thumbBitmap = rotatedBitmap;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        if (thumbBitmap == null) {
            return;
        }
        // The content description is set alongside the tag, so buildUploadImage can read a file
        // name for every filled slot.
        ivSelected.setContentDescription(filename);
        ivSelected.setTag(thumbBitmap);
        ivSelected.setImageBitmap(thumbBitmap);
        ivSelected.setScaleType(ImageView.ScaleType.CENTER_CROP);
        (ivSelected == ivUploadOne ? ivPlusOne : ivPlusTwo).setVisibility(View.GONE);
        (ivSelected == ivUploadOne ? tvOneMBOne : tvOneMBTwo).setVisibility(View.GONE);
        (ivSelected == ivUploadOne ? ivCloseOne : ivCloseTwo).setVisibility(View.VISIBLE);
    }

    /**
     * Doubles the sample size until both dimensions fit the limits. For example, 3000x2000 against
     * 1000x1000 gives 2 (1500x1000, height still too large) and then 4 (750x500), so 4 is
     * returned. Images already within the limits get 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Smallest power of 2 that brings both height and width
            // within the requested height and width.
            do {
                inSampleSize *= 2;
            } while ((height / inSampleSize) > reqHeight
                    || (width / inSampleSize) > reqWidth);
        }

        return inSampleSize;
    }

    /**
     * Adds one file part for a filled slot and does nothing for an empty one. The bitmap is
     * re-encoded at quality 100: PNG when the stored file name ends in a "png" extension, JPEG
     * otherwise.
     */
    protected void buildUploadImage(MultipartBody.Builder mpBuilder, ImageView ivUpload) {
        if (ivUpload.getTag() == null) return;

        Bitmap bitmap = (Bitmap) ivUpload.getTag();
        // Slot one gets index "1" and any other slot gets "2", which numbers the form field and
        // the file name.
        String index = ivUpload == ivUploadOne ? "1" : "2";
        String fileName = CUtil.convertToString(ivUpload.getContentDescription().toString());
        String ext = "jpeg";
        String mime = "jpeg";
        // A name with no dot, or an empty name from the camera path, keeps the "jpeg" default.
        if (fileName.length() > 0) {
            int lastDot = fileName.lastIndexOf(".");
            if (lastDot >= 0) {
                ext = fileName.substring(lastDot + 1);
            }
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // For example "photo.PNG" gives ext "PNG", so the part is PNG with type image/png and file
        // name attach_file1_0.png for slot one.
        if ("png".equalsIgnoreCase(ext)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            mime = "png";
            ext = "png";
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            ext = "jpeg";
        }
        byte[] array = stream.toByteArray();
        RequestBody image = RequestBody.create(MediaType.parse("image/" + mime), array);
        // Field name and file name share the index, e.g. attach_file2_0 with attach_file2_0.jpeg
        // for a JPEG in slot two.
        mpBuilder.addFormDataPart(
                "attach_file" + index + "_0",
                "attach_file" + index + "_0." + ext,
                image
        );
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showBadgeInfo() {

    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_sub_main_black;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_concierge_buying;
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_concierge_buying;
    }

    private int getUploadImageTitle() {
        return R.string.review_add_image_txt;
    }
}
