/*
 * Base for fragments hosted in ProductUserActivity that toggles the activity's shared delete bar.
 * showDeleteButton sets the given click handler on the bar, shows the bar and hides the floating
 * action button. It then raises the given view's bottom margin so the view sits above the bar.
 * hideDeleteButton reverses these steps and resets the margin to zero. Both methods change the
 * same activity views, so every show should be matched by a hide with the same view.
 */
package id.co.quasalix.productuser;

import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public abstract class ProductUserBaseFragment extends BaseFragment {
    public void showDeleteButton(final View view, View.OnClickListener onClickListener) {
        // The cast assumes the host is ProductUserActivity. A null activity, as on a detached
        // fragment, skips all the work.
        final ProductUserActivity productUserActivity = (ProductUserActivity) getActivity();
        if (productUserActivity != null) {

            productUserActivity.tvDelete.setOnClickListener(onClickListener);
            productUserActivity.flDelete.setVisibility(View.VISIBLE);
            productUserActivity.getFloatingButtonActionView().hide();

            if (view != null) {
                // Posting defers the measurement until the container has been laid out, because
                // getHeight reads 0 before then.
                productUserActivity.flDeleteContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        int h = productUserActivity.flDeleteContainer.getHeight();
                        ViewGroup.MarginLayoutParams marginLayoutParams =
                                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        // The new bottom margin is the spacer dimension plus the container height,
                        // which keeps the view's bottom clear of the bar.
                        marginLayoutParams.bottomMargin = getContext().getResources()
                                .getDimensionPixelSize(R.dimen.spacer_18px) + h;
                        view.setLayoutParams(marginLayoutParams);
                    }
                });
            }
        }
    }

    public void hideDeleteButton(View view) {


        ProductUserActivity productUserActivity = (ProductUserActivity) getActivity();
        if (productUserActivity != null) {
            productUserActivity.flDelete.setVisibility(View.GONE);
            productUserActivity.getFloatingButtonActionView().show();

            if (view != null) {
                // The view's layout params must be MarginLayoutParams, or this cast throws.
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.bottomMargin = 0;
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }
}
