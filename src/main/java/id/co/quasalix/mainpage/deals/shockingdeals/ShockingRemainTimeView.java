/*
 * Shows a countdown to the end time held in dispObjEndDy, reusing the day, hour, minute and second
 * text views of DailyRemainTimeView. resume() splits the remaining milliseconds into day, hour,
 * minute and second fields. start() then ticks those fields down once per second by posting itself
 * on tvTimeRemaining. Only one tick stays pending, because start() removes the previous callback
 * before posting a new one.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.DailyRemainTimeView;

import java.util.Calendar;
import java.util.Locale;

public class ShockingRemainTimeView extends DailyRemainTimeView {
    public ShockingRemainTimeView(Context context) {
        super(context);
    }

    public ShockingRemainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShockingRemainTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // After the parent's setup, the day field and its separator are shown and the unit label
        // is hidden. start() changes these again on every tick.
        super.init();
        tvDay.setVisibility(View.VISIBLE);
        tvDaySeparator.setVisibility(View.VISIBLE);

        tvSecondText.setVisibility(View.GONE);
    }

    @Override
    public void resume() {
        // With an end time of 0, nothing is computed or scheduled.
        if (dispObjEndDy == 0) {
            return;
        }
        long now = Calendar.getInstance().getTime().getTime();
        long diff = dispObjEndDy - now;
        // Example: a diff of 90,061,000 ms gives day 1, and the remainder of 3,661,000 ms gives
        // hour 1, minute 1 and second 1. The modulo keeps the day count below 100.
        day = (diff / (1000L * 60L * 60L * 24L)) % 100L;
        long dayTemp = diff % (1000L * 60L * 60L * 24L);
        hour = dayTemp / (1000L * 60L * 60L);
        long hourTemp = dayTemp % (1000L * 60L * 60L);
        minute = hourTemp / (1000L * 60L);
        long minuteTemp = hourTemp % (1000L * 60L);
        second = minuteTemp / (1000L);
        // start() decrements before drawing, so the first frame shows one second less than was
        // computed here.
        start();
    }

    @Override
    protected void start() {
        // The borrow runs down the chain, so 1 day 0:00:00 becomes 0 days 23:59:59.
        second--;
        if (second < 0) {
            second = 59; minute--;
            if (minute < 0) {
                minute = 59; hour--;
                if (hour < 0) {
                    hour = 23; day--;
                }
            }
        }

        // With a day or more left, only the day count and a day label are shown.
        if (day > 0) {
            tvDay.setText(String.format(Locale.ENGLISH, "%d", day));
            tvDay.setVisibility(View.VISIBLE);
            tvDaySeparator.setVisibility(View.GONE);
            tvHour.setVisibility(View.GONE);
            tvHourSeparator.setVisibility(View.GONE);
            tvMinute.setVisibility(View.GONE);
            tvMinuteSeparator.setVisibility(View.GONE);
            tvSecond.setVisibility(View.GONE);

            tvSecondText.setText(R.string.day);
            tvSecondText.setVisibility(View.VISIBLE);
        } else if (day == 0) {
            tvDay.setVisibility(View.GONE);
            tvDaySeparator.setVisibility(View.GONE);

            tvHour.setText(String.format(Locale.ENGLISH, "%02d", hour));
            tvHour.setVisibility(View.VISIBLE);
            tvHourSeparator.setVisibility(View.VISIBLE);

            tvMinute.setText(String.format(Locale.ENGLISH, "%02d", minute));
            tvMinute.setVisibility(View.VISIBLE);
            tvMinuteSeparator.setVisibility(View.VISIBLE);

            tvSecond.setText(String.format(Locale.ENGLISH, "%02d", second));
            tvSecond.setVisibility(View.VISIBLE);
            tvSecondText.setVisibility(View.GONE);


            // Under one hour the hour field is hidden. Under one minute, only the bare seconds and
            // a seconds label remain.
            if (hour <= 0) {
                tvHour.setVisibility(View.GONE);
                tvHourSeparator.setVisibility(View.GONE);

                tvMinute.setText(String.format(Locale.ENGLISH, "%02d", minute));
                tvSecond.setText(String.format(Locale.ENGLISH, "%02d", second));

                if (minute <= 0) {
                    tvHour.setVisibility(View.GONE);
                    tvHourSeparator.setVisibility(View.GONE);
                    tvMinute.setVisibility(View.GONE);
                    tvMinuteSeparator.setVisibility(View.GONE);

                    tvSecond.setText(String.format(Locale.ENGLISH, "%d", second));
                    tvSecondText.setVisibility(View.VISIBLE);
                    tvSecondText.setText(R.string.second);
                }
            }
        } else {
            // Once day goes negative the fields show dashes and no callback is posted, so the
            // countdown stops here.
            tvDay.setText("-");
            tvHour.setText("-");
            tvMinute.setText("-");
            tvSecond.setText("-");
            return;
        }

        // Removing the pending callback first keeps a call from resume() and a running tick from
        // driving two countdowns at once.
        if (timer != null) {
            tvTimeRemaining.removeCallbacks(timer);
            timer = null;
        }

        // Reschedules itself every second until the end time has passed.
        timer = this::start;
        tvTimeRemaining.postDelayed(timer, 1000L);
    }
}
