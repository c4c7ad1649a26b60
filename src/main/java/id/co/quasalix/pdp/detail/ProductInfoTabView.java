/*
 * Draws a strip of four tabs, each tagged with its ProductInfoTabPosition so one shared click
 * listener can tell which tab was tapped. It also keeps the selected state and the review and Q&A
 * count labels. setTab simulates a tap, so a programmatic change runs the same listener as a user
 * tap.
 */
package id.co.quasalix.pdp.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class ProductInfoTabView extends FrameLayout {
    private View tabOne;

    private View tabTwo;

    private View tabThree;

    private View tabFour;

    private TextView tvReviewCount;

    private TextView tvTotalQA;

    public ProductInfoTabView(Context context) {
        super(context);

        init();
    }

    public ProductInfoTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProductInfoTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductInfoTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.view_product_detail_page_tab, this);

        if (!isInEditMode()) {
            tabOne = v.findViewById(R.id.tabOne);
            // These tags are what ProductInfoPagerView's listener reads to pick the tab.
            tabOne.setTag(ProductInfoTabPosition.ProductDetail);

            tabTwo = v.findViewById(R.id.tabTwo);
            tabTwo.setTag(ProductInfoTabPosition.Review);

            tabThree = v.findViewById(R.id.tabThree);
            tabThree.setTag(ProductInfoTabPosition.QA);

            tabFour = v.findViewById(R.id.tabFour);
            tabFour.setTag(ProductInfoTabPosition.Seller);

            tvReviewCount = (TextView) v.findViewById(R.id.tvReviewCount);
            tvReviewCount.setText("");

            tvTotalQA = (TextView) v.findViewById(R.id.tvTotalQA);
            tvTotalQA.setText("");

            // The detail tab starts selected, matching ProductInfoPagerView.setData.
            setSelection(ProductInfoTabPosition.ProductDetail);
        }
    }

    /**
     * Exactly one tab ends up selected for any position, because each tab is compared to it.
     */
    public void setSelection(ProductInfoTabPosition tab) {
        tabOne.setSelected(tab == ProductInfoTabPosition.ProductDetail);
        tabTwo.setSelected(tab == ProductInfoTabPosition.Review);
        tabThree.setSelected(tab == ProductInfoTabPosition.QA);
        tabFour.setSelected(tab == ProductInfoTabPosition.Seller);
    }

    /**
     * performClick runs the listener given to setListener; before setListener is called, only the
     * click itself happens.
     */
    public void setTab(ProductInfoTabPosition tab) {
        switch (tab) {
            case ProductDetail:
                tabOne.performClick();
                break;

            case Review:
                tabTwo.performClick();
                break;

            case QA:
                tabThree.performClick();
                break;

            case Seller:
                tabFour.performClick();
                break;
        }
    }

    /**
     * One listener serves all four tabs and tells them apart by each view's tag.
     */
    public void setListener(OnClickListener listener) {
        tabOne.setOnClickListener(listener);
        tabTwo.setOnClickListener(listener);
        tabThree.setOnClickListener(listener);
        tabFour.setOnClickListener(listener);
    }

    public void setCountQA(int count) {
        tvTotalQA.setText(ConvertUtil.longFormat(count));
    }

    public void setCountReview(int count) {
        tvReviewCount.setText(ConvertUtil.longFormat(count));
    }

    /**
     * Only the count labels are blanked; the selected tab is left unchanged.
     */
    public void clear() {
        tvTotalQA.setText("");
        tvReviewCount.setText("");
    }
}
