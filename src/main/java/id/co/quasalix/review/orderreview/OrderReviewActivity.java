/*
 * Collects a purchase review, and optionally a product review with up to four photos, for one
 * order line and posts it as a multipart form. onCreate reads order and product identifiers from a
 * JSON "param" extra before initLayout wires the views and, when getPoint allows, requests point
 * information. Tapping a product or delivery face sets a pair of rating strings and refills the
 * canned-comment spinner, whose chosen item is copied into the order comment. Each photo slot
 * keeps its Bitmap in the view tag and its source file name in the content description.
 * ivOrderViewLast records which slot the camera or gallery result fills, and send validates the
 * input before save builds the form and reviewListener reports the outcome.
 */
package id.co.quasalix.review.orderreview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.simple.JSONValue;

/**
 * Implements the spinner item listener and the product-review checkbox listener; onClick handles
 * this screen's view ids and passes any other id to the base class handler.
 */
public class OrderReviewActivity
  extends TitleActionBarMainActivity
  implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener
{
  /**
   * Taken from the "addPrdYn" key of the param JSON; save sends "N" in its place when it is empty.
   */
  protected String addPrdYn;
  /**
   * While checked, send requires a photo and a product comment, and save adds the photos and
   * product comment to the form; onCheckedChanged sets the product inputs' selected state to the
   * opposite of this state.
   */
  protected CheckBox cbOrderReviewProduct;
  protected EditText etOrderReviewComment;
  protected EditText etProductReviewComment;
  protected HCustomProgressbar hcpLoader;
  /**
   * Photo slots: a non-null tag holds the chosen Bitmap and marks the slot as filled, and the
   * content description holds the source file name that buildUploadImage reads the extension from.
   */
  protected ImageView ivOrderReview1;
  protected ImageView ivOrderReview2;
  protected ImageView ivOrderReview3;
  protected ImageView ivOrderReview4;
  /**
   * Remove buttons, one per slot, stay hidden until savePhoto fills the matching slot.
   */
  private ImageView ivOrderReviewRemove1;
  private ImageView ivOrderReviewRemove2;
  private ImageView ivOrderReviewRemove3;
  private ImageView ivOrderReviewRemove4;
  /**
   * Slot most recently tapped in addImage; savePhoto places the decoded photo here and does
   * nothing when it is null.
   */
  protected ImageView ivOrderViewLast;
  protected String ordNo;
  protected String ordSeq;
  /**
   * Arguments of the last savePhoto call, kept so onRequestPermissionsResult can repeat that call
   * once the storage permission request returns.
   */
  private int photoHeight;
  private Intent photoIntent;
  private float photoRotation;
  private int photoWidth;
  protected String prdImg;
  protected String prdNm;
  protected String prdNo;
  private Spinner spOrderReviewComment;
  protected MyScrollView svConfirmationProduct;
  private TextView tvOrderReviewCommentLeft;
  protected TextView tvOrderReviewConfirmation;
  private TextView tvOrderReviewDeliveryFaceBad;
  private TextView tvOrderReviewDeliveryFaceGood;
  private TextView tvOrderReviewDeliveryFaceNotBad;
  private TextView tvOrderReviewDeliveryFaceVeryBad;
  private TextView tvOrderReviewDeliveryFaceVeryGood;
  private TextView tvOrderReviewProductFaceBad;
  private TextView tvOrderReviewProductFaceGood;
  private TextView tvOrderReviewProductFaceNotBad;
  private TextView tvOrderReviewProductFaceVeryBad;
  private TextView tvOrderReviewProductFaceVeryGood;
  private TextView tvProductConfirmationPointGiven;
  private TextView tvProductReviewCommentLeft;
  private TextView tvPurchaseConfirmationPointGiven;
  private final int maxChar = 200;
  /**
   * Request code for the camera permission; onRequestPermissionsResult handles the same value as
   * case 135, and likewise 136 for storage.
   */
  private final int MY_PERMISSIONS_REQUEST_CAMERA = 135;
  private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 136;
  /**
   * Defaults match the very-good faces that initLayout preselects, so a review sent without
   * tapping any face carries "5" and "3" for both product and delivery.
   */
  protected String newDeliveryFaceValue = "5";
  protected String newProductFaceValue = "5";
  protected String oldDeliveryFaceValue = "3";
  protected String oldProductFaceValue = "3";
  /**
   * Loads point information; a successful response calls setPoint without reading the response,
   * and an error shows an alert titled with the header title.
   */
  protected ApiListener pointListener = new ApiListener()
  {
    public void apiListenerOnCached(BaseApi api) {}
    
    public void apiListenerOnError(BaseApi api, String message)
    {
      SimpleAlertDialog.show(OrderReviewActivity.this, OrderReviewActivity.this.getResources().getString(OrderReviewActivity.this.getHeaderTitle()), "Gagal mengambil informasi Poin yang akan diberikan. ");
    }
    
    public void apiListenerOnResponse(BaseApi api, ApiResponse response)
    {
      OrderReviewActivity.this.setPoint();
    }
  };
  /**
   * Hides the loader on both paths so it never stays visible after a reply; on success the
   * response docs are cast to OrderReviewResult and its message shown.
   */
  protected ApiListener reviewListener = new ApiListener()
  {
    public void apiListenerOnCached(BaseApi api) {}
    
    public void apiListenerOnError(BaseApi api, String message)
    {
      OrderReviewActivity.this.hcpLoader.hideAnimation();
      SimpleAlertDialog.show(OrderReviewActivity.this, OrderReviewActivity.this.getResources().getString(OrderReviewActivity.this.getHeaderTitle()), message);
    }
    
    public void apiListenerOnResponse(BaseApi api, ApiResponse response)
    {
      OrderReviewActivity.this.hcpLoader.hideAnimation();
      OrderReviewResult docs = (OrderReviewResult)response.docs;
      OrderReviewActivity.this.showSuccessMessage(docs.msg, docs.detailMsg);
    }
  };
  
  /**
   * Starts the screen for a result with request code 3520, so the caller can recognise the return;
   * param must be the JSON object string that onCreate parses.
   */
  public static void show(Activity context, String param)
  {
    Intent intent = new Intent(context, OrderReviewActivity.class);
    intent.setFlags(608305152);
    intent.putExtra("param", param);
    context.startActivityForResult(intent, 3520);
  }
  
  /**
   * Calls removeImage on each remove button, which hides it and recycles any Bitmap held by its
   * slot, before the activity finishes.
   */
  protected void doFinish()
  {
    removeImage(this.ivOrderReviewRemove1);
    removeImage(this.ivOrderReviewRemove2);
    removeImage(this.ivOrderReviewRemove3);
    removeImage(this.ivOrderReviewRemove4);
    finish();
  }
  
  /**
   * These protected getters return the strings, resource ids and flags that initLayout and the
   * dialogs read, so overriding one changes that part of the screen.
   */
  protected String getAppIndexingTitle()
  {
    return null;
  }
  
  protected String getAppIndexingUrl()
  {
    return null;
  }
  
  protected int getHeaderTitle()
  {
    return R.string.order_review_title;
  }
  
  protected String getName()
  {
    return "Product Confirmation";
  }
  
  /**
   * Used as the visibility value for the order-review top section, its header and the point panel
   * in initLayout.
   */
  protected int getOrderReviewTopSectionVisibility()
  {
    return 0;
  }
  
  /**
   * Returning true makes initLayout request point information at the end of setup.
   */
  protected boolean getPoint()
  {
    return true;
  }
  
  protected int getRejectedCommentDesc()
  {
    return R.string.order_review_comment_rasis;
  }
  
  protected int getReviewInputHint()
  {
    return R.string.order_review_review_hint;
  }
  
  protected int getUploadImageTitle()
  {
    return R.string.review_add_image_txt;
  }
  
  /**
   * Reads prdNm, prdImg, ordNo, ordSeq and prdNo, so it must run after onCreate has parsed the
   * param extra.
   */
  protected void initLayout()
  {
    addContentView(R.layout.activity_order_review);
    setTitle(getResources().getString(R.string.order_review_title));
    
    this.hcpLoader = ((HCustomProgressbar)findViewById(R.id.hcpLoader));
    this.hcpLoader.hideAnimation();
    
    findViewById(R.id.tvTokenGiven).setVisibility(8);
    findViewById(R.id.llProductReviewTopSection).setVisibility(0);
    // Replaces the title set above with the one from getHeaderTitle.
    setTitle(getHeaderTitle());
    findViewById(R.id.llOrderReviewTopSection).setVisibility(getOrderReviewTopSectionVisibility());
    findViewById(R.id.view_order_review_header).setVisibility(getOrderReviewTopSectionVisibility());
    findViewById(R.id.rlProductConfirmationPoint).setVisibility(getOrderReviewTopSectionVisibility());
    
    ((TextView)findViewById(R.id.tvOrderReviewUploadTitle)).setText(getUploadImageTitle());
    
    // Very good is preselected for both product and delivery, matching the default face values and
    // the good-comments array set below.
    this.tvOrderReviewProductFaceVeryGood = ((TextView)findViewById(R.id.tvOrderReviewProductFaceVeryGood));
    this.tvOrderReviewProductFaceVeryGood.setOnClickListener(this);
    this.tvOrderReviewProductFaceVeryGood.setSelected(true);
    this.tvOrderReviewProductFaceGood = ((TextView)findViewById(R.id.tvOrderReviewProductFaceGood));
    this.tvOrderReviewProductFaceGood.setOnClickListener(this);
    this.tvOrderReviewProductFaceNotBad = ((TextView)findViewById(R.id.tvOrderReviewProductFaceNotBad));
    this.tvOrderReviewProductFaceNotBad.setOnClickListener(this);
    this.tvOrderReviewProductFaceBad = ((TextView)findViewById(R.id.tvOrderReviewProductFaceBad));
    this.tvOrderReviewProductFaceBad.setOnClickListener(this);
    this.tvOrderReviewProductFaceVeryBad = ((TextView)findViewById(R.id.tvOrderReviewProductFaceVeryBad));
    this.tvOrderReviewProductFaceVeryBad.setOnClickListener(this);
    
    this.tvOrderReviewDeliveryFaceVeryGood = ((TextView)findViewById(R.id.tvOrderReviewDeliveryFaceVeryGood));
    this.tvOrderReviewDeliveryFaceVeryGood.setOnClickListener(this);
    this.tvOrderReviewDeliveryFaceVeryGood.setSelected(true);
    this.tvOrderReviewDeliveryFaceGood = ((TextView)findViewById(R.id.tvOrderReviewDeliveryFaceGood));
    this.tvOrderReviewDeliveryFaceGood.setOnClickListener(this);
    this.tvOrderReviewDeliveryFaceNotBad = ((TextView)findViewById(R.id.tvOrderReviewDeliveryFaceNotBad));
    this.tvOrderReviewDeliveryFaceNotBad.setOnClickListener(this);
    this.tvOrderReviewDeliveryFaceBad = ((TextView)findViewById(R.id.tvOrderReviewDeliveryFaceBad));
    this.tvOrderReviewDeliveryFaceBad.setOnClickListener(this);
    this.tvOrderReviewDeliveryFaceVeryBad = ((TextView)findViewById(R.id.tvOrderReviewDeliveryFaceVeryBad));
    this.tvOrderReviewDeliveryFaceVeryBad.setOnClickListener(this);
    
    this.spOrderReviewComment = ((Spinner)findViewById(R.id.spOrderReviewComment));
    this.spOrderReviewComment.setOnItemSelectedListener(this);
    // Good comments is the same array setAdapter() would choose for the very-good product and
    // delivery faces selected above.
    setAdapter(R.array.order_review_good_comments);
    
    this.tvOrderReviewCommentLeft = ((TextView)findViewById(R.id.tvOrderReviewCommentLeft));
    this.tvOrderReviewCommentLeft.setText(getString(R.string.remain_per_200, new Object[] { Integer.valueOf(0) }));
    this.etOrderReviewComment = ((EditText)findViewById(R.id.etOrderReviewComment));
    this.etOrderReviewComment.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable s)
      {
        // Shows the current length over 200 as plain text, for example "12/200" after twelve
        // characters.
        OrderReviewActivity.this.tvOrderReviewCommentLeft.setText(s.toString().length() + "/" + Integer.toString(200));
      }
      
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
    });
    this.tvProductReviewCommentLeft = ((TextView)findViewById(R.id.tvProductReviewCommentLeft));
    this.tvProductReviewCommentLeft.setText(getString(R.string.remain_per_200, new Object[] { Integer.valueOf(0) }));
    this.etProductReviewComment = ((EditText)findViewById(R.id.etProductReviewComment));
    this.etProductReviewComment.setHint(getReviewInputHint());
    this.etProductReviewComment.setSelected(true);
    this.etProductReviewComment.setOnClickListener(this);
    this.etProductReviewComment.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable s)
      {
        // Any text in the product comment ticks the product checkbox, which fires onCheckedChanged
        // and updates the selected state of the product inputs.
        if ((s.toString().length() > 0) && (!OrderReviewActivity.this.cbOrderReviewProduct.isChecked())) {
          OrderReviewActivity.this.cbOrderReviewProduct.setChecked(true);
        }
        OrderReviewActivity.this.tvProductReviewCommentLeft.setText(OrderReviewActivity.this.getString(R.string.remain_per_200, new Object[] { Integer.valueOf(s.toString().length()) }));
      }
      
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
    });
    this.cbOrderReviewProduct = ((CheckBox)findViewById(R.id.cbOrderReviewProduct));
    this.cbOrderReviewProduct.setOnCheckedChangeListener(this);
    
    this.ivOrderReview1 = ((ImageView)findViewById(R.id.ivOrderReview1));
    // A null tag marks the slot as empty; send and buildUploadImage both test the tag.
    this.ivOrderReview1.setTag(null);
    this.ivOrderReview1.setOnClickListener(this);
    // Starts selected, matching the unticked checkbox; onCheckedChanged later sets it to the
    // opposite of the checkbox state.
    this.ivOrderReview1.setSelected(true);
    this.ivOrderReview2 = ((ImageView)findViewById(R.id.ivOrderReview2));
    this.ivOrderReview2.setTag(null);
    this.ivOrderReview2.setOnClickListener(this);
    this.ivOrderReview2.setSelected(true);
    this.ivOrderReview3 = ((ImageView)findViewById(R.id.ivOrderReview3));
    this.ivOrderReview3.setTag(null);
    this.ivOrderReview3.setOnClickListener(this);
    this.ivOrderReview3.setSelected(true);
    this.ivOrderReview4 = ((ImageView)findViewById(R.id.ivOrderReview4));
    this.ivOrderReview4.setTag(null);
    this.ivOrderReview4.setOnClickListener(this);
    this.ivOrderReview4.setSelected(true);
    this.ivOrderReviewRemove1 = ((ImageView)findViewById(R.id.ivOrderReviewRemove1));
    this.ivOrderReviewRemove1.setVisibility(8);
    this.ivOrderReviewRemove1.setOnClickListener(this);
    this.ivOrderReviewRemove2 = ((ImageView)findViewById(R.id.ivOrderReviewRemove2));
    this.ivOrderReviewRemove2.setVisibility(8);
    this.ivOrderReviewRemove2.setOnClickListener(this);
    this.ivOrderReviewRemove3 = ((ImageView)findViewById(R.id.ivOrderReviewRemove3));
    this.ivOrderReviewRemove3.setVisibility(8);
    this.ivOrderReviewRemove3.setOnClickListener(this);
    this.ivOrderReviewRemove4 = ((ImageView)findViewById(R.id.ivOrderReviewRemove4));
    this.ivOrderReviewRemove4.setVisibility(8);
    this.ivOrderReviewRemove4.setOnClickListener(this);
    this.tvOrderReviewConfirmation = ((TextView)findViewById(R.id.tvOrderReviewConfirmation));
    this.tvOrderReviewConfirmation.setOnClickListener(this);
    ((TextView)findViewById(R.id.tvOrderReviewCancel)).setOnClickListener(this);
    ((TextView)findViewById(R.id.tvOrderViewRejectedComment)).setText(getRejectedCommentDesc());
    
    this.tvPurchaseConfirmationPointGiven = ((TextView)findViewById(R.id.tvPurchaseConfirmationPointGiven));
    this.tvProductConfirmationPointGiven = ((TextView)findViewById(R.id.tvProductConfirmationPointGiven));
    
    ((TextView)findViewById(R.id.tvProductReviewName)).setText(this.prdNm);
    ((GlideImageView)findViewById(R.id.ivProductReviewImage)).setImageUrl(GlideImageView.getImageUrl(this, this.prdImg));
    this.svConfirmationProduct = ((MyScrollView)findViewById(R.id.svConfirmationProduct));
    // When scrolling comes to rest, the idle callback calls animateToolbar; the other callbacks do
    // nothing.
    this.svConfirmationProduct.setListener(new MyScrollListener()
    {
      public void flingTop(int interval) {}
      
      public void idle()
      {
        OrderReviewActivity.this.animateToolbar();
      }
      
      public void move(float delta) {}
      
      public void scroll(int delta) {}
    });
    // Runs 800 ms after setup and calls fullScroll on the scroll view.
    this.svConfirmationProduct.postDelayed(new Runnable()
    {
      public void run()
      {
        OrderReviewActivity.this.svConfirmationProduct.fullScroll(33);
      }
    }, 800L);
    // When getPoint returns false, no point request is made and setPoint is never called.
    if (!getPoint()) {
      return;
    }
    
    // Point request keyed by the order number, order sequence and product number from the param
    // extra; the answer arrives in pointListener.
    ReviewPointApi reviewPointApi = new ReviewPointApi(this, this.pointListener);
    reviewPointApi.setOrderNo(this.ordNo);
    reviewPointApi.setOrderSeq(this.ordSeq);
    reviewPointApi.setProductNo(this.prdNo);
    reviewPointApi.execute();
  }
  
  /**
   * Fills both point labels with fixed HTML text; nothing here depends on the point response.
   */
  protected void setPoint()
  {
    this.tvProductConfirmationPointGiven.setText(ViewUtil.fromHtml("<font color='#404040'>Tulis Ulasan Produk dan dapatkan</font> <font color='#ff0000'>500</font> <font color='#404040'>poin dengan berbelanja minimum Rp 30.000 (Maksimal 25 transaksi dalam sebulan)</font>"));
    this.tvPurchaseConfirmationPointGiven.setText(ViewUtil.fromHtml("Tulis Ulasan Pembelian dan dapatkan <font color='#ff0000'>500</font> poin dengan berbelanja minimum Rp 30.000 (Maksimal 25 transaksi dalam sebulan)"));
  }
  
  /**
   * Both the OK button and cancelling the dialog call doFinish, so the screen closes either way;
   * detailMessage is not shown.
   */
  protected void showSuccessMessage(String message, String detailMessage)
  {
    SimpleAlertDialog.show(this, getHeaderTitle(), message, R.string.ok, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        OrderReviewActivity.this.doFinish();
      }
    }, new DialogInterface.OnCancelListener()
    {
      public void onCancel(DialogInterface dialog)
      {
        OrderReviewActivity.this.doFinish();
      }
    });
  }
  
  /**
   * Clears the spinner adapter before setting the new one built from the given string array;
   * onItemSelected copies whichever item becomes selected into the order comment.
   */
  private void setAdapter(int arrayRes)
  {
    ArrayAdapter adapter = ArrayAdapter.createFromResource(this, arrayRes, R.layout.order_review_spinner_element);
    adapter.setDropDownViewResource(17367049);
    this.spOrderReviewComment.setAdapter(null);
    this.spOrderReviewComment.setAdapter(adapter);
  }
  
  /**
   * Maps a photo slot to its remove button and returns null for any other view, so savePhoto skips
   * showing a button for an unknown slot.
   */
  protected ImageView getRemoveButton(View view)
  {
    switch (view.getId())
    {
    default: 
      return null;
    case R.id.ivOrderReview1: 
      return this.ivOrderReviewRemove1;
    case R.id.ivOrderReview2: 
      return this.ivOrderReviewRemove2;
    case R.id.ivOrderReview3: 
      return this.ivOrderReviewRemove3;
    case R.id.ivOrderReview4: 
      return this.ivOrderReviewRemove4;
    }
  }
  
  /**
   * Reverse of getRemoveButton: maps a remove button to its photo slot and returns null for any
   * other view.
   */
  private ImageView getImageButton(View view)
  {
    switch (view.getId())
    {
    default: 
      return null;
    case R.id.ivOrderReviewRemove1: 
      return this.ivOrderReview1;
    case R.id.ivOrderReviewRemove2: 
      return this.ivOrderReview2;
    case R.id.ivOrderReviewRemove3: 
      return this.ivOrderReview3;
    case R.id.ivOrderReviewRemove4: 
      return this.ivOrderReview4;
    }
  }
  
  /**
   * The camera request code passes 90 and the gallery code passes 0 as rotation, both with 1000 by
   * 1000; any other request code is ignored.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    default: 
      return;
    case 46897: 
      savePhoto(data, 1000, 1000, 90.0F);
      return;
    case 46898: 
      savePhoto(data, 1000, 1000, 0.0F);
      return;
    }
  }
  
  /**
   * Called for the product checkbox: ticking it clears the selected state of the product comment
   * and the four slots, and unticking sets it again.
   */
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.etProductReviewComment.setSelected(!isChecked);
    this.ivOrderReview1.setSelected(!isChecked);
    this.ivOrderReview2.setSelected(!isChecked);
    this.ivOrderReview3.setSelected(!isChecked);
    this.ivOrderReview4.setSelected(!isChecked);
  }
  
  /**
   * Ids are resolved in three nested switches: faces and the product comment first, then photo
   * slots and remove buttons, then confirm and cancel, and anything else goes to super.onClick.
   */
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default: 
      switch (view.getId())
      {
      default: 
        switch (view.getId())
        {
        default: 
          super.onClick(view);
          return;
        case R.id.tvOrderReviewConfirmation: 
          send();
          return;
        case R.id.tvOrderReviewCancel: 
          // Sets result -1 before doFinish closes the screen, so the caller sees that code on
          // cancel.
          setResult(-1);
          doFinish();
          return;
        }
      case R.id.ivOrderReviewRemove1: 
      case R.id.ivOrderReviewRemove2: 
      case R.id.ivOrderReviewRemove3: 
      case R.id.ivOrderReviewRemove4: 
        removeImage(view);
        return;
      case R.id.ivOrderReview1: 
      case R.id.ivOrderReview2: 
      case R.id.ivOrderReview3: 
      case R.id.ivOrderReview4: 
        addImage((ImageView)view);
        return;
      }
    case R.id.tvOrderReviewProductFaceBad: 
    case R.id.tvOrderReviewProductFaceGood: 
    case R.id.tvOrderReviewProductFaceNotBad: 
    case R.id.tvOrderReviewProductFaceVeryBad: 
    case R.id.tvOrderReviewProductFaceVeryGood: 
      productFace(view);
      return;
    case R.id.tvOrderReviewDeliveryFaceBad: 
    case R.id.tvOrderReviewDeliveryFaceGood: 
    case R.id.tvOrderReviewDeliveryFaceNotBad: 
    case R.id.tvOrderReviewDeliveryFaceVeryBad: 
    case R.id.tvOrderReviewDeliveryFaceVeryGood: 
      deliveryFace(view);
      return;
    // Tapping the product comment ticks the product checkbox, as typing into it does.
    case R.id.etProductReviewComment: 
      this.cbOrderReviewProduct.setChecked(true);
      return;
    }
  }
  
  /**
   * Without a "param" extra, or with a null value, it returns before initLayout, so no layout is
   * set up; a parse failure is swallowed and initLayout still runs with the fields left unset.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    Intent intent = getIntent();
    if (!intent.hasExtra("param")) {
      return;
    }
    String param = intent.getStringExtra("param");
    if (param == null) {
      return;
    }
    try
    {
      // A JSON object parses to a Map; any other JSON value or bad text throws inside the try, and
      // the catch swallows the exception.
      Map map = (Map)JSONValue.parse(param);
      this.prdNo = CUtil.convertToString(map.get("prdNo"));
      this.ordNo = CUtil.convertToString(map.get("ordNo"));
      this.prdNm = CUtil.convertToString(map.get("prdTitle"));
      this.ordSeq = CUtil.convertToString(map.get("ordPrdSeq"));
      this.prdImg = CUtil.convertToString(map.get("prdImg"));
      this.addPrdYn = CUtil.convertToString(map.get("addPrdYn"));
    }
    catch (Exception e) {}
    initLayout();
  }
  
  /**
   * Replaces the order comment with the chosen canned text, overwriting anything the user typed.
   */
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    String item = (String)parent.getItemAtPosition(position);
    this.etOrderReviewComment.setText(item);
  }
  
  public void onNothingSelected(AdapterView<?> parent) {}
  
  /**
   * Case 136 repeats savePhoto with the arguments stored in the photo fields; case 135 opens the
   * camera. Each acts only when a first result exists and equals 0, and other codes are ignored.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    switch (requestCode)
    {
    default: 
      return;
    case 136: 
      if ((grantResults.length > 0) && (grantResults[0] == 0)) {
        savePhoto(this.photoIntent, this.photoWidth, this.photoHeight, this.photoRotation);
      }
      return;
    case 135: 
      if ((grantResults.length > 0) && (grantResults[0] == 0))
      {
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 46897);
        return;
      }
      return;
    }
  }
  
  /**
   * Hides the view it is given first; only a remove button maps to a slot, so for other views
   * nothing else happens. The slot's Bitmap is recycled, the tag cleared and the plus image
   * restored.
   */
  private void removeImage(View view)
  {
    view.setVisibility(8);
    ImageView imageButton = getImageButton(view);
    if (imageButton == null) {
      return;
    }
    if (imageButton.getTag() != null)
    {
      Bitmap bitmap = (Bitmap)imageButton.getTag();
      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
    imageButton.setImageBitmap(null);
    imageButton.setTag(null);
    imageButton.setImageResource(R.drawable.plus_1);
    imageButton.setScaleType(ImageView.ScaleType.CENTER);
  }
  
  /**
   * Validation order: an empty trimmed order comment stops the send; with the product box ticked,
   * at least one slot must hold a photo and the trimmed product comment must have at least 50
   * characters. For example, 49 characters shows the minimum-length alert and save is not called.
   */
  protected void send()
  {
    String str = this.etOrderReviewComment.getText().toString().trim();
    if (str.length() == 0)
    {
      SimpleAlertDialog.show(this, R.string.order_review_title, R.string.order_review_empty_comment);
      return;
    }
    if (this.cbOrderReviewProduct.isChecked())
    {
      if ((this.ivOrderReview1.getTag() != null) || (this.ivOrderReview2.getTag() != null) || (this.ivOrderReview3.getTag() != null) || (this.ivOrderReview4.getTag() != null))
      {
        str = this.etProductReviewComment.getText().toString().trim();
        if (str.length() == 0)
        {
          SimpleAlertDialog.show(this, R.string.order_review_title, R.string.product_confirmation_empty_photo_comment);
          return;
        }
        if (str.length() < 50)
        {
          SimpleAlertDialog.show(this, R.string.order_review_title, R.string.order_review_min_photo_comment);
          return;
        }
      }
      else
      {
        SimpleAlertDialog.show(this, R.string.order_review_title, R.string.order_review_empty_photo);
        return;
      }
    }
    save();
  }
  
  /**
   * Returns true only when the storage read permission is already granted; otherwise it shows a
   * toast or requests the permission with code 136 and returns false, leaving
   * onRequestPermissionsResult to resume.
   */
  private boolean checkMediaPermission()
  {
    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0)
    {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
        Toast.makeText(this, "Silahkan untuk menghidupkan izin aplikasi untuk membaca media", 0).show();
      } else {
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 136);
      }
      return false;
    }
    return true;
  }
  
  /**
   * Shows the loader, which reviewListener hides when the request ends; prdNo is sent both as
   * arrPrdNo and prdNo, and the old and new face values go as separate fields.
   */
  private void save()
  {
    this.hcpLoader.showAnimation();
    
    String orderComment = this.etOrderReviewComment.getText().toString().trim();
    String productComment = this.etProductReviewComment.getText().toString().trim();
    
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("arrPrdNo", this.prdNo).addFormDataPart("ordNo", this.ordNo).addFormDataPart("ordPrdSeq", this.ordSeq).addFormDataPart("prdNo", this.prdNo).addFormDataPart("addPrdYn", this.addPrdYn.length() == 0 ? "N" : this.addPrdYn).addFormDataPart("prdEvlPnt", this.oldProductFaceValue).addFormDataPart("newPrdEvlPnt", this.newProductFaceValue).addFormDataPart("dealEvlPnt", this.oldDeliveryFaceValue).addFormDataPart("newDealEvlPnt", this.newDeliveryFaceValue).addFormDataPart("dtlCont", orderComment).addFormDataPart("incPrdReviewYN", this.cbOrderReviewProduct.isChecked() ? "Y" : "N");
    // Photos and the product comment are added only when the product checkbox is ticked, matching
    // what send validated.
    if (this.cbOrderReviewProduct.isChecked())
    {
      buildUploadImage(builder);
      builder.addFormDataPart("cont_cont_clob", productComment);
    }
    MultipartBody body = builder.build();
    
    OrderReviewApi orderReviewApi = new OrderReviewApi(this, this.reviewListener);
    orderReviewApi.setRequestBody(body);
    orderReviewApi.execute();
  }
  
  /**
   * Adds one slot's Bitmap as a form part and skips a null or empty slot. The extension is taken
   * after the last dot of the content description, else "jpeg": "a.png" gives a PNG part named
   * attach_file1_0.png for index 1, "a.heic" or an empty name gives JPEG.
   */
  protected void buildUploadImage(MultipartBody.Builder multipartBuilder, ImageView imageView, int index)
  {
    if (imageView == null) {
      return;
    }
    if (imageView.getTag() == null) {
      return;
    }
    Bitmap bitmap = (Bitmap)imageView.getTag();
    String fileName = CUtil.convertToString(imageView.getContentDescription().toString());
    
    String extension;
    int dotIndex;
    if ((fileName.length() > 0) && ((dotIndex = fileName.lastIndexOf(".")) >= 0)) {
      extension = fileName.substring(dotIndex + 1);
    } else {
      extension = "jpeg";
    }
    // Starting at 100, each OutOfMemoryError halves the quality: 100, 50, 25, 12, then 6 fails the
    // check, so at most four attempts; the PNG encoder ignores quality.
    int quality = 100;
    boolean retry;
    // on OutOfMemoryError retry with halved quality while it stays at least 10
    do
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      String partFileName;
      if ("png".equalsIgnoreCase(extension))
      {
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        partFileName = "attach_file" + index + "_0.png";
        extension = "png";
      }
      else
      {
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        partFileName = "attach_file" + index + "_0.jpeg";
        extension = "jpeg";
      }
      retry = false;
      try
      {
        RequestBody body = RequestBody.create(MediaType.parse("image/" + extension), stream.toByteArray());
        multipartBuilder.addFormDataPart("attach_file" + index + "_0", partFileName, body);
      }
      catch (OutOfMemoryError e)
      {
        quality /= 2;
        retry = true;
      }
      try
      {
        stream.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    } while (retry && (quality >= 10));
  }
  
  /**
   * Slot numbers 1 to 4 become the part names attach_file1_0 to attach_file4_0; empty slots add no
   * part.
   */
  protected void buildUploadImage(MultipartBody.Builder multipartBuilder)
  {
    buildUploadImage(multipartBuilder, this.ivOrderReview1, 1);
    buildUploadImage(multipartBuilder, this.ivOrderReview2, 2);
    buildUploadImage(multipartBuilder, this.ivOrderReview3, 3);
    buildUploadImage(multipartBuilder, this.ivOrderReview4, 4);
  }
  
  /**
   * Stores its arguments before the permission check so they can be repeated later. A result
   * without a Uri uses the bitmap in the "data" extra; one with a Uri is decoded from the file
   * path and rotated by its EXIF orientation.
   */
  private void savePhoto(Intent data, int width, int height, float rotation)
  {
    this.photoIntent = data;
    this.photoWidth = width;
    this.photoHeight = height;
    this.photoRotation = rotation;
    if (!checkMediaPermission()) {
      return;
    }
    Bitmap bitmap = null;
    if (data == null) {
      return;
    }
    Uri uri = data.getData();
    if (uri == null)
    {
      Bundle extras = data.getExtras();
      if (extras == null) {
        return;
      }
      if (!extras.containsKey("data")) {
        return;
      }
      bitmap = (Bitmap)extras.get("data");
      if (bitmap != null)
      {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = bitmap.getHeight();
        options.outWidth = bitmap.getWidth();
        // No bounds-only pass is made here, so the bitmap's own size is written into the options
        // for calculateInSampleSize before the re-encoded JPEG is decoded.
        options.inSampleSize = calculateInSampleSize(options, 1000, 1000);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length, options);
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    String fileName;
    if (bitmap == null)
    {
      // Asks for the file path and orientation columns; only the path column is read below.
      String[] projection = { "_data", "orientation" };
      ContentResolver contentResolver = getContentResolver();
      if (contentResolver == null)
      {
        Toast.makeText(this, "Gagal mengambil informasi foto", 0).show();
        return;
      }
      Cursor cursor = contentResolver.query(uri, projection, null, null, null);
      String path;
      // With no cursor the Uri's own path is used as the file path; with a cursor the path comes
      // from its first row and is null when that row or column is missing.
      if (cursor == null)
      {
        if (uri == null) {
          return;
        }
        path = uri.getPath();
      }
      else
      {
        int columnIndex = cursor.getColumnIndex(projection[0]);
        path = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex) : null;
        cursor.close();
      }
      if (path == null) {
        return;
      }
      // The file name is the part after the last slash, for example "/x/y/a.png" gives "a.png",
      // and a path without a slash is used whole.
      int slashIndex = path.lastIndexOf("/");
      int orientation = 1;
      if (slashIndex < 0) {
        fileName = path;
      } else {
        fileName = path.substring(slashIndex + 1);
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      // First pass reads only the image size, which picks the sample size for the second, full
      // decode.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      options.inSampleSize = calculateInSampleSize(options, 1000, 1000);
      options.inJustDecodeBounds = false;
      Bitmap decoded = BitmapFactory.decodeFile(path, options);
      try
      {
        String attribute = new ExifInterface(path).getAttribute("Orientation");
        if (attribute != null) {
          orientation = Integer.parseInt(attribute);
        }
        int degrees;
        // EXIF orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270; any other value, including
        // the default 1, leaves the image unrotated.
        if (orientation != 3)
        {
          if (orientation != 6)
          {
            if (orientation == 8) {
              degrees = 270;
            } else {
              degrees = 0;
            }
          }
          else {
            degrees = 90;
          }
        }
        else {
          degrees = 180;
        }
        if (degrees <= 0)
        {
          bitmap = decoded;
        }
        else
        {
          Matrix matrix = new Matrix();
          matrix.postRotate(degrees);
          // The rotated copy replaces the decoded bitmap, and the original is recycled only when
          // createBitmap returned a different object.
          bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
          if (bitmap != decoded && !decoded.isRecycled()) {
            decoded.recycle();
          }
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
        bitmap = decoded;
      }
    }
    else
    {
      // A photo from the "data" extra has no file name, so buildUploadImage falls back to JPEG for
      // it.
      fileName = "";
    }
    if (this.ivOrderViewLast == null) {
      return;
    }
    if (bitmap == null) {
      return;
    }
    // Filling a slot sets the file name, the Bitmap tag that marks it as filled, the image and
    // crop scaling, then shows the slot's remove button.
    this.ivOrderViewLast.setContentDescription(fileName);
    this.ivOrderViewLast.setTag(bitmap);
    this.ivOrderViewLast.setImageBitmap(bitmap);
    this.ivOrderViewLast.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ImageView removeButton = getRemoveButton(this.ivOrderViewLast);
    if (removeButton == null) {
      return;
    }
    removeButton.setVisibility(0);
  }
  
  /**
   * Doubles the factor while half the size divided by it still exceeds the limit. For 4000 by 3000
   * with 1000 by 1000: halves are 2000 and 1500, factor 1 gives 2000 over 1000 so it becomes 2,
   * then 1000 and 750 stop the loop, returning 2. Images within the limit keep 1.
   */
  private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    int height = options.outHeight;
    int width = options.outWidth;
    int inSampleSize = 1;
    if ((height > reqHeight) || (width > reqWidth))
    {
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      while ((halfHeight / inSampleSize > reqHeight) || (halfWidth / inSampleSize > reqWidth))
      {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }
  
  /**
   * Picks a local image through a chooser titled with the upload title; the result comes back to
   * onActivityResult under code 46898.
   */
  private void showGallery()
  {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction("android.intent.action.PICK");
    intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
    startActivityForResult(Intent.createChooser(intent, getResources().getString(getUploadImageTitle())), 46898);
  }
  
  /**
   * Uses the same permission pattern as checkMediaPermission with code 135; once granted, the
   * camera opens here or from onRequestPermissionsResult.
   */
  private void showCamera()
  {
    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0)
    {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
        Toast.makeText(this, "Silahkan untuk menghidupkan izin aplikasi untuk membuka kamera", 0).show();
      } else {
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.CAMERA" }, 135);
      }
      return;
    }
    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 46897);
  }
  
  /**
   * Ticks the product checkbox and records the tapped slot before asking for a source; item 0
   * opens the gallery and item 1 the camera.
   */
  private void addImage(ImageView imageView)
  {
    this.cbOrderReviewProduct.setChecked(true);
    this.ivOrderViewLast = imageView;
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Pilih sumber");
    builder.setItems(new CharSequence[] { "Galeri", "Kamera" }, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
        switch (which)
        {
        default: 
          return;
        case 0: 
          OrderReviewActivity.this.showGallery();
          return;
        case 1: 
          OrderReviewActivity.this.showCamera();
          return;
        }
      }
    });
    builder.show();
  }
  
  /**
   * Pairs set per face (new, old): very good 5 and 3, good 4 and 2, not bad 3 and 1, bad 2 and 0,
   * very bad 1 and 0. The tapped face must be selected before setAdapter() runs, since it reads
   * selection states.
   */
  private void productFace(View view)
  {
    switch (view.getId())
    {
    default: 
      break;
    case R.id.tvOrderReviewProductFaceBad: 
      this.newProductFaceValue = "2";
      this.oldProductFaceValue = "0";
      break;
    case R.id.tvOrderReviewProductFaceGood: 
      this.newProductFaceValue = "4";
      this.oldProductFaceValue = "2";
      break;
    case R.id.tvOrderReviewProductFaceNotBad: 
      this.newProductFaceValue = "3";
      this.oldProductFaceValue = "1";
      break;
    case R.id.tvOrderReviewProductFaceVeryBad: 
      this.newProductFaceValue = "1";
      this.oldProductFaceValue = "0";
      break;
    case R.id.tvOrderReviewProductFaceVeryGood: 
      this.newProductFaceValue = "5";
      this.oldProductFaceValue = "3";
    }
    this.tvOrderReviewProductFaceVeryGood.setSelected(false);
    this.tvOrderReviewProductFaceGood.setSelected(false);
    this.tvOrderReviewProductFaceNotBad.setSelected(false);
    this.tvOrderReviewProductFaceBad.setSelected(false);
    this.tvOrderReviewProductFaceVeryBad.setSelected(false);
    view.setSelected(true);
    setAdapter();
  }
  
  /**
   * Pairs set per face (new, old): very good 5 and 3, good 4 and 3, not bad 3 and 2, bad 2 and 1,
   * very bad 1 and 1; then the tapped face is selected and the comment list refreshed.
   */
  private void deliveryFace(View view)
  {
    switch (view.getId())
    {
    default: 
      break;
    case R.id.tvOrderReviewDeliveryFaceBad: 
      this.newDeliveryFaceValue = "2";
      this.oldDeliveryFaceValue = "1";
      break;
    case R.id.tvOrderReviewDeliveryFaceGood: 
      this.newDeliveryFaceValue = "4";
      this.oldDeliveryFaceValue = "3";
      break;
    case R.id.tvOrderReviewDeliveryFaceNotBad: 
      this.newDeliveryFaceValue = "3";
      this.oldDeliveryFaceValue = "2";
      break;
    case R.id.tvOrderReviewDeliveryFaceVeryBad: 
      this.newDeliveryFaceValue = "1";
      this.oldDeliveryFaceValue = "1";
      break;
    case R.id.tvOrderReviewDeliveryFaceVeryGood: 
      this.newDeliveryFaceValue = "5";
      this.oldDeliveryFaceValue = "3";
    }
    this.tvOrderReviewDeliveryFaceVeryGood.setSelected(false);
    this.tvOrderReviewDeliveryFaceGood.setSelected(false);
    this.tvOrderReviewDeliveryFaceNotBad.setSelected(false);
    this.tvOrderReviewDeliveryFaceBad.setSelected(false);
    this.tvOrderReviewDeliveryFaceVeryBad.setSelected(false);
    view.setSelected(true);
    setAdapter();
  }
  
  /**
   * Chooses the comment array from the selected product face, then the delivery face. For example,
   * product good with delivery bad gives bad comments, and product not bad with delivery very good
   * gives not-bad comments.
   */
  private void setAdapter()
  {
    if (this.tvOrderReviewProductFaceVeryGood.isSelected())
    {
      if ((!this.tvOrderReviewDeliveryFaceVeryGood.isSelected()) && (!this.tvOrderReviewDeliveryFaceGood.isSelected()))
      {
        if ((this.tvOrderReviewDeliveryFaceNotBad.isSelected()) || (this.tvOrderReviewDeliveryFaceBad.isSelected()))
        {
          setAdapter(R.array.order_review_not_bad_comments);
          return;
        }
        setAdapter(R.array.order_review_bad_comments);
        return;
      }
      setAdapter(R.array.order_review_good_comments);
      return;
    }
    if (this.tvOrderReviewProductFaceGood.isSelected())
    {
      if (this.tvOrderReviewDeliveryFaceVeryGood.isSelected())
      {
        setAdapter(R.array.order_review_good_comments);
        return;
      }
      if ((this.tvOrderReviewDeliveryFaceGood.isSelected()) || (this.tvOrderReviewDeliveryFaceNotBad.isSelected()))
      {
        setAdapter(R.array.order_review_not_bad_comments);
        return;
      }
      setAdapter(R.array.order_review_bad_comments);
      return;
    }
    if (this.tvOrderReviewProductFaceNotBad.isSelected())
    {
      if ((this.tvOrderReviewDeliveryFaceVeryGood.isSelected()) || (this.tvOrderReviewDeliveryFaceGood.isSelected()))
      {
        setAdapter(R.array.order_review_not_bad_comments);
        return;
      }
      if ((this.tvOrderReviewDeliveryFaceNotBad.isSelected()) || (this.tvOrderReviewDeliveryFaceBad.isSelected()))
      {
        setAdapter(R.array.order_review_bad_comments);
        return;
      }
      setAdapter(R.array.order_review_very_bad_comments);
      return;
    }
    if (this.tvOrderReviewProductFaceBad.isSelected())
    {
      if (this.tvOrderReviewDeliveryFaceVeryGood.isSelected())
      {
        setAdapter(R.array.order_review_not_bad_comments);
        return;
      }
      if ((this.tvOrderReviewDeliveryFaceGood.isSelected()) || (this.tvOrderReviewDeliveryFaceNotBad.isSelected()))
      {
        setAdapter(R.array.order_review_bad_comments);
        return;
      }
      setAdapter(R.array.order_review_very_bad_comments);
      return;
    }
    // Reached when the product face is very bad: delivery not bad or bad gives very-bad comments,
    // delivery very bad gives the very-bad-bad array, and delivery very good or good gives bad
    // comments.
    if ((!this.tvOrderReviewDeliveryFaceVeryGood.isSelected()) && (!this.tvOrderReviewDeliveryFaceGood.isSelected()))
    {
      if ((this.tvOrderReviewDeliveryFaceNotBad.isSelected()) || (this.tvOrderReviewDeliveryFaceBad.isSelected()))
      {
        setAdapter(R.array.order_review_very_bad_comments);
        return;
      }
      setAdapter(R.array.order_review_very_bad_bad_comments);
      return;
    }
    setAdapter(R.array.order_review_bad_comments);
  }
}
