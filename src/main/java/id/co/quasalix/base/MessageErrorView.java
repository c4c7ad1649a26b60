/*
 * WelcomeLoginView variant that inflates view_message_error, turns off member info, and writes a
 * given message into the inherited tvName text view.
 */
package id.co.quasalix.base;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.base.welcomelogin.WelcomeLoginView;

public class MessageErrorView extends WelcomeLoginView {

    public MessageErrorView(Context context) {
        super(context);
    }

    public MessageErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MessageErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_message_error;
    }
    
    @Override
    protected boolean isMemberInfo() {
    	return false;
    }

    public void setMessage(String msg){
        // Does nothing while tvName is null.
        if (tvName == null) return;
        tvName.setText(msg);
    }

    /**
     * Sets the text before calling the inherited show().
     */
    public void show(String msg) {
        if (tvName == null) return;
        tvName.setText(msg);
        show();
    }
}
