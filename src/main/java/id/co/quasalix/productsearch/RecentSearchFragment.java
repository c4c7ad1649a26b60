/*
 * Shows the user's saved recent searches as a list and lets each one be run again, swiped away or
 * deleted, or the whole list cleared after a confirmation. init builds the list, a footer row that
 * clears everything, and an adapter whose rows carry their own touch and delete handlers. The
 * entries come from the recentAutocomplete list in the cached UserData. Each removal or clear
 * writes the changed UserData back to AppData, then calls update to rebuild the adapter. The
 * hosting ProductSearchActivity, if it is one, is then told to show its recents. The swipe state
 * lives in fragment fields shared by all rows, so only one row is handled at a time.
 */
package id.co.quasalix.productsearch;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.productlist.search.ProductListKeywordActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

public class RecentSearchFragment extends BaseFragment {
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recent_search;
    }

    private View tvClearAll;
    private ListView listView;
    private View flEmpty;
    private BackgroundContainer mBackgroundContainer;

    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
    private ArrayAdapter<String> adapter;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void init(final LayoutInflater inflater, final ViewGroup root) {
        // The footer is inflated with no parent and added to the list below, before the adapter is
        // set. update hides it whenever the list is empty.
        tvClearAll = inflater.inflate(R.layout.view_clear_all_recent, null);
        tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRecentSearch();
            }
        });
        listView = (ListView) root.findViewById(R.id.listView);
        listView.addFooterView(tvClearAll);
        flEmpty = root.findViewById(R.id.flEmpty);
        flEmpty.setVisibility(View.GONE);
        // This may be null, and every later use checks for that before showing or hiding the swipe
        // background.
        mBackgroundContainer = (BackgroundContainer) root.findViewById(R.id.listViewBackground);
        // getView refers to the adapter field rather than this, so it only works once that field
        // is assigned, which happens on this same line.
        adapter = new ArrayAdapter<String>(getContext(), R.layout.adapter_recent_search) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View rowView = convertView;
                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.adapter_recent_search, null);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.textView = (TextView) rowView.findViewById(R.id.textView);
                    viewHolder.imageView = (ImageView) rowView.findViewById(R.id.imageView);
                    rowView.setTag(viewHolder);
                }
                // A position at or past the count falls back to 0. If the adapter is empty as
                // well, the row shows an empty string.
                final int position_ = position < adapter.getCount() ? position : 0;
                ViewHolder holder = (ViewHolder) rowView.getTag();
                String bank = position_ < adapter.getCount() ? adapter.getItem(position_) : "";
                holder.textView.setText(bank);
                // The position is stored on the text view because rows are recycled. The touch and
                // delete handlers read it back from there instead of capturing it.
                holder.textView.setTag(position_);
                // Swipe-to-delete relies on ViewPropertyAnimator.withEndAction (API 16)
                if (Build.VERSION.SDK_INT >= 16) {
                    // A fresh listener replaces the old one on every bind. mDownX and the cached
                    // slop therefore belong to the row's current item only.
                    rowView.setOnTouchListener(new View.OnTouchListener() {
                        private int mSwipeSlop = -1;
                        float mDownX;
                        @Override public boolean onTouch(final View v, MotionEvent event) {
                            if (mSwipeSlop < 0) {
                                // The touch slop is read once per listener, on its first event,
                                // and is scaled to the screen density.
                                mSwipeSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                            }
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN: {
                                    // If another row is already pressed, returning false here
                                    // means this row gets no more events from the gesture.
                                    if (mItemPressed) {
                                        // Multi-item swipes not handled
                                        return false;
                                    }
                                    mItemPressed = true;
                                    mDownX = event.getX();
                                    v.setPressed(true);
                                    break;
                                }
                                // A cancelled gesture puts the row back and frees the press.
                                // mSwiping is not reset here.
                                case MotionEvent.ACTION_CANCEL: {
                                    v.setAlpha(1);
                                    v.setTranslationX(0);
                                    v.setPressed(false);
                                    mItemPressed = false;
                                    break;
                                }
                                case MotionEvent.ACTION_MOVE: {
                                    // getX is measured from the view's own left edge, which moves
                                    // with the translation, so the translation is added back. This
                                    // gives a position comparable to mDownX. For example, with the
                                    // row already at -40 and the touch at 60, x is 20.
                                    float x = event.getX() + v.getTranslationX();
                                    float deltaX = x - mDownX;
                                    if (!mSwiping) {
                                        // A swipe starts only when the finger moves left by more
                                        // than the slop. The list is then stopped from taking the
                                        // gesture, and the background is shown at the row's top
                                        // and height.
                                        if (deltaX < -mSwipeSlop) {
                                            mSwiping = true;
                                            listView.requestDisallowInterceptTouchEvent(true);
                                            if (mBackgroundContainer != null) {
                                                mBackgroundContainer.showBackground(v.getTop(), v.getHeight());
                                            }
                                        }
                                    }
                                    if (mSwiping) {
                                        float delta = x - mDownX;
                                        // The row follows the finger only while it stays more than
                                        // the slop to the left. If the finger comes back, the row
                                        // snaps to 0 but mSwiping stays set, so the swipe can
                                        // resume.
                                        if (deltaX < -mSwipeSlop) {
                                            v.setTranslationX(delta);
                                        } else {
                                            v.setAlpha(1);
                                            v.setTranslationX(0);
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case MotionEvent.ACTION_UP: {
                                    v.setPressed(false);
                                    if (mSwiping) {
                                        float x = event.getX() + v.getTranslationX();
                                        float deltaX = x - mDownX;
                                        float deltaXAbs = Math.abs(deltaX);
                                        float fractionCovered;
                                        float endX;
                                        float endAlpha;
                                        final boolean remove;
                                        // The width is divided with integer division. For a 400 px
                                        // row the cutoff is 100 px of travel, in either direction.
                                        if (deltaXAbs > v.getWidth() / 4) {
                                            // Greater than a quarter of the width - animate it out
                                            fractionCovered = deltaXAbs / v.getWidth();
                                            // The row leaves toward the side the finger ended on.
                                            // A row swiped left then dragged back past its start
                                            // exits to the right.
                                            endX = deltaX < 0 ? -v.getWidth() : v.getWidth();
                                            endAlpha = 0;
                                            remove = true;
                                        } else {
                                            // Not far enough - animate it back
                                            fractionCovered = 1 - (deltaXAbs / v.getWidth());
                                            endX = 0;
                                            endAlpha = 1;
                                            remove = false;
                                        }
                                        // Animate position and alpha of swiped item
                                        long duration = (int) ((1 - fractionCovered) * SWIPE_DURATION);
                                        // A drag longer than the row's width makes the fraction
                                        // exceed 1. For example, 500 px on 400 gives -62. In that
                                        // case the full duration is used.
                                        if (duration < 0) {
                                            duration = SWIPE_DURATION;
                                        }
                                        // The list stays disabled until the end action re-enables
                                        // it, so no other row can be touched during the animation.
                                        listView.setEnabled(false);
                                        v.animate().setDuration(duration).
                                                alpha(endAlpha).translationX(endX).
                                                withEndAction(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Restore animated values
                                                        v.setAlpha(1);
                                                        v.setTranslationX(0);
                                                        if (remove) {
                                                            ViewHolder holder = (ViewHolder) v.getTag();
                                                            // The position is read when the animation ends, from
                                                            // the tag set when the row was last bound.
                                                            final int pos = (int) holder.textView.getTag();
                                                            removeRecentSearch(pos);
                                                            if (mBackgroundContainer != null) {
                                                                mBackgroundContainer.hideBackground();
                                                            }
                                                            mSwiping = false;
                                                            listView.setEnabled(true);
                                                        } else {
                                                            if (mBackgroundContainer != null) {
                                                                mBackgroundContainer.hideBackground();
                                                            }
                                                            mSwiping = false;
                                                            listView.setEnabled(true);
                                                        }
                                                    }
                                                });
                                    } else {
                                        // An ACTION_UP without a swipe counts as a tap. It
                                        // searches for the entry at the stored position if that
                                        // position is still in range.
                                        ViewHolder holder = (ViewHolder) v.getTag();
                                        final int pos = (int) holder.textView.getTag();
                                        if (pos >= 0 && pos < adapter.getCount()) {
                                            String text = adapter.getItem(pos);
                                            search(text);
                                        }
                                    }
                                    mItemPressed = false;
                                    break;
                                }
                                // Any other action is reported as not handled.
                                default: {
                                    return false;
                                }
                            }
                            return true;
                        }
                    });
                } else {
                    // Below API 16 the touch listener from a recycled row is removed, so old rows
                    // have no swipe and no tap-to-search.
                    rowView.setOnTouchListener(null);
                }
                // The delete icon holds its row so the click can get back to the row's holder and
                // stored position.
                holder.imageView.setTag(rowView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final View rowView = (View) v.getTag();
                        ViewHolder holder = (ViewHolder) rowView.getTag();
                        // The position is taken at click time. It is used only after the slide-out
                        // animation ends.
                        final  int position = (int) holder.textView.getTag();
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                removeRecentSearch(position);
                            }
                        });
                        rowView.startAnimation(animation);
                    }
                });
                return rowView;
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * This does nothing if the position is out of range or no UserData is cached. The keyword is
     * removed by its text, not by its index.
     */
    private void removeRecentSearch(int position) {
        if (position >= 0 && position < adapter.getCount()) {
            UserData userData = AppData.getInstance(getContext()).getUserData();
            if (userData != null) {
                String keyword = adapter.getItem(position);
                userData.removeSearchRecent(keyword);
                AppData.getInstance(getContext()).setUserData(userData);
                // The list is rebuilt from storage, not edited in place, so the adapter always
                // matches the saved recents.
                update(null);
                if (getActivity() != null && getActivity() instanceof ProductSearchActivity) {
                    ((ProductSearchActivity) getActivity()).showRecents();
                }
            }
        }
    }

    /**
     * The query is ignored. The list always shows the saved recents in stored order, each as its
     * toString text.
     */
    @Override
    protected void update(String q) {
        UserData userData = AppData.getInstance(getContext()).getUserData();
        // Before init has run, adapter is null and nothing happens.
        if (adapter != null) {
            adapter.clear();
            if (userData != null && userData.recentAutocomplete != null) {
                for (AutoCompleteResultItem item : userData.recentAutocomplete)
                    adapter.add(item.toString());
            }
            adapter.notifyDataSetChanged();
            tvClearAll.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            flEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            // Scrolling to the top is delayed 400 ms to let the list lay out its new data.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 400);
        }
    }

    /**
     * Nothing is changed unless the user confirms. On confirm, the saved list is cleared in place,
     * stored, and the view refreshed.
     */
    public void clearRecentSearch() {
        SimpleAlertDialog.show(getContext(), R.string.app_name, R.string.clear_all_recent_keyword_confirm,
                R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserData userData = AppData.getInstance(getContext()).getUserData();
                        if (userData != null && userData.recentAutocomplete != null) {
                            userData.recentAutocomplete.clear();
                            AppData.getInstance(getContext()).setUserData(userData);
                            update(null);
                            if (getActivity() != null && getActivity() instanceof ProductSearchActivity) {
                                ((ProductSearchActivity) getActivity()).showRecents();
                            }
                        }
                    }
                }, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The text goes to setText, and the keyword product list opens for it. Nothing is added to the
     * recents here.
     */
    private void search(String text) {
        setText(text);
        ProductListKeywordActivity.open(getContext(), text);
    }

    /**
     * This is the full swipe animation time in milliseconds. It is scaled down by the distance the
     * row has already moved.
     */
    private static final int SWIPE_DURATION = 250;
    /**
     * These flags are fragment fields, so they are shared by every row's listener.
     */
    private boolean mSwiping = false;
    private boolean mItemPressed = false;
}
