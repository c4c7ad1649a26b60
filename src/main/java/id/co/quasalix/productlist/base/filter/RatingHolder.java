/*
 * Draws one row of the rating filter list. A row with an empty code shows its name as text, and
 * any other row shows only a star image.
 */
package id.co.quasalix.productlist.base.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.ListItemHolder;
import id.co.quasalix.productlist.cache.filter.Rating;

public class RatingHolder extends ListItemHolder<Rating> {
	private TextView textView;
	private ImageView imageView;

	public RatingHolder(View itemView) {
		super(itemView);
		textView = (TextView) itemView.findViewById(R.id.textView);
		imageView = (ImageView) itemView.findViewById(R.id.imageView);
	}

	@Override
	public void setData(Rating data, boolean selected, int position) {
		// Calling the base method first keeps its handling of the selected state.
		super.setData(data, selected, position);
		textView.setVisibility(data.code.length() == 0 ? View.VISIBLE : View.GONE);
		textView.setText(data.toString());
		imageView.setVisibility(data.code.length() > 0 ? View.VISIBLE : View.GONE);
		// The image is still set for the empty-code row, where it resolves to rating_1 but stays
		// hidden.
		imageView.setImageResource(ProductListRatingDialog.getImage(data.code));
	}
}
