/*
 * Lists the replies of one question thread under two fixed headers. getHeaderLayout names the
 * product layout and then the question layout, and processHeaderHolder binds header 1 with the
 * stored question and any other header with the stored product. Every row, headers included, is
 * held by a QAReplyHolder; each reply row gets setData with its own item, and there is no footer.
 * The question and product are kept as references set by QAReplyActivity, so changes it makes to
 * those objects appear whenever the headers are bound again.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
    protected int[] getHeaderLayout() {
        return new int[] {R.layout.view_qna_reply_product, R.layout.adapter_qa_header_reply};
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new QAReplyHolder(view);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, QNAItemData qnaItemData, int position) {
        QAReplyHolder qaReplyHolder = (QAReplyHolder) holder;
        qaReplyHolder.setData(qnaItemData);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new QAReplyHolder(view);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder headerHolder, int header) {
        QAReplyHolder qaReplyHolder = (QAReplyHolder) headerHolder;
        if (header == 1) {
            qaReplyHolder.setData(qnaItemData);
        } else {
            qaReplyHolder.setProduct(productDetailData);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_qa_reply;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder footerHolder, int footer) {

    }
}
