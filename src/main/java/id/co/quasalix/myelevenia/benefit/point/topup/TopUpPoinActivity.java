/*
 * Shows a grid of top-up point packages and lets the user pick packages into a cart of rows with
 * adjustable counts. It checks the cart total against balance and transaction limits, then opens
 * the order page in a web view. Packages come from PointListApi through loadPoint and drawData,
 * and createPointsView rebuilds the grid from them. Tapping a card calls setAddPoin, which adds
 * cart rows under llAddPoin. getTotalPrice re-parses the price text of those rows, and buyPoint
 * reads the same rows to build the order, so the row views are the only record of the cart.
 */
package id.co.quasalix.myelevenia.benefit.point.topup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.incrementview.IncrementView;
import id.co.quasalix.baseview.myradiobutton.MyRadioButton;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.util.LinkedList;
import java.util.List;

public class TopUpPoinActivity extends TitleActionBarMainActivity {

	private HCustomProgressbar hcpView;
	private MyScrollView myScrollView;
	private MyRefreshView myRefreshView;
	private LinearLayout llBuy;
	private LinearLayout llTopUp;
	private LinearLayout llAddPoin;
	private MyRadioButton radioButton;
	private TextView tvTotalPrice;
	private View prefSelected;
	private String price;

	/**
	 * Reorder-to-front brings an already running instance forward instead of stacking a second
	 * one.
	 */
	public static void open(Context from) {
		Intent intent = new Intent(from, TopUpPoinActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		from.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.activity_top_up_poin);

		setTitle("Isi Ulang Poin");

		hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
		hcpView.hideAnimation();

		myScrollView = (MyScrollView) findViewById(R.id.myScrollView);
		myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
		llTopUp = (LinearLayout) findViewById(R.id.llTopUp);
		// Passes false so a stored list still inside the API's cache interval can be reused;
		// pull-to-refresh passes true.
		loadPoint(false);

		myRefreshView.setOnRefreshListener(() -> loadPoint(true));

		llAddPoin = (LinearLayout) findViewById(R.id.llAddPoin);

		radioButton = (MyRadioButton) findViewById(R.id.radioButton);
		radioButton.setOnClickListener(this);

		TextView tvCond = (TextView) findViewById(R.id.tvCond);
		tvCond.setText(ViewUtil.fromHtml("<font color='#666666'>Anda harus menyetujui </font> <font color='#ff7d1d'>syarat & ketentuan</font> <font color='#666666'>dari quasalix.co.id untuk dapat melakukan proses isi ulang</font>"));
		tvCond.setOnClickListener(v -> (new DialogTopUpTnC(TopUpPoinActivity.this)).show());

		tvTotalPrice = (TextView) findViewById(R.id.tvTotalPrice);
		tvTotalPrice.setText(ConvertUtil.doubleToMoney(0.0));

		llBuy = (LinearLayout) findViewById(R.id.llBuy);
		// Delayed so llBuy has been laid out and has a real height. The refresh view's bottom
		// margin then equals the buy bar's height, so the last row is not hidden behind the bar.
		llBuy.postDelayed(() -> {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) myRefreshView.getLayoutParams();
			lp.bottomMargin = llBuy.getHeight();
			myRefreshView.setLayoutParams(lp);
		}, 10);
		findViewById(R.id.tvBuy).setOnClickListener(this);
	}

	/**
	 * The centre spinner shows only for loads not started by a pull, since a pull already shows
	 * its own indicator; drawData hides both.
	 */
	private void loadPoint(boolean forced) {
		if (!myRefreshView.isRefreshing()) {
			hcpView.showAnimation();
		}

		new PointListApi(this, new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi baseApi, String message) {
				apiListenerOnCached(baseApi);
			}

			@Override
			public void apiListenerOnCached(BaseApi baseApi) {
				PointList data = AppData.getInstance(TopUpPoinActivity.this).getPointList();
				drawData(data);
			}

			@Override
			public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
				PointList data = (PointList) apiResponse.docs;
				drawData(data);
			}
		}).execute(forced);
	}

	private void drawData(PointList data) {
		hcpView.hideAnimation();
		myRefreshView.setRefreshing(false);

		// Null data or a null list ends the screen, because the alert's button calls finish.
		if (data == null || data.points == null) {
			SimpleAlertDialog.show(this, "", "Gagal mengambil informasi poin.", (dialog, which) -> finish());
			return;
		}

		createPointsView(data);
	}

	/**
	 * Lays out packages two per row: each even index starts a new horizontal row, and each card
	 * gets weight 1 with half the padding between the pair. Five packages give rows of 2, 2 and 1;
	 * the last row also gets an empty weighted spacer so the lone card keeps half the width.
	 */
	private void createPointsView(PointList data) {
		int padding = getResources().getDimensionPixelSize(R.dimen.pointPadding);
		llTopUp.removeAllViews();
		LinearLayout lastLayout = null;
		for (int i = 0; i < data.points.size(); i++) {
			Point point = data.points.get(i);
			int mod = i % 2;
			if (mod == 0) {
				lastLayout = new LinearLayout(this);
				// The row is added before its layout params are read, because a view only gets
				// params from its LinearLayout parent once it is added; reading them earlier gives
				// null.
				llTopUp.addView(lastLayout);
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lastLayout.getLayoutParams();
				lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				lastLayout.setLayoutParams(lp);

				lastLayout.setOrientation(LinearLayout.HORIZONTAL);
				lastLayout.setPadding(padding, padding, padding, 0);

			}
			if (lastLayout == null) {
				continue;
			}

			View view = getLayoutInflater().inflate(R.layout.view_top_up_point, null);
			lastLayout.addView(view);

			view.setTag(point);
			// Each tap adds one of that package to the cart and moves the highlight from the
			// previously tapped card to this one.
			view.setOnClickListener(v -> {
				setAddPoin((Point) v.getTag());

				v.setSelected(true);
				if (prefSelected != null) {
					prefSelected.setSelected(false);
				}
				prefSelected = v;
			});

			TextView tvAmount = (TextView) view.findViewById(R.id.tvAmount);
			tvAmount.setText(getString(R.string.total_P, ConvertUtil.longFormat(point.amount)));

			LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) view.getLayoutParams();
			lp2.width = 0;
			lp2.weight = 1;
			lp2.leftMargin = mod == 0 ? 0 : padding / 2;
			lp2.rightMargin = mod == 0 ? padding / 2 : 0;
			lp2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			view.setLayoutParams(lp2);
		}

		if (data.points.size() % 2 == 1 && lastLayout != null) {
			View v = new View(this);
			lastLayout.addView(v);
			LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) v.getLayoutParams();
			lp3.width = 0;
			lp3.weight = 1;
			lp3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			v.setLayoutParams(lp3);
		}
	}

	private void setTotalPrice() {
		double price = getTotalPrice();
		tvTotalPrice.setText(ConvertUtil.doubleToMoney(price));
	}

	/**
	 * Cart rows are matched by amount, not code. Tapping a package already in the cart increments
	 * its counter and focuses it instead of adding a second row.
	 */
	private void setAddPoin(final Point point) {
		for (int i = 0; i < llAddPoin.getChildCount(); i++) {
			View child = llAddPoin.getChildAt(i);
			Point point2 = (Point) child.getTag();
			if (point2.amount != point.amount) {
				continue;
			}
			IncrementView incrementView = (IncrementView) child.findViewById(R.id.incrementView);
			incrementView.increment();
			incrementView.focus();
			return;
		}

		View view = View.inflate(this, R.layout.view_option_selected, null);
		view.setTag(point);
		llAddPoin.addView(view);
		TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
		tvLabel.setText(getString(R.string.total_P, ConvertUtil.longFormat(point.amount)));

		TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		// The row price starts at the package amount for a count of one. The counter listener
		// keeps it at amount times count: for example, 50,000 at a count of 3 shows 150,000.
		tvPrice.setText(ConvertUtil.doubleToMoney(point.amount));

		IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);
		incrementView.setListener(value -> {
			price = ConvertUtil.doubleToMoney(point.amount * value);

			tvPrice.setText(price);
			setTotalPrice();
		});

		View flClose = view.findViewById(R.id.flClose);
		flClose.setOnClickListener(v -> {
			// Closing a row drops that package from the cart entirely, so the total is recomputed
			// at once.
			llAddPoin.removeView(view);
			setTotalPrice();
		});

		setTotalPrice();

		// Delayed so the new row is measured before scrolling to the bottom and focusing its
		// counter.
		llAddPoin.postDelayed(() -> {
			myScrollView.fullScroll(View.FOCUS_DOWN);
			incrementView.focus();
		}, 100);
	}

	/**
	 * Sums the parsed price texts of all cart rows. An empty cart gives 0, which buyPoint rejects.
	 */
	private double getTotalPrice() {
		double total = 0;

		for (int i = 0; i < llAddPoin.getChildCount(); i++) {
			View v = llAddPoin.getChildAt(i);
			TextView tvPrice = (TextView) v.findViewById(R.id.tvPrice);
			double p = ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim());
			total += p;
		}

		return total;
	}

	/**
	 * Validates in a fixed order: a non-empty cart, then the cart total against the maximum
	 * holdable balance, then against the per-transaction limit, then the current total plus the
	 * cart against the top-up limit, and last the terms agreement. Limits come from the stored
	 * Poin record; the literal defaults apply when the record or field is missing or empty.
	 */
	private void buyPoint() {
		double total = getTotalPrice();
		if (total <= 0) {
			SimpleAlertDialog.show(this, "", "Silakan pilih poin.");
			return;
		}

		Poin data = AppData.getInstance(this).getPoin();
		double maxBalance = 15000000;
		if (data != null && data.limitTotalPntAmt != null && data.limitTotalPntAmt.length() > 0) {
			maxBalance = ConvertUtil.toDouble(data.limitTotalPntAmt);
		}

		if (total > maxBalance) {
			SimpleAlertDialog.show(this, "", "Maksimal total poin yang dapat anda miliki adalah " + ConvertUtil.doubleFormat(maxBalance) + "P.");
			return;
		}

		double limit = 2000000;
		if (data != null && data.limitSelPntAmt != null && data.limitSelPntAmt.length() > 0) {
			limit = ConvertUtil.toDouble(data.limitSelPntAmt);
		}

		if (total > limit) {
			SimpleAlertDialog.show(this, "", "Batas pengisian poin adalah " + ConvertUtil.doubleFormat(limit) + "P untuk satu kali transaksi.");
			return;
		}

		double maxLimit = 10000000;
		if (data != null && data.limitTopUpPntAmt != null && data.limitTopUpPntAmt.length() > 0) {
			maxLimit = ConvertUtil.toDouble(data.limitTopUpPntAmt);
		}

		double tot = 0;
		if (data != null && data.pointDetails != null) {
			tot = ConvertUtil.toDouble(data.pointDetails.tot);
		}
		// Example: with a stored total of 9,500,000, a limit of 10,000,000 and a cart of
		// 1,000,000, the sum 10,500,000 is over, and the message offers the remaining 500,000.
		double newLimit = tot + total;
		if (newLimit > maxLimit) {
			SimpleAlertDialog.show(this, "", "Batas pengisian poin anda saat ini adalah " + ConvertUtil.doubleFormat(maxLimit - tot) + "P. Silahkan isi ulang poin anda kurang dari atau sama dengan nominal tersebut.");
			return;
		}

		if (!radioButton.isSelected()) {
			SimpleAlertDialog.show(this, "", "Silahkan menyetujui perjanjian isi ulang poin.");
			return;
		}

		// The order set starts with a fixed "0:0" entry, followed by one "code:count" entry per
		// cart row in display order.
		List<String> list = new LinkedList<>();
		list.add("0:0");
		for (int i = 0; i < llAddPoin.getChildCount(); i++) {
			View view = llAddPoin.getChildAt(i);
			Point point = (Point) view.getTag();
			IncrementView incrementView = (IncrementView) view.findViewById(R.id.incrementView);
			StringBuilder sb = new StringBuilder();
			sb.append(point.code).append(":").append(incrementView.getValue());
			list.add(sb.toString());
		}

		PostData postData = new PostData();
		postData.add("buyerPntOrdSet", list);

		HGoogleAnalyticWrapperSingleton.getInstance(this).send("Pulsa Corner", "Beli Sekarang", "TopUp Poin", System.currentTimeMillis());

		// The order set is sent as post data to the order info page loaded in the web view.
		WebViewActivity.open(this, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getPointOrderInfo.do?isSSL=Y", "Pemesanan / Pembayaran", postData.toString());

		// Clears the cart and the agreement one second after the web view is launched, so
		// returning to this screen starts fresh.
		llAddPoin.postDelayed(() -> {
			llAddPoin.removeAllViews();
			radioButton.setSelected(false);
		}, 1000);
	}

	/**
	 * The radio button toggles its selected state, and buyPoint reads that state as agreement to
	 * the terms.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.radioButton) {
			if (!radioButton.isSelected()) {
				radioButton.setSelected(true);
			} else {
				radioButton.setSelected(false);
			}
		} else if (id == R.id.tvBuy) {
			buyPoint();
		}
	}

	@Override
	protected int getAppBarLayout() {
		return R.layout.app_bar_top_up_poin;
	}

	@Override
	protected int getMenu() {
		return 0;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected String getAppIndexingTitle() {
		return null;
	}

	@Override
	protected String getAppIndexingUrl() {
		return null;
	}
}
