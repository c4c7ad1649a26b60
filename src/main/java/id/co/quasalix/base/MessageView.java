package id.co.quasalix.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message banner of the collapsing app bars. It behaves like MessageErrorView, so the screens
 * reach both through MainActivity's messageErrorView.
 */
public class MessageView extends MessageErrorView {

    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
