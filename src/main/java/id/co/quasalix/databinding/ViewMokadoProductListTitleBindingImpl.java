/*
 * Binds the list title row from the bindable values. The title view shows mTitle and is hidden
 * when the title is empty, the subtitle view shows mSubTitle, and the third view is shown only
 * when mShowMoreLink is true. Each setter stores its value, sets its own dirty bit (showMoreLink
 * 0x1, subTitle 0x2, presenter 0x4, title 0x8) and requests a rebind. invalidateAll sets 0x10,
 * which also attaches the click listeners. The three listeners carry source ids 1 to 3, and all of
 * them lead through _internalCallbackOnClick to the presenter's onMoreClick.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import id.co.quasalix.baseview.TextViewOpacityPressed;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter;

public class ViewMokadoProductListTitleBindingImpl extends ViewMokadoProductListTitleBinding implements id.co.quasalix.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no included layouts and no views found only by id; all four slots are tagged
    // views.
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 1 is the title, slot 2 the subtitle and slot 3 the show-more link; slot 0 is the root
   * row.
   */
  private final TextViewOpacityPressed mboundView1;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback12;
  private final android.view.View.OnClickListener mCallback13;
  private final android.view.View.OnClickListener mCallback11;

  public ViewMokadoProductListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 slots, with indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewMokadoProductListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextViewOpacityPressed) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new id.co.quasalix.generated.callback.OnClickListener(this, 2);
    mCallback13 = new id.co.quasalix.generated.callback.OnClickListener(this, 3);
    mCallback11 = new id.co.quasalix.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, yet every mask tested in executeBindings (0x11, 0x18, 0x10, 0x12)
        // contains it, so every view is refreshed.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The ids are 18 for showMoreLink, 19 for subTitle, 11 for presenter and 22 for title; any
      // other id returns false. A value of the wrong type throws ClassCastException at the cast.
      if (18 == variableId) {
          setShowMoreLink((Boolean) variable);
      }
      else if (19 == variableId) {
          setSubTitle((String) variable);
      }
      else if (11 == variableId) {
          setPresenter((HomeProductListTitlePresenter) variable);
      }
      else if (22 == variableId) {
          setTitle((String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShowMoreLink(Boolean ShowMoreLink) {
    this.mShowMoreLink = ShowMoreLink;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setSubTitle(String SubTitle) {
    this.mSubTitle = SubTitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  /**
   * Bit 0x4 is in none of the masks executeBindings tests, so a new presenter writes no views;
   * clicks read mPresenter at the moment they happen.
   */
  @Override
  public void setPresenter(HomeProductListTitlePresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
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
    int showMoreLinkVisibility = 0;
    int titleVisibility = 0;
    // Setters that run during the pass set new bits, which are handled in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showMoreLink = mShowMoreLink;
    java.lang.String subTitle = mSubTitle;
    java.lang.String title = mTitle;
        // The 0x11 mask means the flag changed or a full refresh was asked for. A null flag
        // unboxes to false, so the link stays GONE until it is set to TRUE.
        if ((dirtyFlags & 0x11L) != 0) {
            // read safeUnbox(showMoreLink)
            boolean safeUnboxShowMoreLink = ViewDataBinding.safeUnbox(showMoreLink);
            if ((dirtyFlags & 0x11L) != 0) {
                if(safeUnboxShowMoreLink) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            showMoreLinkVisibility = safeUnboxShowMoreLink ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read title.length() > 0
            boolean hasTitle = ((title != null) ? (title.length()) : (0)) > 0;
            if ((dirtyFlags & 0x18L) != 0) {
                if(hasTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            titleVisibility = hasTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    // The listeners are attached only on a full refresh. Because they read the presenter when
    // clicked, replacing the presenter needs no reattachment.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView1.setOnClickListener(mCallback11);
      this.mboundView2.setOnClickListener(mCallback12);
      this.mboundView3.setOnClickListener(mCallback13);
    }
    // The title's text and its visibility are updated together, on a title change or a full
    // refresh.
    if ((dirtyFlags & 0x18L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
          this.mboundView1.setVisibility(titleVisibility);
    }
    // The subtitle text is set even when empty; its visibility is never changed here.
    if ((dirtyFlags & 0x12L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
          this.mboundView3.setVisibility(showMoreLinkVisibility);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // All three sources do the same thing, a null check on the presenter and then onMoreClick. The
    // id only tells which of views 1 to 3 was tapped.
    switch(sourceId) {
      case 1: {
        // presenter
        id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
        // A click before setPresenter, or after the presenter is set to null, is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onMoreClick();
        }
        break;
      }
      case 2: {
        // presenter
        id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onMoreClick();
        }
        break;
      }
      case 3: {
        // presenter
        id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter presenter = mPresenter;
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
