/*
 * Shows a product's reviews in two tabs, product reviews and buyer reviews, each in its own
 * RecyclerView with a ReviewBuyAdapter. Data comes from the list1 and list fields the fragment
 * holds. start() copies them into empty adapters, picks the visible tab and toggles the empty
 * message. Two static parsers turn review-page HTML into ReviewData lists with Jsoup, reading
 * ratings, grade, name, comment and report URL from fixed CSS classes. Paging hooks and reload are
 * empty here and only act when a subclass overrides them.
 */
package id.co.quasalix.pdp.detail.review;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.pdp.detail.BaseFragment;
import id.co.quasalix.pdp.detail.review.activity.ReviewProductActivity;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

import java.util.LinkedList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReviewFragment extends BaseFragment {
    /**
     * Typed as ReviewBuyAdapter but created as ReviewProductAdapter in init, so it holds product
     * reviews.
     */
    protected ReviewBuyAdapter productAdapter;
    protected ReviewBuyAdapter buyAdapter;
    protected TextView tvProductCount;
    protected TextView tvBuyCount;
    protected View nextPageProgressBar;
    private View tvEmpty;

    private RecyclerView productRecyclerView;
    private RecyclerView buyRecyclerView;

    private View llProduct;
    private View llBuy;
    protected View tvReviewOther;

    /**
     * Public and static, so it is read as the page size by other classes such as QAFullFragment.
     * Changing it changes their page arithmetic.
     */
    public static int ReviewPerPage = 5;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_review_pdp;
    }

    @Override
    protected void init(final LayoutInflater inflater, ViewGroup container) {
        nextPageProgressBar = container.findViewById(R.id.nextReviewPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);

        productRecyclerView = (RecyclerView) container.findViewById(R.id.productRecyclerView);
        productAdapter = new ReviewProductAdapter(getContext());
        // onLast triggers the paging hook; a tap opens the review's data.url, which
        // getReviewProductData fills from the element's data-url.
        productAdapter.setListener(new MyRecyclerViewAdapterListener<ReviewData>() {
            @Override
            public void onLast(int size) {
                nextProductReviewPage();
            }

            @Override
            public void onClick(ReviewData data, int position, RecyclerView.ViewHolder viewHolder) {
                ProductDetailWebViewActivity.open(getContext(), data.url, "Ulasan Produk");
            }
        });
        productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        productRecyclerView.setAdapter(productAdapter);

        buyRecyclerView = (RecyclerView) container.findViewById(R.id.buyRecyclerView);
        buyAdapter = new ReviewBuyAdapter(getContext());
        buyAdapter.setListener(new MyRecyclerViewAdapterListener<ReviewData>() {
            @Override
            public void onLast(int size) {
                nextBuyReviewPage();
            }

            // Works as an accordion: every other row is collapsed and the tapped one toggled.
            // Tapping an open row closes it and leaves all rows closed, and the full notify
            // rebinds each row's expand state.
            @Override
            public void onClick(ReviewData data, int position, RecyclerView.ViewHolder viewHolder) {
                for (int i = 0; i < buyAdapter.getItemCount(); i++) {
                    if (i != position) {
                        ReviewData item = buyAdapter.getItem(i);
                        item.expand = false;
                    }
                }
                data.expand = !data.expand;
                buyAdapter.notifyDataSetChanged();
            }
        });
        buyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        buyRecyclerView.setAdapter(buyAdapter);
        // Buyer reviews start hidden to match the product tab being selected first.
        buyRecyclerView.setVisibility(View.GONE);

        tvProductCount = (TextView) container.findViewById(R.id.tvProductCount);
        tvBuyCount = (TextView) container.findViewById(R.id.tvBuyCount);

        llProduct = container.findViewById(R.id.llProduct);
        llBuy = container.findViewById(R.id.llBuy);

        llProduct.setSelected(true);
        // The two tab handlers keep exactly one tab selected and exactly one list visible.
        llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llProduct.setSelected(true);
                llBuy.setSelected(false);

                buyRecyclerView.setVisibility(View.GONE);
                productRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llProduct.setSelected(false);
                llBuy.setSelected(true);

                productRecyclerView.setVisibility(View.GONE);
                buyRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        tvEmpty = container.findViewById(R.id.tvReviewEmpty);
        tvEmpty.setVisibility(View.GONE);

        tvReviewOther = container.findViewById(R.id.tvReviewOther);
        tvReviewOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both totals and both lists on: list1 is the data that feeds
                // productAdapter and list the data that feeds buyAdapter in start().
                ReviewProductActivity.open(getContext()
                        , total1
                        , total
                        , list1
                        , list
                        , prdNo);
            }
        });
        tvReviewOther.setVisibility(View.GONE);
    }

    /**
     * Empty here. start() calls it when product reviews exist, so an override can refresh them.
     */
    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public boolean back() {
        return false;
    }

    /**
     * Empty paging hooks reached from each adapter's onLast; without an override, scrolling to the
     * end loads nothing more.
     */
    protected void nextProductReviewPage() {

    }

    protected void nextBuyReviewPage() {

    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    public void setProductCount(String count) {
        tvProductCount.setText(count);

    }

    public void setBuyCount(String count) {
        tvBuyCount.setText(count);
    }

    /**
     * Adapters are filled only while empty, so calling start() again does not duplicate rows. Both
     * tabs and the "other reviews" link are hidden when both lists are empty, and the empty
     * message is shown instead.
     */
    @Override
    public void start() {
        if (buyAdapter.getItemCount() == 0 && list != null) {
            buyAdapter.setList(list);
            buyAdapter.notifyDataSetChanged();
        }

        if (productAdapter.getItemCount() == 0 && list1 != null) {
            productAdapter.setList(list1);
            productAdapter.notifyDataSetChanged();
        }

        llProduct.setVisibility((productAdapter.getItemCount() == 0 && buyAdapter.getItemCount() == 0) ? View.GONE : View.VISIBLE);
        llBuy.setVisibility((productAdapter.getItemCount() == 0 && buyAdapter.getItemCount() == 0) ? View.GONE : View.VISIBLE);

        // With no product reviews but some buyer reviews, the buyer tab is clicked through post()
        // so it runs after the current pass, reusing the tab handler to switch selection and list
        // visibility.
        if (productAdapter.getItemCount() == 0) {
            if (buyAdapter.getItemCount() > 0) {
                llBuy.post(new Runnable() {
                    @Override
                    public void run() {
                        llBuy.performClick();
                    }
                });
            }
        } else {
            reload();
        }

        boolean isEmpty = productAdapter.getItemCount() == 0 && buyAdapter.getItemCount() == 0;
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvReviewOther.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Each element with class icon-angle-right becomes one ReviewData; elements without any span
     * are skipped. The overall rating is taken from the first span's descendants, checked from
     * spanStar5 down, so the highest class found wins and none gives 0.
     */
    public static List<ReviewData> getReviewBuyData(String html) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByClass("icon-angle-right");
        List<ReviewData> list = new LinkedList<>();
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);

            Elements tmpElements = element.getElementsByTag("span");
            if (tmpElements == null || tmpElements.size() == 0)
                continue;
            Element tmpElement = tmpElements.get(0);

            Elements spanStar5Elements = tmpElement.getElementsByClass("spanStar5");
            Elements spanStar4Elements = tmpElement.getElementsByClass("spanStar4");
            Elements spanStar3Elements = tmpElement.getElementsByClass("spanStar3");
            Elements spanStar2Elements = tmpElement.getElementsByClass("spanStar2");
            Elements spanStar1Elements = tmpElement.getElementsByClass("spanStar1");

            int rating = 0;
            if (spanStar5Elements != null && spanStar5Elements.size() > 0)
                rating = 5;
            else if (spanStar4Elements != null && spanStar4Elements.size() > 0)
                rating = 4;
            else if (spanStar3Elements != null && spanStar3Elements.size() > 0)
                rating = 3;
            else if (spanStar2Elements != null && spanStar2Elements.size() > 0)
                rating = 2;
            else if (spanStar1Elements != null && spanStar1Elements.size() > 0)
                rating = 1;

            Elements ulReview1_1Elements = element.getElementsByClass("ulReview1_1");
            String grade = "";
            String name = "";
            if (ulReview1_1Elements != null && ulReview1_1Elements.size() > 0) {
                Elements gradeElements = ulReview1_1Elements.get(0).getElementsByClass("grade");
                grade = gradeElements.html();
                // The name is the li HTML with the grade element's outer HTML cut off the front by
                // length. For example, '<span class="grade">V</span>abc' gives grade "V" and name
                // "abc". This relies on the grade markup leading the li.
                name = ulReview1_1Elements.get(0).getElementsByTag("li").html().substring(gradeElements.outerHtml().length());
            }

            int ratingProduct = 0;
            int ratingBuy = 0;
            // Product and delivery sub-ratings are read only when an rb_kepuasan element exists.
            // The first spanStar element gives ratingProduct and the second gives ratingBuy, each
            // 0 when missing or when no spanStarN substring is found.
            Elements spanBuyElements = element.getElementsByClass("rb_kepuasan");
            if (spanBuyElements != null && spanBuyElements.size() > 0) {
                Elements spanStarElements = element.getElementsByClass("spanStar");
                if (spanStarElements != null && spanStarElements.size() > 0) {
                    Element starElemnt = spanStarElements.get(0);
                    String starHtml = starElemnt.outerHtml();
                    if (starHtml.contains("spanStar5"))
                        ratingProduct = 5;
                    else if (starHtml.contains("spanStar4"))
                        ratingProduct = 4;
                    else if (starHtml.contains("spanStar3"))
                        ratingProduct = 3;
                    else if (starHtml.contains("spanStar2"))
                        ratingProduct = 2;
                    else if (starHtml.contains("spanStar1"))
                        ratingProduct = 1;
                }

                if (spanStarElements != null && spanStarElements.size() > 1) {
                    Element starElemnt = spanStarElements.get(1);
                    String starHtml = starElemnt.outerHtml();
                    if (starHtml.contains("spanStar5"))
                        ratingBuy = 5;
                    else if (starHtml.contains("spanStar4"))
                        ratingBuy = 4;
                    else if (starHtml.contains("spanStar3"))
                        ratingBuy = 3;
                    else if (starHtml.contains("spanStar2"))
                        ratingBuy = 2;
                    else if (starHtml.contains("spanStar1"))
                        ratingBuy = 1;
                }
            }

            // Stays empty when there is no reportReview element; otherwise it is the first one's
            // data-url attribute.
            String reportUrl = "";
            Elements reportReviewElements = element.getElementsByClass("reportReview");
            if (reportReviewElements != null && reportReviewElements.size() > 0) {
                reportUrl = reportReviewElements.get(0).attr("data-url");
            }

            ReviewData reviewData = new ReviewData();
            reviewData.rating = rating;
            // Buyer reviews take their text from pTit, while product reviews use pTxt.
            reviewData.comment = element.getElementsByClass("pTit").html();
            reviewData.name = name;
            reviewData.grade = grade;
            reviewData.ratingProduct = ratingProduct;
            reviewData.ratingBuy = ratingBuy;
            reviewData.reportUrl = reportUrl;
            list.add(reviewData);
        }

        return list;
    }

    /**
     * Parses the same review markup as getReviewBuyData but reads no stars, so rating,
     * ratingProduct and ratingBuy stay 0 and show as rating_0. It also adds the image, taken from
     * the first img with a src, and the element's own data-url, which the product tab opens on
     * tap.
     */
    public static List<ReviewData> getReviewProductData(String html) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByClass("icon-angle-right");
        List<ReviewData> list = new LinkedList<>();
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);

            Elements ulReview1_1Elements = element.getElementsByClass("ulReview1_1");
            String grade = "";
            String name = "";
            if (ulReview1_1Elements != null && ulReview1_1Elements.size() > 0) {
                Elements gradeElements = ulReview1_1Elements.get(0).getElementsByClass("grade");
                grade = gradeElements.html();
                name = ulReview1_1Elements.get(0).getElementsByTag("li").html().substring(gradeElements.outerHtml().length());
            }

            String reportUrl = "";
            Elements reportReviewElements = element.getElementsByClass("reportReview");
            if (reportReviewElements != null && reportReviewElements.size() > 0) {
                reportUrl = reportReviewElements.get(0).attr("data-url");
            }

            ReviewData reviewData = new ReviewData();
            reviewData.comment = element.getElementsByClass("pTxt").html();
            reviewData.name = name;
            reviewData.grade = grade;
            reviewData.image = element.getElementsByTag("img").attr("src");
            reviewData.url = element.attr("data-url");
            reviewData.reportUrl = reportUrl;
            list.add(reviewData);
        }

        return list;
    }

    /**
     * Adapters are cleared only if init has created them. Both count labels are reset to empty
     * text.
     */
    @Override
    public void removeAll() {
        if (buyAdapter != null) {
            buyAdapter.clear();
            buyAdapter.notifyDataSetChanged();
        }
        if (productAdapter != null) {
            productAdapter.clear();
            productAdapter.notifyDataSetChanged();
        }
        tvBuyCount.setText("");
        tvProductCount.setText("");
    }
}
