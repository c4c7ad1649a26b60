/*
 * Highlight tile that differs from MokadoHighlightImageView only in its background drawable. It
 * overrides the hook that the parent's init reads during construction.
 */
package id.co.quasalix.mokado.header;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;

public class MokadoHighlightImageExView extends MokadoHighlightImageView {
    public MokadoHighlightImageExView(Context context) {
        super(context);
    }

    public MokadoHighlightImageExView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MokadoHighlightImageExView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent constructor calls this hook before this subclass is initialised, so it must
     * return a constant and not read fields.
     */
    @Override
    protected int getBackgroundResId(){
        return R.drawable.background_mokado_menu_icon;
    }

}
