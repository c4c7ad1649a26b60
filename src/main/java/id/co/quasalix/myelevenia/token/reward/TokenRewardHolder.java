/*
 * Binds one reward row by passing the `TokenReward` to the row's `TokenRewardView`. It also
 * exposes that view's image, which the activity hands to the redeem screen when the row is tapped.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class TokenRewardHolder extends RecyclerView.ViewHolder {

    TokenRewardHolder(View view) {
        super(view);
    }

    public void setData(TokenReward product) {
        final TokenRewardView tokenRewardView = itemView.findViewById(R.id.reedemView);
        tokenRewardView.setData(product);
    }

    public View getImageView() {
        final TokenRewardView tokenRewardView = itemView.findViewById(R.id.reedemView);
        return tokenRewardView.getImageView();
    }
}
