/*
 * Builds the card registration form: a card number input and a daily limit input with formatting
 * watchers, an info icon beside the limit, and help text whose links are redirected into the
 * widget's help screen. The host module given through setModule receives the outcomes: limit info,
 * help, validation errors and the cleaned card data. submit runs validate, strips the display
 * formatting, hands the values to the module and moves to the next screen. onCreateView must run
 * before submit or validate because they read the inputs and context it assigns, and setModule
 * must be called before any click or submit.
 */
package com.dormelio.xco.widget;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormelio.xco.widget.adapter.CardNumberMask;
import com.dormelio.xco.widget.adapter.CurrencyMask;
import com.dormelio.xco.widget.comp.XEditText;
import com.dormelio.xco.widget.util.UtilXCO;

public class RegistrasiCardFragment extends Fragment
{

    /**
     * Host that receives every action from this screen; stays null until setModule is called, and
     * each handler here dereferences it without a check.
     */
    private BCAXCOModule module;

    public void setModule (BCAXCOModule module)
    {
        this.module = module;
    }

    private XEditText cardNumberInput;
    private XEditText dailyLimitInput;
    private TextView helpText;
    /**
     * Taken from the inflated view in onCreateView and used later for strings and for hiding the
     * keyboard.
     */
    private Context context;
    private UtilXCO util;

    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        View v =
                inflater.inflate(R.layout.xco_fragment_screen_registrasi, container, false);

        context = v.getContext();
        util = new UtilXCO();

        cardNumberInput = (XEditText) v.findViewById(R.id.xco_input_card_number);
        // The length check in validate runs on the displayed text, so any separators the mask adds
        // count toward its 19 characters; submit removes spaces before passing the number on.
        cardNumberInput.addTextChangedListener(new CardNumberMask(cardNumberInput));

        dailyLimitInput = (XEditText) v.findViewById(R.id.xco_input_daily_limit);
        // validate and submit strip dots before parsing, so a displayed "1.500.000" is handled as
        // "1500000".
        dailyLimitInput.addTextChangedListener(new CurrencyMask(dailyLimitInput));

        // The icon is sized from the input text size dimension so it lines up with the typed text,
        // and it is placed on the left of the limit input.
        Bitmap b =
                util.createIconBitmap(context, context.getResources().
                                getDimensionPixelSize(R.dimen.xco_text_size_input),
                        false);
        Drawable img = new BitmapDrawable(getResources(), b);
        context.getResources().getDrawable(R.drawable.xco_ic_cancel);
        dailyLimitInput.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        // Read after the left drawable is set; the right compound padding is used below to push
        // the info icon clear of the input's right side.
        int pointCountImgWidth = dailyLimitInput.getCompoundPaddingRight();

        ImageView info = (ImageView) v.findViewById(R.id.xco_info_limit);
        info.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick (View v)
            {
                module.showLimitInfo();
            }
        });

        // keep the info icon clear of the input's right padding
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) info.getLayoutParams();
        // Right margin is the padding plus 2 px, so a padding of 12 gives a margin of 14.
        params.setMargins(0, 0, pointCountImgWidth + 2, 0);
        info.setLayoutParams(params);

        helpText = (TextView) v.findViewById(R.id.xco_text_help);

        Spanned message =
                Html.fromHtml(v.getContext().getString(R.string.xco_help));

        SpannableStringBuilder updatedtext =
                new SpannableStringBuilder(message);

        // Collects every link span in the whole help string so each can be swapped for an
        // in-widget handler.
        URLSpan[] urlSpanList =
                updatedtext.getSpans(0, message.length(), URLSpan.class);
        for (URLSpan span : urlSpanList)
        {
            replaceUrlSpan(updatedtext, span);
        }
        helpText.setText(updatedtext);
        // Without a link movement method, taps on the clickable spans would not reach their
        // onClick.
        helpText.setMovementMethod(LinkMovementMethod.getInstance());
        helpText.setLinkTextColor(context.getResources().
                getColor(R.color.xco_normal));

        util.applyInputStyle(cardNumberInput);
        util.applyInputStyle(dailyLimitInput);
        util.applyTextStyle(helpText);
        util.configureInput(cardNumberInput);
        util.configureInput(dailyLimitInput);

        return v;
    }

    // Replaces a link span with one that opens the help screen inside the widget
    protected void replaceUrlSpan (SpannableStringBuilder spannable, URLSpan span)
    {
        // Start, end and flags must be read before removeSpan; the replacement reuses them so it
        // covers the same text and behaves the same way.
        int start = spannable.getSpanStart(span);
        int end = spannable.getSpanEnd(span);
        int flags = spannable.getSpanFlags(span);

        ClickableSpan clickableSpan = new ClickableSpan()
        {

            @Override
            public void onClick (View view)
            {
                // The keyboard is hidden first so it does not stay over the help screen.
                util.hideKeyboard(context);

                // The origin screen is recorded before showHelp is called, and the value is passed
                // as is.
                module.setOriginScreen(5);
                module.showHelp();
            }
        };

        // The new span is attached before the old one is removed, so the text is never left
        // without a link span.
        spannable.setSpan(clickableSpan, start, end, flags);
        spannable.removeSpan(span);
    }

    /**
     * validate shows its own message and returns false on bad input; a NumberFormatException from
     * parsing the limit is reported as a must-be-number error, and any other exception as an
     * unknown error.
     */
    public void submit ()
    {
        try
        {
            if (validate())
            {
                String PANField = cardNumberInput.getText().toString();
                String limitField = dailyLimitInput.getText().toString();
                // The module receives the card number without spaces and the limit without dots,
                // for example "2.000.000" becomes "2000000".
                PANField = PANField.replace(" ", "");
                limitField = limitField.replace(".", "");
                module.setCardData(PANField, limitField);
                util.hideKeyboard(context);
                module.showNextScreen();
            }
        }
        catch (NumberFormatException e)
        {
            module.showValidationError(context.getString(R.string.xco_error_must_number));
        }
        catch (Exception e)
        {
            module.showError(context.getString(R.string.xco_error_unknown));
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing exactly one message; an empty
     * card number and a too-short one share the same message.
     */
    public boolean validate ()
    {
        cardNumberInput.getText().toString();
        String limitField = dailyLimitInput.getText().toString();
        limitField = limitField.replace(".", "");

        if (util.isEmpty(cardNumberInput))
        {
            module.showValidationError(context.getString(R.string.xco_err_card_01));
            return false;
        }

        if (cardNumberInput.getText().length() < 19)
        {
            module.showValidationError(context.getString(R.string.xco_err_card_01));
            return false;
        }

        if (util.isEmpty(dailyLimitInput))
        {
            module.showValidationError(context.getString(R.string.xco_err_limit_01));
            return false;
        }

        // Runs on the dot-stripped value, so the dots added by the currency mask do not make it
        // fail.
        if (util.isNotNumeric(limitField))
        {
            module.showValidationError(context.getString(R.string.xco_error_must_number));
            return false;
        }

        // Zero or a negative limit is rejected; a parse failure here throws instead of returning
        // and is caught by submit.
        if (Double.parseDouble(limitField) <= 0)
        {
            module.showValidationError(context.getString(R.string.xco_err_limit_02));
            return false;
        }

        return true;
    }
}
