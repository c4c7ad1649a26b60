/*
 * Binds Product rows into deal cards below a header row and keeps the header's deals, timer, sort
 * and option state. processHolder writes the bound holder and product into fields before it calls
 * processHolderEx, which reads them, so an override of processHolderEx sees the item being bound.
 * The header holder at position 1 gets only the option listener and sort data. Any other header
 * position gets the deal data and the timer flag. Each card highlights the product matching
 * setSelection. An age-restricted product's image is swapped for a warning image unless the
 * logged-in member is verified and not a minor.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.deals.SortData;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

public class DailyProductAdapter extends MyRecyclerViewAdapter<Product> {

    protected boolean timer;
    protected boolean headerVisibility;
    protected SortData sortData;
    /**
     * Product number set through setSelection; setImage compares each bound product with it,
     * ignoring case, to mark the selected card.
     */
    private String productNumber;
    protected DealsHolder holder;
    private Product product;
    private DailyDeals dailyDeals;
    protected View.OnClickListener optionListener;
    protected int prevPosition;

    public DailyProductAdapter(Context context) {
        super(context);

    }
    public void setTimer(boolean timer) {
        this.timer = timer;
    }

    public boolean getTimer() {
        return timer;
    }

    public void setData(DailyDeals dailyDeals) {
        this.dailyDeals = dailyDeals;
    }

    public void setHeaderVisibility(boolean visibility) {
        headerVisibility = visibility;
    }

    public void setSortData(SortData sortData) {
        this.sortData = sortData;
    }

    public SortData getSortData() {
        return sortData;
    }

    public void setOptionListener(View.OnClickListener listener) {
        this.optionListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new DealsHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new DailyDealsHolder(view);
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
        return new int[] { R.layout.view_daily_recycler_header };
    }

    @Override
    protected int getLayout() {
        return R.layout.view_adapter_product_item_deals;
    }

    /**
     * Returns the adapter position, header rows included. For example, a match at item index 3
     * with one header row returns 4. A null number or no match returns -1, and null items are
     * skipped.
     */
    public int getSelectedPosition(String productNumber) {
        if(productNumber == null) {
            return -1;
        }
        for(int i = 0; i < getItemCount(); i++) {
            Product product = getItem(i);
            if(product == null) {
                continue;
            }
            if(productNumber.equalsIgnoreCase(product.productNumber)) {
                return i + getItemHeaderCount();
            }
        }
        return -1;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        if(processHeaderHolder1(holder, position)) {
            return;
        }
        setHeaderData(holder);
    }

    /**
     * Returns true for position 1 so processHeaderHolder skips setHeaderData for that row.
     */
    protected boolean processHeaderHolder1(RecyclerView.ViewHolder holder, int position) {
        if(position == 1) {
            DailyDealsHolder holder1 = (DailyDealsHolder) holder;
            holder1.setOptionListener(optionListener);
            holder1.setSortData(sortData);
        }
        return position == 1;
    }

    protected void setHeaderData(RecyclerView.ViewHolder holder) {
        DailyDealsHolder holder1 = (DailyDealsHolder) holder;
        // The header is shown if visibility was forced on or deal data has been supplied.
        holder1.setHeaderVisibility(headerVisibility || dailyDeals != null);
        holder1.setData(dailyDeals, timer);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, final Product product, int position) {
        // These fields hold only the item currently being bound; processHolderEx depends on them
        // being set first.
        this.holder = (DealsHolder) holder;
        this.product = product;
        this.holder.ivPlus.setVisibility("Y".equalsIgnoreCase(product.premium) ? View.VISIBLE : View.GONE);
        setImage(this.holder, product);
        this.holder.tvTitle.setText(product.productName);
        long rate = ConvertUtil.toLong(product.rate);
        // A rate of zero or less hides the discount badge and shows the special-price label; a
        // positive rate does the reverse. INVISIBLE keeps the badge's space so the card layouts
        // line up.
        this.holder.llDiscount.setVisibility(rate <= 0 ? View.INVISIBLE : View.VISIBLE);
        this.holder.tvDiscountRate.setText(ConvertUtil.longFormat(rate));
        this.holder.llSpecialPrice.setVisibility(rate <= 0 ? View.VISIBLE : View.GONE);
        // The struck-through original price is hidden when it equals the final price exactly, as a
        // double comparison.
        this.holder.tvSellerPrice.setVisibility(product.priceSell == product.priceFinal ? View.INVISIBLE : View.VISIBLE);
        this.holder.tvSellerPrice.setText(ConvertUtil.doubleToMoney(product.priceSell));
        this.holder.tvPrice.setText(ConvertUtil.doubleToMoney(product.priceFinal));
        processHolderEx();
        prevPosition = position;
    }

    protected void processHolderEx() {
        // A product whose sold field is "Y" gets the sold-out overlay and its card root is made
        // unclickable.
        holder.flSoldOut.setVisibility("Y".equalsIgnoreCase(product.sold) ? View.VISIBLE : View.GONE);
        holder.llRoot.setClickable(!"Y".equalsIgnoreCase(product.sold));

        holder.ivHotProduct.setVisibility(!product.hot ? View.GONE : View.VISIBLE);
    }

    public void setSelection(String productNumber) {
        this.productNumber = productNumber;
    }

    private void setImage(DealsHolder holder, Product product) {
        // Selected and activated are both set so either state can drive the card's state
        // drawables.
        boolean selected = (product.productNumber != null && product.productNumber.equalsIgnoreCase(this.productNumber));
        holder.llRoot.setSelected(selected);
        holder.llRoot.setActivated(selected);

        Preload preload = AppData.getInstance(context).getPreload();
        String imageUrl = GlideImageView.getImageUrl(context, product.image);
        // Only products whose minor field is "N" (ignoring case) go through the member check; all
        // others load their normal image.
        if("N".equalsIgnoreCase(product.minor)) {
            MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
            // Empty defaults mean a guest or logged-out member falls into the warning-image
            // branch.
            String isAuthYn = "";
            String isMinorYn = "";
            if(memberInfo != null && memberInfo.isLogged()) {
                isAuthYn = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
                isMinorYn = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
            }
            // age-restricted product: only verified adult members see the real image
            if(!(isAuthYn.equalsIgnoreCase("Y") && isMinorYn.equalsIgnoreCase("N"))) {
                // Without preload data a fixed fallback image address is used; otherwise the
                // preload supplies the image.
                if(preload == null) {
                    imageUrl = "https://m.store.example/images/common/17warning_100.png";
                } else {
                    imageUrl = preload.getImageMinor();
                }
                holder.imageView.setImageUrl(imageUrl);
            } else {
                holder.imageView.setImageUrl(imageUrl);
            }
        } else {
            holder.imageView.setImageUrl(imageUrl);
        }

        // The hint row is shown only for a non-empty hint, and the hint text is rendered as HTML.
        holder.llProductHint.setVisibility(product.prdHint != null && product.prdHint.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tvProductHint.setText(ViewUtil.fromHtml(ConvertUtil.toString(product.prdHint)));
    }
}
