/*
 * A badge icon view for the inbox that differs from BadgeIconView only in returning the inbox
 * drawable from getImage. Its four constructors pass straight to the parent constructors.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeInboxView extends BadgeIconView {
    public BadgeInboxView(Context context) {
        super(context);
    }

    public BadgeInboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeInboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BadgeInboxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_action_gnb_inbox;
    }
}
