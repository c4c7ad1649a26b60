/*
 * Card that shows a member grade as an icon and coloured name, two voucher text lines, a detail
 * line and an optional sub-detail line. Every constructor inflates the same layout into this frame
 * and then looks up the child views. In the layout editor the lookup is skipped, so the setters
 * are usable only at runtime. The setters write straight to the child views and keep no state of
 * their own.
 */
package id.co.quasalix.myelevenia.grademember;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class VoucherGradeMemberView
        extends FrameLayout {
    /**
     * Child views of the inflated layout, assigned once in init; all of them stay null in edit
     * mode.
     */
    private View llFreeDeliv;
    private ImageView ivGrade;
    private TextView tvGrade, tvFirst, tvSecond, tvDetails, tvSubDetails;

    public VoucherGradeMemberView(@NonNull Context context) {
        super(context);
        init();
    }

    public VoucherGradeMemberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoucherGradeMemberView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VoucherGradeMemberView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    /**
     * Inflates the layout with this view as parent, then returns early in edit mode so no fields
     * get set. The sub-detail line starts hidden until setTextSubDetail gets non-empty text.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_voucher_member_grade, this);
        if(isInEditMode()) return;
        ivGrade = (ImageView) view.findViewById(R.id.ivGrade);
        tvGrade = (TextView) view.findViewById(R.id.tvGrade);
        llFreeDeliv = view.findViewById(R.id.llFreeDeliv);
        tvFirst = (TextView) view.findViewById(R.id.tvFirst);
        tvSecond = (TextView) view.findViewById(R.id.tvSecond);
        tvDetails = (TextView) view.findViewById(R.id.tvDetails);
        tvSubDetails = (TextView) view.findViewById(R.id.tvSubDetails);
        tvSubDetails.setVisibility(GONE);
    }

    public void setTextDetail(String text) {
        tvDetails.setText(text);
    }

    /**
     * Null or empty text is ignored rather than hiding the line, so once shown the sub-detail
     * stays visible with its last text.
     */
    public void setTextSubDetail(String text) {
        if(text != null && text.length() > 0) {
            tvSubDetails.setVisibility(VISIBLE);
            tvSubDetails.setText(text);
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on a
     * string it cannot parse.
     */
    public void setTextGradeColor(String color) {
        tvGrade.setTextColor(Color.parseColor(color));
    }

    /**
     * An id of 0 hides the icon but still goes on to setImageResource, and nothing here makes the
     * icon visible again. The old drawable is cleared before the new one loads, and an
     * OutOfMemoryError while loading hides the icon.
     */
    public void setGradeIcon(int id) {
        if(id == 0) ivGrade.setVisibility(INVISIBLE);
        try {
            ivGrade.setImageDrawable(null);
            ivGrade.setImageResource(id);
        } catch (OutOfMemoryError e) {
            ivGrade.setVisibility(INVISIBLE);
        }
    }

    public void setGradeText(String text) {
        tvGrade.setText(text);
    }

    public void setVoucherText(String first, String second) {
        tvFirst.setText(first);
        tvSecond.setText(second);
    }

    /**
     * A 0 id leaves the current background in place. Otherwise the old background is cleared
     * first, and an OutOfMemoryError is caught and ignored, which leaves the view without a
     * background.
     */
    public void setVoucherBackground(int id) {
        if(id != 0) {
            try {
                llFreeDeliv.setBackground(null);
                llFreeDeliv.setBackgroundResource(id);
            } catch (OutOfMemoryError e) {
            }
        }
    }
}
