/*
 * A menu tile with an icon, a label and a count badge, inflated from its own layout. The badge
 * starts gone and is shown only for a positive count. The icon is hidden for resource id 0, or
 * when loading it raises OutOfMemoryError.
 */
package id.co.quasalix.myelevenia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class MyQuasalixBigCategoryView extends FrameLayout {

    private ImageView ivMenu;
    private TextView tvMenuLabel;
    private TextView tvCount;

    public MyQuasalixBigCategoryView(Context context) {
        super(context);
        init();
    }

    public MyQuasalixBigCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyQuasalixBigCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_my_quasalix_big_category, this);
        // In the layout editor only the layout is inflated and the fields stay null, so the
        // setters must not be called there.
        if (isInEditMode()) {
            return;
        }

        ivMenu = view.findViewById(R.id.ivMenu);
        tvMenuLabel = view.findViewById(R.id.tvMenuLabel);
        tvCount = view.findViewById(R.id.tvCount);
        tvCount.setVisibility(GONE);
    }

    public void setCount(long count) {
        tvCount.setText(count > 0 ? ConvertUtil.longFormat(count) : "");
        // A zero or negative count such as -1 clears the text and makes the badge invisible. It
        // then keeps its space, unlike the initial GONE state, which takes none.
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setText(String text) {
        tvMenuLabel.setText(text);
    }

    public void setImageResource(int iconResId) {
        if (iconResId == 0) {
            ivMenu.setVisibility(INVISIBLE);
        } else {
            ivMenu.setVisibility(VISIBLE);
        }

        try {
            ivMenu.setImageDrawable(null);
            ivMenu.setImageResource(iconResId);
        } catch (OutOfMemoryError e) {
            ivMenu.setVisibility(INVISIBLE);  // 이미지 붙이면 OOM 에러
        }
    }
}
