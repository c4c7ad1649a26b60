/*
 * Shows a dialog without a title bar listing the member's grade, purchase count and purchase
 * amount for three past months and the current month. It also shows this month's totals, the
 * totals from three months ago to now, and an estimated next-month grade. The Dialog is built on
 * the first show() and reused after that, and this object is its OnShowListener. On each show,
 * onShow posts a Runnable to the root view that wires the close button, looks up every TextView
 * and fills it from the GradeMember given to the constructor. Amount strings go through
 * ConvertUtil.moneytoDouble and then doubleToMoney, while counts and grade names are set as
 * stored.
 */
package id.co.quasalix.myelevenia.grademember;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.grademember.api.GradeMember;
import id.co.quasalix.util.ConvertUtil;

public class HistoryGradeDialog implements DialogInterface.OnShowListener {
    private Context context;
    /**
     * Read afresh every time the dialog is shown, so the values shown are whatever this object
     * holds at that moment.
     */
    private GradeMember gradeMember;
    /**
     * Null until the first show(); later calls reuse the same instance.
     */
    private Dialog dialog;
    /**
     * All assigned inside onShow's Runnable, so they stay null until the dialog has been shown
     * once.
     */
    private TextView tvThreeMonthAgoGrade
            , tvTwoMonthAgoGrade
            , tvOneMonthAgoGrade
            , tvCurrentMonthGrade
            , tvThreeMonthAgoBuyCount
            , tvTwoMonthAgoBuyCount
            , tvOneMonthAgoBuyCount
            , tvCurrentMonthBuyCount
            , tvThreeMonthAgoBuyAmount
            , tvTwoMonthAgoBuyAmount
            , tvOneMonthAgoBuyAmount
            , tvCurrentMonthBuyAmount
            , tvThreeMonthAgo
            , tvTwoMonthAgo
            , tvOneMonthAgo
            , tvBuyAmountCurrentMonth, tvBuyAmountThreeMonthAgo, tvBuyCountCurrentMonth, tvBuyCountThreeMonthAgo
            , tvGradeEstNextMonth;

    public HistoryGradeDialog(Context context, GradeMember gradeMember) {
        this.context = context;
        this.gradeMember = gradeMember;
    }

    /**
     * createDialog runs only on the first call, and the isShowing check skips show() while the
     * dialog is already visible.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void createDialog() {
        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this order
        // cannot be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_history_grade);
        dialog.setCancelable(true);
        // Registering this object makes onShow fill the views every time the dialog becomes
        // visible, including after a dismiss and a later show().
        dialog.setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The filling runs as a Runnable posted to the root view, so it happens on that view's
        // thread after onShow returns rather than inside it.
        dialog.findViewById(R.id.root).post(new Runnable() {
            @Override
            public void run() {
                dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing keeps the Dialog object, so the next show() reuses it and
                        // onShow fills it again.
                        dialog.dismiss();
                    }
                });

                tvThreeMonthAgo = (TextView) dialog.findViewById(R.id.tvThreeMonthAgo);
                tvTwoMonthAgo = (TextView) dialog.findViewById(R.id.tvTwoMonthAgo);
                tvOneMonthAgo = (TextView) dialog.findViewById(R.id.tvOneMonthAgo);

                tvThreeMonthAgoGrade = (TextView) dialog.findViewById(R.id.tvThreeMonthAgoGrade);
                tvTwoMonthAgoGrade = (TextView) dialog.findViewById(R.id.tvTwoMonthAgoGrade);
                tvOneMonthAgoGrade = (TextView) dialog.findViewById(R.id.tvOneMonthAgoGrade);
                tvCurrentMonthGrade = (TextView) dialog.findViewById(R.id.tvCurrentMonthGrade);

                tvThreeMonthAgoBuyCount = (TextView) dialog.findViewById(R.id.tvThreeMonthAgoBuyCount);
                tvTwoMonthAgoBuyCount = (TextView) dialog.findViewById(R.id.tvTwoMonthAgoBuyCount);
                tvOneMonthAgoBuyCount = (TextView) dialog.findViewById(R.id.tvOneMonthAgoBuyCount);
                tvCurrentMonthBuyCount = (TextView) dialog.findViewById(R.id.tvCurrentMonthBuyCount);

                tvThreeMonthAgoBuyAmount = (TextView) dialog.findViewById(R.id.tvThreeMonthAgoBuyAmount);
                tvTwoMonthAgoBuyAmount = (TextView) dialog.findViewById(R.id.tvTwoMonthAgoBuyAmount);
                tvOneMonthAgoBuyAmount = (TextView) dialog.findViewById(R.id.tvOneMonthAgoBuyAmount);
                tvCurrentMonthBuyAmount = (TextView) dialog.findViewById(R.id.tvCurrentMonthBuyAmount);

                // Label is month name, a space, then year; Java string concatenation prints a null
                // name or year as "null".
                tvThreeMonthAgo.setText(gradeMember.threeMonthAgoName + " " + gradeMember.threeMonthAgoYear);
                tvTwoMonthAgo.setText(gradeMember.twoMonthAgoName + " " + gradeMember.twoMonthAgoYear);
                tvOneMonthAgo.setText(gradeMember.oneMonthAgoName + " " + gradeMember.oneMonthAgoYear);

                tvThreeMonthAgoGrade.setText(gradeMember.threeMonthAgoGradeName);
                tvTwoMonthAgoGrade.setText(gradeMember.twoMonthAgoGradeName);
                tvOneMonthAgoGrade.setText(gradeMember.oneMonthAgoGradeName);
                // The current-month column reads from buyGradeBo, not from the per-month fields,
                // so buyGradeBo must be non-null or this line throws.
                tvCurrentMonthGrade.setText(gradeMember.buyGradeBo.buyGrdCdNm);

                tvThreeMonthAgoBuyCount.setText(gradeMember.threeMonthAgoBuyCount);
                tvTwoMonthAgoBuyCount.setText(gradeMember.twoMonthAgoBuyCount);
                tvOneMonthAgoBuyCount.setText(gradeMember.oneMonthAgoBuyCount);
                tvCurrentMonthBuyCount.setText(gradeMember.buyGradeBo.buyCntSum);

                // Each amount string is parsed to a double and formatted back, so every amount
                // column shows the format doubleToMoney produces.
                tvThreeMonthAgoBuyAmount.setText(
                        ConvertUtil.doubleToMoney(
                                ConvertUtil.moneytoDouble(gradeMember.threeMonthAgoBuyAmount)
                        )
                );
                tvTwoMonthAgoBuyAmount.setText(
                        ConvertUtil.doubleToMoney(
                                ConvertUtil.moneytoDouble(gradeMember.twoMonthAgoBuyAmount)
                        )
                );
                tvOneMonthAgoBuyAmount.setText(
                        ConvertUtil.doubleToMoney(
                                ConvertUtil.moneytoDouble(gradeMember.oneMonthAgoBuyAmount)
                        )
                );
                tvCurrentMonthBuyAmount.setText(
                        ConvertUtil.doubleToMoney(
                                ConvertUtil.moneytoDouble(gradeMember.buyGradeBo.orderAmtSum)
                        )
                );

                // current prediction
                tvBuyCountCurrentMonth = (TextView) dialog.findViewById(R.id.tvBuyCountCurrentMonth);
                tvBuyAmountCurrentMonth = (TextView) dialog.findViewById(R.id.tvBuyAmountCurrentMonth);

                // These two show the figures from three months ago up to now, taken from
                // GradeMember's own fields rather than from buyGradeBo.
                tvBuyCountThreeMonthAgo = (TextView) dialog.findViewById(R.id.tvBuyCountThreeMonthAgo);
                tvBuyAmountThreeMonthAgo = (TextView) dialog.findViewById(R.id.tvBuyAmountThreeMonthAgo);

                tvGradeEstNextMonth = (TextView) dialog.findViewById(R.id.tvGradeEstNextMonth);

                // This-month count and amount come from thisMonthCnt and thisMonthAmt, which are
                // separate fields from the buyCntSum and orderAmtSum shown in the current-month
                // column.
                tvBuyCountCurrentMonth.setText(gradeMember.buyGradeBo.thisMonthCnt);
                tvBuyAmountCurrentMonth.setText(
                        ConvertUtil.doubleToMoney(
                                ConvertUtil.moneytoDouble(gradeMember.buyGradeBo.thisMonthAmt)
                        )
                );

                tvBuyCountThreeMonthAgo.setText(gradeMember.totPurchThreeMonthToNow);
                tvBuyAmountThreeMonthAgo.setText(
                        ConvertUtil.doubleToMoney(
                                ConvertUtil.moneytoDouble(gradeMember.totPurchThreeMonthToNowDec)
                        )
                );

                tvGradeEstNextMonth.setText(gradeMember.estGradeName);
            }
        });
    }
}
