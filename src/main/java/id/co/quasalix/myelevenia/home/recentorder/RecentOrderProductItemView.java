/*
 * Product row for recent orders with an overflow button that opens a popup of order actions. A tap
 * finds the cached RecentOrder whose ordNo matches the product's prdHint, ignoring case. The popup
 * always starts with a Detail entry that opens the order-detail page in a web view, followed by
 * one entry per optBtnArray item. Each extra entry inspects its js text to open delivery tracking,
 * direct-delivery tracking or the purchase-confirmation screen, using the text between parentheses
 * as arguments. setData must run before a tap so the button carries its product.
 */
package id.co.quasalix.myelevenia.home.recentorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.Gson;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.review.productconfirmation.ProductConfirmationActivity;
import id.co.quasalix.util.StringUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class RecentOrderProductItemView extends ProductItemView implements View.OnClickListener
{
    /**
     * Overflow button; its tag holds the product set by setData, which onClick reads.
     */
    private View ivOverflowMenu;

    public RecentOrderProductItemView(Context context)
    {
        super(context);
    }

    public RecentOrderProductItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecentOrderProductItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.view_recent_order_product_item;
    }

    @Override
    protected void initEx()
    {
        ivOverflowMenu = viewDataBinding.getRoot().findViewById(R.id.ivOverflowMenu);

        ivOverflowMenu.setOnClickListener(this);
    }

    @Override
    public void setData(Product product, String type)
    {
        super.setData(product, type);

        // onClick receives this button, so the tag is how the tap finds its product.
        ivOverflowMenu.setTag(product);
    }

    @Override
    public void onClick(View view)
    {
        Object tag = view.getTag();
        // Before setData has tagged the button, a tap does nothing.
        if (tag == null || !(tag instanceof Product))
            return;
        final Product product = (Product) tag;

        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        // Any missing piece (no order number, member info or stored list) means no popup at all.
        if (product.prdHint == null || memberInfo == null || memberInfo.memberInfo == null || memberInfo.memberInfo.recentOrders == null)
            return;

        RecentOrder recentOrder = null;
        // Linear search; the first matching order wins and any later duplicates are ignored.
        for (int i = 0; i < memberInfo.memberInfo.recentOrders.size(); i++)
        {
            RecentOrder bufRecentOrder = memberInfo.memberInfo.recentOrders.get(i);
            if (product.prdHint.equalsIgnoreCase(bufRecentOrder.ordNo))
            {
                recentOrder = bufRecentOrder;
                break;
            }
        }
        if (recentOrder == null)
            return;

        // Anchored to the overflow button so the popup opens beside it.
        PopupMenu popup = new PopupMenu(getContext(), ivOverflowMenu);

        MenuItem menuItem = popup.getMenu().add("Detail");
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                // prdHint serves as the order number here, the same value matched against ordNo
                // above.
                String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myOrderDetail.do?ordNo=" + product.prdHint + "&isSSL=N&selIdx=7&pageNumber=1";
                WebViewActivity.open(getContext(), url, "Order Detail");
                return true;
            }
        });

        if (recentOrder.optBtnArray != null)
        {
            for (int i = 0; i < recentOrder.optBtnArray.size(); i++)
            {
                final RecentOrderMenu recentOrderMenu = recentOrder.optBtnArray.get(i);
                // Extra entries follow Detail in the order of optBtnArray.
                menuItem = popup.getMenu().add(recentOrderMenu.nm);
                menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
                {
                    @Override
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // Every branch returns false, so the click is reported as not consumed.
                        if (recentOrderMenu.js == null)
                            return false;

                        // Must be tested before the plain "track" branch, because
                        // "trackDirectDelivery" also contains "track" and would otherwise open the
                        // normal tracking page.
                        if (recentOrderMenu.js.contains("trackDirectDelivery"))
                        {
                            String dlvNo = StringUtil.getValue(recentOrderMenu.js, "(", ")");
                            String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getDirectShippingInfoDetailInfo.do?infoType=orderList&dlvNo=" + dlvNo;
                            WebViewActivity.open(getContext(), url, "Track Direc Delivery");
                        }
                        else if (recentOrderMenu.js.contains("track"))
                        {
                            String dlvNo = StringUtil.getValue(recentOrderMenu.js, "(", ")");
                            String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getShippingInfoDetailInfo.do?infoType=orderList&dlvNo=" + dlvNo;
                            WebViewActivity.open(getContext(), url, "Track Delivery");
                        }
                        else if (recentOrderMenu.js.contains("decide"))
                        {
                            String params = StringUtil.getValue(recentOrderMenu.js, "(", ")");
                            // "decide" acts only inside MyQuasalixActivity and does nothing in any
                            // other context.
                            if (getContext() instanceof MyQuasalixActivity)
                            {
                                // The text is split only on commas next to a quote, so a comma
                                // inside a quoted title stays in it; then quotes are stripped. At
                                // least seven fields are required, or the indexing below throws.
                                // An eighth and ninth field are optional.
                                String[] paramsArr = params.split("(?<='),|,(?=')");
                                // Example: 'O1','2','N','P9','x','3','Bag, red' splits into seven
                                // pieces, the title comma staying inside 'Bag, red'. Stripping
                                // quotes then gives O1, 2, N, P9, x, 3 and Bag, red.
                                for (int j = 0; j < paramsArr.length; j++)
                                    paramsArr[j] = paramsArr[j].replace("'", "");

                                Map<String, String> map = new HashMap<>();
                                map.put("ordNo", paramsArr[0]);
                                map.put("ordPrdSeq", paramsArr[1]);
                                map.put("addPrdYn", paramsArr[2]);
                                map.put("prdNo", paramsArr[3]);
                                map.put("gubun", paramsArr[4]);
                                map.put("ordQtySum", paramsArr[5]);
                                map.put("prdTitle", paramsArr[6]);
                                if (paramsArr.length > 7)
                                    map.put("dispOptNm", paramsArr[7]);
                                if (paramsArr.length > 8)
                                    map.put("prdImg", paramsArr[8]);

                                // Serialized as a JSON object keyed by the names above; HashMap
                                // gives no fixed key order.
                                String json = new Gson().toJson(map);
                                // The cast holds because of the instanceof check above.
                                ProductConfirmationActivity.show((MyQuasalixActivity) getContext(), json);
                            }
                        }

                        return false;
                    }
                });
            }
        }

        // Shown even when optBtnArray is null, with Detail as its only entry.
        popup.show();
    }
}
