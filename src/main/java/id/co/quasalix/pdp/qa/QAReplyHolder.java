/*
 * Binds one Q&A entry to a list row: author name, date, HTML-rendered content, a report link and a
 * seller marker. setProduct separately binds the product name and opens the product page when
 * tapped. Tapping the report link sends logged-out users to login and otherwise opens a
 * QAReportDialog for that entry. The seller icon, icon frame, product name and product row are
 * null-checked, so one holder works with layouts that lack those ids, since findViewById returns
 * null for them.
 */
package id.co.quasalix.pdp.qa;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.pdp.api.ProductDetailData;

public class QAReplyHolder extends RecyclerView.ViewHolder {
    private View tvReport;

    private View flIcon;
    private View tvSellerIcon;

    private TextView tvName;
    private TextView tvDate;
    private TextView tvContent;

    private View llProduct;

    private TextView tvProductName;

    public QAReplyHolder(View itemView) {
        super(itemView);

        tvName = (TextView) itemView.findViewById(R.id.tvCreator);
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        tvReport = itemView.findViewById(R.id.tvReport);

        tvSellerIcon = itemView.findViewById(R.id.tvSellerIcon);
        flIcon = itemView.findViewById(R.id.flIcon);

        tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
        llProduct = itemView.findViewById(R.id.llProduct);
    }

    public void setData(final QNAItemData qnaItemData) {
        setData(qnaItemData, false);
    }

    /**
     * isHide only decides how the report link is hidden when it should not show: INVISIBLE keeps
     * its space in the row, and GONE collapses it.
     */
    public void setData(final QNAItemData qnaItemData, boolean isHide) {
        // A null item leaves the row with whatever an earlier bind put there.
        if (qnaItemData == null) {
            return;
        }

        tvName.setText(qnaItemData.memNm);
        tvDate.setText(qnaItemData.createDt);

        // Html.fromHtml turns markup in the content into styled text, so tags are rendered rather
        // than shown literally.
        tvContent.setText(Html.fromHtml(qnaItemData.content));

        int rv = View.INVISIBLE;
        if (isHide) {
            rv = View.GONE;
        }
        // The link shows only for a non-seller entry that has a report URL. For example, with
        // isSeller true and isHide false, rv stays INVISIBLE and the link takes up space but is
        // not drawn.
        tvReport.setVisibility(qnaItemData.isSeller == false && qnaItemData.reportUrl != null ? View.VISIBLE : rv);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(qnaItemData);
            }
        });

        if (tvSellerIcon != null) {
            tvSellerIcon.setVisibility(qnaItemData.isSeller ? View.VISIBLE : View.GONE);
        }
        if (flIcon != null) {
            // The selected state lets the frame's drawable style seller entries differently from
            // buyer entries.
            flIcon.setSelected(qnaItemData.isSeller);
        }
    }

    public void setProduct(final ProductDetailData productDetailData) {
        if (tvProductName != null) {
            tvProductName.setText(productDetailData.prdNm);
        }

        if (llProduct != null) {
            llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh Product is filled from the captured detail data at click time, which
                    // is the type ProductDetailPageActivity.open takes.
                    Product product = new Product();
                    product.copy(productDetailData);
                    ProductDetailPageActivity.open(llProduct.getContext(), product, null, null);
                }
            });
        }
    }

    /**
     * Login is checked at click time rather than at bind time, so a user who logs in after the row
     * was bound can report without a rebind.
     */
    private void report(QNAItemData qnaItemData) {
        MemberInfo memberInfo = AppData.getInstance(itemView.getContext()).getMemberInfo();
        if (memberInfo == null || memberInfo.isLogged() == false) {
            LoginActivity.open(itemView.getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
        } else {
            QAReportDialog reviewReportDialog = new QAReportDialog(itemView.getContext(), R.style.Theme_FullDialog);
            reviewReportDialog.setData(qnaItemData);
            reviewReportDialog.setCanceledOnTouchOutside(true);
            reviewReportDialog.setCancelable(true);
            reviewReportDialog.show();
        }
    }
}
