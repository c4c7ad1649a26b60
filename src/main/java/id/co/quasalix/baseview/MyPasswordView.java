/*
 * Password field with a show/hide toggle that appears only while the box has focus. The layout's
 * input type is saved at the end of init. The toggle compares the current type with that saved
 * type to flip between plain visible text and the saved type, swapping the icon each time.
 * setError colours the underline using the same child-index lookup as MyEditTextView.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

import id.co.quasalix.R;

public class MyPasswordView extends FrameLayout {

    private EditText editText;
    private View rlShowHidePassword;
    private ImageView imageView;
    private TextInputLayout textInputLayout;
    /**
     * Input type taken from the layout; it is the hidden state the toggle returns to.
     */
    private int inputType;

    public MyPasswordView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_my_password, this);
        if (isInEditMode()) {
            return;
        }
        imageView = view.findViewById(R.id.imageView);
        editText = view.findViewById(R.id.editText);
        rlShowHidePassword = view.findViewById(R.id.rlShowHidePassword);
        rlShowHidePassword.setVisibility(GONE);
        // The toggle follows focus, so setEyeVisibility holds only until the next focus change.
        editText.setOnFocusChangeListener((v, hasFocus) -> rlShowHidePassword.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        textInputLayout = view.findViewById(R.id.textInputLayout);

        rlShowHidePassword.setOnClickListener(v -> {
            // A type equal to the saved one means the password is hidden now, so the field
            // switches to plain text, which shows the characters.
            if (editText.getInputType() == inputType) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                imageView.setImageResource(R.drawable.ic_password_show);
            } else {
                editText.setInputType(inputType);
                imageView.setImageResource(R.drawable.ic_password_hide);
            }
            // Posted so the cursor moves to the end after the type change has been applied,
            // instead of staying where the change leaves it.
            editText.post(() -> editText.setSelection(editText.getText().length()));
        });
        // Read after the click listener is set but before any click can run, so the listener sees
        // this value.
        inputType = editText.getInputType();
    }


    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setPassword(String password) {
        editText.setText(password);
    }

    public String getPassword() {
        return editText.getText().toString();
    }

    public void setError(String message) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
        // Child 1 of the TextInputLayout is taken as its underline; if it is missing, the message
        // is still set but no colour changes.
        View view = textInputLayout.getChildAt(1);
        if (view == null) {
            return;
        }
        if (message != null && message.length() > 0) {
            view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorCategoryHeaderPrice, null));
        } else {
            view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.lineColorSuccess, null));
            // An empty or null message hides the error area again.
            textInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        super.setOnFocusChangeListener(onFocusChangeListener);
        // Replaces the built-in listener on the inner EditText, so the eye toggle stops following
        // focus once a caller sets its own.
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);

    }

    public String getText() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEyeVisibility(boolean b) {
        rlShowHidePassword.setVisibility(b ? VISIBLE : GONE);
    }

}
