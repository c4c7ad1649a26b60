/*
 * Footer bar of category, sort and display-type controls for a product list screen. Every
 * constructor inflates the layout and finds the icon and sort label, so setListener and the
 * setters work whatever way the view is created. The buttons forward clicks to the owning
 * ProductListBaseActivity.
 */
package id.co.quasalix.productlist.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

public class ProductListFooterView extends FrameLayout {

    private View view;
    private ImageView ivDisplay;
    private TextView tvSort;

    public ProductListFooterView(Context context) {
        super(context);
        init();
    }

    public ProductListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        view = inflate(getContext(), R.layout.view_product_list_footer, this);
        ivDisplay = view.findViewById(R.id.ivDisplay);
        tvSort = view.findViewById(R.id.tvSort);
    }

    /**
     * Must be called with the owning activity before the buttons do anything; the sort button uses
     * the activity's filter view, so that view must already be set up.
     */
    public void setListener(final ProductListBaseActivity activity) {

        view.findViewById(R.id.llCategory).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onChooseCategory();
            }
        });

        view.findViewById(R.id.llSort).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.productListFilterView.showSortByDialog();
            }
        });

        view.findViewById(R.id.llDisplay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.changeDisplayType();
            }
        });
    }

    /**
     * SINGLE shows the list icon, THUMBNAIL the large icon, and every other type the grid icon.
     */
    public void setDisplayType(ViewTypeEnum viewType) {
        switch (viewType) {
            case SINGLE:
                ivDisplay.setImageResource(R.drawable.product_footer_view_list);
                break;
            case THUMBNAIL:
                ivDisplay.setImageResource(R.drawable.product_footer_view_large);
                break;
            default:
                ivDisplay.setImageResource(R.drawable.product_footer_view_grid);
                break;
        }
    }

    /**
     * Sets the label text directly; the caller supplies the display name, not the sort code.
     */
    public void setSortType(String sortType) {
        tvSort.setText(sortType);
    }
}
