/*
 * Implements the filter dialog binding. One mapping pass fills a twelve-slot array, the
 * constructor hands the slots to the typed fields, and executeBindings writes the default picker
 * texts, the dialog title and the presenter. mDirtyFlags, guarded by the object's lock, records
 * pending work: 0x1 for a new presenter and 0x2 for a full rebind. invalidateAll and
 * setDialogPresenter set a bit and ask for a rebind, and executeBindings uses up the bits.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;

public class DialogProductListFilterBindingImpl extends DialogProductListFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 11 are found by view id here; slots 0 to 3 (root, title, brand picker
        // and location picker) have no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etKeyword, 4);
        sViewsWithIds.put(R.id.etPriceMin, 5);
        sViewsWithIds.put(R.id.etPriceMax, 6);
        sViewsWithIds.put(R.id.tvRangePriceError, 7);
        sViewsWithIds.put(R.id.productListFilterDeliveryView, 8);
        sViewsWithIds.put(R.id.productListShippingView, 9);
        sViewsWithIds.put(R.id.tvReset, 10);
        sViewsWithIds.put(R.id.tvSearch, 11);
    }
    @NonNull
    private final id.co.quasalix.baseview.dialog.TitleDialog mboundView1;

    public DialogProductListFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogProductListFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to etPriceMax and slot 5 to etPriceMin, which matches the id table above
        // even though the arguments list max first.
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.ComboPopUp) bindings[2]
            , (id.co.quasalix.baseview.ComboPopUp) bindings[3]
            , (id.co.quasalix.baseview.edittext.MyEditText) bindings[4]
            , (id.co.quasalix.baseview.edittext.MyEditText) bindings[6]
            , (id.co.quasalix.baseview.edittext.MyEditText) bindings[5]
            , (id.co.quasalix.productlist.base.filter.deliverymethod.ProductListFilterDeliveryView) bindings[8]
            , (id.co.quasalix.productlist.base.filter.ProductListShippingView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.cpBrand.setTag(null);
        this.cpSellerLocation.setTag(null);
        this.mboundView1 = (id.co.quasalix.baseview.dialog.TitleDialog) bindings[1];
        this.mboundView1.setTag(null);
        // this.root is the LinearLayout field, not the constructor's root parameter, which is the
        // one passed to setRootTag on the next line.
        this.root.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the default texts and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending presenter bit; the presenter is still applied because the
                // 0x3 mask in executeBindings covers both bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is this layout's id for the dialog presenter; unknown ids return false and change
        // nothing.
        if (5 == variableId) {
            setDialogPresenter((id.co.quasalix.baseview.dialog.PresenterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogPresenter(@Nullable id.co.quasalix.baseview.dialog.PresenterDialog DialogPresenter) {
        this.mDialogPresenter = DialogPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter called while the views are being
            // updated schedules another pass.
            mDirtyFlags = 0;
        }
        id.co.quasalix.baseview.dialog.PresenterDialog dialogPresenter = mDialogPresenter;
        java.lang.String allBrandText = null;
        java.lang.String allLocationText = null;
        java.lang.String filterTitle = null;
        android.content.res.Resources mboundView1Resources = null;
        android.content.res.Resources cpSellerLocationResources = null;
        android.content.res.Resources cpBrandResources = null;

        // Example: flags 0x1 give 0x1 here, so only setPresenter runs; flags 0x3 run both blocks.
        long dirtyFlagsAndBatch = dirtyFlags & 0x3L;
        if ((dirtyFlags & 0x2L) != 0) {
                // Each string is read through the Resources of the view that shows it.
                cpBrandResources = cpBrand.getResources();
                allBrandText = cpBrandResources.getString(R.string.all_brand);
                cpSellerLocationResources = cpSellerLocation.getResources();
                allLocationText = cpSellerLocationResources.getString(R.string.search_all_location);
                mboundView1Resources = mboundView1.getResources();
                filterTitle = mboundView1Resources.getString(R.string.filter);

                this.cpBrand.setText(allBrandText);
                this.cpSellerLocation.setText(allLocationText);
                this.mboundView1.setTitle(filterTitle);
        }
        if (dirtyFlagsAndBatch != 0) {
            // Passes the presenter as stored, null included.
            this.mboundView1.setPresenter(dialogPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogPresenter
        flag 1 (0x2L): full rebind (static texts and title)
    flag mapping end*/
}
