/*
 * Counts down to an end timestamp once per second. resume splits the time left into hours, minutes
 * and seconds, dropping whole days, then calls start. Each start call takes one second off with
 * borrowing, updates which fields are visible, and posts itself again one second later on
 * tvTimeRemaining. The stop flag ends the chain; pause only sets it, so a tick that was already
 * posted still runs once, then stops without posting again.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

import java.util.Calendar;
import java.util.Locale;

public class DailyRemainTimeView extends FrameLayout {
    protected TextView tvTimeRemaining;
    protected TextView tvDay;
    protected TextView tvDaySeparator;
    protected TextView tvHour;
    protected TextView tvHourSeparator;
    protected TextView tvMinute;
    protected TextView tvMinuteSeparator;
    protected TextView tvSecond;
    protected TextView tvSecondText;
    /**
     * The pending tick, kept so start can remove it before posting the next one.
     */
    protected Runnable timer;
    private boolean stop;
    protected long day;
    protected long hour;
    protected long minute;
    protected long second;
    protected long dispObjEndDy;

    public DailyRemainTimeView(Context context) {
        super(context);
        init();
    }

    public DailyRemainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyRemainTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DailyRemainTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void init() {
        View view = inflate(getContext(), R.layout.view_deals_remain_time, this);
        if(isInEditMode()) {
            return;
        }

        tvTimeRemaining = view.findViewById(R.id.tvTimeRemaining);
        tvDay = view.findViewById(R.id.tvDay);
        tvDaySeparator = view.findViewById(R.id.tvDaySeparator);
        tvHour = view.findViewById(R.id.tvHour);
        tvHourSeparator = view.findViewById(R.id.tvHourSeparator);
        tvMinute = view.findViewById(R.id.tvMinute);
        tvMinuteSeparator = view.findViewById(R.id.tvMinuteSeparator);
        tvSecond = view.findViewById(R.id.tvSecond);
        tvSecondText = view.findViewById(R.id.tvSecondText);
        // The day fields stay hidden, and dashes show until the first tick.
        tvSecondText.setVisibility(View.GONE);

        tvDay.setVisibility(GONE);
        tvDaySeparator.setVisibility(GONE);

        tvHour.setText("-");
        tvMinute.setText("-");
        tvSecond.setText("-");
    }

    public void setTitle(String title) {
        tvTimeRemaining.setText(title);
    }

    /**
     * A zero end time makes resume do nothing, so the dashes stay.
     */
    public void setData(long dispObjEndDy, boolean visibility) {
        this.dispObjEndDy = dispObjEndDy;
        if(visibility) {
            resume();
        } else {
            pause();
        }
    }

    protected void start() {
        Log.d("timer", "aa");
        // Borrowing: from 1:00:00, second goes to -1, so it becomes 59 and minute becomes -1,
        // which becomes 59 with hour 0, giving 0:59:59.
        second--;
        if(second < 0) {
            second = 59;
            minute--;
            if(minute < 0) {
                minute = 59;
                hour--;
            }
        }
        // Reached one tick after 0:00:00 or when the end time has passed: every field is clamped
        // to zero and no further tick is posted.
        if(hour < 0) {
            hour = 0;
            minute = 0;
            second = 0;
            stop = true;
        }
        // Under one hour the hour fields are hidden. Under one minute only the seconds and their
        // label remain. Fields are shown again when more time remains.
        if (hour > 0) {
            tvHour.setVisibility(VISIBLE);
            tvHourSeparator.setVisibility(VISIBLE);
            tvMinute.setVisibility(VISIBLE);
            tvMinuteSeparator.setVisibility(VISIBLE);
            tvSecondText.setVisibility(View.GONE);
            tvHour.setText(String.format(Locale.ENGLISH, "%02d", hour));
            tvMinute.setText(String.format(Locale.ENGLISH, "%02d", minute));
            tvSecond.setText(String.format(Locale.ENGLISH, "%02d", second));
        } else if (hour <= 0) {
            tvHour.setVisibility(GONE);
            tvHourSeparator.setVisibility(GONE);
            tvMinute.setVisibility(VISIBLE);
            tvMinuteSeparator.setVisibility(VISIBLE);
            tvSecondText.setVisibility(View.GONE);
            tvMinute.setText(String.format(Locale.ENGLISH, "%02d", minute));
            tvSecond.setText(String.format(Locale.ENGLISH, "%02d", second));
            // With no hours and no minutes left, only the seconds and their label remain visible.
            if (minute <= 0) {
                tvHour.setVisibility(GONE);
                tvHourSeparator.setVisibility(GONE);
                tvMinute.setVisibility(GONE);
                tvMinuteSeparator.setVisibility(GONE);
                tvSecond.setText(String.format(Locale.ENGLISH, "%02d", second));
                tvSecondText.setVisibility(View.VISIBLE);
            }
        } else {
            tvHour.setText("-");
            tvMinute.setText("-");
            tvSecond.setText("-");
        }

        // Clearing the previous tick ensures only one tick is queued at a time.
        if(timer != null) {
            tvTimeRemaining.removeCallbacks(timer);
            timer = null;
        }
        if(stop) {
            return;
        }
        tvTimeRemaining.postDelayed(timer = () -> start(), 1000);
    }

    public void resume() {
        if( dispObjEndDy == 0) return ;
        long curTime = Calendar.getInstance().getTime().getTime();
        // The remainder after dividing by one day discards whole days: an end 26h30m away gives
        // 2h30m, so hour is 2 and minute is 30. A past end, such as -5000 ms, gives 0, 0 and -5.
        // The first tick then borrows down to hour -1, clamps everything to zero and stops.
        long remain = (dispObjEndDy - curTime)%(24 * 60 * 60 * 1000);
        hour = remain / (60 * 60 * 1000);
        remain = remain % (60 * 60 * 1000);
        minute = remain / (60 * 1000);
        remain = remain % (60 * 1000);
        second = remain / 1000;

        // stop is cleared before start so the chain keeps posting itself.
        stop = false;
        start();
    }

    public void pause() {
        stop = true;
    }
}
