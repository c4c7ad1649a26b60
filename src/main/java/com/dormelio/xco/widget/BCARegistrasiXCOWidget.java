package com.dormelio.xco.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The OneKlik registration widget the host activity adds to its layout: a title bar with a close
 * button, a message line, the card screen (RegistrasiCardFragment, in a container of its own) and a
 * next button that submits that screen. openWidget starts a REGISTRATION with the merchant's
 * credentials; the module sends the card data and tells the listener the outcome.
 */
public class BCARegistrasiXCOWidget extends LinearLayout
{
    protected final String environment;
    protected final BCAXCOModule module;
    protected BCAXCOListener listener;
    private final TextView messageText;
    private final FrameLayout screenContainer;
    private RegistrasiCardFragment cardScreen;

    public BCARegistrasiXCOWidget (Context context, String environment)
    {
        super(context);
        this.environment = environment;
        module = new BCAXCOModule(this);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.xco_title);
        title.setTextColor(getResources().getColor(R.color.xco_normal));
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button close = new Button(context);
        close.setText(R.string.xco_close);
        close.setOnClickListener(v -> close());
        bar.addView(close);
        addView(bar);

        messageText = new TextView(context);
        messageText.setTextColor(Color.DKGRAY);
        messageText.setVisibility(GONE);
        addView(messageText);

        screenContainer = new FrameLayout(context);
        screenContainer.setId(View.generateViewId());
        addView(screenContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        Button next = new Button(context);
        next.setText(R.string.xco_next);
        next.setOnClickListener(v -> {
            if (cardScreen != null) cardScreen.submit();
        });
        addView(next);
    }

    public void setListener (BCAXCOListener listener)
    {
        this.listener = listener;
    }

    BCAXCOListener getListener ()
    {
        return listener;
    }

    public void openWidget (String accessToken, String apiKey, String apiSecret,
            String customerIdMerchant, String merchantId)
    {
        module.open(XCOEnum.TransactionType.REGISTRATION, accessToken, apiKey, apiSecret,
                customerIdMerchant, merchantId, null);
        showCardScreen();
    }

    /** Shows the card screen in the widget's container (a platform fragment of the host). */
    protected void showCardScreen ()
    {
        cardScreen = new RegistrasiCardFragment();
        cardScreen.setModule(module);
        ((Activity) getContext()).getFragmentManager().beginTransaction()
                .replace(screenContainer.getId(), cardScreen).commit();
        showMessage(null);
    }

    /** Shows a message above the screen; null hides it. */
    void showMessage (String message)
    {
        messageText.setText(message);
        messageText.setVisibility(message == null ? GONE : VISIBLE);
    }

    String getMessage ()
    {
        return messageText.getVisibility() == VISIBLE ? messageText.getText().toString() : null;
    }

    void close ()
    {
        if (listener != null) listener.onBCACloseWidget();
    }
}
