/*
 * Fills one question row from a MyQNAItem and makes the product area clickable. The item itself is
 * stored as that view's tag, so the shared click listener can read which row was tapped.
 */
package id.co.quasalix.myelevenia.qna;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.util.ConvertUtil;

import java.util.Locale;

public class MyQNAHolder extends RecyclerView.ViewHolder {
    public View llProduct;
    public GlideImageView ivProduct;
    private TextView tvProductName, tvName, tvDate, tvContent, tvComments;

    public MyQNAHolder(View itemView) {
        super(itemView);
        llProduct = itemView.findViewById(R.id.llProduct);
        ivProduct = (GlideImageView) itemView.findViewById(R.id.ivProduct);
        tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        tvComments = (TextView) itemView.findViewById(R.id.tvComments);
    }

    public void setData(MyQNAItem item, View.OnClickListener listener) {
        tvProductName.setText(item.prdNm);
        // The stored imgUrl goes through GlideImageView.getImageUrl with the row's context before
        // it is loaded.
        ivProduct.setImageUrl(GlideImageView.getImageUrl(itemView.getContext(), item.imgUrl));
        tvName.setText(item.memNm);
        tvDate.setText(item.createDt);
        tvContent.setText(item.brdInfoCont);
        // The reply count is formatted by ConvertUtil.longFormat and then placed into the label
        // with Locale.ENGLISH.
        tvComments.setText(String.format(Locale.ENGLISH, "Komentar (%s)", ConvertUtil.longFormat(item.rplyCnt)));

        // The tag is set again on every bind, so a recycled row reports its current item.
        llProduct.setTag(item);
        llProduct.setOnClickListener(listener);
    }
}
