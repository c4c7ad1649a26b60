package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;

/**
 * Round icon button with a caption. The icon comes from a URL; while the button is selected the
 * given drawable is shown instead, when there is one.
 */
public class CircleButtonView extends FrameLayout {

    private GlideImageView ivIcon;
    private TextView tvText;
    private String iconUrl;
    private int selectedIconRes;
    private boolean fixedIcon;

    public CircleButtonView(Context context) {
        super(context);
        init();
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), getLayout(), this);
        ivIcon = view.findViewById(R.id.ivIcon);
        tvText = view.findViewById(R.id.tvText);
    }

    protected int getLayout() {
        return R.layout.view_circle_button;
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * fixedIcon true keeps the selected drawable whatever the state; false shows it only while
     * selected.
     */
    public void setIcon(String url, int selectedIconRes, boolean fixedIcon) {
        this.iconUrl = url;
        this.selectedIconRes = selectedIconRes;
        this.fixedIcon = fixedIcon;
        showIcon();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (ivIcon != null) showIcon();
    }

    private void showIcon() {
        if (selectedIconRes != 0 && (fixedIcon || isSelected())) {
            ivIcon.setImageResource(selectedIconRes);
        } else if (iconUrl != null) {
            ivIcon.setImageUrl(iconUrl);
        }
    }
}
