/*
 * An expandable question-and-answer row. Tapping the header toggles an animated answer panel and
 * collapses every sibling item of the same type in the parent. The expanded state lives in the
 * header's selected flag, which hide() clears without animation. An answer is either plain text or
 * a view appended to the panel, and appending a view hides the text view.
 */
package id.co.quasalix.mokado.faq;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class MokadoFaqTextItem extends FrameLayout implements View.OnClickListener {

    private View llTopContainer;
    private TextView tvLabel;
    private LinearLayout llBottomContainer;
    private TextView tvContent;
    private boolean selected;

    public MokadoFaqTextItem(Context context) {
        super(context);
        init();
    }

    public MokadoFaqTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MokadoFaqTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MokadoFaqTextItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this to inflate the row into this frame. In layout preview it stops
     * right after inflating, so no views are bound and the panel keeps its layout visibility.
     * Otherwise the panel starts hidden and the header is wired to onClick.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_mokado_faq_text_item, this);
        if(isInEditMode()) {
            return;
        }
        llTopContainer = view.findViewById(R.id.llTopContainer);
        llTopContainer.setOnClickListener(this);
        selected = false;
        tvLabel = view.findViewById(R.id.tvLabel);
        llBottomContainer = view.findViewById(R.id.llBottomContainer);
        llBottomContainer.setVisibility(View.GONE);
        tvContent = view.findViewById(R.id.tvContent);
    }

    public void setLabel(String label) {
        tvLabel.setText(label);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Appends rather than replaces, so each call adds another view below any view added earlier.
     */
    public void setContent(View view) {
        tvContent.setVisibility(View.GONE);
        llBottomContainer.addView(view);
    }

    /**
     * Collapses at once, with no animation. onClick uses it to close the other items.
     */
    public void hide() {
        llTopContainer.setSelected(false);
        tvLabel.setTypeface(null, Typeface.NORMAL);
        llBottomContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llTopContainer) {
            selected = !selected;
            // expansion follows the header's selected state, which siblings may reset through hide()
            boolean expand = !llTopContainer.isSelected();
            llTopContainer.setSelected(expand);
            tvLabel.setTypeface(null, expand ? Typeface.ITALIC : Typeface.NORMAL);
            // The panel is made visible before either animation so that the slide-out can be seen.
            // The listener sets the final visibility when the animation ends.
            llBottomContainer.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), expand ? R.anim.slide_in_top : R.anim.slide_out_top);
            animation.setAnimationListener(new animationListener(expand));
            llBottomContainer.startAnimation(animation);

            // Only siblings under the same direct parent are collapsed. Items placed in other
            // containers keep their state.
            if(getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                for(int i = 0; i<parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);

                    if(view instanceof MokadoFaqTextItem && view != this) {
                        ((MokadoFaqTextItem)view).hide();
                    }
                }
            }
        }
    }

    class animationListener implements Animation.AnimationListener {

        private boolean selected;

        public animationListener(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A collapse ends with GONE so the panel stops taking space. An expansion leaves it
            // VISIBLE.
            llBottomContainer.setVisibility(selected ? VISIBLE : GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
