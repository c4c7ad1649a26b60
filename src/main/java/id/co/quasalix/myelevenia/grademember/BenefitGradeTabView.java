/*
 * Custom tab strip for the grade benefit pages. It inflates its layout into itself, tags each of
 * the six tab views with the matching BenefitTabPosition, and highlights one child of root at a
 * time. A host registers a single click listener with setListener and reads the tag to know which
 * tab was tapped. setSelection moves the highlight by child index, so index and tag line up only
 * if root's children are laid out in enum order.
 */
package id.co.quasalix.myelevenia.grademember;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.co.quasalix.R;

public class BenefitGradeTabView extends FrameLayout {

    /**
     * Parent whose children setSelection toggles; it stays null in layout preview.
     */
    private ViewGroup root;
    private View llNew;
    private View llNewbie;
    private View llBest;
    private View llTop;
    private View llVip;
    private View llVvip;

    public BenefitGradeTabView(Context context) {
        super(context);
        init();
    }

    public BenefitGradeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BenefitGradeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BenefitGradeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ViewGroup view = (ViewGroup) inflate(getContext(), R.layout.view_tab_benefit_grade_member, this);
        // In layout preview the lookups and tagging are skipped, leaving every field null.
        // setSelection then does nothing, so setListener should only be called on a view created
        // outside edit mode.
        if (!isInEditMode()) {
            root = (ViewGroup) view.findViewById(R.id.root);
            llNew = view.findViewById(R.id.llNew);
            llNew.setTag(BenefitTabPosition.NEW);
            llNewbie = view.findViewById(R.id.llNewbie);
            llNewbie.setTag(BenefitTabPosition.NEWBIE);
            llBest = view.findViewById(R.id.llBest);
            llBest.setTag(BenefitTabPosition.BEST);
            llTop = view.findViewById(R.id.llTop);
            llTop.setTag(BenefitTabPosition.TOP);
            llVip = view.findViewById(R.id.llVip);
            llVip.setTag(BenefitTabPosition.VIP);
            llVvip = view.findViewById(R.id.llVvip);
            llVvip.setTag(BenefitTabPosition.VVIP);

            // Starts with the first child highlighted.
            setSelection(0);
        }
    }

    /**
     * One shared listener serves all six tabs; the tapped view's tag tells them apart.
     */
    public void setListener(OnClickListener onClickListener) {
        llNew.setOnClickListener(onClickListener);
        llNewbie.setOnClickListener(onClickListener);
        llBest.setOnClickListener(onClickListener);
        llTop.setOnClickListener(onClickListener);
        llVip.setOnClickListener(onClickListener);
        llVvip.setOnClickListener(onClickListener);
    }

    /**
     * Selects exactly the child at tabPosition and clears all others; for example, 2 selects the
     * third child. An index outside 0 to childCount − 1 clears every child.
     */
    public void setSelection(int tabPosition) {
        if (root != null) {
            for (int i = 0; i < root.getChildCount(); i++) {
                View view = root.getChildAt(i);
                if (i == tabPosition) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

}
