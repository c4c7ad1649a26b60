/*
 * A FrameLayout that inflates the Aqua product option layout into itself and exposes setters for
 * that layout's icon and title.
 */
package id.co.quasalix.isipulsa.aqua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class AquaProductOptionView extends FrameLayout {
    private ImageView ivAquaIcon;
    private TextView tvTitle;

    public AquaProductOptionView(Context context) {
        super(context);
        init();
    }

    public AquaProductOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AquaProductOptionView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        init();
    }

    public AquaProductOptionView(Context context, AttributeSet attributeSet, int style, int res) {
        super(context, attributeSet, style, res);
        init();
    }

    /**
     * Every constructor ends here, so the layout is inflated however the view is created.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_aqua_product_option, this);
        // In the layout editor this returns before the child lookups, so ivAquaIcon and tvTitle
        // stay null there; setIcon and setTitle depend on them.
        if(isInEditMode()) return;
        ivAquaIcon = (ImageView) view.findViewById(R.id.ivAquaIcon);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
    }

    /**
     * icon is a drawable resource id, passed unchanged to setImageResource.
     */
    public void setIcon(int icon) {
        ivAquaIcon.setImageResource(icon);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
