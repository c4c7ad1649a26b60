/*
 * Phone number input split into two MyEditTextView boxes: a prefix of at most 4 characters and a
 * suffix of at most 9. While the prefix is empty and unfocused, it shows an inline placeholder. On
 * focus, the placeholder is cleared and the floating label is used instead; once text appears, the
 * floating label is set. Typing the fourth prefix character moves focus to the suffix. setText,
 * getPrefix and getSuffix handle the number as two parts joined by a dash.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import id.co.quasalix.R;

public class MyPhoneView extends FrameLayout {

    private MyEditTextView prefixView;
    private MyEditTextView suffixView;

    public MyPhoneView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_my_phone, this);
        if (isInEditMode()) {
            return;
        }
        suffixView = view.findViewById(R.id.suffixView);
        // The suffix keeps its clear button; the prefix has it turned off below.
        suffixView.setHint("");
        suffixView.setMaxLength(9);
        suffixView.setInputType(InputType.TYPE_CLASS_PHONE);
        prefixView = view.findViewById(R.id.prefixView);
        prefixView.setShowClearButton(false);
        prefixView.setHint("");
        // Same effect as setMaxLength(4): the existing filters are replaced by one length limit.
        prefixView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        prefixView.getEditText().setHint("08xx");
        prefixView.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                prefixView.getEditText().setHint(null);
                prefixView.setHint("Nomor Ponsel");
            } else {
                // Leaving the prefix brings back the placeholder only when it is still empty; a
                // filled prefix keeps the floating label.
                if (prefixView.getText().length() == 0) {
                    prefixView.setHint("");
                    prefixView.getEditText().setHint("08xx");
                }
            }
        });
        prefixView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Covers text set without focus, such as through setText, so a filled prefix gets
                // the floating label.
                if (prefixView.getEditText().getText().toString().length() > 0) {
                    prefixView.setHint("Nomor Ponsel");
                }
            }
        });
        // Move to the suffix once the 4-digit prefix is complete
        prefixView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 4) {
                    suffixView.requestFocus();
                }
            }
        });
        prefixView.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setError(String message) {
        prefixView.setError(message);
        // Only the prefix shows the message; the suffix just matches its underline colour.
        suffixView.setLineViewColor(message);
    }

    public String getPrefix() {
        return prefixView.getText();
    }

    public MyEditTextView getSuffixView() {
        return suffixView;
    }

    public void setHint(String hint) {
        // Clearing the inline hint first keeps it from showing under the new floating label; a
        // later blur on an empty prefix sets both back to the defaults.
        prefixView.getEditText().setHint(null);
        prefixView.setHint(hint);

    }

    public void setText(String phone) {
        if (phone == null) {
            return;
        }
        // Example: "0812-3456789" gives prefix "0812" and suffix "3456789". With no dash only the
        // prefix is filled, and parts after a second dash are dropped. A 4-character prefix also
        // moves focus to the suffix through the watcher in init.
        String[] phoneArr = phone.split("-");
        if (phoneArr.length > 0) {
            prefixView.setText(phoneArr[0]);
            if (phoneArr.length > 1) {
                suffixView.setText(phoneArr[1]);
            }
        }

    }

    public String getSuffix() {
        return suffixView.getText();
    }

    public void setPrefixFocusListener(OnFocusChangeListener listener){
        // Goes through MyEditTextView's override, which replaces the placeholder and label
        // handling set in init.
        prefixView.setOnFocusChangeListener(listener);
    }

    public void setSuffixFocusListener(OnFocusChangeListener listener){
        suffixView.setOnFocusChangeListener(listener);
    }

    public void setProgressBar(int visibility) {
        // Only VISIBLE and GONE are passed on to the suffix; other values are ignored.
        if (visibility == VISIBLE) {
            suffixView.setProgressBar(VISIBLE);
        } else if (visibility == GONE) {
            suffixView.setProgressBar(GONE);
        }
    }

    public void setEditEnabled(boolean enabled) {
        prefixView.setEditEnabled(enabled);
        suffixView.setEditEnabled(enabled);

    }
}
