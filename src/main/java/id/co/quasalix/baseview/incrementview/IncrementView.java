/*
 * Quantity stepper made of an EditText, whose text is the value, between minus and plus buttons.
 * Each button steps the value by one. The lower bound is 1, and on increment the upper bound is
 * max when max is positive. Every text change, whether typed or set in code, posts the parsed
 * value to the IncrementListener, so one step can notify it several times. Subclasses can swap the
 * layout through getLayout, but the new layout must keep the editText, tvMinus and tvPlus ids.
 */
package id.co.quasalix.baseview.incrementview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

import java.util.Locale;

public class IncrementView extends FrameLayout implements View.OnClickListener, TextWatcher {
	/**
	 * Upper bound used by increment; 0 or less means there is no cap.
	 */
	private int max;
	private View tvMinus, tvPlus;
	private EditText editText;
	private IncrementListener listener;

	public IncrementView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public IncrementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public IncrementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public IncrementView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		View view = inflateLayout();
		// In the layout editor the child views are not looked up, so these fields stay null.
		if (isInEditMode()) {
			return;
		}

		editText = view.findViewById(R.id.editText);
		editText.addTextChangedListener(this);

		tvMinus = view.findViewById(R.id.tvMinus);
		tvMinus.setOnClickListener(this);

		tvPlus = view.findViewById(R.id.tvPlus);
		tvPlus.setOnClickListener(this);
	}

	protected int getLayout() {
		return R.layout.view_increment;
	}

	@Override
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		// Both step buttons follow the enabled state; the EditText's own enabled state is left
		// unchanged.
		tvPlus.setEnabled(enable);
		tvMinus.setEnabled(enable);
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setListener(IncrementListener listener) {
		this.listener = listener;
	}

	public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
		this.editText.setOnFocusChangeListener(onFocusChangeListener);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvMinus) {
			decrement();
		} else if (v.getId() == R.id.tvPlus) {
			increment();
		}
	}

	/**
	 * PENTING: tombol - tidak boleh ke negatif meskipun pada kasus paling ekstream.
	 */
	public void decrement() {
		int value = ConvertUtil.toInt(editText.getText().toString()) - 1;
		// Example: text "1" gives 0, which is raised to 1; text "5" gives 4.
		if (value <= 0) {
			value = 1;
		}
		editText.setText(String.format(Locale.getDefault(), "%d", value));

		if (listener != null) {
			// The posted callback rereads the text after the change settles and clears focus,
			// while the direct call below reports the computed value at once.
			post(() -> {
				int value1 = ConvertUtil.toInt(editText.getText().toString());
				listener.onChangeValue(value1);
				editText.clearFocus();
			});
			listener.onChangeValue(value);
		}
		// Keeps the soft keyboard hidden for the host activity's window after a button step.
		if (this.getContext() instanceof Activity) {
			((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	public void focus() {
		this.editText.requestFocus();
	}

	/**
	 * PENTING: tombol + tidak boleh ke negatif meskipun pada kasus paling ekstream.
	 */
	public void increment() {
		int value = ConvertUtil.toInt(editText.getText().toString()) + 1;
		if (value <= 0) {
			value = 1;
		}

		// Example with max 10: text "10" gives 11, which is capped to 10. With max 0 no cap
		// applies.
		if (max > 0 && value > max) {
			value = max;
		}
		editText.setText(String.format(Locale.getDefault(), "%d", value));

		if (listener != null) {
			post(() -> {
				int value1 = ConvertUtil.toInt(editText.getText().toString());
				listener.onChangeValue(value1);
				editText.clearFocus();
			});
		}
		if (this.getContext() instanceof Activity) {
			((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	public void setValue(int value) {
		this.editText.setText(Integer.toString(value));
		// Posting moves the cursor to the end once the new text is in place.
		this.editText.post(() -> editText.setSelection(editText.getText().length()));
	}

	public int getValue() {
		return ConvertUtil.toInt(editText.getText().toString());
	}

	public EditText getEditText() {
		return editText;
	}

	@Override
	public void onTextChanged(final CharSequence s, int start, int before, int count) {
		// Both this method and afterTextChanged post a notification, so each edit reaches the
		// listener twice.
		if (listener != null) {
			post(() -> {
				int value1 = ConvertUtil.toInt(s);
				listener.onChangeValue(value1);
			});
		}
	}

	@Override
	public void afterTextChanged(final Editable s) {
		if (listener != null) {
			post(() -> {
				int value1 = ConvertUtil.toInt(s);
				listener.onChangeValue(value1);
			});
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	private View inflateLayout() {
		return inflate(getContext(), getLayout(), this);
	}

}
