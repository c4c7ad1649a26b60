/*
 * Holds no fields, so one instance can serve every screen; each method works only on the view or
 * context it is given. The style and input setup act on fields the screens build, and isEmpty and
 * isNotNumeric only return a check.
 */
package com.dormelio.xco.widget.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dormelio.xco.widget.R;
import com.dormelio.xco.widget.comp.XEditText;

/**
 * The widget screens' helpers: the look of inputs and texts, the "Rp" icon of amount inputs, the
 * keyboard, and the checks of what was typed.
 */
public class UtilXCO
{
    /** The currency sign "Rp" drawn as an icon as tall as the input text (sizePx). */
    public Bitmap createIconBitmap (Context context, int sizePx, boolean bold)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(sizePx);
        paint.setColor(context.getResources().getColor(R.color.xco_normal));
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        String sign = "Rp ";
        // The width is the measured text rounded up; it and the height are at least 1 because
        // createBitmap rejects a zero size.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(sign)));
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, sizePx), Bitmap.Config.ARGB_8888);
        // A baseline of sizePx minus the descent puts the bottom of descending glyphs on the
        // bitmap's lower edge.
        new Canvas(bitmap).drawText(sign, 0, sizePx - paint.descent(), paint);
        return bitmap;
    }

    public void applyInputStyle (XEditText input)
    {
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                input.getResources().getDimension(R.dimen.xco_text_size_input));
        input.setTextColor(input.getResources().getColor(android.R.color.black));
    }

    public void applyTextStyle (TextView text)
    {
        text.setTextColor(text.getResources().getColor(android.R.color.darker_gray));
    }

    /** Digits only, on one line, with a Done key. */
    public void configureInput (XEditText input)
    {
        // The number class brings up a digit keypad; the masks' format still strips any other
        // characters that get pasted in.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void hideKeyboard (Context context)
    {
        // Only an Activity can report a focused view, so any other context does nothing.
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no view holds focus there is no window token to hide the keyboard from.
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public boolean isEmpty (XEditText input)
    {
        // Text made only of whitespace counts as empty.
        return input.getText() == null || input.getText().toString().trim().isEmpty();
    }

    public boolean isNotNumeric (String text)
    {
        // Both null and "" count as not numeric; a masked value such as "1.500.000" fails too, so
        // separators must be stripped before the check.
        return text == null || !text.matches("[0-9]+");
    }
}
