/*
 * Header view for the point screen: it inflates its layout and shows the balance figures, the tab
 * view, a two-choice type filter, an error view and an empty-result text. Outside code attaches
 * listeners to these views. init binds the child views and fills the total from cached member
 * info; setData later overwrites the totals from a loaded Poin. getFilter turns the spinner
 * position into a sort code, and setFilterVisibility shows the filter only on the first tab.
 */
package id.co.quasalix.myelevenia.benefit.point;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;

public class PointRecyclerHeaderView extends FrameLayout {
    private TextView tvHelp;
    private TextView tvTotalPoin;
    private TextView tvEndPoin;
    private TextView tvCreditPoin;
    private TextView tvTopUpPoin;
    private TextView tvRewardPoin;
    private TextView tvFillPoin;
    private TextView tvGetPoin;
    private TextView tvRedeemPoin;
    private PointTabView poinTabView;
    private Spinner spPoinType;
    private View llFilter;
    private LoadDataErrorView loadDataErrorView;
    private TextView tvEmpty;

    public PointRecyclerHeaderView(Context context) {
        super(context);
        init();
    }

    public PointRecyclerHeaderView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public PointRecyclerHeaderView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    /**
     * Spinner labels: position 0 maps to filter code 0 in getFilter, and any other position maps
     * to 144.
     */
    String[] arraySpinner = new String[] {
            "Semua",
            "Top Up",
    };

    private void init(){
        final View rootView = inflate(getContext(), R.layout.view_recycler_poin_header, this);
        // In the layout editor only the inflated layout is shown; child lookup and data access are
        // skipped.
        if(isInEditMode()) return;

        tvHelp = rootView.findViewById(R.id.tvHelp);
        tvTotalPoin = rootView.findViewById(R.id.tvTotalPoin);
        tvEndPoin = rootView.findViewById(R.id.tvEndPoin);
        tvCreditPoin = rootView.findViewById(R.id.tvCreditPoin);
        tvTopUpPoin = rootView.findViewById(R.id.tvTopUpPoin);
        tvRewardPoin = rootView.findViewById(R.id.tvRewardPoin);
        tvGetPoin = rootView.findViewById(R.id.tvGetPoin);
        tvFillPoin = rootView.findViewById(R.id.tvFillPoin);
        tvRedeemPoin = rootView.findViewById(R.id.tvRedeemPoin);
        poinTabView = rootView.findViewById(R.id.poinTabView);
        spPoinType = rootView.findViewById(R.id.spPoinType);
        llFilter = rootView.findViewById(R.id.llFilter);
        loadDataErrorView = rootView.findViewById(R.id.loadDataPointErrorView);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        // The empty text starts hidden until showEmptyResult receives a message.
        tvEmpty.setVisibility(GONE);

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), (android.R.layout.simple_spinner_item), arraySpinner);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPoinType.setAdapter(spinnerArrayAdapter);

        // Posted to the view's message queue, so it runs after init returns. With no logged-in
        // member, the total keeps the layout's text.
        tvTotalPoin.post(() -> {
            MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();

            if(memberInfo == null || !memberInfo.isLogged()){
                return;
            }

            tvTotalPoin.setText(memberInfo.memberInfo.point);
        });

        final Preload preload = AppData.getInstance(getContext()).getPreload();

        // Each nested level may be missing. The top-up button keeps its layout visibility unless
        // the preload setting is present, and a value of 1 hides it.
        if(preload != null && preload.setting != null && preload.setting.nativePage != null){
            tvFillPoin.setVisibility(preload.setting.nativePage.androidTopupPoinDisabled == 1 ? GONE : VISIBLE);
        }
    }

    public void setFilterVisibility(int position){
        // The filter row is visible only for tab 0.
        llFilter.setVisibility(position == 0 ? VISIBLE : GONE);
    }

    public void setTabListener(View.OnClickListener listener){
        poinTabView.setListener(listener);
    }

    public void setData(Poin poin){
        // A null Poin, or one without details, leaves the current totals as they are.
        if(poin == null || poin.pointDetails == null) return;
        tvTotalPoin.setText(poin.pointDetails.tot);
        tvEndPoin.setText(poin.pointDetails.willEnd);
        tvCreditPoin.setText(poin.pointDetails.cred);
        tvTopUpPoin.setText(poin.pointDetails.topUp);
        tvRewardPoin.setText(poin.pointDetails.reward);

    }

    /**
     * One listener serves all four buttons, so it must tell them apart by view id.
     */
    public void setListener(View.OnClickListener listener){
        tvHelp.setOnClickListener(listener);
        tvGetPoin.setOnClickListener(listener);
        tvFillPoin.setOnClickListener(listener);
        tvRedeemPoin.setOnClickListener(listener);
    }

    public void setSpinnerItemListener(AdapterView.OnItemSelectedListener listener){
        spPoinType.setOnItemSelectedListener(listener);
    }


    public PointTabView getPoinTabView() {
        return poinTabView;
    }

    public String getFilter(){
        // Position 0 gives 0; any other position, including -1 when nothing is selected, gives
        // 144.
        return spPoinType.getSelectedItemPosition() == 0 ? "0" : "144";
    }

    public LoadDataErrorView getLoadDataErrorView() {
        return loadDataErrorView;
    }

    public void showEmptyResult(String message) {
        // A null message hides the empty text instead of showing a blank line.
        if(message == null){
            tvEmpty.setVisibility(GONE);
            return;
        }
        tvEmpty.setText(message);
        tvEmpty.setVisibility(VISIBLE);
    }
}
