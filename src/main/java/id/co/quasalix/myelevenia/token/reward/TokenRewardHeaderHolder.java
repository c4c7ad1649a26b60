/*
 * Binds the deal-reward header by putting the deals into a `ViewPager`, or hides the header area
 * when there are none.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;

import java.util.List;

public class TokenRewardHeaderHolder extends RecyclerView.ViewHolder {

    public TokenRewardHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setData(List<TokenReward> tokenProducts) {

        // A null or empty list hides `clHeader` and returns before any pager work.
        boolean empty = tokenProducts == null || tokenProducts.size() == 0;
        itemView.findViewById(R.id.clHeader).setVisibility(empty ? View.GONE : View.VISIBLE);
        if(empty)
            return;

        TokenDealsPagerAdapter tokenDealsPagerAdapter = new TokenDealsPagerAdapter(this.itemView.getContext());
        tokenDealsPagerAdapter.setData(tokenProducts);

        ViewPager viewPager = this.itemView.findViewById(R.id.viewPager);
        // Keeps every page loaded off screen: 4 deals give a limit of 3. With a single deal the
        // limit is 0, which `ViewPager` raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(tokenDealsPagerAdapter.getCount() - 1);
        viewPager.setAdapter(tokenDealsPagerAdapter);
    }
}
