/*
 * Shows the screen for a product search that found nothing: a form to report the missing product
 * with an email, plus one sample product from each of three sources. The sources are the cached
 * daily deals, the first top-100 category and the first recommended category. setData fills the
 * form and the samples from AppData, a tap on a sample opens the matching screen, and the send
 * button validates the form and posts it with ProductListFeedbackApi. The view starts hidden, so
 * its owner must make it visible.
 */
package id.co.quasalix.productlist.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.deals.DealsActivity;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.mainpage.top100.Top100CategoryData;
import id.co.quasalix.productlist.cache.EmptyResultFeedback;
import id.co.quasalix.recommend.RecommendActivity;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;
import java.util.Random;

public class ProductListEmptyResultView extends FrameLayout implements View.OnClickListener {
    private TextInputLayout etKeywordLayout;
    private EditText etKeyword;
    private TextInputLayout etEmailLayout;
    private EditText etEmail;
    private View llDailyDeal;
    private ProductItemView dailyDealProductItemView;
    private View llTop100;
    private ProductItemView top100ProductItemView;
    private View llRecommend;
    private ProductItemView recommendProductItemView;

    public ProductListEmptyResultView(Context context) {
        super(context);
        init();
    }

    public ProductListEmptyResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListEmptyResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductListEmptyResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view;
        try {
            // If inflating the full layout runs out of memory, the low-memory layout is inflated
            // instead. Both layouts must carry the ids looked up below.
            view = inflate(getContext(), R.layout.view_product_list_empty_result, this);
        } catch (OutOfMemoryError e) {
            view = inflate(getContext(), R.layout.view_product_list_empty_result_low_mem, this);
        }
        // In the layout editor the method stops here, which leaves every view field null and the
        // view visible.
        if (isInEditMode()) {
            return;
        }
        setVisibility(GONE);
        // no-op scroll listener
        ((MyScrollView) view.findViewById(R.id.myScrollView)).setListener(new MyScrollListener() {
            @Override
            public void flingTop(int velocityY) {

            }

            @Override
            public void scroll(int y) {

            }

            @Override
            public void move(float y) {

            }

            @Override
            public void idle() {

            }
        });
        etKeywordLayout = view.findViewById(R.id.etKeywordLayout);
        etKeyword = view.findViewById(R.id.etKeyword);
        etEmailLayout = view.findViewById(R.id.etEmailLayout);
        etEmail = view.findViewById(R.id.etEmail);
        // The send button and the daily deal, top-100 and recommend blocks all use this view as
        // their click listener, and onClick routes them.
        view.findViewById(R.id.btSend).setOnClickListener(this);

        llDailyDeal = view.findViewById(R.id.llDailyDeal);
        llDailyDeal.setOnClickListener(this);
        dailyDealProductItemView = view.findViewById(R.id.dailyDealProductItemView);

        llTop100 = view.findViewById(R.id.llTop100);
        llTop100.setOnClickListener(this);
        top100ProductItemView = view.findViewById(R.id.top100ProductItemView);

        llRecommend = view.findViewById(R.id.llRecommend);
        llRecommend.setOnClickListener(this);
        recommendProductItemView = view.findViewById(R.id.recommendProductItemView);
    }


    /**
     * Prefills the keyword, and the email from the logged-in member, or an empty string when there
     * is none. It then refreshes the three sample blocks. Each block is hidden when its cache is
     * missing or empty, so calling this again can hide a block that was shown before.
     */
    public void setData(String keyword) {
        etKeyword.setText(keyword);
        MemberInfo member = AppData.getInstance(getContext()).getMemberInfo();
        String email = member != null && member.memberInfo != null ? ConvertUtil.toString(member.memberInfo.email) : "";
        etEmail.setText(email);
        HomeCache homeCache = AppData.getInstance(getContext()).getHomeCache();
        if (homeCache != null) {
            Product product = homeCache.getRandomDealProduct();
            llDailyDeal.setVisibility(product == null ? GONE : VISIBLE);
            if (product != null) {
                dailyDealProductItemView.setData(product);
                dailyDealProductItemView.loadImage(true);
            }

        } else {
            llDailyDeal.setVisibility(GONE);
        }

        // Only the first category in each list is used. Its catId selects the cached product list,
        // read with getTop100, for the top-100 block here and for the recommended block below.
        Top100CategoryData caches = AppData.getInstance(getContext()).getTop100Category();
        if (caches != null && caches.top100 != null && caches.top100.size() > 0) {
            List<Product> top100 = AppData.getInstance(getContext()).getTop100(caches.top100.get(0).catId);
            if (top100 == null || top100.isEmpty()) {
                llTop100.setVisibility(GONE);
            } else {
                Random random = new Random();
                // One product is picked at random. A single-item list always gives index 0, and
                // for size n nextInt returns 0 to n - 1, for example 0 to 4 for five products.
                int randomIndex = top100.size() == 1 ? 0 : random.nextInt(top100.size());
                llTop100.setVisibility(VISIBLE);
                top100ProductItemView.setData(top100.get(randomIndex));
                top100ProductItemView.loadImage(true);
            }
        } else {
            llTop100.setVisibility(GONE);
        }

        if (caches != null && caches.recommended != null && caches.recommended.size() > 0) {
            List<Product> top100 = AppData.getInstance(getContext()).getTop100(caches.recommended.get(0).catId);
            if (top100 == null || top100.isEmpty()) {
                llRecommend.setVisibility(GONE);
            } else {
                Random random = new Random();
                int randomIndex = top100.size() == 1 ? 0 : random.nextInt(top100.size());
                llRecommend.setVisibility(VISIBLE);
                recommendProductItemView.setData(top100.get(randomIndex));
                recommendProductItemView.loadImage(true);
            }
        } else {
            llRecommend.setVisibility(GONE);
        }
    }

    /**
     * Dispatches by view id to the four listeners set in init, and ignores any other id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSend:
                send();
                break;
            case R.id.llRecommend:
                RecommendActivity.open(getContext());
                break;
            case R.id.llTop100:
                MainPageActivity.open(getContext(), MainTabType.TOP_100, null);
                break;
            case R.id.llDailyDeal:
                DealsActivity.open(getContext(), 0);
                break;
        }
    }

    /**
     * Checks, in order, that the keyword is present, that the email is present and that the email
     * format is valid, and stops at the first failure. Only the failing field is marked: its
     * layout gets the error text, its background tint is cleared and it is selected. The keyword
     * is trimmed, so a blank one such as three spaces counts as empty, while the email is checked
     * as typed.
     */
    private void send() {
        String keyword = etKeyword.getText().toString().trim();
        if (keyword.length() <= 0) {
            etKeywordLayout.setError(getContext().getString(R.string.empty_product_name));
            ViewCompat.setBackgroundTintList(etKeyword, null);
            etKeyword.setSelected(true);
            return;
        }
        String email = etEmail.getText().toString();
        if (email.length() <= 0) {
            etEmailLayout.setError(getContext().getString(R.string.empty_email));
            ViewCompat.setBackgroundTintList(etEmail, null);
            etEmail.setSelected(true);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmailLayout.setError(getContext().getString(R.string.invalid_email));
            ViewCompat.setBackgroundTintList(etEmail, null);
            etEmail.setSelected(true);
            return;
        }
        // On error the message is shown in an alert. On a response, the parsed EmptyResultFeedback
        // message is shown, and dismissing it finishes the hosting activity only when status is 1
        // and the context is an Activity.
        final ProductListFeedbackApi feedbackApi = new ProductListFeedbackApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                SimpleAlertDialog.show(getContext(), getContext().getResources().getString(R.string.product_search), message);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                final EmptyResultFeedback feedback = (EmptyResultFeedback) response.json;
                SimpleAlertDialog.show(getContext(), R.string.product_search, feedback.message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (feedback.status == 1 && getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    }
                });
            }
        });
        // The report carries the email, the trimmed keyword as content, and the fixed source
        // Android.
        feedbackApi.addParam("email", email, false);
        feedbackApi.addParam("content", keyword, false);
        feedbackApi.addParam("from", "Android");
        feedbackApi.execute();
    }
}
