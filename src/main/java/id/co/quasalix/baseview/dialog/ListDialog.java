/*
 * A dialog showing a vertical list of items of any type, with dividers between rows. One position
 * is marked selected, and row clicks go to a MyRecyclerViewAdapterListener. Title, subtitle,
 * presenter, listener and list can be set before or after the inner adapter and binding exist.
 * Before, they are kept in fields and init applies them; after, they go straight to the binding or
 * the adapter. Subclasses choose the dialog and row layouts and the row holder, and can change the
 * height cap applied by resize.
 */
package id.co.quasalix.baseview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.productlist.base.ProductListDividerItemDecoration;

import java.util.List;

public class ListDialog<T> extends BaseDialog {

    protected RecyclerView recyclerView;
    private MyRecyclerViewAdapter<T> adapter;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    protected String title;
    private String subTitle;
    protected MyRecyclerViewAdapterListener<T> listener;
    private List<T> list;
    private PresenterDialog presenter;

    public ListDialog(Context context) {
        super(context);
    }

    public ListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Reapplies the stored title and subtitle, which reach the binding only if it exists by now.
     * It reuses a presenter set earlier instead of creating one for this dialog.
     */
    @Override
    protected void init() {
        setTitle(title);
        setSubTitle(subTitle);
        PresenterDialog presenter = this.presenter != null ? this.presenter : new PresenterDialog(this);
        setPresenter(presenter);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Layout and holder come from the overridable getAdapterLayout and getHolder. Because
        // processHolder casts to ListItemHolder, a getHolder override must still return a
        // ListItemHolder.
        adapter = new MyRecyclerViewAdapter<T>(getContext()) {
            @Override
            protected int getLayout() {
                return ListDialog.this.getAdapterLayout();
            }

            @Override
            protected RecyclerView.ViewHolder createHolder(View view) {
                return ListDialog.this.getHolder(view);
            }

            @Override
            protected void processHolder(RecyclerView.ViewHolder viewHolder, T t, int i) {
                ((ListItemHolder)viewHolder).setData(t, isSelected(i), i);
            }

            @Override
            protected RecyclerView.ViewHolder createFooterHolder(View view) {
                return null;
            }

            @Override
            protected RecyclerView.ViewHolder createHeaderHolder(View view) {
                return null;
            }

            @Override
            protected int[] getFooterLayout() {
                return null;
            }

            @Override
            protected int[] getHeaderLayout() {
                return null;
            }

            @Override
            protected void processFooterHolder(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            protected void processHeaderHolder(RecyclerView.ViewHolder viewHolder, int i) {

            }
        };
        // A listener and list set before init are applied only here. Later calls to setListener
        // and setList go to the adapter directly.
        if (listener != null) {
            adapter.setListener(listener);
        }
        if (list != null) {
            adapter.setList(list);
        }
        recyclerView.setAdapter(adapter);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider_height_dialog_list);
        ProductListDividerItemDecoration dividerItemDecoration = new ProductListDividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        resize();
    }

    public void setPresenter(PresenterDialog presenter) {
        this.presenter = presenter;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(11, presenter);
    }

    public void setListener(MyRecyclerViewAdapterListener listener) {
        if (adapter != null) {
            adapter.setListener(listener);
        } else {
            this.listener = listener;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Any index may be given, and one that matches no row leaves every row unselected. The full
     * rebind redraws both the old and the new selection.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Before init the list reference is kept as given. After init the adapter's contents are
     * cleared, replaced and fully rebound.
     */
    public void setList(List<T> list) {
        if (adapter != null) {
            adapter.clear();
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        } else {
            this.list = list;
        }
    }

    protected int getAdapterLayout() {
        return R.layout.adapter_dialog_list;
    }

    protected RecyclerView.ViewHolder getHolder(View view) {
        return new ListItemHolder<T>(view);
    }

    protected boolean isSelected(int position) {
        return selectedIndex == position;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_list;
    }

    public void setTitle(String title) {
        this.title = title;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(22, title);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (viewDataBinding == null) {
            return;
        }
        viewDataBinding.setVariable(19, subTitle);
    }

    /**
     * Posted so the height is read after the list has been laid out. The list is capped to 60% of
     * the screen height only when it is taller than that and the cap is above 100 px. For example,
     * on a 2000 px tall screen the cap is 1200, so a 1500 px list is set to 1200.
     */
    protected void resize() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                double height = recyclerView.getHeight();
                int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
                double max = heightPixels * 0.6;
                if (height > max && max > 100) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = (int)max;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Before init the count comes from the pending list, or is 0 if none was set. After init it
     * comes from the adapter's item list.
     */
    public int getSize() {
        if (adapter == null) {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }
        return adapter.getItemListCount();
    }

    /**
     * Works like getSize and returns null when nothing has been set. An index out of range on the
     * pending list throws from List.get.
     */
    public T getItem(int index) {
        if (adapter == null) {
            if (list == null) {
                return null;
            } else {
                return list.get(index);
            }
        }
        return adapter.getItem(index);
    }
}
