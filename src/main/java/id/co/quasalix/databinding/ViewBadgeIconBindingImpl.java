/*
 * Maps the badge-icon layout's root frame and its three id-matched children into the binding's
 * fields. It keeps a dirty-flag word like the other bindings: invalidateAll sets bit 0x2 and
 * hasPendingBindings reports any nonzero value. setIcon only stores the drawable, and
 * executeBindings only clears the flags, so none of the views is changed by the icon in this
 * class.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBadgeIconBindingImpl extends ViewBadgeIconBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 3 of the four-slot array, and slot 0 is the root frame. That is
        // why the super call takes flCount from slot 2 and imageView from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.co.quasalix.R.id.imageView, 1);
        sViewsWithIds.put(id.co.quasalix.R.id.flCount, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.tvCount, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewBadgeIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBadgeIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; hasPendingBindings returns true from here until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only id 7 is accepted and any other returns false; a value that is not a Drawable throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        // No dirty bit is set and no rebind is requested, so this assignment by itself leaves
        // every view as it is.
        this.mIcon = Icon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every pending bit is cleared without being read, whether it came from invalidateAll
            // or the all-ones start value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
    flag mapping end*/
}
