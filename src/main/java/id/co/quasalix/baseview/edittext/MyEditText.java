/*
 * Inflates getLayout() into this frame, reads hint and inputType from the tag, then wires a text
 * watcher, a focus listener and an editor action listener on the inner field, all reporting to one
 * listener. The clear button shows only while the field has focus and holds text; showClear runs
 * after each edit and each focus change to keep that so. Subclasses may swap the layout, which
 * must hold the editText id. They add wiring in initExt(), which runs last.
 */
package id.co.quasalix.baseview.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import id.co.quasalix.R;

/**
 * Text field with a clear button. A MyEditTextListener hears the edits, focus entering and
 * leaving, and "done" (the keyboard's action key or Enter) with the text. android:hint and
 * android:inputType given on the tag apply to the field.
 */
public class MyEditText extends FrameLayout {

    /**
     * The android namespace, used to read the framework's hint and inputType attributes off the
     * tag.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    protected View view;
    private EditText editText;
    private View ivClear;
    private MyEditTextListener listener;

    public MyEditText(Context context) {
        super(context);
        init(null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        view = inflate(getContext(), getLayout(), this);
        editText = view.findViewById(R.id.editText);
        ivClear = view.findViewById(R.id.ivClear);
        if (attrs != null) {
            int hintRes = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            // A @string reference gives a nonzero id. Otherwise the literal hint is used when
            // present, and a missing hint keeps the layout's own.
            if (hintRes != 0) editText.setHint(hintRes);
            else if (attrs.getAttributeValue(ANDROID, "hint") != null) editText.setHint(attrs.getAttributeValue(ANDROID, "hint"));
            // TYPE_NULL (0) doubles as "not given", so the layout's input type is kept when the
            // tag has none.
            int inputType = attrs.getAttributeIntValue(ANDROID, "inputType", EditorInfo.TYPE_NULL);
            if (inputType != EditorInfo.TYPE_NULL) editText.setInputType(inputType);
        }
        // The layout editor preview stops here, before any listener is wired; hint and input type
        // still show.
        if (isInEditMode()) return;

        // A layout may lack the clear button, so each use checks it for null.
        if (ivClear != null) {
            ivClear.setVisibility(GONE);
            // Clearing fires afterTextChanged, which hides the button again and tells the
            // listener.
            ivClear.setOnClickListener(v -> editText.setText(""));
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
                if (listener != null) listener.MyViewListener_afterTextChanged(s);
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            showClear();
            if (listener == null) return;
            if (hasFocus) listener.MyViewListener_onEnterFocus(MyEditText.this);
            else listener.MyViewListener_onLostFocus(MyEditText.this);
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter arrives with IME_NULL and a key event; counting only its down event
            // keeps one press from sending done twice.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            // Any other action id, such as done or search from the soft keyboard, counts as done;
            // returning false leaves other events to the field.
            if (actionId == EditorInfo.IME_NULL && !enter) return false;
            if (listener != null) listener.MyViewListener_onDone(editText.getText().toString());
            return true;
        });
        initExt();
    }

    protected int getLayout() {
        return R.layout.view_my_edit_text;
    }

    /**
     * Hook for subclasses, run once the layout is inflated and wired.
     */
    protected void initExt() {
    }

    private void showClear() {
        if (ivClear != null) ivClear.setVisibility(editText.hasFocus() && editText.length() > 0 ? VISIBLE : GONE);
    }

    public void setListener(MyEditTextListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end only while the field is focused, so typing continues after
        // the set text.
        if (text != null && editText.hasFocus()) editText.setSelection(editText.length());
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    @Override
    public void clearFocus() {
        // The inner field holds the focus, so clearing only this frame would leave it focused.
        editText.clearFocus();
        super.clearFocus();
    }
}
