/*
 * Appends one inflated row per string to this LinearLayout, showing the string parsed as HTML,
 * with an optional text size in dip.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.util.ViewUtil;

import java.util.Arrays;
import java.util.List;

public class LIView extends LinearLayout {
	/**
	 * 0 means "keep the size from the row layout". The size is applied only when rows are
	 * inflated, so it must be set before setList.
	 */
	private int textSize;

	public LIView(Context context) {
		super(context);
	}

	public LIView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LIView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setList(String list) {
		// Each line becomes a row; for example, "a\nb" gives two rows.
		String[] items = list.split("\n");
		setList(Arrays.asList(items));
	}

	/**
	 * Rows are appended, never cleared, so calling this method twice shows both lists.
	 */
	public void setList(List<String> list) {
		for (String s : list) {
			// Inflating with a null parent drops the row root's layout_ attributes, so addView
			// gives the row default params.
			View v = inflate(getContext(), getLayout(), null);
			addView(v);

			TextView textView = v.findViewById(R.id.textView);
			if (textSize != 0)
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			textView.setText(ViewUtil.fromHtml(s));
		}
	}

	/**
	 * Subclasses may swap the row layout, but it must contain R.id.textView.
	 */
	protected int getLayout() {
		return R.layout.view_li_item;
	}
}
