/*
 * Binds MetaCategory items into a three-column grid with no header or footer rows. Each cell shows
 * a title and an icon; the item with id 0 is shown as "Back to Top" with its own icon, and other
 * items look up a drawable named after their id, falling back to a default icon.
 */
package id.co.quasalix.mainpage.category;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.mainpage.preload.api.MetaCategory;

public class CategoryAdapter extends MyRecyclerViewAdapter<MetaCategory> {
    CategoryAdapter(Context context){
        super(context);

        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new CategoryItemHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.category_item_adapter;
    }

    @Override
    protected int getNumColumn() {
        // Matches the three spans of the grid layout manager set in CategoryFragment.
        return 3;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, MetaCategory model, int position) {
        CategoryItemHolder holder = (CategoryItemHolder)viewHolder;
        // Id 0 marks the trailing "Back to Top" item the presenter appends.
        holder.tvTitle.setText(model.id == 0 ? "Back to Top" : model.name);

        int resimg;

        // Category icons are looked up by name as drawable "category_<id>"
        if(model.id == 0) {
            resimg = R.drawable.back_to_top;
        } else {
            // getIdentifier returns 0 when no drawable has that name; for id 42 with no
            // "category_42", resimg is 0 and the default icon is used.
            resimg = context.getResources().getIdentifier("category_" + model.id, "drawable", context.getPackageName());
        }

        if(resimg > 0) {
            // If decoding the icon runs out of memory the error is swallowed and the image view
            // keeps whatever it showed before, which in a recycled holder may be an earlier cell's
            // icon.
            try {
                holder.imageView.setImageResource(resimg);
            } catch (OutOfMemoryError e) {

            }
        } else {
            holder.imageView.setImageResource(R.drawable.meta_category_default);
        }
    }

    /**
     * Caches the icon and title views of one grid cell so processHolder can bind without repeated
     * lookups.
     */
    public class CategoryItemHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;

        CategoryItemHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
