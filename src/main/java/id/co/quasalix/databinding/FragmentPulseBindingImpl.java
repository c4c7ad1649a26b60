/*
 * Concrete binding for fragment_pulse. It finds eighteen views, exposes seventeen through the
 * parent's fields and keeps the root privately, and on a binding pass it configures the banner
 * pager. The constructor marks the binding dirty. invalidateAll and executeBindings share
 * mDirtyFlags under a lock, so the pager setup runs only while bit 0x1 is set, and the flags are
 * cleared afterwards. The layout has no variables and no observed fields.
 */
package id.co.quasalix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPulseBindingImpl extends FragmentPulseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(id.co.quasalix.R.id.myScrollView, 2);
        sViewsWithIds.put(id.co.quasalix.R.id.flPhoneNumber, 3);
        sViewsWithIds.put(id.co.quasalix.R.id.etPhoneNumber, 4);
        sViewsWithIds.put(id.co.quasalix.R.id.ivPhoneBook, 5);
        sViewsWithIds.put(id.co.quasalix.R.id.ivClear, 6);
        sViewsWithIds.put(id.co.quasalix.R.id.ivOperator, 7);
        sViewsWithIds.put(id.co.quasalix.R.id.ddNominal, 8);
        sViewsWithIds.put(id.co.quasalix.R.id.llInstantPay, 9);
        sViewsWithIds.put(id.co.quasalix.R.id.cbCheck, 10);
        sViewsWithIds.put(id.co.quasalix.R.id.ivHelp, 11);
        sViewsWithIds.put(id.co.quasalix.R.id.tvInfoUsingPoint, 12);
        sViewsWithIds.put(id.co.quasalix.R.id.tvFeeLabel, 13);
        sViewsWithIds.put(id.co.quasalix.R.id.tvPrice, 14);
        sViewsWithIds.put(id.co.quasalix.R.id.tvCondition, 15);
        sViewsWithIds.put(id.co.quasalix.R.id.tvBuyNow, 16);
        sViewsWithIds.put(id.co.quasalix.R.id.hcpView, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPulseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the banner pager and the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPulseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivPhoneBook is bindings[5] but is passed tenth, after the other three ImageViews in
        // parameter order. ivClear is bindings[6].
        super(bindingComponent, root, 0
            , (id.co.quasalix.baseview.promo.PromoPagerView) bindings[1]
            , (android.widget.CheckBox) bindings[10]
            , (id.co.quasalix.baseview.MyDropDownEditView) bindings[8]
            , (id.co.quasalix.baseview.MyAutoCompleteTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (id.co.quasalix.view.custom.HCustomProgressbar) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (id.co.quasalix.baseview.scrollview.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tag that mapBindings used to find the pager.
        this.bannerPagerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so it resolves back to this binding.
        setRootTag(root);
        // Runs after every field is set, because the rebind it schedules reads bannerPagerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x1, since that is the only bit executeBindings tests. The rebind is
                // requested outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until a binding pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id returns true and nothing is kept.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed together under the lock, so an invalidation that arrives
        // during the pager work sets a fresh bit and schedules another pass. With flags 0x1 the
        // test yields 1 and the setup runs; with flags 0 it is skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                this.bannerPagerView.setPagingVisible(false);
                // The size comes from the home_promo_width and home_promo_height integer
                // resources, read through the pager's own Resources.
                id.co.quasalix.baseview.promo.PromoPagerView.setWidthHeight(this.bannerPagerView, this.bannerPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_width),this.bannerPagerView.getResources().getInteger(id.co.quasalix.R.integer.home_promo_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
