/*
 * Fills the labels of a six-tab floor category bar from cached home-page promo data. getLayout
 * names the layout this view uses, and setData looks up each label in the inflated viewGroup and
 * sets it to the display name of the first entry of the matching promo header list. Each label is
 * handled the same way and independently of the others, so a missing list affects only its own
 * tab.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseTabView;
import id.co.quasalix.mainpage.home.cache.HomeCache;

public class FloorCategoryTabView extends BaseTabView {

    public FloorCategoryTabView(Context context) {
        super(context);
    }

    public FloorCategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorCategoryTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloorCategoryTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_floor_tab_category;
    }
    /**
     * With no cache or no promo data the method returns before touching any label, leaving the
     * previous texts in place.
     */
    public void setData(HomeCache homeCache) {
        if (homeCache == null || homeCache.promo == null ) {
            return;
        }

        TextView tvFashion = (TextView) viewGroup.findViewById(R.id.tvFashion);
        // A null or empty header list leaves this label with whatever text it already has.
        if (homeCache.promo.fashionHeader != null && homeCache.promo.fashionHeader.size() > 0 ) {
            String text = homeCache.promo.fashionHeader.get(0).displayName;
            // Each space before an ampersand becomes a line break, so a two-word name wraps at the
            // ampersand: "Home & Living" becomes "Home" on one line and "& Living" on the next.
            if (text.contains(" &")) {
                text = text.replace(" &", "\n&");
            }
            tvFashion.setText(text);
        }
        TextView tvGadget = (TextView) viewGroup.findViewById(R.id.tvGadget);
        if (homeCache.promo.gadgetHeader != null && homeCache.promo.gadgetHeader.size() > 0 ) {
            String text = homeCache.promo.gadgetHeader.get(0).displayName;
            if (text.contains(" &")) {
                text = text.replace(" &", "\n&");
            }
            tvGadget.setText(text);
        }
        TextView tvHobby = (TextView) viewGroup.findViewById(R.id.tvHobby);
        if (homeCache.promo.hobbyHeader != null && homeCache.promo.hobbyHeader.size() > 0 ) {
            String text = homeCache.promo.hobbyHeader.get(0).displayName;
            if (text.contains(" &")) {
                text = text.replace(" &", "\n&");
            }
            tvHobby.setText(text);
        }
        TextView tvFood = (TextView) viewGroup.findViewById(R.id.tvFood);
        if (homeCache.promo.foodHeader != null && homeCache.promo.foodHeader.size() > 0 ) {
            String text = homeCache.promo.foodHeader.get(0).displayName;
            if (text.contains(" &")) {
                text = text.replace(" &", "\n&");
            }
            tvFood.setText(text);
        }
        TextView tvService = (TextView) viewGroup.findViewById(R.id.tvService);
        // The service tab takes its text from the mokado header list.
        if (homeCache.promo.mokadoHeader != null && homeCache.promo.mokadoHeader.size() > 0 ) {
            String text = homeCache.promo.mokadoHeader.get(0).displayName;
            if (text.contains(" &")) {
                text = text.replace(" &", "\n&");
            }
            tvService.setText(text);
        }
        TextView tvGlobal = (TextView) viewGroup.findViewById(R.id.tvGlobal);
        if (homeCache.promo.globalHeader != null && homeCache.promo.globalHeader.size() > 0 ) {
            String text = homeCache.promo.globalHeader.get(0).displayName;
            if (text.contains(" &")) {
                text = text.replace(" &", "\n&");
            }
            tvGlobal.setText(text);
        }
    }
}
