package id.co.quasalix.mainpage.home.top100favorite;

import android.content.Context;

import id.co.quasalix.baseview.CircleButtonView;

/**
 * One top-100 category button of MetaCategoryDialog's grid.
 */
public class CircleMetaButtonView extends CircleButtonView {

    public CircleMetaButtonView(Context context) {
        super(context);
    }
}
