/*
 * Supplies rows to the reward list through the shared `MyRecyclerViewAdapter` base class. Each
 * regular row is bound by `TokenRewardHolder` to one `TokenReward`. The header holder is fed the
 * separate deal list that `setDealRewards` stores. No header or footer layout ids are returned,
 * and no footer holder is created.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

import java.util.List;

public class TokenRewardAdapter extends MyRecyclerViewAdapter<TokenReward> {

    TokenRewardAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new TokenRewardHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new TokenRewardHeaderHolder(view);
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_token_reward;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, TokenReward data, int position) {
        TokenRewardHolder rewardHolder = (TokenRewardHolder) holder;
        rewardHolder.setData(data);
    }

    /**
     * Must be called before `notifyDataSetChanged`, because the header is bound from this field
     * when it is drawn. A null or empty list hides the header content.
     */
    public void setDealRewards(List<TokenReward> dealRewards) {
        this.dealRewards = dealRewards;
    }

    private List<TokenReward> dealRewards;

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        TokenRewardHeaderHolder headerHolder = (TokenRewardHeaderHolder) holder;
        headerHolder.setData(dealRewards);
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
