/*
 * A letter side bar that turns a touch anywhere on it into a row index, highlights the touched
 * letter, shows it in a hint view and scrolls a list to the matching header row. It takes every
 * touch away from its children. Its hint view, adapter and list view are supplied through setters
 * before use. Releasing the finger fades the hint out and clears the highlight.
 */
package id.co.quasalix.brandlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.common.util.CUtil;

public class AlphabetLinearLayout extends LinearLayout {
    private TextView viewHint;
    /**
     * Height of one letter row, read once from the first child after it has a size. All rows are
     * treated as this height.
     */
    private int height;
    /**
     * The letter view currently selected. It is compared by reference, so dragging within one row
     * triggers nothing new.
     */
    private View lastAplhabet;
    private ArrayAdapter<BrandListActivity.BrandItem> adapter;
    private ListView lvBrandList;

    public AlphabetLinearLayout(Context context) {
        super(context);
    }

    public AlphabetLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphabetLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlphabetLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Always returns true, so every event reaches this view's onTouchEvent instead of the letter
     * views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return true;
    }

    public void setHintView(TextView viewHint){
        this.viewHint = viewHint;
    }

    public void setAdapter(ArrayAdapter<BrandListActivity.BrandItem> adapter){
        this.adapter = adapter;
    }

    public void setListView(ListView lvBrandList){
        this.lvBrandList = lvBrandList;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            {
                if (height == 0 && getChildCount() > 0) {
                    View v = getChildAt(0);
                    height = v.getHeight();
                }

                float y = event.getY();
                if (height == 0)
                    return false;

                // The cast applies to y before the division. With height 40, y of 130 gives row 3.
                // A y of -10 still gives 0 because integer division truncates toward zero, while
                // -50 gives -1 and is rejected.
                int idx = (int) y / height;

                if (idx < 0 || idx >= getChildCount()) {
                    return false;
                }

                ViewGroup vgroup = (ViewGroup) getChildAt(idx);
                // The TextView's tag holds the letter string set when the row was built.
                TextView tvAlphabet = (TextView) vgroup.findViewById(R.id.tvAlphabet);

                // Without a hint view, nothing is highlighted and the list is not moved.
                if(viewHint != null) {
                    if (lastAplhabet != tvAlphabet) {
                        if (lastAplhabet != null)
                            lastAplhabet.setSelected(false);

                        tvAlphabet.setSelected(true);

                        String name = CUtil.convertToString(tvAlphabet.getTag());
                        lastAplhabet = tvAlphabet;
                        viewHint.setVisibility(View.VISIBLE);
                        viewHint.setText(name);

                        refreshAdapter(name);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                hideHint();
                break;
            }
        }

        // Consumes every event, including those ignored above.
        return true;
    }

    /**
     * Jumps the list to the first header row (one with no alphabet) whose name equals the letter,
     * ignoring case. If no header matches, the list stays where it is.
     */
    public void refreshAdapter(String name){
        if(adapter == null)
            return;

        for(int i=0; i<adapter.getCount(); i++){
            BrandListActivity.BrandItem item = adapter.getItem(i);
            if(item != null && item.name != null && item.alphabet == null && item.name.equalsIgnoreCase(name)){
                lvBrandList.setSelection(i);
                break;
            }
        }
    }

    /**
     * Fades the hint out over 1000 ms. Only when the fade ends are the hint hidden and the
     * highlight cleared. Resetting lastAplhabet lets the next touch on the same letter trigger
     * again.
     */
    public void hideHint(){
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        fadeOut.setDuration(1000);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewHint.setVisibility(GONE);
                if(lastAplhabet != null)
                    lastAplhabet.setSelected(false);
                lastAplhabet = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewHint.startAnimation(fadeOut);
    }
}
