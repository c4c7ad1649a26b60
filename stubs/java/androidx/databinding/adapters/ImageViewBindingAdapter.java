/*
 * Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters), which the
 * registry does not serve. Only what the project's binding classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
