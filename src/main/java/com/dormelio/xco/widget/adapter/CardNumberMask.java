/*
 * A TextWatcher that rewrites an XEditText after each edit with the static format, which strips
 * non-digits, cuts to the limit and inserts group spaces. The formatting flag stops the nested
 * call that its own setMaskedText sets off.
 */
package com.dormelio.xco.widget.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormelio.xco.widget.comp.XEditText;

/**
 * Formats a card number as it is typed: digits only, at most 16, in groups of four split by
 * spaces. For example "1234567890123456" shows as "1234 5678 9012 3456" (19 characters).
 */
public class CardNumberMask implements TextWatcher
{
    public static final int MAX_DIGITS = 16;
    private final XEditText input;
    /**
     * True only while this watcher writes its own text; setMaskedText fires afterTextChanged
     * again, and the flag makes that nested call return at once.
     */
    private boolean formatting;

    public CardNumberMask (XEditText input)
    {
        this.input = input;
    }

    @Override public void beforeTextChanged (CharSequence s, int start, int count, int after)
    {
    }

    @Override public void onTextChanged (CharSequence s, int start, int before, int count)
    {
    }

    @Override public void afterTextChanged (Editable s)
    {
        if (formatting) return;
        String formatted = format(s.toString());
        // Text that is already formatted is left alone, so the cursor stays where the user put it;
        // only a real change moves it to the end.
        if (formatted.equals(s.toString())) return;
        formatting = true;
        input.setMaskedText(formatted);
        formatting = false;
    }

    public static String format (String text)
    {
        String digits = text.replaceAll("[^0-9]", "");
        // Digits past the sixteenth are dropped, so pasting "12345678901234567" keeps
        // "1234567890123456".
        if (digits.length() > MAX_DIGITS) digits = digits.substring(0, MAX_DIGITS);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++)
        {
            // A space goes before the digits at positions 4, 8 and 12, never at the start or end:
            // "12345" gives "1234 5".
            if (i > 0 && i % 4 == 0) sb.append(' ');
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
