/*
 * Turns the top navigation bar into a full search screen while its text field has focus, and back
 * into a compact bar when focus is lost. Gaining focus creates a result view in the container
 * given by setResultContainer and expands this view to fill its parent. It also swaps the burger
 * for a back arrow and, after a short delay, passes the field's text to the results; losing focus
 * undoes each step and drops the result view. Chosen suggestions and the keyboard search key both
 * end in doSearch, which stores the item among recent searches in AppData and hands it to the
 * GnbSearchListener. setToolbar, setResultContainer and setListener(GnbSearchListener) should run
 * before the no-argument setListener wires the field, because the focus handler uses the toolbar,
 * container and listener.
 */
package id.co.quasalix.base.gnb.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import id.co.quasalix.R;
import id.co.quasalix.base.gnb.GNBView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

public class GnbSearchView extends GNBView {
    private Toolbar toolbar;
    private View llPartSearch, ivBack;
    private ViewGroup resultContainer;
    private ImageView ivBurgerMenu;
    private View ivLup;
    /**
     * Top and bottom margins captured by setToolbar once layout params exist; focus loss writes
     * them back after the search screen has expanded the view.
     */
    private int marginBottom, marginTop;
    private View llSearchParent;
    /**
     * Looked up in init; if the layout has no etSearch it stays null and the no-argument
     * setListener wires nothing.
     */
    EditText etSearch;
    protected View flBurgerMenu;
    /**
     * Exists only between focus gain and focus loss: it is created on focus, then removed from
     * resultContainer and set to null on focus loss, so each opening starts with a fresh instance.
     */
    private GnbSearchResultView resultView;
    private GnbSearchListener listener;
    private View tvClearRecent;

    public GnbSearchView (Context context) {
        super (context);
    }

    public GnbSearchView (Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public GnbSearchView (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
    }

    public GnbSearchView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super (context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up the child views after GNBView.init; any lookup may return null, and most later uses
     * guard for that. Ends with setLeftMenuClick(false) so the burger starts out forwarding taps
     * to the listener.
     */
    @Override
    public void init () {
        super.init ();

        etSearch = findViewById (R.id.etSearch);

        tvClearRecent = findViewById (R.id.tvClearRecent);
        if (tvClearRecent != null) {
            tvClearRecent.setOnClickListener (v -> {
                // Clearing recents nulls the stored list and saves the user data back, then
                // redraws the open result view for an empty query and hides this control.
                UserData userData = AppData.getInstance (getContext ()).getUserData ();
                if (userData != null) {
                    userData.recentAutocomplete = null;
                    AppData.getInstance (getContext ()).setUserData (userData);
                }
                if (resultView != null) resultView.setData ("", false);
                tvClearRecent.setVisibility (GONE);
            });
            // Hidden until setClearRecentVisibility finds an empty field and stored recents.
            tvClearRecent.setVisibility (GONE);
        }

        ivBack = findViewById (R.id.ivBack);
        llSearchParent = findViewById (R.id.llSearchParent);
        llPartSearch = findViewById (R.id.llPartSearch);
        ivBurgerMenu = findViewById (R.id.ivBurgerMenu);
        ivLup = findViewById (R.id.ivLup);
        flBurgerMenu = findViewById (R.id.flBurgerMenu);

        setLeftMenuClick (false);
    }

    /**
     * Wires the field's focus, text and editor-action handlers; calling it again replaces the
     * focus and editor listeners but adds a further text watcher.
     */
    public void setListener () {
        if (etSearch != null) {
            etSearch.setVisibility (VISIBLE);
            etSearch.setOnFocusChangeListener ((v, hasFocus) -> {
                if (hasFocus) {
                    if (resultView == null) {
                        // Created on the first focus gain after each focus loss. Its close
                        // callback reuses the burger's focused click handler through performClick,
                        // which runs the handler even though the burger is GONE at this point.
                        resultView = GnbSearchResultView.create (getContext (), resultContainer);
                        resultView.setListener (new GnbSearchResultListener () {
                            @Override
                            public void onItemClicked (AutoCompleteResultItem item) {
                                doSearch (item);
                            }

                            @Override
                            public void gnbResult_Close () {
                                if (flBurgerMenu != null)
                                    flBurgerMenu.performClick ();
                                etSearch.clearFocus ();
                            }

                            @Override
                            public void onItemRemoved () {
                                setClearRecentVisibility ();
                            }

                        });
                    }
                    if (llSearchParent != null)
                        llSearchParent.setBackgroundColor (Color.parseColor ("#ffffff"));
                    if (flBurgerMenu != null)
                        flBurgerMenu.setVisibility (GONE);
                    if (ivBack != null) {
                        ivBack.setVisibility (VISIBLE);
                        ivBack.setOnClickListener (v1 -> {
                            etSearch.clearFocus ();
                            InputMethodManager imm = (InputMethodManager) getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow (etSearch.getWindowToken (), 0);
                        });
                    }
                    // Expands this view to fill its parent so the results can cover the screen;
                    // focus loss restores the height from the shippingHeight dimension.
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams ();
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setLayoutParams (p);
                    if (tvTitle != null) tvTitle.setVisibility (GONE);

                    HGoogleAnalyticWrapperSingleton.getInstance (getContext ())
                            .send (HGoogleAnalyticWrapperSingleton.CATEGORY_GNB, "Cari Btn", "Cari", System.currentTimeMillis ());
                    // setSelected(true) marks ivLup selected, and that is the flag the text
                    // watcher checks before reacting to edits.
                    setSelected (true);
                    setSearchClearVisibility (etSearch.getText ().toString (), true);
                    toolbar.setBackgroundResource (R.color.colorFloatingButtonForStatusBar);

                    listener.gnb_onFocusChange (hasFocus);

                    // Runs 100 ms after the expanded layout has been requested; resultView is
                    // checked again because a focus loss within that window sets it to null.
                    etSearch.postDelayed (() -> {
                        onGnbSearchViewHasFocus ();
                        if (resultView != null) {
                            resultView.setVisibility (VISIBLE);
                            resultView.setData (etSearch.getText ().toString ().trim (), false);
                        }
                        setClearRecentVisibility ();
                    }, 100);
                } else {
                    if (tvClearRecent != null)
                        tvClearRecent.setVisibility (GONE);
                    // On focus loss the subclass hook and the listener run before the layout is
                    // restored; the margins come from the values captured in setToolbar.
                    onGnbSearchViewLostFocus ();
                    listener.gnb_onFocusChange (hasFocus);
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams ();
                    p.bottomMargin = marginBottom;
                    p.topMargin = marginTop;
                    toolbar.setBackgroundDrawable (ContextCompat.getDrawable (getContext (), R.drawable.background_toolbar_gradation));
                    if (flBurgerMenu != null)
                        flBurgerMenu.setVisibility (VISIBLE);
                    if (llSearchParent != null)
                        llSearchParent.setBackgroundColor (Color.parseColor ("#df6e1b"));
                    if (ivBack != null)
                        ivBack.setVisibility (GONE);
                    p.height = getResources ().getDimensionPixelSize (R.dimen.shippingHeight);
                    setLayoutParams (p);
                    if (resultView != null) {
                        resultContainer.removeView (resultView);
                        resultView = null;
                    }
                    if (tvTitle != null) tvTitle.setVisibility (VISIBLE);

                    // setSelected(false) clears the text and the focus; because ivLup is
                    // unselected first, the text watcher ignores this clearing.
                    setSelected (false);
                    setSearchClearVisibility ("", false);
                }
                // Keeps the burger's click behaviour in step with focus: it closes the search
                // while focused and opens the menu otherwise.
                setLeftMenuClick (hasFocus);
            });

            etSearch.addTextChangedListener (new TextWatcher () {
                @Override
                public void beforeTextChanged (CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged (CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged (Editable s) {
                    // Edits count only while the search is open, that is while ivLup is selected,
                    // so the setText("") from setSelected(false) is skipped. Suggestions reach the
                    // listener only while a result view exists.
                    if (findViewById (R.id.ivLup).isSelected ()) {
                        setSearchClearVisibility (s.toString (), true);
                        if (resultView != null) {
                            if (listener != null) listener.gnb_onSuggestion (s.toString ().trim ());
                            resultView.setData (s.toString ().trim (), true);
                            setClearRecentVisibility ();
                        }
                    }
                }
            });

            // A blank query, such as three spaces that trim to length 0, returns false so the key
            // is not consumed; only IME_ACTION_SEARCH with text starts a search, wrapping the
            // trimmed text in an AutoCompleteResultItem.
            etSearch.setOnEditorActionListener ((v, actionId, event) -> {
                String s = etSearch.getText ().toString ().trim ();
                if (s.length () == 0) return false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch (AutoCompleteResultItem.create (s));
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Subclass hook, run inside the delayed task 100 ms after the field gains focus.
     */
    protected void onGnbSearchViewHasFocus () {
    }

    /**
     * Subclass hook, run at once on focus loss, before the listener is told.
     */
    protected void onGnbSearchViewLostFocus () {
    }

    /**
     * Shows the clear-recent control only when the trimmed field is empty and at least one recent
     * entry is stored. Example: two spaces with 3 recents gives VISIBLE; "shoe" with 3 recents, or
     * an empty field with no user data, gives GONE.
     */
    final void setClearRecentVisibility () {
        UserData userData = AppData.getInstance (getContext ()).getUserData ();
        int recentCount = userData != null && userData.recentAutocomplete != null ? userData.recentAutocomplete.size () : 0;

        if (tvClearRecent != null)
            tvClearRecent.setVisibility (etSearch.getText ().toString ().trim ().length () == 0 && recentCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the search first, since setSelected(false) clears text and focus. It then records the
     * item through UserData.addSearchRecent, creating user data if none is stored, saves it,
     * notifies the listener and hides the keyboard with this view's window token.
     */
    final void doSearch (AutoCompleteResultItem item) {
        setSelected (false);
        UserData userData = AppData.getInstance (getContext ()).getUserData ();
        if (userData == null) userData = new UserData ();
        userData.addSearchRecent (item);
        AppData.getInstance (getContext ()).setUserData (userData);

        if (listener != null)
            listener.gnb_doSearch (item);

        InputMethodManager imm = (InputMethodManager) getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow (getWindowToken (), 0);
    }

    /**
     * GONE while no search is open: the result view exists only while the field has focus.
     */
    public int getResultViewVisibility () {
        return resultView == null ? GONE : resultView.getVisibility ();
    }

    /**
     * Closes the open search as its back arrow does: focus leaves the field and the keyboard hides.
     */
    public void onBackPressed () {
        etSearch.clearFocus ();
        InputMethodManager imm = (InputMethodManager) getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow (etSearch.getWindowToken (), 0);
    }

    public void setResultContainer (ViewGroup resultContainer) {
        this.resultContainer = resultContainer;
    }

    /**
     * Stores the toolbar that focus changes recolour, and in a posted task records this view's
     * current margins so focus loss can restore them.
     */
    public void setToolbar (final Toolbar toolbar) {
        this.toolbar = toolbar;
        post (() -> {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams ();
            marginBottom = p.bottomMargin;
            marginTop = p.topMargin;
            p.height = getResources ().getDimensionPixelSize (R.dimen.shippingHeight);
        });
    }

    public void setListener (GnbSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Selection drives the bar's look: ivLup is always made visible here, ivBurgerMenu mirrors the
     * state, and llPartSearch becomes INVISIBLE while selected so it keeps its space. Deselecting
     * also empties and unfocuses the field.
     */
    @Override
    public void setSelected (boolean selected) {
        if (ivLup != null) {
            ivLup.setSelected (selected);
            ivLup.setVisibility (VISIBLE);
        }

        if (ivBurgerMenu != null)
            ivBurgerMenu.setSelected (selected);
        if (llPartSearch != null)
            llPartSearch.setVisibility (selected ? INVISIBLE : VISIBLE);
        if (!selected && etSearch != null) {
            etSearch.setText ("");
            etSearch.clearFocus ();
        }
    }

    /**
     * Lets ivLup act as a clear button: any text makes it clickable with a handler that empties
     * the field, and empty text removes both. Visibility changes only when hasFocus is true; for
     * example ("", false) on focus loss removes the click but leaves ivLup as setSelected left it.
     */
    private void setSearchClearVisibility (final String s, boolean hasFocus) {
        if (hasFocus)
            ivLup.setVisibility (s.length () > 0 ? View.VISIBLE : View.GONE);
        ivLup.setOnClickListener (s.length () > 0 ? view -> etSearch.setText ("") : null);
        ivLup.setClickable (s.length () > 0);
    }

    /**
     * While focused, the burger closes the search and hides the keyboard; otherwise it calls
     * gnb_onBurgerClick when a listener is set.
     */
    private void setLeftMenuClick (boolean isFocus) {
        if (flBurgerMenu != null) {
            if (isFocus)
                flBurgerMenu.setOnClickListener (v -> {
                    if (etSearch != null) {
                        etSearch.clearFocus ();
                        InputMethodManager imm = (InputMethodManager) getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow (etSearch.getWindowToken (), 0);
                    }
                });
            else
                flBurgerMenu.setOnClickListener (view -> {
                    if (listener != null) listener.gnb_onBurgerClick ();
                });
        }
    }
}
