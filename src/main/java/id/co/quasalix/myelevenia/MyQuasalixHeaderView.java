/*
 * Member header for the account page: inflates a layout, shows the logged-in member's grade icon,
 * name, email and voucher, point and token totals, and routes taps to the edit-account, grade help
 * and benefit screens. reload fills the fields from the member info at hand at once, then runs
 * MyQuasalixApi and calls setData again on every outcome, so the header redraws whether the call
 * succeeds, fails or answers from cache. init must run before setData, because it looks up the
 * views that setData writes to.
 */
package id.co.quasalix.myelevenia;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.grademember.GradeMemberActivity;
import id.co.quasalix.myelevenia.manageaccount.PasswordVerificationActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

public class MyQuasalixHeaderView extends FrameLayout implements View.OnClickListener {
	/**
	 * Root returned by inflate; since the layout is inflated into this frame, it is this view
	 * itself, so view.findViewById and findViewById search the same tree.
	 */
	protected View view;

	private ImageView ivGrade;
	private TextView tvName;
	private TextView tvEmail;

	private TextView tvVoucher;
	private TextView tvPoint;
	private TextView tvToken;

	public MyQuasalixHeaderView(Context context) {
		super(context);

		init();
	}

	public MyQuasalixHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public MyQuasalixHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	@TargetApi(21)
	public MyQuasalixHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init();
	}

	protected void init(){
		view = inflate(getContext(), R.layout.view_header_my_quasalix_grade, this);

		// In the layout editor the lookups and listeners are skipped, leaving the view fields
		// null.
		if(!isInEditMode()){
			ivGrade = (ImageView) view.findViewById(R.id.ivGrade);
			tvName = (TextView) view.findViewById(R.id.tvName);
			tvEmail = (TextView) view.findViewById(R.id.tvEmail);

			tvVoucher = (TextView) view.findViewById(R.id.tvVoucher);
			view.findViewById(R.id.llVoucher).setOnClickListener(this);

			tvPoint = (TextView) view.findViewById(R.id.tvPoint);
			view.findViewById(R.id.llPoint).setOnClickListener(this);

			tvToken = (TextView) view.findViewById(R.id.tvToken);
			view.findViewById(R.id.llToken).setOnClickListener(this);

			TextView tvEdit = (TextView) view.findViewById(R.id.tvEdit);
			// The label is wrapped in u tags so it renders underlined like a link.
			tvEdit.setText(ViewUtil.fromHtml("<u>Ubah Akun</u>"));
			tvEdit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PasswordVerificationActivity.open(getContext());
				}
			});

			findViewById(R.id.flQuestion).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GradeMemberActivity.open(getContext());
				}
			});
		}
	}

	/**
	 * Does nothing when there is no member info or the member is not logged in, so the fields keep
	 * their previous or layout text.
	 */
	private void setData(){
		MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();

		if(memberInfo != null && memberInfo.isLogged()){
			ivGrade.setImageResource(MemberInfo.getGradeIcon(memberInfo.memberInfo.gradeName));
			ivGrade.refreshDrawableState();
			tvName.setText(memberInfo.memberInfo.name);
			tvEmail.setText(memberInfo.memberInfo.email);

			// Voucher is cast straight to long, while point and token are first parsed with
			// moneytoDouble and then truncated to long before formatting.
			tvVoucher.setText(ConvertUtil.longFormat((long) memberInfo.memberInfo.voucher));
			tvPoint.setText(ConvertUtil.longFormat((long) ConvertUtil.moneytoDouble(memberInfo.memberInfo.point)));
			tvToken.setText(ConvertUtil.longFormat((long) ConvertUtil.moneytoDouble(memberInfo.memberInfo.token)));
		}
	}

	public void reload(boolean isReload) {
		setData();

		// All three callbacks funnel into apiListenerOnCached, so errors are not shown here; the
		// header just redraws from the member info at hand.
		MyQuasalixApi api = new MyQuasalixApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi api, String message) {
				apiListenerOnCached(api);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				MyQuasalixHeaderView.this.setData();
			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				apiListenerOnCached(api);
			}
		});
		api.execute(isReload);
	}

	@Override
	public void onClick(View v) {
		// tab index in the benefit screen: 0 voucher, 1 point, 2 token
		switch (v.getId()){
			case R.id.llVoucher:
				BenefitActivity.open(getContext(), 0);
				break;
			case R.id.llPoint:
				BenefitActivity.open(getContext(), 1);
				break;
			case R.id.llToken:
				BenefitActivity.open(getContext(), 2);
				break;
		}
	}
}
