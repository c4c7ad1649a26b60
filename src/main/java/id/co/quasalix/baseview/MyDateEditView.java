/*
 * Date field that takes no typed input: the keyboard cannot edit the inner text box, so a date can
 * only be entered through a DatePickerDialog. The dialog opens from the arrow, or when the empty
 * box gets focus. The picker's starting date and allowed range come from the age limits in the
 * cached Preload, and fall back to 13 and 70 years when none is loaded. The chosen date is kept in
 * time as epoch milliseconds and shown as formatted text. setTime changes only the stored value
 * and the picker's starting date, not the visible text.
 */
package id.co.quasalix.baseview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class MyDateEditView extends FrameLayout {

    private MyEditTextView myEditTextView;
    /**
     * When true, showDatePicker returns at once, so neither focus nor the arrow opens the dialog.
     */
    private boolean readOnly;

    /**
     * Selected date in epoch milliseconds; 0 means nothing chosen yet and makes the picker start
     * at the youngest allowed age.
     */
    private long time;

    public MyDateEditView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyDateEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyDateEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyDateEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_combo_pop_up_ex, this);
        if (isInEditMode()) {
            return;
        }

        myEditTextView = view.findViewById(R.id.myEditTextView);
        myEditTextView.setShowClearButton(false);
        myEditTextView.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        myEditTextView.setOnFocusChangeListener((v, hasFocus) -> {
            // Only an empty box opens the picker on focus, so refocusing a filled field does
            // nothing and the arrow is the way to change the date.
            if (hasFocus && myEditTextView.getText().length() == 0) {
                showDatePicker();
            }
        });

        // Without a key listener the keyboard cannot edit the text, which keeps it in step with
        // the picked date.
        myEditTextView.getEditText().setKeyListener(null);
        view.findViewById(R.id.flArrow).setOnClickListener(v -> {
            showDatePicker();
        });
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHint(String hint) {
        myEditTextView.setHint(hint);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setError(String error) {
        myEditTextView.setError(error);
    }


    private void showDatePicker() {
        if (readOnly) {
            return;
        }

        Preload preload = AppData.getInstance(getContext()).getPreload();
        // Both limits are counted in years back from today; the defaults apply only while no
        // Preload is cached.
        int min_age = preload == null ? 13 : preload.getRegMinAge();
        int max_age = preload == null ? 70 : preload.getRegMaxAge();

        Calendar calendar = Calendar.getInstance();
        Calendar chosenCalendar = Calendar.getInstance(TimeZone.getDefault());
        // Example with min_age 13: the dialog starts 13 years ago minus one day. Calendar is
        // lenient by default, so on day 1 the day becomes 0 and rolls back to the previous month's
        // last day.
        if (time == 0) {
            chosenCalendar.set(Calendar.YEAR, chosenCalendar.get(Calendar.YEAR) - min_age);
            chosenCalendar.set(Calendar.DAY_OF_MONTH, chosenCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        } else {
            chosenCalendar.setTimeInMillis(time);
        }


        final Context context = getContext();
        // Samsung devices on API 21-22 need the Holo dialog theme for the date picker
        final Context mContext = isBrokenSamsungDevice() ? new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog) : context;
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext
                , (datePicker, year, month, day) -> {
            // This calendar keeps the current time of day, so time holds the picked date at that
            // clock time rather than at midnight.
            Calendar myCalendar = Calendar.getInstance(TimeZone.getDefault());
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            MyDateEditView.this.time = myCalendar.getTimeInMillis();

            // month is zero-based here, as DatePickerDialog passes it.
            myEditTextView.setText(ConvertUtil.dateToDDMMYYYY(day, month, year));

        }, chosenCalendar.get(Calendar.YEAR), chosenCalendar.get(Calendar.MONTH), chosenCalendar.get(Calendar.DATE));

        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        // chosenCalendar was moved to the preselected date, so it is reset to now before it is
        // reused for the lower bound.
        chosenCalendar.setTimeInMillis(System.currentTimeMillis());
        try {
            // The upper bound is today minus min_age years and the lower bound below is today
            // minus max_age years, so with the defaults only dates between 70 and 13 years ago can
            // be picked.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - min_age);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
        } catch (IllegalArgumentException e) {
            Log.d("bug", ConvertUtil.toString(e.getMessage()));
        }
        chosenCalendar.add(Calendar.YEAR, -max_age);
        try {
            datePickerDialog.getDatePicker().setMinDate(chosenCalendar.getTime().getTime());
        } catch (IllegalArgumentException e) {
        }

        datePickerDialog.show();

    }

    public EditText getEditText() {
        return myEditTextView.getEditText();
    }

    public void setWarning(String message) {
        myEditTextView.setWarning(message);
    }

    private static boolean isBrokenSamsungDevice() {
        // True only for Samsung builds on API 21 or 22, both ends included.
        return (Build.MANUFACTURER.equalsIgnoreCase("samsung") && isBetweenAndroidVersions(
                Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1));
    }

    private static boolean isBetweenAndroidVersions(int min, int max) {
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }
}
