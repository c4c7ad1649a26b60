/*
 * Builds a row of related-keyword buttons, one per string, and each button opens a keyword search
 * for its own text when tapped.
 */
package id.co.quasalix.productlist.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

import java.util.List;

public class ProductRelatedHolder extends RecyclerView.ViewHolder {

    public ProductRelatedHolder(View itemView) {
        super(itemView);
    }

    public void setData(List<String> list) {
        LinearLayout linearLayout = itemView.findViewById(R.id.llButtonTerkait);
        // The holder is reused, so old buttons are removed first. A null list leaves the row
        // empty.
        linearLayout.removeAllViews();

        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            RelatedButtonView relatedButtonView = new RelatedButtonView(itemView.getContext());
            // addView gives the child LinearLayout params, which the cast below relies on, so the
            // add must come before the margin is set.
            linearLayout.addView(relatedButtonView);
            relatedButtonView.setText(list.get(i));
            // Only the first button is highlighted; with three keywords, only index 0 is selected.
            relatedButtonView.setSelected(i == 0);

            ((LinearLayout.LayoutParams) relatedButtonView.getLayoutParams()).rightMargin = relatedButtonView
                    .getResources().getDimensionPixelSize(R.dimen.spacer_12px);

            relatedButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the clicked view itself rather than from the loop.
                    RelatedButtonView relatedButtonView1 = (RelatedButtonView) v;
                    ProductListKeywordActivity.open(v.getContext(), relatedButtonView1.getText());
                }
            });
        }
    }
}
