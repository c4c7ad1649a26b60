/*
 * Header row holder for the change token product list. It finds a
 * ChangeTokenProductHeaderRecyclerView in its item view and forwards member info, token products
 * and a listener to it.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.gson.internal.LinkedHashTreeMap;

import id.co.quasalix.R;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.token.reward.TokenReward;

import java.util.List;

public class ChangeTokenHeaderHolder extends RecyclerView.ViewHolder {
    private ChangeTokenProductHeaderRecyclerView changeTokenProductHeaderRecyclerView;

    /**
     * The item view must contain this header view under this id, or the field is null and every
     * setter below throws.
     */
    public ChangeTokenHeaderHolder(View itemView) {
        super(itemView);
        changeTokenProductHeaderRecyclerView = (ChangeTokenProductHeaderRecyclerView) itemView.findViewById(R.id.changeTokenProductHeaderRecyclerView);
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        changeTokenProductHeaderRecyclerView.setData(memberInfo);
    }

    /**
     * Rewards arrive grouped under string keys in Gson's internal linked map, which iterates in
     * insertion order; the waiting flag is passed along with the data.
     */
    public void setTokenProduct(LinkedHashTreeMap<String, List<TokenReward>> tokenProduct, boolean isWaitingForResponse) {
        changeTokenProductHeaderRecyclerView.setData(tokenProduct, isWaitingForResponse);
    }

    public void setListener(OnChangeTokenListener listener) {
        changeTokenProductHeaderRecyclerView.setListener(listener);
    }
}
