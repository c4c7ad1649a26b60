/*
 * Row holder for a Q&A list item. The constructor looks up the name, date and content views once.
 * setData fills those views from a QNAItemData and keeps the item, so getData can return it later.
 */
package id.co.quasalix.pdp.detail.qa;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;

public class QAHolder extends RecyclerView.ViewHolder {

    private QNAItemData data;

    private TextView tvName;

    private TextView tvDate;

    private TextView tvContent;

    public QAHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
    }

    public void setData(QNAItemData data) {
        this.data = data;
        tvName.setText(data.memNm);
        tvDate.setText(data.createDt);
        // Content is parsed as HTML markup rather than shown as plain text.
        tvContent.setText(Html.fromHtml(data.content));
    }

    public QNAItemData getData() {
        return data;
    }

}
