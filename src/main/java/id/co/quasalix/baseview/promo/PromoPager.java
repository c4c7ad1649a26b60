/*
 * A ViewPager that turns its touch events into touch-down, touch-up and click calls on a swipe-out
 * listener. It then passes every event to the normal paging. It can also resize itself to a height
 * that is a ratio of its width. The owning view uses these calls to pause and restart its
 * auto-flip timer and to open the current banner.
 */
package id.co.quasalix.baseview.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.base.MyViewPagerWrapContent;

public class PromoPager extends ViewPager {

	/**
	 * Null until setOnSwipeOutListener is called; without it no positions are recorded and no
	 * callbacks fire.
	 */
	private MyViewPagerWrapContent.OnSwipeOutListener mListener;

	/**
	 * True until the DOWN or first MOVE of a gesture. It is reset on UP and CANCEL.
	 */
	private boolean firstMove = true;
	
	/**
	 * Where and when the gesture started, compared on ACTION_UP to decide whether it was a click.
	 */
	private float downX;
	private float downY;
	private long downTime;

	public PromoPager(Context context) {
		super(context);
	}

	public PromoPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * viewHeight is height divided by width, and the work is posted so getWidth is known. A 1080
	 * px width with 0.3125 gives 337 px. A result of 0 makes the pager fill its parent.
	 */
	public void resize(final double viewHeight) {
		post(new Runnable() {
			@Override
			public void run() {
				int height = (int) ((getWidth()) * viewHeight);
				ViewGroup.LayoutParams params = getLayoutParams();
				if (height == 0)
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				else
					params.height = height;
				setLayoutParams(params);
			}
		});
	}

	public void setOnSwipeOutListener(MyViewPagerWrapContent.OnSwipeOutListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				firstMove = false;
				if (mListener != null) {
					downX = ev.getX();
					downY = ev.getY();
					downTime = ev.getDownTime();
					mListener.onTouchDown();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// If no DOWN reached this pager, the first MOVE records the start point and
				// reports touch-down in its place.
				if (firstMove && mListener != null) {
					downX = ev.getX();
					downY = ev.getY();
					downTime = ev.getDownTime();
					mListener.onTouchDown();
				}
				firstMove = false;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Resetting here lets the next gesture's first MOVE act as a start again.
				firstMove = true;
				if (mListener != null) {
					mListener.onTouchUp();

					// Only UP can count as a click; CANCEL just reports touch-up.
					if (ev.getAction() == MotionEvent.ACTION_UP) {
						float movementX = Math.abs(ev.getX() - downX);
						float movementY = Math.abs(ev.getY() - downY);
						long deltaDownTime = Math.abs(ev.getDownTime() - downTime);

						// A click means less than 10 px of travel on each axis and a down-time
						// difference under 3 ms.
						if (movementX < 10 && movementY < 10 && deltaDownTime < 3) mListener.onClick();
					}
				}
				break;
		}

		// Paging still gets every event, so a click can also feed a small drag to the pager.
		return super.onTouchEvent(ev);
	}

}
