/*
 * Row holder for one QNAItemData. It finds the name, date and content views once, fills them in
 * setData, and keeps the item for getData.
 */
package id.co.quasalix.pdp.qa;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class QAHolder extends RecyclerView.ViewHolder {
    private TextView tvName;
    private TextView tvDate;
    private TextView tvContent;
    private QNAItemData data;

    public QAHolder(View itemView) {
        super(itemView);
        tvName = (TextView)itemView.findViewById(R.id.tvName);
        tvDate = (TextView)itemView.findViewById(R.id.tvDate);
        tvContent = (TextView)itemView.findViewById(R.id.tvContent);
    }

    public void setData(QNAItemData qnaItemData) {
        this.data = qnaItemData;
        tvName.setText(qnaItemData.memNm);
        tvDate.setText(qnaItemData.createDt);
        // Content is parsed as HTML, so its markup renders as styled text rather than literal
        // tags.
        tvContent.setText(Html.fromHtml(qnaItemData.content));
    }

    public QNAItemData getData(){
        return data;
    }
}
