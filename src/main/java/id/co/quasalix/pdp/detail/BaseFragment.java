/*
 * Holds the review lists, totals, product number and product detail data that each subclass
 * fragment displays. Callers push this state in through the setters before display. clear() drops
 * both review lists and then calls the subclass's removeAll(), so each subclass resets its own
 * views there.
 */
package id.co.quasalix.pdp.detail;

import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.detail.review.ReviewData;

import java.util.List;

public abstract class BaseFragment extends id.co.quasalix.baseview.BaseFragment {
    protected ProductDetailData productDetailData;

    protected String total;

    protected String total1;

    protected List<ReviewData> list;

    protected List<ReviewData> list1;

    protected String prdNo;

    /**
     * Public and never assigned in this class, so the caller that creates the fragment must set
     * it.
     */
    public ProductInfoPagerView parent;

    public BaseFragment() {
    }

    public void setList(List<ReviewData> list) {
        this.list = list;
    }

    public void setList1(List<ReviewData> list1) {
        this.list1 = list1;
    }

    public void setPrd(String prdNo) {
        this.prdNo = prdNo;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal1(String total) {
        this.total1 = total;
    }

    /**
     * The lists are nulled before removeAll() runs, so removeAll() sees no stale data; the totals,
     * product number and detail data are kept.
     */
    public void clear() {
        list = null;
        list1 = null;

        removeAll();
    }

    public abstract void removeAll();

    public void setProductDetailData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }
}
