/*
 * Shows a same-day delivery option: the HTML delivery info, the courier name, and the seller's
 * weekly opening hours fetched for a delivery template. setData fires an OpenHoursApi request. Its
 * listener decides whether the current time is past today's closing time, fills the seven day
 * rows, and bolds today's row. Clicking the closing-hour text or the arrow toggles the hours table
 * with slide animations. The hour views start hidden and appear only through the listener or a
 * click.
 */
package id.co.quasalix.pdp.delivery;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.util.ConvertUtil;

import java.util.Calendar;

public class SameDayDeliveryItemView extends FrameLayout implements
		View.OnClickListener {

	public SameDayDeliveryItemView(Context context) {
		super(context);

		init();
	}

	public SameDayDeliveryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public SameDayDeliveryItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private TextView tvCost;
	private ViewGroup llOpenHours;
	private View tvOpenSeller;
	private View tvCloseSeller;
	private TextView tvMonday;
	private TextView tvTuesday;
	private TextView tvWednesday;
	private TextView tvThursday;
	private TextView tvFriday;
	private TextView tvSaturday;
	private TextView tvSunday;
	private TextView tvMethod;
	private TextView tvClosingHour;

	private void init() {
		View v = inflate(getContext(), R.layout.view_same_delivery_item, this);

		tvCost = (TextView) v.findViewById(R.id.tvCost);
		tvCost.setVisibility(GONE);

		llOpenHours = (ViewGroup) v.findViewById(R.id.llOpenHours);
		llOpenHours.setVisibility(GONE);
		tvOpenSeller = v.findViewById(R.id.tvOpenSeller);
		tvOpenSeller.setVisibility(GONE);
		tvCloseSeller = v.findViewById(R.id.tvCloseSeller);
		tvCloseSeller.setVisibility(GONE);
		tvMonday = (TextView) v.findViewById(R.id.tvMonday);
		tvTuesday = (TextView) v.findViewById(R.id.tvTuesday);
		tvWednesday = (TextView) v.findViewById(R.id.tvWednesday);
		tvThursday = (TextView) v.findViewById(R.id.tvThursday);
		tvFriday = (TextView) v.findViewById(R.id.tvFriday);
		tvSaturday = (TextView) v.findViewById(R.id.tvSaturday);
		tvSunday = (TextView) v.findViewById(R.id.tvSunday);
		tvMethod = (TextView) v.findViewById(R.id.tvMethod);

		tvClosingHour = (TextView) v.findViewById(R.id.tvClosingHour);
		tvClosingHour.setOnClickListener(this);
		v.findViewById(R.id.ivArrow).setOnClickListener(this);
	}

	public void setData(ProductDetailData d, ProductDetailDeliveryItem item) {
		// dlvInfo must be non-null. An empty string hides the cost line, though its text is still
		// set.
		tvCost.setVisibility(item.dlvInfo.length() > 0 ? VISIBLE : GONE);
		tvCost.setText(Html.fromHtml(item.dlvInfo));

		tvMethod.setText(item.dlvEtprsNm);

		OpenHoursApi openHours = new OpenHoursApi(getContext(), new ApiListener() {

			@Override
			public void apiListenerOnResponse(BaseApi ba, ApiResponse ar) {
				// A null body leaves the status labels and the hours table as they were.
				LinkedTreeMap json = (LinkedTreeMap) ar.json;
				if (json == null)
					return;

				boolean close = false;

				// Both status labels are hidden first; they reappear only when the closing time
				// parses into hours and minutes.
				tvCloseSeller.setVisibility(GONE);
				tvOpenSeller.setVisibility(GONE);

				Calendar c = Calendar.getInstance();
				int today = c.get(Calendar.DAY_OF_WEEK);
				// The current time becomes an HHMM integer so it can be compared with the parsed
				// closing time; 14:05 becomes 1405.
				int now = c.get(Calendar.HOUR_OF_DAY) * 100
						+ c.get(Calendar.MINUTE);

				String todayEng = getDayAbreviation(today);

				// today's working hours; the closing time follows the "-"
				String time = ConvertUtil.toString(json.get(todayEng));

				// This fallback closing text is shown when today's value has no "-" range.
				String closing = "16.00";

				// Example: "08.00 - 17.00 daily" splits on "-" to " 17.00 daily", which is trimmed
				// and cut at the space to "17.00". Splitting on "." gives 17 and 00, so the
				// closing time is 1700. At 17:30 now is 1730, which counts as closed, and the
				// label switches to the schedule prompt.
				String[] times = time.split("-");
				if (times.length > 1) {
					closing = times[1].trim();
					times = closing.split(" ");
					if (times.length > 0) {
						closing = times[0];
						times = closing.split("\\.");
						if (times.length > 1) {
							int open = ConvertUtil.toInt(times[0]) * 100
									+ ConvertUtil.toInt(times[1]);
							close = now > open;

							tvCloseSeller.setVisibility(close ? VISIBLE : GONE);
							tvOpenSeller.setVisibility(close ? GONE : VISIBLE);

							tvClosingHour.setText(close ? "Jadwal Buka Toko"
									: String.format("s/d pukul %s", closing));

						} else {
							// Without a "." separator the raw closing text is shown and both
							// status labels stay hidden.
							tvClosingHour.setText(String.format(
									"s/d pukul %s", closing));
						}
					} else {
						tvClosingHour.setText(String.format("s/d pukul %s",
								closing));
					}

				} else {
					tvClosingHour.setText(String.format("s/d pukul %s", closing));
				}

				// A day key missing from the response shows "-" instead of a time.
				tvMonday.setText(json.containsKey("mon") ? ConvertUtil
						.toString(json.get("mon")) : "-");
				tvTuesday.setText(json.containsKey("tue") ? ConvertUtil
						.toString(json.get("tue")) : "-");
				tvWednesday.setText(json.containsKey("wed") ? ConvertUtil
						.toString(json.get("wed")) : "-");
				tvThursday.setText(json.containsKey("thu") ? ConvertUtil
						.toString(json.get("thu")) : "-");
				tvFriday.setText(json.containsKey("fri") ? ConvertUtil
						.toString(json.get("fri")) : "-");
				tvSaturday.setText(json.containsKey("sat") ? ConvertUtil
						.toString(json.get("sat")) : "-");
				tvSunday.setText(json.containsKey("sun") ? ConvertUtil
						.toString(json.get("sun")) : "-");

				// Bold is cleared on every row before today's row is bolded, so a repeated
				// response does not leave an earlier day highlighted.
				for (int i = 0; i < llOpenHours.getChildCount(); i++) {
					unbold((ViewGroup) llOpenHours.getChildAt(i));
				}
				// Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and today's row is at
				// index today minus 2. So Monday (2) maps to row 0 and Saturday (7) to row 5.
				// Sunday gives -1 and takes row 6.
				if ((today - 2) < 0) { // sunday bold
					bold((ViewGroup) llOpenHours.getChildAt(6));
				} else {
					for (int i = 0; i < llOpenHours.getChildCount(); i++) {
						if ((i + 2) == today) {
							bold((ViewGroup) llOpenHours.getChildAt(i));
						}
					}
				}

			}

			@Override
			public void apiListenerOnCached(BaseApi ba) {

			}

			@Override
			public void apiListenerOnError(BaseApi ba, String message) {

			}
		});
		// The request is keyed by the product data's template sequence. Each setData call builds
		// and runs a new request.
		openHours.addParam("dlvTmpltSeq", d.tmpltSeq);
		openHours.execute();

	}
	
	/**
	 * Each row must hold a label TextView at child 0 and a value TextView at child 1.
	 */
	private void bold(ViewGroup vg) {
		TextView tv1 = (TextView) vg.getChildAt(0);
		tv1.setTypeface(null, Typeface.BOLD);
		TextView tv2 = (TextView) vg.getChildAt(1);
		tv2.setTypeface(null, Typeface.BOLD);
	}

	private void unbold(ViewGroup vg) {
		((TextView) vg.getChildAt(0)).setTypeface(null, Typeface.NORMAL);
		((TextView) vg.getChildAt(1)).setTypeface(null, Typeface.NORMAL);
	}

	@Override
	public void onClick(View view) {
		// When hiding, GONE is applied only after the slide-out ends, so the animation can be
		// seen. When showing, VISIBLE is set before sliding in, so the table is drawn during the
		// animation.
		if (llOpenHours.getVisibility() == VISIBLE) {
			Animation a = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_out_top);
			a.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					llOpenHours.setVisibility(GONE);
				}
			});
			llOpenHours.startAnimation(a);
		} else {
			Animation a = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_in_top);
			llOpenHours.setVisibility(VISIBLE);
			llOpenHours.startAnimation(a);
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK values to the JSON day keys. Any value other than 1 to 6 falls
	 * through to "sat".
	 */
	private String getDayAbreviation(int day) {
		if (day == 1) { // sunday
			return "sun";
		} else if (day == 2) { // monday
			return "mon";
		} else if (day == 3) { // tuesday
			return "tue";
		} else if (day == 4) { // wednesday
			return "wed";
		} else if (day == 5) { // thursday
			return "thu";
		} else if (day == 6) { // friday
			return "fri";
		} else { // saturday
			return "sat";
		}
	}

}
