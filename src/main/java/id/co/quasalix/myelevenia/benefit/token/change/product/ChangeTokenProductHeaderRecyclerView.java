/*
 * Builds the header above the token reward list: a token total line and a row of tabs, one per
 * token amount that has rewards. The total comes first from the cached Token and can later be
 * replaced from MemberInfo. Clicking a tab selects only that tab, remembers its index and hands
 * its reward list to the listener. After each build, the remembered tab is clicked automatically
 * so the list below fills without user input.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedHashTreeMap;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.token.history.Token;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.util.ConvertUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChangeTokenProductHeaderRecyclerView extends FrameLayout {
    private TextView        tvTokenTotal;
    private ViewGroup       llTOken;
    /**
     * Index of the last clicked tab, starting at 0; it survives rebuilds, so a reload reselects
     * the same slot.
     */
    private int position;
    private OnChangeTokenListener listener;

    public ChangeTokenProductHeaderRecyclerView(Context context) {
        super(context);
        init();
    }

    public ChangeTokenProductHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChangeTokenProductHeaderRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View layout = inflate(getContext(), R.layout.view_change_token_product_header, this);
        // In the layout editor the view stops after inflating, so AppData is not read and the
        // fields stay null.
        if (isInEditMode()) return;

        llTOken = (ViewGroup) layout.findViewById(R.id.llTOken);
        tvTokenTotal = (TextView) layout.findViewById(R.id.tvTokenTotal);

        Token token = AppData.getInstance(getContext()).getToken();
        if (token != null) {
            // Without a cached token the total stays blank until setData(MemberInfo) fills it.
            tvTokenTotal.setText(token.tokenDetails.total + " Token");
        }
    }

    public void setListener(OnChangeTokenListener listener) {
        this.listener = listener;
    }

    public void setData(MemberInfo memberInfo) {
        // Any null link in the chain leaves the current total unchanged.
        if (memberInfo == null || memberInfo.memberInfo == null || memberInfo.memberInfo.token == null) return;

        if (tvTokenTotal != null) {
            tvTokenTotal.setText(memberInfo.memberInfo.token + " Token");
        }
    }

    /**
     * With reload false, tabs that already exist are kept and this call does nothing. With reload
     * true, they are cleared and rebuilt from tokenProduct.
     */
    public void setData(LinkedHashTreeMap<String, List<TokenReward>> tokenProduct,boolean reload) {
        if (tokenProduct == null) return;

        if (reload){
            llTOken.removeAllViews();
        }

        if (llTOken.getChildCount() > 0) return;

        List<Integer> tokens = new LinkedList<>();
        for (Map.Entry<String,List<TokenReward>> entry : tokenProduct.entrySet()) {
            List<TokenReward> list = entry.getValue();
            // Amounts whose reward list is empty get no tab; a null list would throw here.
            if (list.size() > 0) {
                tokens.add(ConvertUtil.toInt(entry.getKey()));
            }
        }

        // Sorting as ints and walking backwards gives descending order. For example, keys "50",
        // "100", "200" sort to [50, 100, 200] and become tabs 200, 100, 50, where sorting the
        // strings would misplace "50".
        Collections.sort(tokens);

        for (int i = tokens.size() - 1; i >= 0; i--) {
            int nkey = tokens.get(i);
            String key = Integer.toString(nkey);
            // The key is rebuilt from the int, so it only matches map keys in plain decimal form
            // such as "100"; any other spelling yields a null list.
            final List<TokenReward> tokenProductList = tokenProduct.get(key);
            View layoutToken = inflate(getContext(), R.layout.view_tab_change_token, null);
            llTOken.addView(layoutToken);
            TextView tvTabName = (TextView)layoutToken.findViewById(R.id.tvTabName);

            tvTabName.setText(ConvertUtil.longFormat(nkey) + " Token");

            // These params exist because addView gave the inflated view defaults from llTOken,
            // which must therefore be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutToken.getLayoutParams();
            layoutParams.weight = 1;
            // Width 0 with weight 1 splits the row equally between all tabs.
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A count of 1 right after adding means this is the first and largest tab, so only it
            // gets a left margin.
            layoutParams.leftMargin = llTOken.getChildCount() ==  1 ? getContext().getResources().getDimensionPixelSize(R.dimen.dividerSize): 0;
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.paddingProductUserTab);
            layoutToken.setLayoutParams(layoutParams);

            layoutToken.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    for(int i=0;i<llTOken.getChildCount();i++){
                        View child = llTOken.getChildAt(i);

                        if(child == v){
                            position = i;
                        }

                        child.setSelected(false);
                    }

                    v.setSelected(true);
                    if(listener != null){
                        listener.onChangeTokenTab(tokenProductList);
                    }
                }
            });
        }

        if (llTOken.getChildCount() > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clamps a stale index: if tab 3 was selected and a rebuild leaves two tabs,
                    // the first tab is chosen.
                    if(position < 0 || position >= llTOken.getChildCount()){
                        position = 0;
                    }

                    llTOken.getChildAt(position).performClick();
                }
            },10);
        }
    }
}
