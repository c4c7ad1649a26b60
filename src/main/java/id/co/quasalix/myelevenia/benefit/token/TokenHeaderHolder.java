/*
 * RecyclerView holder for the token list header. It looks up a TokenRecyclerHeaderView in its item
 * view once and then forwards token data, a click listener and load error state to it.
 */
package id.co.quasalix.myelevenia.benefit.token;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.myelevenia.token.history.Token;

public class TokenHeaderHolder extends RecyclerView.ViewHolder {
    private TokenRecyclerHeaderView tokenRecyclerHeaderView;

    /**
     * The item view must contain a TokenRecyclerHeaderView with this id; if the id is missing,
     * findViewById returns null and every later setter throws.
     */
    public TokenHeaderHolder(View itemView) {
        super(itemView);
        tokenRecyclerHeaderView = (TokenRecyclerHeaderView) itemView.findViewById(R.id.tokenRecyclerHeaderView);
    }
    /**
     * A null message hides the error view, and any non-null message, even an empty one, shows it
     * and replaces its text. With null the old text is kept but hidden.
     */
    public void setErrorMessage(String message) {
        tokenRecyclerHeaderView.getLoadDataErrorView().setVisibility(message == null ? View.GONE : View.VISIBLE);
        if(message != null) tokenRecyclerHeaderView.getLoadDataErrorView().setMessage(message);
    }

    public void setToken(Token token) {
         tokenRecyclerHeaderView.setData(token);
    }

    public void setLoadDataErrorListener(LoadDataErrorListener listener) {
        tokenRecyclerHeaderView.getLoadDataErrorView().setListener(listener);
    }

    public void setListener(View.OnClickListener listener) {
        tokenRecyclerHeaderView.setListener(listener);
    }
}
