/*
 * Shows a product's questions in a RecyclerView, lets a logged-in member ask a new one, and opens
 * the full question screen. The static getQAData turns the product page's question HTML into
 * ReviewData items with nested QAData pairs. start copies the inherited list into the adapter once
 * and switches between the list and the empty notice. The inherited total, list and prdNo fields
 * are read when start runs and when a button is tapped. removeAll empties the adapter so that the
 * next start refills it.
 */
package id.co.quasalix.pdp.detail.qa;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.detail.BaseFragment;
import id.co.quasalix.pdp.detail.qa.activity.QAActivity;
import id.co.quasalix.pdp.detail.review.ReviewData;

import java.util.LinkedList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class QAFragment extends BaseFragment {
    protected View nextPageProgressBar;
    protected View tvQuestion;
    protected View tvQAOther;
    private RecyclerView qaRecyclerView;
    protected QAAdapter qaAdapter;

    private View tvQAEmpty;

    //--------------------------------------------------------------------------------------------------
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_qa_pdp;
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    protected void init(LayoutInflater inflater, ViewGroup mainView) {
        nextPageProgressBar = mainView.findViewById(R.id.nextQAPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);

        tvQAEmpty = mainView.findViewById(R.id.tvQAEmpty);
        tvQAEmpty.setVisibility(View.GONE);

        qaRecyclerView = (RecyclerView) mainView.findViewById(R.id.qaRecyclerView);
        qaAdapter = new QAAdapter(getContext());
        // Reaching the last row calls nextPage, which does nothing in this class but can be
        // overridden.
        qaAdapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int pos) {
                nextPage();
            }

            @Override
            public void onClick(Object item, int pos, RecyclerView.ViewHolder holder) {
                if (item instanceof ReviewData){
                    ReviewData review = (ReviewData) item;
                    // Only items with follow-ups can expand; otherwise the flag is forced off.
                    // Example: expand false with 2 pairs becomes true and a second tap makes it
                    // false; with no pairs it stays false.
                    review.expand = review.qas != null && review.qas.size() > 0 && !review.expand;
                    qaAdapter.notifyDataSetChanged();
                }
            }
        });
        qaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        qaRecyclerView.setAdapter(qaAdapter);

        tvQuestion = mainView.findViewById(R.id.tvQuestion);
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
                // Guests go to login with the question referrer instead of getting the dialog.
                if (mi == null || !mi.isLogged()){
                    LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_QUESTION);
                }
                else {
                    final QuestionDialog dlg = new QuestionDialog(getContext(), R.style.Theme_FullDialog);
                    // The dialog sends prdNo with the question, so prdNo must be set by the time
                    // of the tap.
                    dlg.setProductNumber(prdNo);
                    dlg.setCanceledOnTouchOutside(true);
                    dlg.setCancelable(true);
                    dlg.show();
                }
            }
        });

        tvQAOther = mainView.findViewById(R.id.tvQAOther);
        tvQAOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAActivity.open(getContext(), total, list, prdNo);
            }
        });
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public void reload() {
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public void start() {
        // Fills the adapter only while it is still empty, so repeated start calls keep the
        // existing rows. A null list leaves the adapter empty and the empty notice appears.
        if (qaAdapter.getItemCount() == 0 && list != null){
            qaAdapter.setList(list);
            qaAdapter.notifyDataSetChanged();
        }

        boolean isempty = qaAdapter.getItemCount() == 0;

        qaRecyclerView.setVisibility(isempty ? View.GONE : View.VISIBLE);
        tvQAEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public void scrollToTop() {
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public boolean back() {
        return false;
    }

    //--------------------------------------------------------------------------------------------------
    protected void nextPage() {
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public void removeAll() {
        if (qaAdapter != null) {
            // Clearing and notifying lets the next start refill from list, because start loads
            // only into an empty adapter.
            qaAdapter.clear();
            qaAdapter.notifyDataSetChanged();
        }
    }

    //--------------------------------------------------------------------------------------------------
    public static List<ReviewData> getQAData(String html){
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("li");

        List<ReviewData> result = new LinkedList<ReviewData>();

        // Questions sit in every second <li>, each holding an <a> with the question text,
        // a "spanKind" label, an optional "spanNotA" marker when unanswered,
        // and "dlQna1" lists of follow-up question/answer pairs.
        for (int i=0; i<elements.size(); i+=2){
            Element li = elements.get(i);
            Elements as = li.getElementsByTag("a");
            // This is break, not continue: the list ends at the first such item.
            if (as == null || as.size() == 0){
                break;
            }
            Element e = as.get(0);

            // get(0) throws if the link lacks a <p> or a spanKind element, so malformed markup
            // aborts the whole parse.
            String dt = e.getElementsByTag("p").get(0).html();
            String spanKind = e.getElementsByClass("spanKind").get(0).outerHtml();

            Elements eAnswer = e.getElementsByClass("spanNotA");

            ReviewData rd = new ReviewData();
            // The <p> html starts with the spanKind label markup, so cutting its outerHtml length
            // leaves the text. Example: a 31-character label followed by "&nbsp;Text" gives
            // "Text".
            rd.comment = dt.substring(spanKind.length()).replace("&nbsp;", "").trim();
            // Combines the HTML of every <li> nested in the link, and is empty when there is none.
            rd.name = e.getElementsByTag("li").html();
            rd.grade = "";
            // Answered unless a spanNotA marker is present; this flag drives the answered label in
            // QAView.
            rd.reply = eAnswer == null || eAnswer.size() == 0;

            // Searched across the whole <li>, not just the link. qas stays null when nothing
            // matches, which hides the expand arrow.
            Elements dl = li.getElementsByClass("dlQna1");
            if (dl != null && dl.size() > 0){
                rd.qas = new LinkedList<QAData>();
                for (int a = 0; a<dl.size(); a++){
                    Element del = dl.get(a);

                    QAData qa = new QAData();
                    // Elements.html() joins every matching element, so several dt or dd tags in
                    // one block merge into a single string.
                    qa.q = del.getElementsByTag("dt").html().replace("&nbsp;", "");
                    qa.a = del.getElementsByTag("dd").html().replace("&nbsp;", "");

                    rd.qas.add(qa);
                }
            }

            result.add(rd);
        }

        return result;
    }
}
