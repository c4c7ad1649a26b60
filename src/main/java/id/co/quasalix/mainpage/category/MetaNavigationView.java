/*
 * Category navigation with two views of the same list: a horizontally scrolling strip of icons and
 * a full grid panel that slides down from above, four icons per row. setData builds both. A click
 * in either view goes through showProduct, which moves the highlight using prevCategory and then
 * notifies the listener. Whether the panel is open is held only in its translationY: 0 means fully
 * shown and minus its height means fully hidden. showFullMeta, closeFullMeta, swipe, up and back
 * all read or set that value, and subclasses change behaviour through the overridable hooks.
 */
package id.co.quasalix.mainpage.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.HighlightImageView;

import java.util.List;

public class MetaNavigationView extends FrameLayout {
  /**
   * Compact strip; its direct children are the HighlightImageView items, indexed by position in
   * performClick(int).
   */
  protected LinearLayout llMeta;
  /**
   * Grid container holding one horizontal LinearLayout per group of four categories.
   */
  private LinearLayout llMetaFull;
  protected HorizontalScrollView horizontalScrollView;
  private View llClose;
  private View flMetaFull;

  protected MetaNavigationListener listener;
  /**
   * catId of the highlighted category, null until the first selection; getCurrentCategory returns
   * it.
   */
  protected String prevCategory;

  protected boolean isShowMeta(){
    return true;
  }

  /**
   * When false, the more button only forwards to listener.onMoreClick, llClose gets no handler and
   * setData leaves the panel GONE.
   */
  protected boolean isShowMetaFull(){
    return true;
  }

  public MetaNavigationView(Context context) {
    super(context);
    init();
  }

  public MetaNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public MetaNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  protected int getLayout() {
    return R.layout.view_meta_navigation;
  }

  private void init(){
    View v = inflate(getContext(), getLayout(), this);
    // In the layout editor only the inflated layout is shown, with nothing wired.
    if (isInEditMode()) return;

    focusWhenFullClick = true;

    View llNav = v.findViewById(R.id.llNav);
    if (!isShowMeta()){
      llNav.setVisibility(View.GONE);
    }

    llMeta = (LinearLayout) v.findViewById(R.id.llMeta);
    horizontalScrollView = (HorizontalScrollView) v.findViewById(R.id.horizontalScrollView);
    llMetaFull = (LinearLayout) v.findViewById(R.id.llMetaFull);
    View navMore = v.findViewById(R.id.navMore);
    if (!isShowMetaFull()){
      navMore.setOnClickListener(view -> {
        if (listener != null){
          listener.onMoreClick(view);
        }
      });
    } else {
      navMore.setOnClickListener(view -> showFullMeta());
    }

    flMetaFull = v.findViewById(R.id.flMetaFull);
    // Kept GONE until setData makes it visible so it can be measured.
    flMetaFull.setVisibility(View.GONE);
    llClose = v.findViewById(R.id.llClose);
    if (isShowMetaFull()){
      // back() and up() close the panel by clicking llClose, so they rely on this handler.
      llClose.setOnClickListener(view1 -> closeFullMeta(true));
    }
  }

  private boolean focusWhenFullClick;

  public void setFocusWhenFullClick(boolean focusWhenFullClick){
    this.focusWhenFullClick = focusWhenFullClick;
  }

  public void showFullMeta(){
    llMeta.setVisibility(View.GONE);
    flMetaFull.animate().translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
    if (listener != null){
      listener.onExpand(true);
    }
  }

  public boolean isFullMetaVisible(){
    // swipe keeps the offset within [-height, 0], so a partly dragged panel counts as not visible
    // here.
    return flMetaFull.getTranslationY() >= 0;
  }

  public void closeFullMeta(boolean anim){
    if (anim){
      flMetaFull.animate().translationY(-flMetaFull.getHeight()).setInterpolator(new DecelerateInterpolator(2)).start();
      // The strip returns and collapse is reported after 2 ms, well before the slide-up animation
      // ends.
      flMetaFull.postDelayed(() -> {
        llMeta.setVisibility(View.VISIBLE);
        if (listener != null){
          listener.onExpand(false);
        }
      }, 2);
    } else{
      flMetaFull.setTranslationY(-flMetaFull.getHeight());
      llMeta.setVisibility(View.VISIBLE);
      if (listener != null){
        listener.onExpand(false);
      }
    }
  }

  public void setListener(MetaNavigationListener listener) {
    this.listener = listener;
  }

  protected int getFullMetaBackgroundResId(){
    return R.drawable.background_line_eeeeee;
  }

  public boolean setData(List<Top100Category> metas, boolean forceLoad) {
    // Existing items are kept and false returned unless forceLoad is set or the strip is empty;
    // true means both views were rebuilt.
    if (!forceLoad && llMeta.getChildCount() > 0){
      return false;
    }
    llMeta.removeAllViews();
    llMetaFull.removeAllViews();

    // With a null list both containers stay empty, but the panel is still reset below.
    if (metas == null || metas == null) {
    } else {
      LinearLayout ll = null;
      for (int i =0;i<metas.size();i++){
        // A new row starts at indexes 0, 4, 8 and so on; 10 categories give three rows, the last
        // holding two items.
        if (i == 0 || (i % 4) == 0){
          ll = new LinearLayout(getContext());
          llMetaFull.addView(ll);
          ll.setOrientation(LinearLayout.HORIZONTAL);
          ll.setBackgroundResource(getFullMetaBackgroundResId());
          ll.setPadding(0, getResources().getDimensionPixelSize(R.dimen.spacer_12px), 0, getResources().getDimensionPixelSize(R.dimen.spacer_12px));
          // The cast works because ll was already added to a LinearLayout, which gave it
          // LinearLayout.LayoutParams.
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
          layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
          ll.setLayoutParams(layoutParams);
        }
        final Top100Category category = metas.get(i);
        // Each category gets two views, a strip item and a grid item, both selecting the same
        // category.
        final View v = createMenuItem(llMeta, category, false);
        v.setOnClickListener(view -> showProduct(category));
        if (ll != null) {
          View itemCat = createMenuItem1(ll, category, true);
          // A grid click closes the panel, can scroll the strip to the matching item v, and
          // selects 10 ms later.
          itemCat.setOnClickListener(view -> {
            llClose.performClick();
            if (focusWhenFullClick){
              horizontalScrollView.scrollTo((int) v.getX(), 0);
            }
            horizontalScrollView.postDelayed(() -> {
              showProduct(category);
            }, 10);
          });
        }
      }
      // fill the last row with empty views so the items keep equal widths
      if (metas.size() % 4 > 0 && ll != null){
        // With 10 items, 10 % 4 = 2, so two weight-1 spacers keep the last two icons at a quarter
        // width each.
        int dif = 4 - metas.size() % 4;
        for (int i=0;i<dif;i++){
          View view = new View(getContext());
          ll.addView(view);
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
          layoutParams.height = getResources().getDimensionPixelSize(R.dimen.top100_meta_category_height);
          layoutParams.width = 0;
          layoutParams.weight = 1;
          view.setLayoutParams(layoutParams);
        }
      }
    }
    flMetaFull.setVisibility(View.VISIBLE);
    // post runs after layout, so getHeight is the real height and the panel starts fully hidden
    // above.
    flMetaFull.post(() -> {
      flMetaFull.setTranslationY(-flMetaFull.getHeight());
      if (!isShowMetaFull()){
        flMetaFull.setVisibility(View.GONE);
      }
    });

    return true;
  }

  protected void setNormalUrl(ViewGroup ll){
    // Walks nested rows recursively and unhighlights only the item matching prevCategory, stopping
    // at the first match within each container.
    if (prevCategory == null || ll == null){
      return;
    }
    for (int i=0;i<ll.getChildCount();i++){
      if (ll.getChildAt(i) instanceof LinearLayout){
        setNormalUrl((LinearLayout) ll.getChildAt(i));
      } else if (ll.getChildAt(i) instanceof HighlightImageView){
        HighlightImageView iv = (HighlightImageView) ll.getChildAt(i);
        final Top100Category data = iv.getData();
        if (prevCategory.equalsIgnoreCase(data.catId)){
          iv.setNormalUrl();
          break;
        }
      }
    }
  }

  public void setFullMetaHighlightUrl(Top100Category category){
    setHighlightUrl(llMetaFull, category);
  }

  public void setMetaHighlightUrl(Top100Category category, boolean scrollTo){
    if (category == null){
      return;
    }
    setHighlightUrl(llMeta, category, scrollTo);
  }

  protected void setHighlightUrl(ViewGroup ll, Top100Category category){
    setHighlightUrl(ll, category, false);
  }

  /**
   * Highlights every match, clears all other items and records prevCategory. Nested rows are
   * visited without scrollTo, so only direct children scroll the strip. category.catId must be
   * non-null.
   */
  protected void setHighlightUrl(ViewGroup ll, Top100Category category, boolean scrollTo){
    for (int i=0;i<ll.getChildCount();i++){
      if (ll.getChildAt(i) instanceof LinearLayout){
        setHighlightUrl((LinearLayout) ll.getChildAt(i), category);
      } else if (ll.getChildAt(i) instanceof HighlightImageView){
        HighlightImageView iv = (HighlightImageView) ll.getChildAt(i);
        final Top100Category data = iv.getData();
        if (category.catId.equalsIgnoreCase(data.catId)){
          iv.setHighlightUrl();
          prevCategory = category.catId;
          if (scrollTo) {
            horizontalScrollView.scrollTo((int) iv.getX(), 0);
          }
        } else {
          iv.setNormalUrl();
        }
      }
    }
  }

  /**
   * Re-highlights the item matching prevCategory, with the same walk as setNormalUrl.
   */
  protected void setHighlightUrl(ViewGroup ll){
    if (prevCategory == null || ll == null){
      return;
    }
    for (int i=0;i<ll.getChildCount();i++){
      if (ll.getChildAt(i) instanceof LinearLayout){
        setHighlightUrl((LinearLayout) ll.getChildAt(i));
      } else if (ll.getChildAt(i) instanceof HighlightImageView){
        HighlightImageView iv = (HighlightImageView) ll.getChildAt(i);
        final Top100Category data = iv.getData();
        if (prevCategory.equalsIgnoreCase(data.catId)){
          iv.setHighlightUrl();
          break;
        }
      }
    }
  }

  /**
   * The old highlight is cleared while prevCategory still holds the old id; updating it first
   * would leave the old item highlighted.
   */
  protected void showProduct(Top100Category category) {
    setNormalUrl(llMeta);
    setNormalUrl(llMetaFull);
    prevCategory = ConvertUtil.toString(category.catId);
    setHighlightUrl(llMeta);
    setHighlightUrl(llMetaFull);
    if (listener != null) {
      listener.onSelected(category);
    }
  }

  /**
   * Builds the grid items; subclasses can override it to give grid cells a different view than the
   * strip.
   */
  protected View createMenuItem1(ViewGroup ll, Top100Category o, boolean isFull) {
    return createMenuItem(ll, o, isFull);
  }

  /**
   * Heights come from one dimension. Grid items get width 0 and weight 1 so each row splits into
   * quarters, while strip items are square.
   */
  protected View createMenuItem(ViewGroup ll, Top100Category o, boolean isFull) {
    HighlightImageView itemCat = new HighlightImageView(getContext());
    itemCat.setData(o, false);
    ll.addView(itemCat);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemCat.getLayoutParams();
    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.top100_meta_category_height);
    if (isFull){
      layoutParams.width = 0;
      layoutParams.weight = 1;
    } else {
      layoutParams.width = layoutParams.height;
    }
    itemCat.setLayoutParams(layoutParams);
    return itemCat;
  }

  public boolean back() {
    // Any panel that is not fully hidden, including a partly dragged one, is closed, and true
    // tells the caller the back press was handled.
    if (flMetaFull.getTranslationY() > -flMetaFull.getHeight()){
      llClose.performClick();
      return true;
    }
    return false;
  }

  public void performClick(int pos) {
    // The 200 ms delay gives pending setData work time to add the items. An out-of-range pos is
    // ignored.
    postDelayed(() -> {
      if (llMeta != null){
        if (pos >= 0 && pos < llMeta.getChildCount())
          llMeta.getChildAt(pos).performClick();
      }
    }, 200);
  }

  public void performClick(final String catName) {
    postDelayed(() -> {
      if (llMeta == null) return;
      for (int i=0;i<llMeta.getChildCount();i++){
        if (llMeta.getChildAt(i) instanceof HighlightImageView){
          HighlightImageView iv = (HighlightImageView) llMeta.getChildAt(i);
          final Top100Category data = iv.getData();
          // Case-insensitive prefix match where the argument must start with the item's name;
          // "Shoes Men" matches an item named "Shoes". The first match wins.
          if (catName.toLowerCase().startsWith(data.catName.toLowerCase())){
            iv.performClick();
            horizontalScrollView.scrollTo((int) iv.getX(), 0);
            return;
          }
        }
      }
      // With no match the first item is clicked after a further 200 ms.
      performClick(0);
    }, 200);
  }

  public int getRealHeight() {
    // Only the strip's height; the sliding panel is not counted.
    return horizontalScrollView.getHeight();
  }

  public void swipe(float dx, float dy) {
    float offset = flMetaFull.getTranslationY();
    // Drag is damped: dy of 30 px moves the panel 20 px, then the offset is clamped to [-height,
    // 0].
    offset += dy / 1.5f;

    if (offset > 0){
      offset = 0;
    } else if (offset < -flMetaFull.getHeight()){
      offset = -flMetaFull.getHeight();
    }

    if (offset != flMetaFull.getTranslationY()){
      flMetaFull.setTranslationY(offset);
    }
  }

  public void up(){
    // On release the panel opens if less than half of it is hidden. With height 400, -150 opens it
    // and -250 closes it through llClose.
    if (Math.abs(flMetaFull.getTranslationY()) < flMetaFull.getHeight() / 2f){
      llMeta.setVisibility(View.GONE);
      flMetaFull.animate().translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
      if (listener != null){
        listener.onExpand(true);
      }
    } else{
      llClose.performClick();
    }
  }

  public String getCurrentCategory() {
    return prevCategory;
  }
}
