/*
 * Inflates a fixed card layout into itself and keeps its icon and two text views, which callers
 * fill through the setters.
 */
package id.co.quasalix.registration.seller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

/**
 * One kind of seller on the seller-registration page: icon, title and subtitle; a tap opens that
 * kind's sign-up form.
 */
public class SellerButtonView extends FrameLayout {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvSubTitle;

    public SellerButtonView(Context context) {
        // Delegates so both constructors inflate the same layout and set the final fields.
        this(context, null);
    }

    public SellerButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this FrameLayout makes it the parent of the inflated layout, so
        // findViewById below finds the three children.
        LayoutInflater.from(context).inflate(R.layout.view_seller_button, this, true);
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubTitle = findViewById(R.id.tvSubTitle);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        tvSubTitle.setText(subTitle);
    }

    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }
}
