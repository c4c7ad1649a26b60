/*
 * Offers rating filter choices in a full-screen list dialog. It builds its entries from two
 * parallel static arrays of names and codes. The static helpers are used without a dialog: one
 * maps a code to a star drawable, and the other rebuilds a Rating from a code.
 */
package id.co.quasalix.productlist.base.filter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.productlist.cache.filter.Rating;

import java.util.LinkedList;
import java.util.List;

public class ProductListRatingDialog extends FullScreenListDialog<Rating> {

	/**
	 * The names and codes are matched by index, so both arrays must keep the same length and
	 * order.
	 */
	private static String[] ratingNames = { "Semua", "Rating 5", "Rating 4", "Rating 3" };
	private static String[] ratingCodes = { "", "90", "80", "70" };

	private List<Rating> ratings;

	public ProductListRatingDialog(Context context, int themeResId) {
		super(context, themeResId);
		_init();
	}

	private void _init() {
		ratings = new LinkedList<>();
		for (int i = 0; i < ratingNames.length; i++){
			String name = ratingNames[i];
			String code = ratingCodes[i];
			ratings.add(new Rating(code, name));
		}
		// The list is handed to the base dialog once, at construction, and is never rebuilt
		// afterwards.
		setList(ratings);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.adapter_dialog_image_list;
	}

	/**
	 * Codes are compared case-insensitively. For example, "80" gives rating_4, and any unlisted
	 * code, including an empty one, gives rating_1.
	 */
	public static int getImage(String code){
		return code.equalsIgnoreCase("90") ? R.drawable.rating_5
				: code.equalsIgnoreCase("80") ? R.drawable.rating_4
				: code.equalsIgnoreCase("70") ? R.drawable.rating_3
				: code.equalsIgnoreCase("60") ? R.drawable.rating_2
				: R.drawable.rating_1 ;
	}

	@Override
	protected RecyclerView.ViewHolder getHolder(View view) {
		return new RatingHolder(view);
	}

	/**
	 * Each call returns a new Rating, or null when no listed code matches. For example, "60"
	 * returns null even though getImage has a drawable for it.
	 */
	public static Rating getByCode(String code) {
		for (int i = 0; i < ratingCodes.length; i++){
			if (ratingCodes[i].equalsIgnoreCase(code)) return new Rating(ratingCodes[i], ratingNames[i]);
		}
		return null;
	}
}
