/*
 * Abstract product grid that turns scroll callbacks and raw touch events into higher-level
 * notifications for a ProductGridViewListener and into hooks that subclasses implement. Each
 * onScroll call compares the first visible item and an estimated pixel offset (getScrollYEx) with
 * the previous call. From that it reports the scroll direction, reaching the top and nearing the
 * end, and it debounces the near-end event with posted runnables. onTouchEvent reports finger
 * movement and, on release, polls the offset every 500 ms until it stops changing, then reports
 * idle. setViewType changes the column count and the adapter layout and can restore the first
 * visible position; item clicks open either a native detail page or a web page.
 */
package id.co.quasalix.baseview.productlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.HeaderGridView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.webview.WebViewActivity;

public abstract class ProductGridView extends HeaderGridView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    protected ViewTypeEnum viewTypeEnum;
    protected ProductAdapter adapter;
    private ProductGridViewListener listener;
    /**
     * Holds -1 until the first onScroll call, which only records a baseline; later calls compare
     * against the stored value.
     */
    private int prevFirstVisibleItem;
    /**
     * Cleared when the near-end callback fires and set again 1500 ms later, so the callback cannot
     * fire again during that window.
     */
    private boolean nextPageEnabled;
    /**
     * Pending near-end callback; it is cancelled and replaced whenever a newer near-end condition
     * is seen, so only the latest one fires.
     */
    private Runnable lastItemRunnable;
    private Runnable idleRunnable;
    /**
     * Y of the previous touch event, used to compute the per-move delta sent to
     * ProductGridView_onMove.
     */
    private float lastEventY;
    /**
     * Offset seen by the previous idle poll; idle is reported once two polls 500 ms apart read the
     * same value.
     */
    private int prevScroll;
    /**
     * Estimated offset at the previous onScroll call; each later call reports the difference from
     * it.
     */
    private int lastY;
    /**
     * Gesture thresholds in dp for onInterceptTouchEvent; horizontal is tested first and needs
     * more travel than vertical.
     */
    private final float X_SCROLL_THRESHOLD = 25f;
    private final float Y_SCROLL_THRESHOLD = 10f;
    /**
     * Subclasses return true to enable the horizontal-versus-vertical split in
     * onInterceptTouchEvent; otherwise the grid's own interception applies.
     */
    protected boolean canHorizontalScroll() {
    	return false;
    }
    
    public ProductGridView(Context context) {
        super(context);
        init();
    }

    public ProductGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The view registers itself as its own scroll and item-click listener, so setting either
     * listener from outside replaces the behaviour defined here.
     */
    private void init() {
        prevFirstVisibleItem = -1;
        nextPageEnabled = true;
        setOnScrollListener(this);
        setOnItemClickListener(this); 
    }

    public void setListener(ProductGridViewListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a typed reference so view type changes and clicks can reach the ProductAdapter, while
     * the grid receives the adapter through super.
     */
    public void setAdapter(ProductAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public ViewTypeEnum getViewType() {
        return viewTypeEnum;
    }

    /**
     * Returns the next type in the cycle THUMBNAIL, SINGLE, LIST, then back to THUMBNAIL, without
     * changing the current type; any other value maps to THUMBNAIL.
     */
    public ViewTypeEnum nextViewType() {
        ViewTypeEnum vte;

        switch (viewTypeEnum) {
            case THUMBNAIL:
                vte = ViewTypeEnum.SINGLE;
                break;
            case SINGLE:
                vte = ViewTypeEnum.LIST;
                break;
            case LIST:
                vte = ViewTypeEnum.THUMBNAIL;
                break;
            default:
                vte = ViewTypeEnum.THUMBNAIL;
                break;
        }
        return vte;
    }

    protected int getPosition(ViewTypeEnum viewType) {
        return getFirstVisiblePosition();
    }

    public void setViewType(ViewTypeEnum viewType, boolean keepPosition) {
        // The position is read before the column count changes, because changing the column count
        // re-lays out the grid.
        final int position = getPosition(viewType);
        viewTypeEnum = viewType;
        switch (viewType) {
        case THUMBNAIL:
            // THUMBNAIL lets the grid fit as many columns as the width allows; every other type
            // uses a single column.
            setNumColumns(GridView.AUTO_FIT);
            break;
        case SINGLE:
            setNumColumns(1);
            break;
        case LIST:
            setNumColumns(1);
            break;
        default:
            setNumColumns(1);
            break;
        }

        if (adapter != null) {
        	adapter.setViewType(viewType);
        	adapter.notifyDataSetChanged();
        	// The restore is posted so it runs after the adapter change has been laid out; nothing
        	// is restored when no adapter is set.
        	if (keepPosition) {
        		post(new Runnable() {
                    @Override
                    public void run() {
                        setPosition(position);
                    }
                });
        	}
        }
    }

    /**
     * Subclasses scroll back to the index captured by getPosition.
     */
    protected abstract void setPosition(int position);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
       
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    	// The first call only records a baseline, so no direction or near-end events fire for it.
    	if (prevFirstVisibleItem == -1) {
    		prevFirstVisibleItem = firstVisibleItem;
            lastY = getScrollYEx();
    	} else {
            // Every later call reports the offset change since the previous call; for example,
            // lastY 300 and a current offset of 450 report 150.
            if (listener != null) listener.ProductGridView_onScroll(getScrollYEx() - lastY);
	        // A smaller first visible item reports FOCUS_DOWN to the listener and passes the
	        // offset delta to downScroll.
	        if (prevFirstVisibleItem > firstVisibleItem) {
	            if (listener != null) listener.ProductGridView_onChangeFirstVisiblePosition(View.FOCUS_DOWN);
	                downScroll(getScrollYEx() - lastY);
                    Log.d("downScroll", "delta : "+(getScrollYEx()-lastY));
                    Log.d("downScroll", "getScrollYEx : "+(getScrollYEx()));
                    Log.d("downScroll", "lastY : "+(lastY));
	        	// onTop fires only when the view's own scrollY is zero, the step is below the
	        	// delta dimension, and the offset lies strictly between the lower and higher
	        	// threshold dimensions.
	        	if (getScrollY() == 0 && getScrollYEx()-lastY < getContext().getResources().getDimensionPixelSize(R.dimen.delta) && getScrollYEx() > getContext().getResources().getDimensionPixelSize(R.dimen.lowerThresholdScroll) && getScrollYEx() < getContext().getResources().getDimensionPixelSize(R.dimen.higherThresholdScroll)) {
                    if (listener != null) listener.ProductGridView_onTop();
	        	}
	        } else if (prevFirstVisibleItem < firstVisibleItem) {
	            // A larger first visible item reports FOCUS_UP and calls upScroll; an unchanged
	            // item reports neither.
	            if (listener != null) listener.ProductGridView_onChangeFirstVisiblePosition(View.FOCUS_UP);
	                upScroll(getScrollYEx() - lastY);
	        }
            
            // Near-end test: the first item changed, paging is enabled, the first index exceeds
            // the column count, the total exceeds the header count, and one more row reaches the
            // end. For example, 2 columns, first 20, 8 visible and total 30 give 30 >= 30.
            if (prevFirstVisibleItem != firstVisibleItem && nextPageEnabled && firstVisibleItem > this.getNumColumns() && totalItemCount > this.getHeaderViewCount() && (firstVisibleItem+visibleItemCount+this.getNumColumns()) >= totalItemCount) {
                if (lastItemRunnable != null) {
                	removeCallbacks(lastItemRunnable);
                	lastItemRunnable = null;
                }
                
    	        lastItemRunnable = new Runnable() {
    	            @Override
    	            public void run() {
    	                // Paging is blocked before the listener is notified, and the listener gets
    	                // the total captured when the runnable was created.
    	                nextPageEnabled = false;
    	                if (listener != null) listener.ProductGridView_onLast(totalItemCount);
    	                
    	                // allow loading the next page again after a short delay
    	                postDelayed(new Runnable() {
    	                    @Override
    	                    public void run() {
    	                    	nextPageEnabled = true;
    	                    }
    	                }, 1500);
    	            }
    	        };
    	        // The 300 ms delay lets a burst of scroll events replace the pending callback, so
    	        // it fires once.
    	        postDelayed(lastItemRunnable, 300);
            }
    		
            // The baseline is updated after all checks, so the next call compares against this
            // one.
            prevFirstVisibleItem = firstVisibleItem;
            lastY = getScrollYEx();
    	}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastEventY = event.getY();
            // The subclass scroll hook runs on every down and move event.
            scroll();
            break;
        case MotionEvent.ACTION_MOVE:
            scroll();
            float delta = event.getY()-lastEventY;
            // Moves of 5 px or less are not reported, but lastEventY still advances, so small
            // steps never add up to a report.
            if (listener != null && Math.abs(delta) > 5)
                listener.ProductGridView_onMove(delta);
            lastEventY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
            // Release starts polling to detect when scrolling that continues after the finger
            // lifts has stopped.
            setIdleRunnable();
            break;
        }
        return super.onTouchEvent(event);
    }
    
    /**
     * Cancels any pending poll, calls scroll, and checks the offset 500 ms later. While the offset
     * keeps changing, it stores the new value and reschedules itself; a matching reading reports
     * onIdle and then idle. For example, prevScroll 400 and readings 620 then 620 go idle on the
     * second poll.
     */
    private void setIdleRunnable() {
        if (idleRunnable != null) {
            removeCallbacks(idleRunnable);
            idleRunnable = null;
        }
        
        idleRunnable = new Runnable() {
            @Override
            public void run() {
                int y = getScrollYEx();
                if (prevScroll == y) {
                    if (listener != null) listener.ProductGridView_onIdle();
                    idle();
                } else {
                    prevScroll = y;
                    // Each reschedule calls scroll again, so subclasses get scroll on every poll
                    // while motion continues.
                    setIdleRunnable();
                }
            }
        };
        scroll();
        postDelayed(idleRunnable, 500);
    }
 
    protected abstract void scroll();
    protected abstract void idle();
    protected abstract void downScroll(int dy);
    protected abstract void upScroll(int dy);
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Header rows take up header count times columns positions. For example, 1 header, 2
    	// columns and position 5 give item 3; negative results are header clicks and are ignored.
    	int pos = position-(getHeaderViewCount()*getNumColumns());
        if (pos >= 0) {
        	Product product = adapter.getItem(pos);
            // For the native page, the image is found under the container id matching the current
            // view type, and its URL and view are passed on. Otherwise the product link opens in a
            // web view titled with the product name.
            if (AppData.isPDPNative(getContext())){
    			View viewToFind;
    			switch (viewTypeEnum) {
	    	        case SINGLE:
	    	        	viewToFind = view.findViewById(R.id.productViewTypeSingleView);
	    				break;
	    	        case LIST:
	    	        	viewToFind = view.findViewById(R.id.productViewTypeListView);
	    				break;
	    	        default:
	    	        	viewToFind = view.findViewById(R.id.productViewTypeThumbnailView);
	    				break;
    			}
    			
    			GlideImageView imageView = (GlideImageView)viewToFind.findViewById(R.id.imageView);
    			ProductDetailPageActivity.open(getContext(), product, imageView.getImageUrl(), imageView);
            } else {
                WebViewActivity.open(getContext(), product.link, product.productName);
            }
        }
    }
   
    /**
     * Estimated offset, assuming every row is as tall as the first visible child. Example: one
     * column, first visible 4, height 200 and top -50 give 850. Returns 0 with no children.
     */
    public int getScrollYEx() {
    	int offset = 0;
    	View view;
    	
    	if (getChildCount() == 0)
    		return 0;
    	
    	view = this.getChildAt(0);
        if (view != null) {
        	// Integer division turns the position into a row index; for example, position 5 in 2
        	// columns is row 2.
        	offset = (this.getFirstVisiblePosition() / this.getNumColumns()) * view.getHeight() - view.getTop();
        }
        
	    return offset;
	}

	/**
	 * Gesture state for onInterceptTouchEvent, reset on each ACTION_DOWN; isMove latches once a
	 * direction is chosen.
	 */
	private float touchX, touchY;
	private boolean isMove;
	private boolean isHorizontal;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canHorizontalScroll() == false)
			return super.onInterceptTouchEvent(ev);
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = ev.getX();
			touchY = ev.getY();
			isMove = false;
			isHorizontal = false;
			/*
			 * let the event pass through because a gesture cannot be
			 * distinguished from a button-push by a single DOWN action
			 */
			return super.onInterceptTouchEvent(ev);
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			// Direction is chosen once per gesture. Travel is converted to dp plus 0.5; horizontal
			// wins above 25 dp, vertical above 10 dp, and otherwise nothing is chosen yet. CANCEL
			// is treated like MOVE. For example, 60 px across at density 2 gives 30.5 dp, which
			// counts as horizontal.
			if (!isMove) {
				float dx = Math.abs(ev.getX() - touchX);
				float dy = Math.abs(ev.getY() - touchY);

		    	DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		    	float dx_dp = (float) (dx / dm.density + 0.5);
		    	float dy_dp = (float) (dy / dm.density + 0.5);

		    	if (dx_dp > X_SCROLL_THRESHOLD) {
					/*
					 * Horizontal
					 */
					isHorizontal = true;
					isMove = true;
				} else if (dy_dp > Y_SCROLL_THRESHOLD) {
					/*
					 * Vertical
					 */
					isHorizontal = false;
					isMove = true;
				}
				
				Log.d("move", "dx="+dx+" :: dy="+dy+" :: "+isHorizontal);
			}
			break;
		}
		
		if (isHorizontal) {
			/*
			 * Horizontal scroll is maybe handled by child, don't
			 * intercept!
			 */
			return false;
		} else {
			/*
			 * Vertical scroll: let the grid decide
			 */
			return super.onInterceptTouchEvent(ev);
		}
	}
    
    /**
     * Direction of the latest gesture; it stays false while canHorizontalScroll is false, because
     * the field is only set past that check.
     */
    public boolean isHorizontal() {
	return isHorizontal;
    }
}
