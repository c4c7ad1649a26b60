/*
 * Renders the product list title. It holds the root LinearLayout and three TextViews for the
 * title, the subtitle and the more link. The title shows only when it is non-empty, the link shows
 * only when showMoreLink is true, and clicks on any of the three texts go to the presenter. Each
 * setter sets its own dirty bit (0x1 showMoreLink, 0x2 subtitle, 0x4 presenter, 0x8 title), and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits under lock and updates only
 * the views whose inputs changed. Click listeners are built once in the constructor, attached on a
 * full pass, and read the current presenter at click time.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing Listener lets each click wrapper call _internalCallbackOnClick with its own source
 * id.
 */
public class ViewHomeProductListTitleBindingImpl extends ViewHomeProductListTitleBinding implements id.co.quasalix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all four views are located through their
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ViewHomeProductListTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title text, 2 subtitle text, 3 more link text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeProductListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new id.co.quasalix.generated.callback.OnClickListener(this, 3);
        mCallback9 = new id.co.quasalix.generated.callback.OnClickListener(this, 2);
        mCallback8 = new id.co.quasalix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the listeners. It also passes the 0x11, 0x18
                // and 0x12 tests, so a full pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 18 showMoreLink, 19 subTitle, 11 presenter, 22 title; any other id returns false. A
        // null value with id 18 throws NullPointerException when the Boolean is unboxed.
        if (18 == variableId) {
            setShowMoreLink((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setPresenter((id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMoreLink(boolean ShowMoreLink) {
        this.mShowMoreLink = ShowMoreLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No test in executeBindings uses 0x4. The click handlers read mPresenter when a click
            // happens, so a new presenter takes effect without a view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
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
            // Copy and clear in one locked step, so setters running during the pass leave their
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMoreLink = mShowMoreLink;
        java.lang.String subTitle = mSubTitle;
        id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
        java.lang.String title = mTitle;
        int showMoreLinkViewVISIBLEViewGONE = 0;
        boolean titleLengthInt0 = false;
        int titleLengthInt0ViewVISIBLEViewGONE = 0;

        // Runs when showMoreLink changed (0x1) or on a full pass (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showMoreLink) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read showMoreLink ? View.VISIBLE : View.GONE
                showMoreLinkViewVISIBLEViewGONE = ((showMoreLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // read title.length() > 0
            titleLengthInt0 = ((title != null) ? title.length() : 0) > 0;
            if((dirtyFlags & 0x18L) != 0) {
                if(titleLengthInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read title.length() > 0 ? View.VISIBLE : View.GONE
            titleLengthInt0ViewVISIBLEViewGONE = ((titleLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full pass attaches the listeners, and setters never re-attach them. They stay
            // valid because they look up the presenter on each click.
            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView1.setVisibility(titleLengthInt0ViewVISIBLEViewGONE);
        }
        // The subtitle view is never hidden; a null subtitle shows as empty text.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Hidden with GONE, so the link takes no space when showMoreLink is false.
            this.mboundView3.setVisibility(showMoreLinkViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources call onMoreClick, so a tap on the title, the subtitle or the link has
        // the same effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onMoreClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onMoreClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onMoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
