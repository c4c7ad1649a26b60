/*
 * Row view for one favourite shop, built on MyViewTypeListView. init looks up the child views in
 * the view inflated by the superclass from view_fav_seller_list. setData reuses the inherited
 * product row by copying the shop nickname into productName first. It then shows the shop logo or
 * a default banner, the best-seller badge, and either the best-item strip or an empty label. Both
 * the strip and the label are hidden while isChange is set. The grade name is shown as text, and
 * gradeCd picks one of five grade drawables. getImageView hands the grade icon to callers such as
 * FavSellerAdapter.
 */
package id.co.quasalix.productuser.sellerfav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productuser.myviews.MyViewTypeListView;
import id.co.quasalix.util.ConvertUtil;

public class FavSellerListView extends MyViewTypeListView {
    private ImageView ivSellerStore;
    private ImageView ivBestSeller, ivSellerGrade;
    private FavSellerProductListView productListView;
    private TextView tvEmpty, tvSellerGrade;
    private View llRoot;

    public FavSellerListView(Context context) {
        super(context);
        init();
    }

    public FavSellerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavSellerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FavSellerListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Each constructor calls init after super, so the superclass's inflated view is available
        // for these lookups.
        productListView = (FavSellerProductListView)view.findViewById(R.id.productListView);
        ivSellerStore = (ImageView)view.findViewById(R.id.ivSellerStore);
        llRoot = view.findViewById(R.id.llRoot);
        ivBestSeller = (ImageView)view.findViewById(R.id.ivBestSeller);
        ivSellerGrade = (ImageView)view.findViewById(R.id.ivSellerGrade);
        tvSellerGrade = (TextView)view.findViewById(R.id.tvSellerGrade);
        tvEmpty = (TextView)view.findViewById(R.id.tvEmpty);
    }

    @Override
    public void setData(final Product product, int position) {
        FavSellerItem favSellerItem = (FavSellerItem)product;
        // This changes the product itself, so its productName stays the nickname after this call.
        // It must run before super.setData so the inherited title shows the shop name.
        product.productName = favSellerItem.nckNm;
        super.setData(product, position);
        // A null logo URL shows the sellerstore_default_banner drawable. Otherwise Glide loads the
        // URL, with icon_default_store passed as the resource argument.
        if(favSellerItem.sellerShpLogoImgUrl != null) {
            GlideImageView.loadImageUrl(getContext(), favSellerItem.sellerShpLogoImgUrl, R.drawable.icon_default_store, ivSellerStore);
        } else {
            ivSellerStore.setImageResource(R.drawable.sellerstore_default_banner);
        }

        ivBestSeller.setVisibility(favSellerItem.isBestSeller ? View.VISIBLE : View.GONE);

        boolean isEmpty = favSellerItem.bestItems == null || favSellerItem.bestItems.size() == 0;
        // The strip is given the list even when it is null or empty. Visibility below decides
        // whether it is shown.
        productListView.setData(favSellerItem.bestItems, true);

        // In edit mode both views are hidden. Otherwise the strip shows when there are best items
        // and tvEmpty shows when there are none.
        productListView.setVisibility(isEmpty || isChange ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(!isEmpty || isChange ? View.GONE : View.VISIBLE);

        tvSellerGrade.setText(ConvertUtil.toString(favSellerItem.gradeName));
        ivSellerGrade.setVisibility(View.VISIBLE);
        try {
            // gradeCd 1 to 4 map to the platinum, gold, silver and bronze drawables, and any other
            // value, such as 0 or 7, maps to basic.
            switch (favSellerItem.gradeCd){
                case 1:
                    ivSellerGrade.setImageResource(R.drawable.platinum);
                    break;
                case 2:
                    ivSellerGrade.setImageResource(R.drawable.gold);
                    break;
                case 3:
                    ivSellerGrade.setImageResource(R.drawable.silver);
                    break;
                case 4:
                    ivSellerGrade.setImageResource(R.drawable.bronze);
                    break;
                default:
                    ivSellerGrade.setImageResource(R.drawable.basic);
                    break;
            }
        }catch(OutOfMemoryError e){
            ivSellerGrade.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_fav_seller_list;
    }

    @Override
    public View getImageView() {
        return ivSellerGrade;
    }
}
