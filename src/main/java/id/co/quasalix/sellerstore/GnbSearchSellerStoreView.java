/*
 * A search pop-up that, while showTag is true, sends a submitted keyword straight to
 * SellerStoreActivity instead of filling the inherited result list. setSearchToolbar must run
 * before the other methods, because it inflates the tag chip vTag into the search bar and the
 * description panel vDesc into the result container, and later methods dereference both. Tapping
 * the chip clears showTag, hides both views and falls back to the parent's result view with the
 * current text. onBackPress sets showTag back to true. While tag mode is active, initResultView
 * shows the chip and panel after a 250 ms delay with a fade-in.
 */
package id.co.quasalix.sellerstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.search.GnbSearchPopUpView;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

public class GnbSearchSellerStoreView extends GnbSearchPopUpView {
    /**
     * Starts true, so a fresh pop-up is in store-scoped mode; the chip's click listener sets it
     * false and onBackPress sets it true again.
     */
    protected boolean showTag = true;
    private View vTag;
    private View vDesc;

    public GnbSearchSellerStoreView(Context context, ViewGroup resultContainer) {
        super(context, resultContainer);
    }

    public void setSellerName(String name){
        // Needs setSearchToolbar to have run first, since vDesc is created there.
        TextView tvSellerName = vDesc.findViewById(R.id.tvSellerName);
        tvSellerName.setText(name);
    }

    protected View createDesc(){
        View view = LayoutInflater.from(context).inflate(R.layout.activity_search_seller_store, null, true);
        view.findViewById(R.id.hcpView).setVisibility(View.GONE);
        // Applies the current mode to the clear-recent control as soon as the panel is built, so
        // it is hidden while showTag is true.
        setClearRecentView();
        return view;
    }

    @Override
    protected void setClearRecentView(){
        // In tag mode the clear-recent control is hidden; otherwise the parent's handling applies.
        if(showTag){
            tvClearRecent.setVisibility(View.GONE);
        }else{
            super.setClearRecentView();
        }
    }

    @Override
    protected void doSearch(AutoCompleteResultItem keyword) {
        if(showTag){
            // Opens the store page with the keyword's string form, then collapses the search
            // action, empties the field and hides the keyboard so the pop-up closes behind it.
            SellerStoreActivity.open(context, keyword.toString());
            MenuItemCompat.collapseActionView(itemSearch);
            etSearch.setText("");
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchToolbar.getWindowToken(), 0);
        }else{
            super.doSearch(keyword);
        }
    }

    @Override
    public boolean back() {
        // While the chip is showing, back only collapses the search and clears the text, and
        // returning true skips the parent's back handling.
        if(vTag!=null && vTag.getVisibility() == View.VISIBLE){
            MenuItemCompat.collapseActionView(itemSearch);
            etSearch.setText("");
            return true;
        }
        return super.back();
    }

    @Override
    public void setSearchToolbar(Toolbar searchToolbar) {
        super.setSearchToolbar(searchToolbar);
        ViewGroup container = searchView.findViewById(R.id.search_bar);
        vTag = LayoutInflater.from(context).inflate(R.layout.view_search_seller_store_tag, null, true);
        TextView tvLabel = vTag.findViewById(R.id.tvLabel);
        tvLabel.setText(getTagName());
        vTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving tag mode comes first, so the initResultView call below delegates to the
                // parent, whose result view is then filled with the current text, which also
                // becomes lastKeyword.
                showTag = false;
                vTag.setVisibility(View.GONE);
                vDesc.setVisibility(View.GONE);
                initResultView();
                resultView.setData(etSearch.getText().toString(), false);
                lastKeyword = etSearch.getText().toString();
                setClearRecentView();
            }
        });
        vTag.setVisibility(View.GONE);
        // Index 0 places the chip before the existing children of search_bar.
        container.addView(vTag, 0);
        // Layout params are read only after addView, because a view inflated with a null root has
        // none until it is added; the cast requires search_bar to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)vTag.getLayoutParams();
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.marginTopBottomSearchTag);
        params.bottomMargin = params.topMargin;

        vDesc = createDesc();
        vDesc.setVisibility(View.GONE);
        // Being clickable, the panel consumes touches so they do not reach views beneath it in the
        // container.
        vDesc.setClickable(true);
        resultContainer.addView(vDesc);
    }

    @Override
    protected void onBackPress(){
        // Resets to tag mode before the parent's back handling, so the next search starts
        // store-scoped again.
        vTag.setVisibility(View.GONE);
        showTag = true;
        vDesc.setVisibility(View.GONE);
        super.onBackPress();
    }

    @Override
    protected void initResultView(){
        if(!showTag){
            super.initResultView();
            return;
        }

        // After 250 ms both views become visible at once and the chip then plays the fade_in
        // animation.
        vTag.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        vTag.setVisibility(View.VISIBLE);
                    }
                });

                vTag.setVisibility(View.VISIBLE);
                vDesc.setVisibility(View.VISIBLE);
                vTag.startAnimation(fadeInAnim);
            }
        }, 250);
    }

    protected String getTagName(){
        // Label text for the chip; subclasses can override it.
        return "Seller Store Ini";
    }
}
