/*
 * A full-screen dialog for picking a favorite top-100 category. Each time it is shown it runs
 * Top100CategoryApi. On a response or cache hit it builds rows of three circle buttons from the
 * category data stored in AppData, skipping the entry named "Total". Tapping a button saves that
 * category's name into UserData.top100FavoriteMeta and dismisses the dialog, leaving the caller's
 * dismiss listener to react. An error only stops the progress animation.
 */
package id.co.quasalix.mainpage.home.top100favorite;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.CircleButtonView;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mainpage.top100.Top100CategoryApi;
import id.co.quasalix.mainpage.top100.Top100CategoryData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class MetaCategoryDialog extends BaseDialog {
    private LinearLayout linearLayout;
    private HCustomProgressbar hcpView;

    public MetaCategoryDialog(Context context,
            int theme) {
        super(context, theme);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_meta_category;
    }

    @Override
    protected void init() {
        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        // The progress animation stays hidden until loadData starts it.
        hcpView.hideAnimation();
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        // Loading is started from the show callback, so it runs each time the dialog is shown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                loadData();
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void loadData() {
        hcpView.showAnimation();
        Top100CategoryApi homeApi = new Top100CategoryApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();

            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                hcpView.hideAnimation();
                createMeta();
            }
        });
        homeApi.execute();
    }

    private void createMeta() {
        UserData userData = AppData.getInstance(getContext()).getUserData();
        if (userData == null) {
            userData = new UserData();
        }
        // The current choice, used below to mark its button as selected.
        final String top100FavoriteMeta = ConvertUtil.toString(userData.top100FavoriteMeta);
        LinearLayout tmpLinearLayout = null;
        Top100CategoryData homeCache = AppData.getInstance(getContext()).getTop100Category();
        // With no category data the dialog closes straight away, leaving the saved choice
        // unchanged.
        if (homeCache == null || homeCache.top100 == null) {
            dismiss();
            return;
        }
        // number of buttons placed so far, three per row
        int count = 0;
        for (int i = 0; i < homeCache.top100.size(); i++) {
            final Top100Category top100Category = homeCache.top100.get(i);
            if ("Total".equalsIgnoreCase(top100Category.catName)) {
                continue;
            }
            // count only counts buttons actually placed, so the skipped "Total" leaves no gap; for
            // example, seven placed categories give rows of 3, 3 and 1.
            if (count % 3 == 0) {
                tmpLinearLayout = new LinearLayout(getContext());
                tmpLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(tmpLinearLayout);
                // After addView the row carries LinearLayout.LayoutParams made by its LinearLayout
                // parent, which is why this cast holds.
                LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) tmpLinearLayout.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.marginBottomMetaCategoryDialog);
                tmpLinearLayout.setLayoutParams(layoutParams);
            }
            count++;
            CircleButtonView circleButtonView = null;
            if (tmpLinearLayout != null) {
                circleButtonView = new CircleMetaButtonView(getContext());
                tmpLinearLayout.addView(circleButtonView);
                // The selected state is matched by category name, ignoring case.
                boolean selected = top100FavoriteMeta.equalsIgnoreCase(top100Category.catName);
                circleButtonView.setSelected(selected);
                circleButtonView.setText(top100Category.catName);
                // Looks up a drawable named "meta_" plus the lowercased catId; the id is 0 when
                // catId is null or no drawable has that name.
                int resResIdSelected = top100Category.catId == null ? 0
                        : getContext().getResources().getIdentifier(
                                "meta_" + top100Category.catId.toLowerCase(), "drawable",
                                getContext().getPackageName());
                circleButtonView.setIcon(top100Category.iconNormal, resResIdSelected, false);
                circleButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserData userData = AppData.getInstance(getContext()).getUserData();
                        if (userData == null) {
                            userData = new UserData();
                        }
                        // Saves the category name, not its id; HomeFavoriteView maps the name back
                        // to an id.
                        userData.top100FavoriteMeta = top100Category.catName;
                        AppData.getInstance(getContext()).setUserData(userData);
                        dismiss();
                    }
                });
                LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) circleButtonView
                        .getLayoutParams();
                // Weight 1 with width 0 splits each row into three equal columns.
                layoutParams.weight = 1;
                layoutParams.width = 0;
                layoutParams.gravity = Gravity.CENTER;
                circleButtonView.setLayoutParams(layoutParams);
            }
        }

        if (tmpLinearLayout != null) {
            // Pads a short last row with invisible buttons, which still take up space, so its
            // buttons line up with the columns above; seven categories give a remainder of 1 and
            // two fillers.
            int mod = count % 3;
            if (mod != 0) {
                CircleButtonView circleButtonView = null;
                for (int j = 1; j <= 3 - mod; j++) {
                    circleButtonView = new CircleMetaButtonView(getContext());
                    tmpLinearLayout.addView(circleButtonView);
                    circleButtonView.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) circleButtonView
                            .getLayoutParams();
                    layoutParams.weight = 1;
                    layoutParams.width = 0;
                    layoutParams.gravity = Gravity.CENTER;
                    circleButtonView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog through dismiss, just as the close icon does.
        dismiss();
    }
}
