/*
 * Binds the header row of the product list, which shows the total product count formatted with
 * thousands grouping by ConvertUtil.longFormat in the total_product string, and a category-choice
 * view whose click handler the caller supplies.
 */
package id.co.quasalix.productlist.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class ProductListHeaderHolder extends RecyclerView.ViewHolder {
    private TextView tvTotal;
    private View tvChooseCategory;

    public ProductListHeaderHolder(View itemView) {
        super(itemView);
        tvTotal = itemView.findViewById(R.id.tvTotal);
        tvChooseCategory = itemView.findViewById(R.id.tvChooseCategory);
    }

    public void setData(long total, View.OnClickListener onClickListener) {
        tvTotal.setText(tvTotal.getContext().getString(R.string.total_product, ConvertUtil.longFormat(total)));
        tvChooseCategory.setOnClickListener(onClickListener);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden header takes no space at the top of the
     * list.
     */
    public void show(boolean b) {
        itemView.setVisibility(b ? View.VISIBLE: View.GONE);
    }
}
