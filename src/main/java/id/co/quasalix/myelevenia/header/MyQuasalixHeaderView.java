/*
 * Shows the signed-in member's header and routes taps on its voucher, point, token and edit areas.
 * The host fills the text through setData and must call onAttachView before token taps take
 * effect, because the presenter created in init checks attachment before answering. A token tap
 * goes to the presenter, which reads cached settings and calls back onShowTokenAlertDialog;
 * voucher and point taps open the benefit screen directly.
 */
package id.co.quasalix.myelevenia.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.manageaccount.PasswordVerificationActivity;
import id.co.quasalix.myelevenia.token.reward.TokenRewardActivity;
import id.co.quasalix.util.ConvertUtil;

public class MyQuasalixHeaderView extends FrameLayout implements View.OnClickListener, IMyQuasalixHeaderContract.IMyQuasalixHeaderView {

    private TextView tvName;
    private TextView tvEmail;
    protected View view;
    private TextView tvVoucher;
    private TextView tvPoint;
    private TextView tvToken;
    private MyQuasalixHeaderPresenter presenter;

    public MyQuasalixHeaderView(Context context) {
        super(context);
        init();
    }

    public MyQuasalixHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyQuasalixHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyQuasalixHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Shared by every constructor: inflates the header layout into this FrameLayout and wires the
     * child views and listeners.
     */
    private void init() {
        view = inflate(getContext(), R.layout.view_header_my_quasalix, this);
        // In the layout editor it stops after inflating, so no views are looked up, no listeners
        // are set and no presenter exists.
        if (isInEditMode()){
            return;
        }
        tvName = view.findViewById(R.id.tvName);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvVoucher = view.findViewById(R.id.tvVoucher);
        view.findViewById(R.id.llVoucher).setOnClickListener(this);
        tvPoint = view.findViewById(R.id.tvPoint);
        view.findViewById(R.id.llPoint).setOnClickListener(this);
        tvToken = view.findViewById(R.id.tvToken);
        view.findViewById(R.id.llToken).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.tvEdit)).setOnClickListener(view->{
            PasswordVerificationActivity.open(getContext());
        });
        presenter =  new MyQuasalixHeaderPresenter(this, getContext());
    }

    /**
     * Expects a non-null MemberInfo whose inner memberInfo is filled, and init must have run
     * outside edit mode, since the text views are dereferenced without checks.
     */
    public void setData(MemberInfo memberInfo) {
        tvName.setText(memberInfo.memberInfo.name);
        tvEmail.setText(memberInfo.memberInfo.email);
        // The voucher count is cast to long before formatting, dropping any fraction.
        tvVoucher.setText(ConvertUtil.longFormat((long) memberInfo.memberInfo.voucher));
        // Point and token arrive as money strings: each is parsed to a double, then truncated by
        // the long cast, so a parsed 1250.9 is formatted from 1250.
        tvPoint.setText(ConvertUtil.longFormat((long) ConvertUtil.moneytoDouble(memberInfo.memberInfo.point)));
        tvToken.setText(ConvertUtil.longFormat((long) ConvertUtil.moneytoDouble(memberInfo.memberInfo.token)));
    }

    /**
     * Chooses the action from the clicked view's id; ids not matched here are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llPoint){
            // Point and voucher open the same benefit screen, passing 1 for points and 0 for
            // vouchers.
            BenefitActivity.open(getContext(), 1);
        } else if (id == R.id.llToken){
            presenter.doTokenClick();
        } else if (id == R.id.llVoucher){
            BenefitActivity.open(getContext(), 0);
        }
    }

    @Override
    public void onShowTokenAlertDialog(boolean androidTokenDisabled) {
        // When the flag is set, an informational alert with a single dismiss action is shown
        // instead of the reward screen; otherwise the token reward screen opens.
        if (androidTokenDisabled){
            SimpleAlertDialog.show(getContext(), "Halo...", "Ngga sabar pingin dapat token lagi?\nTunggu ya, sesuatu yang lebih seru sedang kami siapkan untukmu.", (dialog, which)->{
                dialog.dismiss();
            });
        } else {
            TokenRewardActivity.open(getContext(), false);
        }
    }

    /**
     * Hosts must call this for token taps to work, since the presenter ignores taps until
     * attached.
     */
    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    /**
     * Detaching here makes later token taps return early in the presenter.
     */
    @Override
    public void onDetachView() {
        presenter.onDetach();
    }
}
