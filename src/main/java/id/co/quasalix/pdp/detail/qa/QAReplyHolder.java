/*
 * Holder shared by the thread's product header, question header and reply rows. The constructor
 * looks up every view once. Some ids exist only in some layouts, so the seller icon, the icon
 * frame and the product name are checked for null before use. setData fills the name, date, HTML
 * content and seller marks. The report link opens QAReportDialog for logged-in members and login
 * for guests.
 */
package id.co.quasalix.pdp.detail.qa;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;

public class QAReplyHolder extends RecyclerView.ViewHolder {

    private TextView tvName;

    private TextView tvDate;

    private TextView tvContent;

    private View tvReport;

    private View tvSellerIcon;

    private View flIcon;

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
    }

    public void setData(final QNAItemData data) {
        // A null item leaves the views showing whatever they held before.
        if (data != null) {
            tvName.setText(data.memNm);
            tvDate.setText(data.createDt);
            tvContent.setText(Html.fromHtml(data.content));

            // Report is hidden for seller entries and for entries without a report URL. INVISIBLE
            // keeps the link's space, so the row layout stays the same.
            tvReport.setVisibility(data.isSeller == true || data.reportUrl == null ? View.INVISIBLE : View.VISIBLE);
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    report(data);
                }
            });
            if (tvSellerIcon != null) {
                tvSellerIcon.setVisibility(data.isSeller == true ? View.VISIBLE : View.GONE);
            }
            if (flIcon != null)
                flIcon.setSelected(data.isSeller);
        }
    }

    public void setProduct(ProductDetailData productDetailData) {
        if (tvProductName != null) {
            tvProductName.setText(productDetailData.prdNm);
        }
    }

    private void report(QNAItemData data) {
        MemberInfo memberInfo = AppData.getInstance(itemView.getContext()).getMemberInfo();
        // Guests go to login with the PRODUCT_DETAIL_REPORT referrer instead of seeing the dialog.
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(itemView.getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
        } else {
            QAReportDialog dialog = new QAReportDialog(itemView.getContext(), R.style.Theme_FullDialog);
            dialog.setData(data);
            // Both a touch outside the dialog and the back key dismiss it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

}
