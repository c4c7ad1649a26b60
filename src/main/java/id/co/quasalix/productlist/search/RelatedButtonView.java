package id.co.quasalix.productlist.search;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

/**
 * A related keyword as a button; its text is the keyword searched on tap.
 */
public class RelatedButtonView extends FrameLayout {
    private final TextView textView;

    public RelatedButtonView(Context context) {
        super(context);
        inflate(context, R.layout.view_related_button, this);
        textView = findViewById(R.id.tvText);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
