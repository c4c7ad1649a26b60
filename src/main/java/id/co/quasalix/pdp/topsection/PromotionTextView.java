/*
 * Shows a product's promotion statement collapsed to two lines, with a More/Less toggle that
 * expands and collapses it. The public setData stores the product data and either hides the whole
 * view or starts the collapsed layout. The click handler switches between the two states by
 * animating the description's maxLines. Each state then places the toggle with relayoutMoreLess,
 * either inline after the last visible line or on its own row below. Line counts and widths are
 * read inside posted runnables, because they are only valid after the TextView has been laid out.
 */
package id.co.quasalix.pdp.topsection;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailData;

public class PromotionTextView extends FrameLayout {
    private TextView tvDescription;
    private TextView tvMoreLess;
    private View flContent;
    private String less;
    /**
     * Source of the full statement text, shared by the click handler and both setData methods;
     * null until the public setData is called.
     */
    private ProductDetailData productDetailData;

    public PromotionTextView(Context context) {
        super(context);
        init();
    }

    public PromotionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromotionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_pdp_product_promotion_text, this);
        // In the layout preview it returns before the views are looked up, so the fields stay null
        // there.
        if(isInEditMode()) {
            return;
        }

        // The view stays hidden until the public setData supplies a non-empty statement.
        setVisibility(GONE);

        flContent = view.findViewById(R.id.flContent);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvMoreLess = view.findViewById(R.id.tvMoreLess);
        tvMoreLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(productDetailData == null || productDetailData.advrtStmt == null) {
                    return ;
                }

                // The toggle is hidden while the animation runs and is shown again once it has
                // been repositioned.
                tvMoreLess.setVisibility(GONE);
                // The state is read from the toggle's own label, so the two branches depend on the
                // exact "More" and "Less" texts set elsewhere.
                if("More".equalsIgnoreCase(tvMoreLess.getText().toString())) {
                    tvDescription.setText(productDetailData.advrtStmt);
                    // The post waits for the new text to be laid out, so that getLineCount reports
                    // the full expanded line count before animating to it.
                    tvDescription.post(new Runnable() {
                        @Override
                        public void run() {

                            ObjectAnimator.ofInt(tvDescription, "maxLines", tvDescription.getLineCount()).setDuration(200).start();
                            // The 300 ms delay lets the 200 ms maxLines animation finish before
                            // the final line positions are measured.
                            tvMoreLess.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    tvMoreLess.setText("Less");
                                    tvMoreLess.setVisibility(VISIBLE);

                                    // start and end bound the last line of the expanded text, so
                                    // the substring is that line alone and the toggle is placed
                                    // after it.
                                    int start = tvDescription.getLayout().getLineEnd(tvDescription.getLineCount() - 2);
                                    int end = tvDescription.getLayout().getLineEnd(tvDescription.getLineCount() - 1);

                                    relayoutMoreLess(productDetailData.advrtStmt.substring(start, end), 13);

                                }
                            }, 300);

                        }
                    });
                } else {
                    // Collapsing shrinks back to two lines, then rebuilds the truncated text
                    // through the private setData after the same 300 ms wait.
                    ObjectAnimator.ofInt(tvDescription, "maxLines", 2).setDuration(200).start();
                    tvMoreLess.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(VISIBLE);

                            setData();
                        }
                    }, 300);
                }
            }
        });
    }

    public void setData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;

        // A null or empty statement hides the whole view; productDetailData itself must not be
        // null, because it is dereferenced here.
        boolean gone = productDetailData.advrtStmt == null || productDetailData.advrtStmt.length() == 0;
        setVisibility(gone ? GONE : VISIBLE);

        if(!gone) {
            setData();
        }
    }

    private void setData() {
        tvDescription.setText(productDetailData.advrtStmt);
        // The full text is set first so the layout can measure how it wraps; the truncation
        // happens in the posted runnable.
        tvDescription.setMaxLines(2);
        tvDescription.post(new Runnable() {
            @Override
            public void run() {

                int lineCount = tvDescription.getLineCount();
                if (lineCount > 2) {
                    int start = tvDescription.getLayout().getLineEnd(0);
                    int end = tvDescription.getLayout().getLineEnd(1);

                    // middle is the midpoint of the second line; e.g. start 30, end 60 gives 45,
                    // so the text becomes chars 0–44 plus "...".
                    int middle = end - (end - start) / 2;
                    less = productDetailData.advrtStmt.substring(0, middle);
                    tvDescription.setText(less + "...");
                    tvMoreLess.setText("More");
                    relayoutMoreLess(productDetailData.advrtStmt.substring(start, middle) + "...", 8);

                } else if(lineCount == 2) {

                    int start = tvDescription.getLayout().getLineEnd(0);
                    int end = tvDescription.getLayout().getLineEnd(1);
                    // With exactly two lines, middle is one and a half times the first line's
                    // length; e.g. start 30 gives 45.
                    int middle = start + start / 2;

                    // The text is truncated only when the second line runs past that point. A
                    // short second line is shown in full, with no toggle.
                    if(end > middle) {

                        less = productDetailData.advrtStmt.substring(0, middle - 1);
                        tvDescription.setText(less + "...");
                        tvMoreLess.setText("More");
                        relayoutMoreLess(productDetailData.advrtStmt.substring(start, middle - 1) + "...", 8);

                    } else {
                        tvMoreLess.setVisibility(GONE);
                    }

                } else {
                    // Zero or one line fits without truncation, so no toggle is needed.
                    tvMoreLess.setVisibility(GONE);
                }

            }
        });
    }

    private void relayoutMoreLess(final String text, final int space) {
        // Posted so that the widths and heights of the description, toggle and container are
        // measured values.
        tvDescription.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                Paint textPaint = tvDescription.getPaint();

                textPaint.getTextBounds(text, 0, text.length(), bounds);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvMoreLess.getLayoutParams();
                // Measures the pixel width of the last visible line in the description's paint.
                // For example, with an inner width of 300, text of 250, a toggle of 40 and a space
                // of 8, the total is 298, so the toggle goes inline.
                if(bounds.width() + tvMoreLess.getWidth() + space
                        > flContent.getWidth() - flContent.getPaddingLeft() - flContent.getPaddingRight()) {

                    // If it does not fit, the toggle drops below the description, 3 px under it
                    // and flush left.
                    params.topMargin = tvDescription.getHeight() + 3;
                    params.leftMargin = 0;
                } else {

                    // If it fits, the toggle's bottom lines up with the description's bottom, and
                    // it sits space px after the text.
                    params.topMargin = tvDescription.getHeight() - tvMoreLess.getHeight();
                    params.leftMargin = bounds.width() + space;
                }

                tvMoreLess.setLayoutParams(params);
                tvMoreLess.setVisibility(VISIBLE);
            }
        });
    }
}
