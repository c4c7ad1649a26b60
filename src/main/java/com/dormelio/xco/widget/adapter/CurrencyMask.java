/*
 * Works the same way as the card mask: a TextWatcher that rewrites the field through the static
 * format and uses the formatting flag to ignore the edit its own setMaskedText causes.
 */
package com.dormelio.xco.widget.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormelio.xco.widget.comp.XEditText;

/**
 * Formats an amount in rupiah as it is typed: digits only, no leading zeros, at most 12 digits,
 * with a dot between thousands. For example "1500000" shows as "1.500.000".
 */
public class CurrencyMask implements TextWatcher
{
    public static final int MAX_DIGITS = 12;
    private final XEditText input;
    private boolean formatting;

    public CurrencyMask (XEditText input)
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
        if (formatted.equals(s.toString())) return;
        formatting = true;
        input.setMaskedText(formatted);
        formatting = false;
    }

    public static String format (String text)
    {
        // Dots left by an earlier pass are stripped with the other non-digits, and the lookahead
        // keeps the last zero: "000" becomes "0" and "007500" becomes "7500".
        String digits = text.replaceAll("[^0-9]", "").replaceFirst("^0+(?=.)", "");
        // Truncation runs after the zeros are removed, so leading zeros do not count toward the 12
        // digits.
        if (digits.length() > MAX_DIGITS) digits = digits.substring(0, MAX_DIGITS);
        StringBuilder sb = new StringBuilder(digits);
        // Dots are inserted from the right every three digits, and i > 0 keeps one off the front:
        // for "1500000" (length 7) they go in at 4 and then 1, giving "1.500.000"; "500" gets
        // none.
        for (int i = digits.length() - 3; i > 0; i -= 3) sb.insert(i, '.');
        return sb.toString();
    }
}
