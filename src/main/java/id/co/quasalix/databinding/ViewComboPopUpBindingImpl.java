/*
 * Drives the combo pop-up's progress bar and text view from two values. A loading flag swaps which
 * of the two is visible, and a string fills the text view. Each setter stores its value, sets a
 * bit in mDirtyFlags under the object lock, notifies observers and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them and reapplies only the bindings whose
 * bits were set. Because the constructor calls invalidateAll, the first pass applies everything
 * with loading false.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewComboPopUpBindingImpl extends ViewComboPopUpBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null map no view is found by id; all three views come from slots 0 to 2 by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ProgressBar progressView;
    @NonNull
    private final android.widget.TextView textView;

    public ViewComboPopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewComboPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.progressView = (android.widget.ProgressBar) bindings[1];
        this.progressView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // The unboxing cast throws NullPointerException for a null variable and
            // ClassCastException for a value that is not a Boolean.
            setLoading((boolean) variable);
        }
        else if (21 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // 0x1 is the loading bit; executeBindings tests it together with the invalidate bit
            // 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            // Copying and zeroing inside the lock means a setter running during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        int loadingViewGONEViewVISIBLE = 0;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.String text = mText;

        // 0x5 is the loading bit (0x1) or the full-invalidate bit (0x4). With loading true,
        // progressView is VISIBLE and textView GONE; with false it is the reverse, so only one of
        // the two is shown at a time.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read loading ? View.GONE : View.VISIBLE
                loadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.progressView.setVisibility(loadingViewVISIBLEViewGONE);
            this.textView.setVisibility(loadingViewGONEViewVISIBLE);
        }
        // 0x6 is the text bit (0x2) or the full-invalidate bit. After setText alone the flags are
        // 0x2, so 0x2 & 0x5 = 0 leaves both visibilities alone and only the string is rewritten.
        // After setLoading alone the flags are 0x1, and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
