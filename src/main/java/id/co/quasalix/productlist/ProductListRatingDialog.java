/*
 * Full-screen list dialog offering rating filter choices, built from two parallel static arrays of
 * display names and codes. A row with an empty code shows its text, and every other row shows a
 * star image chosen by getImage. The static helpers getImage and getByCode map a code to a
 * drawable or back to a Rating, so other screens can use them without opening the dialog.
 */
package id.co.quasalix.productlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.productlist.cache.filter.Rating;

import java.util.LinkedList;
import java.util.List;

public class ProductListRatingDialog extends FullScreenListDialog<Rating> {
    private List<Rating> ratings;
    /**
     * ratingNames and ratingCodes are parallel: index i of each makes one Rating, so both arrays
     * must have the same length.
     */
    private static String [] ratingNames = {"Semua", "Rating 5", "Rating 4", "Rating 3"};
    private static String [] ratingCodes = {"", "90", "80", "70"};

    public ProductListRatingDialog(Context context, int style) {
        super(context, style);

        _init();
    }

    private void _init() {
        ratings = new LinkedList<Rating>();

        for(int i = 0; i < ratingNames.length; i++) {
            String name = ratingNames[i];
            String code = ratingCodes[i];
            ratings.add(new Rating(code, name));
        }

        // Hands the built list to the base dialog, whose list field feeds getList and the adapter.
        setList(ratings);
    }

    /**
     * Reads from the local ratings list, which holds the same entries in the same order as the
     * dialog rows.
     */
    public Rating getItem(int position) {
        return ratings.get(position);
    }

    @Override
    public List<Rating> getList() {
        return list;
    }

    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_dialog_image_list;
    }

    @Override
    protected void setAdapter() {
        adapter = new ArrayAdapter<Rating>(getContext(), getAdapterLayout(), list) {
            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                ViewHolder viewHolder = null;

                // ViewHolder pattern: views are inflated and looked up only when there is no
                // recycled row to reuse.
                if(convertView == null) {
                    convertView = getLayoutInflater().inflate(getAdapterLayout(), null);
                    viewHolder = new ViewHolder();
                    viewHolder.textView = (TextView)convertView.findViewById(R.id.textView);
                    viewHolder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
                    convertView.setTag(viewHolder);
                }

                Rating item = getItem(position);

                // The holder is read back from the tag for both new and recycled rows.
                viewHolder = (ViewHolder)convertView.getTag();

                // Text and image are mutually exclusive: the entry with an empty code shows its
                // name, and the others show only their rating image.
                viewHolder.textView.setVisibility(item.code.length() == 0 ? View.VISIBLE : View.GONE);
                viewHolder.textView.setText(item.toString());

                viewHolder.imageView.setVisibility(item.code.length() > 0 ? View.VISIBLE : View.GONE);
                viewHolder.imageView.setImageResource(getImage(item.code));

                return convertView;
            }
        };
    }

    /**
     * Codes are compared case-insensitively. Any code other than 90, 80, 70 or 60 falls through to
     * rating_1; "60" gives rating_2 even though the dialog lists no such entry.
     */
    public static int getImage(String code) {
        if(code.equalsIgnoreCase("90")) {
            return R.drawable.rating_5;
        } else if(code.equalsIgnoreCase("80")) {
            return R.drawable.rating_4;
        } else if(code.equalsIgnoreCase("70")) {
            return R.drawable.rating_3;
        } else if(code.equalsIgnoreCase("60")) {
            return R.drawable.rating_2;
        }

        return R.drawable.rating_1;
    }

    /**
     * Builds a new Rating from the first matching index; for example, "80" gives the code "80"
     * with the name "Rating 4". It returns null when nothing matches, including for a null code.
     */
    public static Rating getByCode(String code) {
        for(int i = 0; i < ratingCodes.length; i++) {
            if(ratingCodes[i].equalsIgnoreCase(code)) {
                return new Rating(ratingCodes[i], ratingNames[i]);
            }
        }

        return null;
    }
}
