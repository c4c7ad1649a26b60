/*
 * Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters), which the
 * registry does not serve. Only what the project's binding classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    /** An int colour bound where a Drawable is expected. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
