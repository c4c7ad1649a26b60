package com.dormelio.xco.widget.comp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The widget's input field. Its masks (adapter.CardNumberMask, adapter.CurrencyMask) rewrite the
 * text as it is typed; setMaskedText puts the rewritten text in and keeps the cursor at its end.
 */
public class XEditText extends AppCompatEditText
{
    public XEditText (Context context)
    {
        super(context);
    }

    public XEditText (Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public XEditText (Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setMaskedText (String text)
    {
        setText(text);
        setSelection(text.length());
    }
}
