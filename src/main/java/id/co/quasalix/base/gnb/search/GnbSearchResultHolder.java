/*
 * Holds the text and remove-icon views of one recent-search row and fills them from a string.
 */
package id.co.quasalix.base.gnb.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class GnbSearchResultHolder extends RecyclerView.ViewHolder {

	private TextView textView;
	private View imageView;

	public GnbSearchResultHolder(View itemView) {
		super(itemView);

		textView = (TextView) itemView.findViewById(R.id.textView);
		imageView = itemView.findViewById(R.id.imageView);
	}

	public void setData(String item, boolean removable) {
		textView.setText(item);
		// INVISIBLE rather than GONE keeps the icon's space, so row layout stays the same whether
		// or not entries are removable.
		imageView.setVisibility(removable ? View.VISIBLE : View.INVISIBLE);
	}
}
