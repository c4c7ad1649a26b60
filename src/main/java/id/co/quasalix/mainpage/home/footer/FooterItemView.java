package id.co.quasalix.mainpage.home.footer;

import android.content.Context;

import id.co.quasalix.mainpage.home.specialcorner.SpecialCornerItemView;

/**
 * One banner of the footer row: the same icon tile as a special corner item.
 */
public class FooterItemView extends SpecialCornerItemView {

    public FooterItemView(Context context) {
        super(context);
    }
}
