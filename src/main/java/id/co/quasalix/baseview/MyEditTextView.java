/*
 * Text input built on a Material TextInputLayout, adding a clear button, a loading spinner and an
 * optional underline view whose colour follows error, warning and success states. A built-in focus
 * listener and TextWatcher show the clear button only while the box has text, as long as
 * isShowClearButton is true. The inflated layout comes from getLayout, so a subclass can supply
 * its own if it uses the same ids. lineView may be absent, and the colour methods allow for that.
 * setError, setWarning and setErrorWithImage each set the error text style and the underline
 * colour together.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import id.co.quasalix.R;

public class MyEditTextView extends FrameLayout {

    private EditText editText;
    private View imageView, lineView;
    private String hint;
    private TextInputLayout textInputLayout;
    private ProgressBar progressBarEditText;
    /**
     * Gates both clear-button listeners and setProgressBar; turning it off stops later updates but
     * leaves the button's current visibility as it is.
     */
    private boolean isShowClearButton;
    /**
     * Holds whichever watcher was registered last, so removeTextWatcherListener removes only that
     * one.
     */
    private TextWatcher textWatcher;

    public MyEditTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Set before inflating, so the default holds even in the layout editor, where init returns
        // early.
        isShowClearButton = true;
        View view = inflate(getContext(), getLayout(), this);
        if (isInEditMode()) {
            return;
        }

        editText = view.findViewById(R.id.editText);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (isShowClearButton) {
                // imageView is assigned further down in init, but this listener runs only after
                // init has finished, so it is set by then.
                imageView.setVisibility(((hasFocus) && (editText.getText().length() > 0)) ? VISIBLE : GONE);
            }

        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isShowClearButton) {
                    imageView.setVisibility((editable.length() > 0) ? VISIBLE : GONE);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        textInputLayout = view.findViewById(R.id.textInputLayout);

        progressBarEditText = view.findViewById(R.id.progressBarEditText);
        progressBarEditText.setVisibility(GONE);
        imageView = view.findViewById(R.id.imageView);
        imageView.setOnClickListener(v -> {
            editText.setText("");
            imageView.setVisibility(GONE);
        });
        imageView.setVisibility(GONE);
        lineView = view.findViewById(R.id.lineView);
    }

    public void removeTextWatcherListener() {
        if (textWatcher == null) {
            return;
        }
        editText.removeTextChangedListener(textWatcher);
    }

    public void addTextWatcherListener(TextWatcher textWatcher) {
        // Replaces the stored reference, so after this call the built-in watcher stays registered
        // but can no longer be removed through removeTextWatcherListener.
        this.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
    }


    public void setMaxLength(int maxLength) {
        // Replaces any existing input filters rather than adding to them.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    protected @LayoutRes
    int getLayout() {
        return R.layout.view_my_edittext;
    }

    public void setShowClearButton(boolean isShowClearButton) {
        this.isShowClearButton = isShowClearButton;
    }

    public void setHint(String hint) {
        this.hint = hint;
        textInputLayout.setHint(hint);
    }

    public String getHint() {
        return hint;
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setError(String message) {
        // Error display is turned on first so the message has a place to show; an empty or null
        // message then turns it back off in setLineViewColor.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
        textInputLayout.setErrorTextAppearance(R.style.MyErrorText);
        setLineViewColor(message);

    }

    public void setLineViewColor(String message) {
        if (lineView == null) {
            // With no underline view, only the empty-message case needs handling: the error area
            // is switched off.
            if (message == null || message.length() == 0) {
                textInputLayout.setErrorEnabled(false);
            }
            return;
        }
        if (message != null && message.length() > 0) {
            // A non-empty message colours the underline as an error; an empty or null one colours
            // it as success and hides the error area.
            lineView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorCategoryHeaderPrice, null));
        } else {
            lineView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.lineColorSuccess, null));
            textInputLayout.setErrorEnabled(false);
        }
    }

    public void setWarning(String message) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
        // Unlike setError, an empty message leaves the error area enabled.
        textInputLayout.setErrorTextAppearance(R.style.MyWarningText);
        if (lineView != null) {
            lineView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorInputWarning, null));
        }
    }

    public void setErrorWithImage(String message, boolean isSuccess) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
        // Relies on TextInputLayout's internal children: the last child must be the LinearLayout
        // that holds the error TextView (Material's textinput_error). Child 1 is taken as the
        // underline.
        LinearLayout llError = (LinearLayout) textInputLayout.getChildAt(textInputLayout.getChildCount() - 1);
        if (llError != null) {
            TextView tvError = llError.findViewById(R.id.textinput_error);
            if (tvError != null) {
                if (isSuccess) {
                    // isSuccess picks the text style, the leading icon and, further down, the
                    // underline colour together.
                    TextViewCompat.setTextAppearance(tvError, R.style.TextInputLayoutSuccessColor);
                    tvError.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_valid_green, 0, 0, 0);
                } else {
                    TextViewCompat.setTextAppearance(tvError, R.style.TextInputLayoutErrorColor);
                    tvError.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_warning_red, 0, 0, 0);
                }
                // Set after the text appearance, which would otherwise decide the size.
                tvError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
        View view = textInputLayout.getChildAt(1);
        if (view != null) {
            if (isSuccess) {
                view.setBackgroundColor(Color.parseColor("#4fb531"));
            } else {
                view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorCategoryHeaderPrice, null));
            }
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        super.setOnFocusChangeListener(onFocusChangeListener);
        // Also installed on the inner EditText, replacing the built-in listener that shows the
        // clear button on focus.
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setProgressBar(int visibility) {
        // Only VISIBLE and GONE are handled; any other value, such as INVISIBLE, changes nothing.
        if (visibility == View.VISIBLE) {
            progressBarEditText.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        } else if (visibility == View.GONE) {
            progressBarEditText.setVisibility(GONE);
            // The clear button comes back whenever it is enabled, without checking whether there
            // is text.
            if (isShowClearButton) {
                imageView.setVisibility(VISIBLE);
            }
        }
    }

    public void setEditEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    public void setLineVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }
}
