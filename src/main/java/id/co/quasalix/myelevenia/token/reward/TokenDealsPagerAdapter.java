/*
 * Pages through a list of rewards, inflating one card per position and opening the redeem screen
 * when a card is tapped.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.token.reward.redeem.TokenRedeemActivity;

import java.util.List;

public class TokenDealsPagerAdapter extends PagerAdapter {

    private Context context;
    private List<TokenReward> list;

    public TokenDealsPagerAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        // Until setData is called the pager reports no pages.
        return list == null ? 0 : list.size();
    }

    public void setData(List<TokenReward> list) {
        this.list = list;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Inflated without attaching so the layout can be added to the container explicitly on the
        // next line.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_token_deals, collection, false);
        collection.addView(layout);

        TokenReward reward = list.get(position);

        TokenRewardView tokenRedeemView = layout.findViewById(R.id.reedemView);
        tokenRedeemView.setData(reward);
        // The context is cast to Activity, so the adapter must be built with an Activity context;
        // the card's image view is handed to the redeem screen.
        tokenRedeemView.setOnClickListener(v -> TokenRedeemActivity.open((Activity) context, reward, tokenRedeemView.getImageView()));

        // The layout itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem removes it as a View.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
