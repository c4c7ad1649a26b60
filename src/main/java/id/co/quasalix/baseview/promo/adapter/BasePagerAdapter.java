package id.co.quasalix.baseview.promo.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list: each page inflates getLayout(position) and setContent fills it. An
 * infinite adapter repeats the list over INFINITE_COUNT pages, so it can be swiped both ways from
 * the middle; setMaxCount caps how many items a finite one shows.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /** Page count of an infinite adapter. */
    private static final int INFINITE_COUNT = 1000;

    protected Context context;
    protected List<?> list;
    private int maxCount = Integer.MAX_VALUE;
    private final SparseArray<View> views = new SparseArray<>();

    public BasePagerAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract void setContent(List<?> list, int position, View view);

    protected abstract int getLayout();

    protected int getLayout(int position) {
        return getLayout();
    }

    protected boolean isInfinite() {
        return false;
    }

    public List getList() {
        return list;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private int getRealCount() {
        return list == null ? 0 : Math.min(list.size(), maxCount);
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return isInfinite() && count > 0 ? INFINITE_COUNT : count;
    }

    /**
     * The view of the page at this pager position, null when it is not instantiated.
     */
    public View getView(int position) {
        return views.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % getRealCount();
        View view = LayoutInflater.from(context).inflate(getLayout(index), container, false);
        setContent(list, index, view);
        container.addView(view);
        views.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        views.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt on every data change.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
