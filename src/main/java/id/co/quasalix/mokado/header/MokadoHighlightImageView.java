/*
 * FrameLayout tile showing a text label and a drawable icon, used as a category tab. Every
 * constructor runs init. init inflates the layout, applies the background from the overridable
 * getBackgroundResId hook and binds the two child views. setData fills them, and the highlight
 * state is expressed only through the view's selected flag.
 */
package id.co.quasalix.mokado.header;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class MokadoHighlightImageView extends FrameLayout {
    private TextView tvMenuLabel;
    private ImageView ivIcon;

    public MokadoHighlightImageView(Context context) {
        super(context);
        init();
    }


    public MokadoHighlightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MokadoHighlightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. getBackgroundResId is therefore called before any subclass
     * fields are set.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_mokado_highlight_image,
                this);

        // In the layout editor it returns before binding, so tvMenuLabel and ivIcon stay null and
        // setData would throw.
        if (isInEditMode())
            return;

        setBackgroundResource(getBackgroundResId());

        tvMenuLabel = view.findViewById(R.id.tvMenuLabel);
        ivIcon = view.findViewById(R.id.ivIcon);
    }

    public void setData(String label, String icon) {
        tvMenuLabel.setText(label);
        Resources resources = getContext().getResources();
        // Resolves the icon by drawable name at runtime; getIdentifier returns 0 when no drawable
        // has that name.
        int resId = resources.getIdentifier(icon,"drawable", getContext().getPackageName());
        ivIcon.setImageResource(resId);
    }

    /**
     * Highlight and normal states only toggle setSelected; the visual difference comes from
     * whatever drawable states react to selection.
     */
    public void setHighlightUrl() {
        setSelected(true);
    }

    public void setNormalUrl() {
        setSelected(false);
    }

    protected int getBackgroundResId(){
        return R.drawable.background_mokado_menu_tab;
    }

}
