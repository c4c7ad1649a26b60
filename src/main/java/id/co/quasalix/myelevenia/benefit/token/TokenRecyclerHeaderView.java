/*
 * Inflates the token summary header that sits above the history list. Once its view queue runs, it
 * shows the logged-in member's cached token count, and setData later fills in the total, incoming
 * and expiring figures. It also holds the LoadDataErrorView that TokenFragment shows when a first
 * page fails. It forwards clicks from three links to a single listener.
 */
package id.co.quasalix.myelevenia.benefit.token;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.token.history.Token;

public class TokenRecyclerHeaderView extends FrameLayout {

    private TextView tvTotalToken;
    private TextView tvHelp;
    private TextView tvAddToken;
    private TextView tvWillExpToken;
    private TextView tvChangeToken;
    private TextView tvCondition;
    private LoadDataErrorView loadDataErrorView;

    public TokenRecyclerHeaderView(Context context) {
        super(context);
        init();
    }

    public TokenRecyclerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenRecyclerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * In the layout editor isInEditMode is true, so the lookups and the posted read are skipped
     * and every field stays null.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_recycler_token_header, this);
        if (!isInEditMode()) {
            tvTotalToken = (TextView) view.findViewById(R.id.tvTotalToken);
            tvHelp = (TextView) view.findViewById(R.id.tvHelp);
            tvAddToken = (TextView) view.findViewById(R.id.tvAddToken);
            tvWillExpToken = (TextView) view.findViewById(R.id.tvWillExpToken);
            tvChangeToken = (TextView) view.findViewById(R.id.tvChangeToken);
            tvCondition = (TextView) view.findViewById(R.id.tvCondition);
            loadDataErrorView = (LoadDataErrorView) view.findViewById(R.id.loadDataErrorView);

            // The posted read sets the raw member token value without the " Token" suffix that
            // setData adds. When no member is logged in, the text is left as the layout defines
            // it.
            tvTotalToken.post(new Runnable() {
                @Override
                public void run() {
                    MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                    if (memberInfo != null && memberInfo.isLogged()) {
                        tvTotalToken.setText(memberInfo.memberInfo.token);
                    }
                }
            });

        }

    }

    /**
     * Each figure gets a " Token" suffix, so a total of 120 reads "120 Token". token.tokenDetails
     * must be non-null.
     */
    public void setData(Token token) {
        tvTotalToken.setText(token.tokenDetails.total + " Token");
        tvAddToken.setText(token.tokenDetails.willAdd + " Token");
        tvWillExpToken.setText(token.tokenDetails.willEnd + " Token");

    }

    /**
     * One listener serves three links, so it has to branch on the clicked view's id, as
     * TokenFragment does.
     */
    public void setListener(OnClickListener listener) {
        tvHelp.setOnClickListener(listener);
        tvChangeToken.setOnClickListener(listener);
        tvCondition.setOnClickListener(listener);

    }

    public LoadDataErrorView getLoadDataErrorView() {
        return loadDataErrorView;
    }

}
