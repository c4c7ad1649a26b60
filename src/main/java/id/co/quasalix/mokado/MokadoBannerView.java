package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import id.co.quasalix.R;

/**
 * The fixed Mokado banner of the corner's header (installment terms).
 */
public class MokadoBannerView extends FrameLayout {
    public MokadoBannerView(Context context) {
        this(context, null);
    }

    public MokadoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_mokado_banner, this);
    }
}
