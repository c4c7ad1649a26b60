/*
 * Shows the Q&A notification tab, reusing the list screen, views and refresh handling of
 * OrderFragment. loadData asks QNANotificationApi for a page. However the call ends, drawData
 * rebuilds the adapter from the QNANotificationData kept in AppData rather than from the response
 * itself, and an error view appears only when nothing is stored. The adapter's listener loads the
 * next page when the list end is reached; on a tap it marks the item read and opens its Q&A
 * detail.
 */
package id.co.quasalix.gcm.notification.qa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.gcm.api.PushReadApi;
import id.co.quasalix.gcm.notification.order.OrderFragment;
import id.co.quasalix.myelevenia.qna.MyQNADetailActivity;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.qa.QNAItemData;
import id.co.quasalix.util.ConvertUtil;

public class QAFragment extends OrderFragment {
    @Override
    protected MyRecyclerViewAdapter createAdapter() {
        adapter = new QNANotificationAdapter(getContext());
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int itemCount) {
                QNANotificationData qnaNotificationData = AppData.getInstance(getContext()).getQNANotificationData();

                // Pages are requested until the shown count reaches the stored total; for
                // instance, total 45 with 40 items shown asks for more, while 45 shown stops.
                if (qnaNotificationData != null && itemCount < qnaNotificationData.total) {
                    MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();

                    if (memberInfo != null && memberInfo.isLogged()) {
                        nextPageProgressBar.setVisibility(View.VISIBLE);
                        loadData(memberInfo, false);
                    }
                }
            }

            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder holder) {
                // An unread item is marked read locally and in the stored list, whose unread count
                // goes down by one before it is saved back. The server is told only when a member
                // is logged in.
                final QNANotificationItemData qnaNotificationItemData = (QNANotificationItemData)adapter.getItem(position);
                QNANotificationData qnaNotificationData = AppData.getInstance(getContext()).getQNANotificationData();
                if (qnaNotificationData != null && !"Y".equalsIgnoreCase(qnaNotificationItemData.read)) {
                    qnaNotificationData.totalUnRead--;
                    for (QNANotificationItemData stored : qnaNotificationData.list) {
                        if (stored.id != null && stored.id.equals(qnaNotificationItemData.id)) stored.read = "Y";
                    }
                }
                qnaNotificationItemData.read = "Y";
                AppData.getInstance(getContext()).setQNANotificationData(qnaNotificationData);

                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (memberInfo != null && memberInfo.isLogged()) {
                    PushReadApi pushReadApi = new PushReadApi(getContext(), null);
                    pushReadApi.addParam("id", qnaNotificationItemData.id);
                    pushReadApi.addParam("memId", memberInfo.memberInfo.email, false);
                    pushReadApi.addParam("type", "qna");
                    pushReadApi.execute();
                }

                // The counter and redraw run after the read flags change, so the unread count and
                // the row's dot reflect the tap.
                setQNACounter();

                adapter.notifyDataSetChanged();

                // The detail screen gets a minimal question built from the notification: its
                // message as content, brdInfoNo converted to a long as id, an empty date and
                // member name, and the product number and name.
                QNAItemData qnaItemData = new QNAItemData();
                qnaItemData.content = qnaNotificationItemData.message;
                qnaItemData.createDt = "";
                qnaItemData.memNm = "";
                qnaItemData.id = ConvertUtil.toLong(qnaNotificationItemData.brdInfoNo);
                ProductDetailData productDetailData = new ProductDetailData();
                productDetailData.prdNm = qnaNotificationItemData.prdName;
                productDetailData.prdNo = qnaNotificationItemData.prdNo;

                MyQNADetailActivity.open(getContext(), qnaItemData, productDetailData);
            }
        });

        return adapter;
    }

    /**
     * A refresh always asks for page 1. Otherwise the page is one past the full pages already
     * shown: 0 items gives page 1, 20 gives page 2, and 35 also gives page 2, which is requested
     * again.
     */
    @Override
    protected void loadData(MemberInfo memberInfo, boolean isRefresh) {
        // pages hold 20 items each
        final int page = !isRefresh ? 1 + (int)Math.floor(adapter.getItemListCount()/20.0) : 1;

        // The progress animation is only for non-refresh loads; a refresh shows the
        // pull-to-refresh indicator, which drawData turns off.
        if (!isRefresh) {
            hcpView.showAnimation();
        }

        emptyView.setVisibility(View.GONE);
        loadDataErrorView.setVisibility(View.GONE);

        QNANotificationApi orderApi = new QNANotificationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // On error, any stored data is drawn instead, so a failed reload keeps the last
                // list; the error message is shown only when nothing is stored.
                QNANotificationData qnaNotificationData = AppData.getInstance(getContext()).getQNANotificationData();
                if (qnaNotificationData != null && qnaNotificationData.list != null) {
                    drawData(page);
                } else {
                    hcpView.hideAnimation();
                    nextPageProgressBar.setVisibility(View.GONE);
                    loadDataErrorView.setMessage(message);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                drawData(page);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                drawData(page);
            }
        });
        orderApi.addParam("pageNum", Integer.toString(page));
        orderApi.execute(isRefresh);
    }

    /**
     * Hides every progress indicator and trims the adapter by page. When data is stored, it then
     * replaces the adapter contents with the whole stored list, or shows the empty view if that
     * list is empty.
     */
    private void drawData(int page) {
        nextPageProgressBar.setVisibility(View.GONE);
        myRefreshView.setRefreshing(false);
        hcpView.hideAnimation();

        if (page == 1) {
            adapter.clear();
        } else {
            adapter.removeAll((page-1)*20);
        }

        QNANotificationData qnaNotificationData = AppData.getInstance(getContext()).getQNANotificationData();

        if (qnaNotificationData != null && qnaNotificationData.list != null) {
            adapter.clear();

            if (qnaNotificationData.list.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                adapter.setList(qnaNotificationData.list);
            }

            // RecyclerView throws IllegalStateException when notified while it is computing a
            // layout or scrolling; the notification is then skipped instead of crashing.
            try {
                adapter.notifyDataSetChanged();
            } catch (IllegalStateException ignored) {
            }

            setQNACounter();
        }
    }

    @Override
    protected int getTab() {
        return 2;
    }

    /**
     * Layout for this tab's empty state, shown through emptyView when the stored list is empty.
     */
    @Override
    protected int getEmptyViewLayout() {
        return R.layout.view_notification_qna_empty;
    }
}
