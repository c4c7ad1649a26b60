/*
 * Offers a voucher filter: showOptions opens a full-screen list of fixed options and passes a
 * newly chosen one to the registered TokenFilterListener. The choice is kept in sortData so the
 * same row is preselected the next time the dialog opens. hide and show toggle the view itself,
 * with show delaying its fade-in through a posted runnable that is cancelled and replaced on each
 * call.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.mainpage.deals.SortData;

import java.util.LinkedList;
import java.util.List;

public class TokenFilterView extends FrameLayout {

    private TokenFilterListener listener;
    /**
     * Pending fade-in task, kept so a later show call can cancel it before posting a new one.
     */
    private Runnable runnable;
    /**
     * Last option picked in the dialog; null until the first pick.
     */
    private SortData sortData;

    public TokenFilterView(@NonNull Context context) {
        super(context);
        init();
    }

    public TokenFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_token_filter, this);
    }

    public void setTokenFilterListener(TokenFilterListener listener) {
        this.listener = listener;
    }

    public void hide() {
        if (getVisibility() != View.GONE)
            setVisibility(GONE);
    }

    public void show() {
        // Hides first so the fade-in always starts from a hidden state; repeated calls within 200
        // ms restart the delay.
        hide();
        if (runnable != null)
            removeCallbacks(runnable);
        postDelayed(runnable = () -> {
            // The check runs when the task fires, so a view already made visible is not animated
            // again.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(VISIBLE);
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
            }
        }, 200);
    }

    private List<SortData> createOptions() {
        List<SortData> list = new LinkedList<>();
        list.add(new SortData("", "Semua"));
        // Codes are enum ordinals as text, for example VOUCHER_MOKADO becomes "5" and DELIVERY
        // becomes "2".
        list.add(new SortData(Integer.toString(EVoucherType.VOUCHER_MOKADO.ordinal()), "Mokado"));
        list.add(new SortData(Integer.toString(EVoucherType.DELIVERY.ordinal()), "Voucher Ongkos Kirim"));
        list.add(new SortData(Integer.toString(EVoucherType.VOUCHER_PRODUCT.ordinal()), "Voucher Diskon Belanja"));
        list.add(new SortData(Integer.toString(EVoucherType.CART.ordinal()), "Voucher Shopping Cart"));

        return list;
    }

    public void showOptions() {
        // With no listener the dialog never opens, since a pick could not be reported.
        if (listener == null)
            return;

        List<SortData> list = createOptions();
        FullScreenListDialog dialog = new FullScreenListDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object object, int index, RecyclerView.ViewHolder viewHolder) {
                dialog.dismiss();

                // The pick is stored before the comparison, so reselecting the current row still
                // updates sortData.
                sortData = (SortData) object;
                // Picking the row that is already selected only closes the dialog without
                // notifying the listener.
                if (index == dialog.getSelectedIndex())
                    return;

                TokenFilterView.this.listener.onTokenFilterSelected(sortData);
            }

            @Override
            public void onLast(int index) {
            }
        });
        dialog.setList(list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Filter Voucher");

        // Finds the stored option by case-insensitive code; with nothing stored, row 0 is
        // preselected, and with no match the index ends equal to the list size.
        int index = 0;
        if (sortData != null) {
            for (SortData s : list) {
                if (!sortData.code.equalsIgnoreCase(s.code))
                    ++index;
                else
                    break;
            }
        }
        dialog.setSelectedIndex(index);
        dialog.show();
    }
}
