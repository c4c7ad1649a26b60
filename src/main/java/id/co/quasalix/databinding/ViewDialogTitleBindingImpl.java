/*
 * Implements the dialog title binding: it keeps eight views found by mapBindings, records which
 * bindable values changed as bits in mDirtyFlags, and writes only the affected views. Each setter
 * stores its value, sets its own bit under the lock, notifies listeners with its property id and
 * requests a rebind. setVariable routes the same ids to those setters. executeBindings takes and
 * clears the flags, derives subtitle and back-button visibility, and updates each view whose bit,
 * or the 0x200 full-refresh bit, is set. The two click listeners call _internalCallbackOnClick,
 * which invokes close or back on the presenter.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.generated.callback.OnClickListener;

public class ViewDialogTitleBindingImpl extends ViewDialogTitleBinding implements id.co.quasalix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Title bar container whose background is built from barColor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Subtitle text; it is GONE whenever the subtitle is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Back button area; it receives the back click listener and is visible only while canBack is
     * true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Shows backDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Shows closeDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 carries source id 2 and is set on llClose to call close; mCallback2 carries
     * source id 1 and is set on mboundView4 to call back.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ViewDialogTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots; slots 6 and 2 go to the superclass as llClose and tvTitle,
        // and the rest fill the private view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDialogTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Every mapped view has its tag cleared, then setRootTag ties this binding to root.
        this.llClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update block in executeBindings tests 0x200 alone or combined with a value
                // bit. Assigning it alone therefore rewrites every view and reattaches both
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not hold. Integer and Boolean casts are unboxed
        // for the primitive setters, so a null colour or canBack value throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setCloseDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (1 == variableId) {
            setBackDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setBarColor((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setSubTitleColor((java.lang.Integer) variable);
        }
        else if (23 == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setCanBack((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloseDrawable(@Nullable android.graphics.drawable.Drawable CloseDrawable) {
        // Every setter follows the same steps with its own bit: 0x1 here, 0x2 for the back
        // drawable, and so on up to 0x100 for canBack, as in the flag mapping.
        this.mCloseDrawable = CloseDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBackDrawable(@Nullable android.graphics.drawable.Drawable BackDrawable) {
        this.mBackDrawable = BackDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog Presenter) {
        // The click handlers read mPresenter when the click happens, so a new presenter takes
        // effect on the next click whether or not a rebind has run yet.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setBarColor(int BarColor) {
        this.mBarColor = BarColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubTitleColor(int SubTitleColor) {
        this.mSubTitleColor = SubTitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCanBack(boolean CanBack) {
        this.mCanBack = CanBack;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared 0 local fields, so no observed object can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, then copies every field into a local, so the
        // pass uses one set of values; a setter running meanwhile sets its bit again and triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable closeDrawable = mCloseDrawable;
        android.graphics.drawable.Drawable backDrawable = mBackDrawable;
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
        java.lang.String title = mTitle;
        int barColor = mBarColor;
        int subTitleColor = mSubTitleColor;
        int titleColor = mTitleColor;
        boolean canBack = mCanBack;
        int subTitleLen = 0;
        boolean subTitleLenGt0 = false;
        int mboundView4MboundView4AndroidVisibleCanBackViewGONE = 0;
        int subTitleVisible = 0;

        // Runs on a subtitle change (0x4) or a full refresh (0x200). A null subtitle counts as
        // length 0, so null or empty gives GONE, while a subtitle of length 2 gives VISIBLE.
        if ((dirtyFlags & 0x204L) != 0) {
            if (subTitle != null) {
                // read subTitle.length()
                subTitleLen = subTitle.length();
            }


            // read subTitle.length() > 0
            subTitleLenGt0 = (subTitleLen) > (0);
            if((dirtyFlags & 0x204L) != 0) {
                if(subTitleLenGt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read (subTitle.length() > 0) ? View.VISIBLE : View.GONE
            subTitleVisible = ((subTitleLenGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when canBack changed (0x100) or on a full refresh; true maps to VISIBLE and false
        // to GONE.
        if ((dirtyFlags & 0x300L) != 0) {



                if (canBack) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                        mboundView4MboundView4AndroidVisibleCanBackViewGONE = ((canBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full refresh because they are created once and never
        // replaced.
        if ((dirtyFlags & 0x200L) != 0) {
            this.llClose.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Converters.convertColorToDrawable wraps the int in a ColorDrawable, so a barColor of
            // 0 gives a fully transparent bar.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(barColor));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Visibility and text are written together, so a hidden subtitle still receives its
            // null or empty text.
            this.mboundView3.setVisibility(subTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subTitle);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView3.setTextColor(subTitleColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                this.mboundView4.setVisibility(mboundView4MboundView4AndroidVisibleCanBackViewGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, backDrawable);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, closeDrawable);
        }
        // Each view is written only when its own bit or 0x200 is set. For example, after setTitle
        // alone the flags are 0x10, so only this block (mask 0x210) runs.
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.tvTitle.setTextColor(titleColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 2 for llClose,
        // 1 for mboundView4.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.close();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                id.co.quasalix.baseview.dialog.PresenterDialog presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closeDrawable
        flag 1 (0x2L): backDrawable
        flag 2 (0x4L): subTitle
        flag 3 (0x8L): presenter
        flag 4 (0x10L): title
        flag 5 (0x20L): barColor
        flag 6 (0x40L): subTitleColor
        flag 7 (0x80L): titleColor
        flag 8 (0x100L): canBack
        flag 9 (0x200L): null
        flag 10 (0x400L): subTitleLenGt0 ? View.VISIBLE:View.GONE
        flag 11 (0x800L): subTitleLenGt0 ? View.VISIBLE:View.GONE
        flag 12 (0x1000L): canBack ? View.VISIBLE:View.GONE
        flag 13 (0x2000L): canBack ? View.VISIBLE:View.GONE
    flag mapping end*/
}
