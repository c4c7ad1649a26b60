/*
 * Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters), which the
 * registry does not serve. Only what the project's binding classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
