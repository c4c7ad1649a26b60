/*
 * Shows a dropdown of search suggestions under a search bar. An empty keyword lists the user's
 * recent autocomplete entries with remove icons; any other keyword waits 100 ms and then asks the
 * autocomplete API for suggestions, ignoring replies for keywords that are no longer current.
 * setList reuses the rows already on screen, trims extra rows or appends new ones in a fresh
 * group, then plays a slide-in animation. getCount, remove and setList all walk the same two-level
 * structure: llSearchResult holds FrameLayout groups, and each group's first child is a vertical
 * LinearLayout of rows. Close, click and removal events go to the listener.
 */
package id.co.quasalix.base.gnb.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.productsearch.api.AutoComplete;
import id.co.quasalix.productsearch.api.AutoCompleteApi;
import id.co.quasalix.productsearch.api.AutoCompleteResult;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class GnbSearchResultView extends FrameLayout {

    /**
     * Container of row groups; row positions are counted across all groups in order, first group
     * first.
     */
    private LinearLayout llSearchResult;

    public static GnbSearchResultView create(Context context, ViewGroup viewGroup){
        return create(context, viewGroup, false);
    }

    /**
     * The layout params returned after addView are cast to FrameLayout.LayoutParams, so viewGroup
     * must hand out that type of params, or the cast throws.
     */
    public static GnbSearchResultView create(Context context, ViewGroup viewGroup, boolean fullWidth) {
        GnbSearchResultView v = new GnbSearchResultView(context);
        viewGroup.addView(v);

        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        v.setLayoutParams(p);

        View llSearchResult = v.findViewById(R.id.llSearchResult);

        // Full width only zeroes the side margins on the existing params object of the results
        // container.
        if(fullWidth){
            FrameLayout.LayoutParams pSearchResult = (FrameLayout.LayoutParams) llSearchResult.getLayoutParams();
            pSearchResult.leftMargin = 0;
            pSearchResult.rightMargin = 0;
        }

        return v;
    }

    public GnbSearchResultView(Context context) {
        super(context);
        init();
    }

    public GnbSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GnbSearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GnbSearchResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private GnbSearchResultListener listener;

    public void setListener(GnbSearchResultListener listener) {
        this.listener = listener;
    }

    private void init() {
        // With this view passed as root, inflate attaches the layout and returns this view, so the
        // touch listener below covers the whole overlay.
        View v = inflate(getContext(), R.layout.view_gnb_search_result, this);

        // Returns before lookups and listeners so the layout editor can render the view.
        if (isInEditMode()) {
            return;
        }

        llSearchResult = findViewById(R.id.llSearchResult);

        // touching outside the results closes them
        v.setOnTouchListener((view, motionEvent) -> {
            // Consumes ACTION_DOWN so the gesture ends here; rows that handle their own clicks
            // take touches first, so only taps outside them close the dropdown.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (listener != null) {
                    listener.gnbResult_Close();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Read by setText for highlighting and by the API reply check, so it must be set before either
     * runs.
     */
    private String lastKeyword;
    /**
     * The pending suggestion request, kept so a newer keyword can cancel it.
     */
    private Runnable delayed;

    public void setData(final String keyword, boolean flagTextChanged) {
        lastKeyword = keyword;

        // An empty keyword cancels any pending request and shows recent entries at once, with
        // close icons.
        if (keyword == null || keyword.length() == 0) {
            if (delayed != null) {
                removeCallbacks(delayed);
            }

            UserData userData = AppData.getInstance(getContext()).getUserData();

            // A missing user gives an empty UserData; a null recent list is later turned into an
            // empty list by filterNoGroup.
            if (userData == null) {
                userData = new UserData();
            }

            setList(userData.recentAutocomplete, true, flagTextChanged);
        } else {
            if (delayed != null) {
                removeCallbacks(delayed);
            }
            // The lambda reads lastKeyword when it runs, not when it is posted, so typing "ab"
            // then "abc" within 100 ms sends a single request, for "abc".
            delayed = () -> loadSuggestion(lastKeyword, flagTextChanged);
            postDelayed(delayed, 100);
        }
    }

    /**
     * Treats index as a row position counted across groups. With groups of 3 and 2 rows and index
     * 4, the first group moves offset to 3, and in the second group row 0 moves it to 4, so row 1
     * is animated out.
     */
    private void remove(int index) {
        int offset = 0;

        for (int i = 0; i < llSearchResult.getChildCount(); i++) {
            ViewGroup llGroup = (ViewGroup) llSearchResult.getChildAt(i);

            if (llGroup != null && llGroup.getChildCount() != 0) {
                final ViewGroup llGroup1 = (ViewGroup) llGroup.getChildAt(0);

                if (llGroup1 != null) {
                    for (int j = 0; j < llGroup1.getChildCount(); j++) {
                        if (offset != index) {
                            offset++;
                            continue;
                        }

                        final View vdel = llGroup1.getChildAt(j);
                        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The removal waits for a later message instead of running inside
                                // the animation callback, so the view tree is not changed while it
                                // is being drawn.
                                llGroup1.post(() -> {
                                    llGroup1.removeView(vdel);
                                    if (listener != null) {
                                        listener.onItemRemoved();
                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        vdel.startAnimation(anim);
                        // -1 marks the row as found, so the outer loop returns after this group.
                        offset = -1;
                        break;
                    }

                    // The animated row is still attached at this point, so this catches only a
                    // group that was already empty.
                    if (llGroup1.getChildCount() == 0) {
                        llGroup.removeView(llGroup1);
                        llSearchResult.removeView(llGroup);
                    }

                    if (offset == -1) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Keeps only items with a null or empty group. Null input gives an empty list, so setList
     * never indexes a null list.
     */
    private List<AutoCompleteResultItem> filterNoGroup(List<AutoCompleteResultItem> items) {
        List<AutoCompleteResultItem> filter = new LinkedList<>();

        if (items == null) {
            return filter;
        }

        for (AutoCompleteResultItem t : items) {
            if (t.group != null && t.group.length() > 0) {
                continue;
            }

            filter.add(t);
        }

        return filter;
    }

    private void setList(List<AutoCompleteResultItem> list, boolean showCloseIcon, boolean flagTextChanged) {
        list = filterNoGroup(list);

        int llSearchResultChildCount = 0;

        if (list != null) {
            llSearchResultChildCount = list.size();
        }

        // The number of rows now shown; the new list is bound onto them before any rows are added.
        int oldCount = getCount();

        // Trims rows from the end of the last group until the shown count matches the new size.
        // For example, 5 shown and 2 new items removes 3 rows, and a group left empty is dropped.
        while (llSearchResult.getChildCount() > 0 && oldCount > llSearchResultChildCount) {
            ViewGroup llGroup = (ViewGroup) llSearchResult.getChildAt(llSearchResult.getChildCount() - 1);

            if (llGroup == null || llGroup.getChildCount() == 0) {
                continue;
            }

            ViewGroup ll = (ViewGroup) llGroup.getChildAt(0);

            if (ll == null) {
                continue;
            }

            while (ll.getChildCount() > 0 && oldCount > llSearchResultChildCount) {
                ll.removeViewAt(ll.getChildCount() - 1);
                oldCount--;
            }

            if (ll.getChildCount() == 0) {
                llGroup.removeView(ll);
                llSearchResult.removeView(llGroup);
            }
        }

        int offset = 0;

        // Rebinds each kept row, in order, to the item at the same position.
        for (int i = 0; i < llSearchResult.getChildCount() && offset < oldCount; i++) {
            ViewGroup llGroup = (ViewGroup) llSearchResult.getChildAt(i);

            if (llGroup == null || llGroup.getChildCount() == 0) {
                continue;
            }

            ViewGroup ll = (ViewGroup) llGroup.getChildAt(0);

            if (ll == null) {
                continue;
            }

            for (int j = 0; j < ll.getChildCount(); j++) {
                View v = ll.getChildAt(j);

                setText(v, list.get(offset), showCloseIcon);

                offset++;
            }
        }

        // With no new rows to add, only the animation remains; while text is changing, the rows
        // update without sliding in again.
        if (llSearchResultChildCount <= oldCount) {
            if (!flagTextChanged) {
                showAnimate(llSearchResult);
            }
            return;
        }

        // All extra items go into one new group appended after the existing ones.
        FrameLayout fl = new FrameLayout(getContext());
        llSearchResult.addView(fl);

        LinearLayout.LayoutParams pfl = (LinearLayout.LayoutParams) fl.getLayoutParams();
        pfl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        pfl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        
        LinearLayout llGroup = new LinearLayout(getContext());
        llGroup.setOrientation(LinearLayout.VERTICAL);
        fl.addView(llGroup);

        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) llGroup.getLayoutParams();
        p.width = FrameLayout.LayoutParams.MATCH_PARENT;
        p.height = FrameLayout.LayoutParams.WRAP_CONTENT;

        // oldCount now serves as the index of the next item. With 2 rows shown and 5 items, rows
        // for items 2, 3 and 4 are inflated.
        while (oldCount < llSearchResultChildCount) {

            AutoCompleteResultItem item = list.get(oldCount);

            View v = inflate(getContext(), R.layout.adapter_gnb_recent_search, null);

            llGroup.addView(v);

            v.setOnClickListener(v1 -> {
                if (listener != null) {
                    // The item comes from the tag at click time, so rows rebound by setText report
                    // their current item.
                    AutoCompleteResultItem tag = (AutoCompleteResultItem) v1.getTag();

                    listener.onItemClicked(tag);
                }
            });

            // The remove icon finds the saved recent entry whose toString matches this item,
            // ignoring case, deletes it, animates out the row at that index and saves the user
            // data.
            v.findViewById(R.id.imageView).setOnClickListener(view -> {
                UserData userData = AppData.getInstance(getContext()).getUserData();

                if (userData != null && userData.recentAutocomplete != null) {
                    AutoCompleteResultItem tag = (AutoCompleteResultItem) view.getTag();

                    for (int idx = 0; idx < userData.recentAutocomplete.size(); idx++) {
                        if (tag.toString().equalsIgnoreCase(userData.recentAutocomplete.get(idx).toString())) {
                            userData.recentAutocomplete.remove(idx);

                            remove(idx);
                        }
                    }

                    AppData.getInstance(getContext()).setUserData(userData);
                }
            });

            setText(v, item, showCloseIcon);

            oldCount++;
        }

        // On a text change only the new group slides in; otherwise the whole list does.
        if (!flagTextChanged) {
            showAnimate(llSearchResult);
        }else{
            showAnimate(llGroup);
        }
    }

    /**
     * Binds one row to an item. The item is stored as the tag of both the row and its remove icon,
     * which the click handlers read.
     */
    private void setText(View v, AutoCompleteResultItem item, boolean showCloseIcon) {
        String keyword = item.toString();

        v.setTag(item);

        TextView textViewAdd = v.findViewById(R.id.textViewAdd);
        textViewAdd.setVisibility(item.additional != null && item.additional.length() != 0 ? View.VISIBLE : View.GONE);
        textViewAdd.setText(ConvertUtil.toString(item.additional));

        TextView textView = v.findViewById(R.id.textView);

        // Highlighting runs only when the suggestion is at least as long as the typed keyword;
        // indexOf matches case-sensitively, and with no match the text is plain.
        if (lastKeyword == null || lastKeyword.length() <= 0 || keyword.length() < lastKeyword.length()) {
            textView.setText(keyword);
        } else {
            // highlight the typed keyword inside the suggestion
            int firtIndex = keyword.indexOf(lastKeyword);

            if (firtIndex == -1) {
                textView.setText(keyword);
            } else if (firtIndex == 0) {
                // Each piece is HTML-encoded, so characters in a suggestion are not read as markup
                // by Html.fromHtml.
                textView.setText(Html.fromHtml(String.format("<font color='#404040'><b>%s</b></font>%s", TextUtils.htmlEncode(keyword.substring(0, lastKeyword.length())), TextUtils.htmlEncode(keyword.substring(lastKeyword.length())))));
            } else {
                // A match later in the text splits it into before, match and after. For "tas
                // sepatu" with keyword "sepatu", firtIndex is 4, s1 is "tas ", s2 is "sepatu" and
                // s3 stays empty.
                String s1 = keyword.substring(0, firtIndex);
                String s2 = keyword.substring(firtIndex, firtIndex + lastKeyword.length());
                String s3 = "";
                if (firtIndex + lastKeyword.length() < keyword.length()) {
                    s3 = keyword.substring(firtIndex + lastKeyword.length());
                }

                // When the match runs to the end, the format leaves out the trailing part.
                if (firtIndex + lastKeyword.length() >= keyword.length()) {
                    textView.setText(Html.fromHtml(String.format("%s<font color='#404040'><b>%s</b></font>", TextUtils.htmlEncode(s1), TextUtils.htmlEncode(s2))));
                } else {
                    textView.setText(Html.fromHtml(String.format("%s<font color='#404040'><b>%s</b></font>%s", TextUtils.htmlEncode(s1), TextUtils.htmlEncode(s2), TextUtils.htmlEncode(s3))));
                }
            }
        }

        // The left padding depends on whether the recent and close icons are shown; the other
        // sides are the same in both modes.
        textView.setPadding(showCloseIcon ? getResources().getDimensionPixelSize(R.dimen.productTitleMargin) : getResources().getDimensionPixelSize(R.dimen.imageSizeSellerStoreInfoClose)
                , getResources().getDimensionPixelSize(R.dimen.dialogHeaderPaddingTop)
                , getResources().getDimensionPixelSize(R.dimen.productTitleMargin)
                , getResources().getDimensionPixelSize(R.dimen.dialogHeaderPaddingBottom));
        v.findViewById(R.id.ivRecent).setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
        View imageView = v.findViewById(R.id.imageView);
        imageView.setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
        imageView.setTag(item);
    }

    /**
     * Sums the rows in each group's inner layout, skipping empty or missing groups.
     */
    private int getCount() {
        int llSearchResultChildCount = 0;

        for (int i = 0; i < llSearchResult.getChildCount(); i++) {
            ViewGroup llGroup = (ViewGroup) llSearchResult.getChildAt(i);

            if (llGroup == null || llGroup.getChildCount() == 0) {
                continue;
            }

            ViewGroup llGroup1 = (ViewGroup) llGroup.getChildAt(0);

            if (llGroup1 == null) {
                continue;
            }

            llSearchResultChildCount += llGroup1.getChildCount();
        }

        return llSearchResultChildCount;
    }

    private void loadSuggestion(String keyword, boolean flagTextChanged) {
        AutoCompleteApi api = new AutoCompleteApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi req, ApiResponse resp) {
                // The reply's Q value is compared to the latest keyword, ignoring case, so a slow
                // reply for an old keyword does not overwrite newer results.
                String param = req.getParam("Q");

                // ignore responses for a keyword that is no longer current
                if (!param.equalsIgnoreCase(lastKeyword)) {
                    return;
                }

                AutoComplete response = (AutoComplete) resp.docs;

                // A reply with no result list leaves the current rows unchanged.
                if (response.result == null) {
                    return;
                }

                List<AutoCompleteResultItem> autoCompleteResultItems = new LinkedList<>();

                // Flattens grouped results and copies each group name onto its items; setList then
                // drops any item with a non-empty group, so only ungrouped entries are shown.
                for (AutoCompleteResult item : response.result) {
                    for (AutoCompleteResultItem resultItem : item.search) {
                        resultItem.group = item.group;
                        autoCompleteResultItems.add(resultItem);
                    }
                }

                setList(autoCompleteResultItems, false, flagTextChanged);
            }

            @Override
            public void apiListenerOnCached(BaseApi req) {
            }

            @Override
            public void apiListenerOnError(BaseApi req, String error) {

            }
        });

        api.addParam("Q", ConvertUtil.toString(keyword));

        api.execute();
    }

    public void close(ViewGroup parent) {
        parent.removeView(this);
    }

    /**
     * Slides the view down from one own height above its place over 80 ms; an
     * AccelerateInterpolator factor of 2 starts it slowly and ends it fast.
     */
    public void showAnimate(View v){
        Animation animTransEnter = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2);

        animTransEnter.setInterpolator(accelerateInterpolator);
        animTransEnter.setDuration(80);

        v.startAnimation(animTransEnter);
    }
}
