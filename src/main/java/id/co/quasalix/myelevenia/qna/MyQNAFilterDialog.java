/*
 * Shows a filter dialog for the question list: a period spinner plus product and seller text
 * fields, preset through the setters before the dialog is shown. Views are looked up and filled
 * only in onShow, so the setter values must be in place before show(). The spinner holds six fixed
 * entries followed by the names of the three calendar months before the current one, and the
 * chosen position is tracked in selIdx. Search turns that position into a yyyy/MM/dd start and end
 * date, passes them with the trimmed texts to the listener and dismisses the dialog, while reset
 * only clears the inputs.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.edittext.MyEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class MyQNAFilterDialog extends BaseDialog implements DialogInterface.OnShowListener, View.OnClickListener {
    /**
     * Indexed by Calendar.MONTH, which counts from 0; onShow uses it to name the three previous
     * months.
     */
    private String[] months = new String[]{"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
    /**
     * Locale.US keeps the digits ASCII, and both dates sent to the listener use this pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    private Spinner spinnerPeriod;

    private MyEditText etProduct;
    private MyEditText etSeller;

    /**
     * Spinner position last selected, kept by the item listener; search() rewrites 0 to -1 before
     * reporting it.
     */
    private int selIdx;
    /**
     * Position to preselect in onShow; the int default 0 and the value -1 both select the first
     * entry.
     */
    private int firstIxd;

    private String productName;
    private String sellerName;
    private String startDate;
    private String endDate;

    /**
     * Backs the spinner adapter: positions 0 to 5 are the fixed entries and positions 6 to 8 are
     * the month names, which search() maps to whole calendar months.
     */
    private ArrayList<String> periods = new ArrayList<>();
    private String[] arrPeriods = new String[]{"All", "6 bulan", "3 bulan", "1 bulan", "3 minggu", "1 minggu"};

    private MyQNADialogListener listener;

    public MyQNAFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyQNAFilterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MyQNAFilterDialog(Context context) {
        super(context);
    }

    public void setListener(MyQNADialogListener listener) {
        this.listener = listener;
    }

    public void setSelectedPeriod(int selectedIndex) {
        this.firstIxd = selectedIndex;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    @Override
    protected void init() {
        // Binds a PresenterDialog that wraps this dialog into the layout's data binding.
        viewDataBinding.setVariable(24, new PresenterDialog(this));
        // All view lookup and filling happens in onShow through this listener.
        setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        //prepare spinner
        {
            periods.addAll(Arrays.asList(arrPeriods));

            // Example: in February MONTH is 1, so prevMonth is -2 and the loop picks indices 10,
            // 11 and 0 of months, oldest first.
            int prevMonth = Calendar.getInstance().get(Calendar.MONTH) - 3;

            for (int i = prevMonth; i <= prevMonth + 2; i++) {
                // Adding 12 before the modulo keeps the negative values from the first three
                // months in range.
                String month = months[(i + 12) % 12];
                periods.add(month);
            }

            spinnerPeriod = (Spinner) findViewById(R.id.spinnerPeriod);
            spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only the position is stored here; the dates are worked out when search is
                    // pressed.
                    selIdx = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        //prepare others
        {
            etProduct = (MyEditText) findViewById(R.id.etProduct);
            etSeller = (MyEditText) findViewById(R.id.etSeller);

            findViewById(R.id.tvReset).setOnClickListener(this);
            View view = findViewById(R.id.tvSearch);
            view.setSelected(true);
            view.setOnClickListener(this);
        }

        //put things in, to the view
        {
            // The adapter must be in place before setSelection, or the position would not exist
            // yet.
            setSpinnerAdapter();
            // -1 is what search() reports for the first entry, so feeding it back through
            // setSelectedPeriod reselects that entry.
            if (firstIxd == -1) firstIxd = 0;
            spinnerPeriod.setSelection(firstIxd);

            // A null or empty name leaves the field as the layout set it.
            if (productName != null && productName.length() > 0) {
                etProduct.setText(productName);
            }

            if (sellerName != null && sellerName.length() > 0) {
                etSeller.setText(sellerName);
            }
        }
    }

    private void setSpinnerAdapter() {
        // The closed spinner reuses a given convertView and its tagged ViewHolder and inflates
        // adapter_delivery_method only when none is given; the open dropdown uses the platform's
        // simple spinner item instead.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.adapter_delivery_method, periods) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_delivery_method, null);

                    ViewHolder holder = new ViewHolder();
                    holder.textView = (TextView) convertView.findViewById(R.id.textView);
                    convertView.setTag(holder);
                }

                String o = getItem(position);
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.textView.setText(o);

                return convertView;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPeriod.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset only changes the inputs: nothing is sent to the listener and the dialog stays
            // open.
            case R.id.tvReset: {
                etProduct.setText("");
                etSeller.setText("");
                spinnerPeriod.setSelection(0);
                break;
            }
            case R.id.tvSearch: {
                search();
                break;
            }
        }
    }

    /**
     * Keeps the row TextView on the view tag so getView skips findViewById for reused views.
     */
    static class ViewHolder {
        public TextView textView;
    }

    private void search() {
        // Both texts are trimmed, so whitespace-only input is sent as an empty string.
        String searchProduct = etProduct.getText().toString().trim();
        String searchSeller = etSeller.getText().toString().trim();
        Calendar calendar = Calendar.getInstance();

        // A position not handled below leaves startDate and endDate holding values from an earlier
        // search, or null on the first one.
        switch (selIdx) {
            // No date limit: both dates are empty and the listener receives -1.
            case 0: {
                startDate = "";
                endDate = "";
                selIdx = -1;
                break;
            }
            case 1: {
                // Cases 1 to 3 end today and start the day after the same date 6, 3 or 1 months
                // back; for example, case 3 on the 15th starts on the 16th of the previous month.
                endDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.MONTH, -6);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                startDate = sdf.format(calendar.getTime());
                break;
            }
            case 2: {
                endDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.MONTH, -3);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                startDate = sdf.format(calendar.getTime());
                break;
            }

            case 3: {
                endDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.MONTH, -1);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                startDate = sdf.format(calendar.getTime());
                break;
            }

            case 4: {
                endDate = sdf.format(calendar.getTime());
                // A 21-day window counting today: today minus 20 days.
                calendar.add(Calendar.DAY_OF_MONTH, -20);
                startDate = sdf.format(calendar.getTime());
                break;
            }

            case 5: {
                endDate = sdf.format(calendar.getTime());
                // A 7-day window counting today: today minus 6 days.
                calendar.add(Calendar.DAY_OF_MONTH, -6);
                startDate = sdf.format(calendar.getTime());
                break;
            }

            case 6: {
                // Cases 6 to 8 cover one whole calendar month, 3, 2 or 1 months back, matching
                // spinner positions 6 to 8: start is day 1, and end is one month later minus one
                // day, the last day of that month.
                calendar.add(Calendar.MONTH, -3);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.MONTH, +1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                endDate = sdf.format(calendar.getTime());
                break;
            }

            case 7: {
                calendar.add(Calendar.MONTH, -2);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.MONTH, +1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                endDate = sdf.format(calendar.getTime());
                break;
            }

            case 8: {
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = sdf.format(calendar.getTime());
                calendar.add(Calendar.MONTH, +1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                endDate = sdf.format(calendar.getTime());
                break;
            }
        }

        // Without a listener the dialog is still dismissed and the chosen filter goes nowhere.
        if (listener != null) {
            listener.onItemSearched(selIdx, searchProduct, searchSeller, startDate, endDate);
        }

        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_my_filter_qna;
    }
}
