/*
 * Adapter for the reply thread: two header rows, the product and the question, followed by one row
 * per reply, with no footer. Every row, header or not, uses QAReplyHolder, whose null checks cover
 * the views a given layout lacks. The activity calls both setters before attaching the adapter;
 * the product header reads the product name without a null check, and the question header shows
 * the stored item.
 */
package id.co.quasalix.pdp.detail.qa;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.pdp.api.ProductDetailData;

public class QAReplyAdapter extends MyRecyclerViewAdapter<QNAItemData> {

    private QNAItemData qnaItemData;

    private ProductDetailData productDetailData;

    public QAReplyAdapter(Context context) {
        super(context);
    }

    public void setQnaItemData(QNAItemData qnaItemData) {
        this.qnaItemData = qnaItemData;
    }

    public void setProductDetailData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_qa_reply;
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_qna_reply_product, R.layout.adapter_qa_header_reply};
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new QAReplyHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new QAReplyHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, QNAItemData data, int position) {
        QAReplyHolder adapterHolder = (QAReplyHolder) holder;
        adapterHolder.setData(data);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        QAReplyHolder adapterHolder = (QAReplyHolder) holder;
        // Header position 1 binds the stored question, and any other header position binds the
        // product name; this matches the order of the layouts in getHeaderLayout.
        if (position == 1)
            adapterHolder.setData(qnaItemData);
        else
            adapterHolder.setProduct(productDetailData);
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
