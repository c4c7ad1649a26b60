/*
 * Binds the promo pager layout: two visibility flags drive two views, and three click listeners
 * send taps to the presenter. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later copies and clears those bits and
 * updates only the views whose bits are set. Clicks go through OnClickListener instances built
 * with source ids 1 to 3, which reach _internalCallbackOnClick; that method reads the current
 * presenter at tap time.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.generated.callback.OnClickListener;

public class ViewPromoPagerBindingImpl extends ViewPromoPagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have only an id and no binding expression are listed here with their slot in
        // the bindings array; promoPager takes slot 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promoPager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ViewPromoPagerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array of the layout's views, placing each by its layout tag
        // or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPromoPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 1 and 5 become ivNext, ivPrev, llAll and promoPager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (id.co.quasalix.baseview.LinearLayoutOpacityPressed) bindings[1]
            , (id.co.quasalix.baseview.promo.PromoPager) bindings[5]
            );
        // The tags used to find the views are cleared once the views are held in fields.
        this.ivNext.setTag(null);
        this.ivPrev.setTag(null);
        this.llAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings applies both visibilities and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value; bit 0x10 alone
                // means rebind everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16, 10 and 11 are the ones the matching setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A null value for a boolean id throws
        // NullPointerException when it is unboxed.
        if (16 == variableId) {
            setShowAllPromoVisible((boolean) variable);
        }
        else if (9 == variableId) {
            setOffset((String) variable);
        }
        else if (10 == variableId) {
            setPagingVisible((boolean) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.baseview.promo.PromoPagerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAllPromoVisible(boolean ShowAllPromoVisible) {
        this.mShowAllPromoVisible = ShowAllPromoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOffset(String Offset) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads the offset.
        this.mOffset = Offset;
    }
    @Override
    public void setPagingVisible(boolean PagingVisible) {
        // Bit 0x4 marks paging visibility; executeBindings picks it up through mask 0x14.
        this.mPagingVisible = PagingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable id.co.quasalix.baseview.promo.PromoPagerView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showAllPromoVisible = mShowAllPromoVisible;
        boolean pagingVisible = mPagingVisible;
        int androidxDatabindingViewDataBindingSafeUnboxShowAllPromoVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPagingVisibleViewVISIBLEViewGONE = 0;
        id.co.quasalix.baseview.promo.PromoPagerView presenter = mPresenter;

        // Mask 0x11 matches a change to showAllPromoVisible or a full refresh. For example, after
        // setShowAllPromoVisible(true) the flags are 0x1, the mask matches and the value becomes
        // View.VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showAllPromoVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showAllPromoVisible)
                    androidxDatabindingViewDataBindingSafeUnboxShowAllPromoVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(showAllPromoVisible)?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // Mask 0x14 matches a change to pagingVisible or a full refresh; with pagingVisible false
        // the result is View.GONE.
        if ((dirtyFlags & 0x14L) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                    if (pagingVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(pagingVisible)
                    androidxDatabindingViewDataBindingSafeUnboxPagingVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(pagingVisible)?android.view.View.VISIBLE:android.view.View.GONE;
        }

                // Listeners are attached only on a full refresh because they never change. They
                // look up the presenter when tapped, so swapping the presenter needs no new
                // listeners.
                if ((dirtyFlags & 0x10L) != 0) {

            this.ivNext.setOnClickListener(mCallback3);
            this.ivPrev.setOnClickListener(mCallback5);
            this.llAll.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // llAll's visibility follows pagingVisible, not the show-all flag.
            this.llAll.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPagingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The ImageView in slot 2, which has no public field, follows showAllPromoVisible.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowAllPromoVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mPresenter at tap time and does nothing when it is null, so taps that
        // arrive before setPresenter are dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                id.co.quasalix.baseview.promo.PromoPagerView presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.nextPage();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // showAllPromoVisible
                boolean showAllPromoVisible = mShowAllPromoVisible;
                // presenter
                id.co.quasalix.baseview.promo.PromoPagerView presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Passes showAllPromoVisible as it stands at tap time, not as it was at the
                    // last bind.
                    presenter.showAll(showAllPromoVisible);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                id.co.quasalix.baseview.promo.PromoPagerView presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.prevPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAllPromoVisible
        flag 1 (0x2L): offset
        flag 2 (0x4L): pagingVisible
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): pagingVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): pagingVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showAllPromoVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showAllPromoVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
