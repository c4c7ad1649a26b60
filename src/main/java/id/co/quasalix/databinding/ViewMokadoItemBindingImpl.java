/*
 * Fills the view_mokado_item views from a Product, using a dirty-flag mask to track pending work.
 * setProduct, or setVariable with id 12, stores the product, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 to force a full refresh. executeBindings takes a snapshot of the mask
 * and clears it under the object lock. If either bit is set, it reads every displayed value from
 * the product and writes all the views together. The constructor maps 11 view slots, keeps them in
 * fields and calls invalidateAll so that the first pass binds everything.
 */
package id.co.quasalix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;

public class ViewMokadoItemBindingImpl extends ViewMokadoItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by resource id take slots 8 to 10, after slots 0 to 7, which belong to the views
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flImageView, 8);
    sViewsWithIds.put(R.id.imageView, 9);
    sViewsWithIds.put(R.id.ivPlus, 10);
  }
  // views
  private final id.co.quasalix.baseview.LinearLayoutOpacityPressed mboundView0;
  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;

  public ViewMokadoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count, one more than the highest index 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewMokadoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (id.co.quasalix.base.SquareFrameLayout) bindings[8]
      , (id.co.quasalix.base.glide.GlideImageHorizView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      );
    this.ivReview.setTag(null);
    this.llReview.setTag(null);
    this.mboundView0 = (id.co.quasalix.baseview.LinearLayoutOpacityPressed) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvReview.setTag(null);
    this.tvSellerPrice.setTag(null);
    // Links the root view to this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Runs before any product exists, so unless setProduct comes first, the first pass writes null
    // texts, resource 0 and GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced. Both bits fall inside the 0x3
        // mask, so no refresh is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 12 is the id for product; any other id returns false and changes nothing.
      if (12 == variableId) {
          setProduct((Product) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setProduct(Product Product) {
    // The field is stored before the bit is set, so the rebind that follows reads the new product.
    this.mProduct = Product;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared under the lock, so a setProduct that arrives during the
    // pass sets a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String productFinalPrice = null;
        java.lang.String productName = null;
        int productSatisfactionLevel = 0;
        int productReviewImage = 0;
        int productDiscountRate = 0;
        java.lang.String productSellerPrice = null;
        java.lang.String productPercent = null;
        java.lang.String productReviewCount = null;
        id.co.quasalix.cache.Product product = mProduct;
        int satisfactionVisibility = 0;
        int discountVisibility = 0;

        // Bit 0x1 (new product) and bit 0x2 (full refresh) both require every value to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, all the locals keep their defaults: null strings, resource
                // 0, and 0 for the level and the rate.
                if (product != null) {
                    // read product.reviewImage
                    productReviewImage = product.getReviewImage();
                    // read product.finalPrice
                    productFinalPrice = product.getFinalPrice();
                    // read product.productName
                    productName = product.productName;
                    // read product.satisfactionLevel
                    productSatisfactionLevel = product.getSatisfactionLevel();
                    // read product.sellerPrice
                    productSellerPrice = product.getSellerPrice();
                    // read product.getPercent(getRoot().getContext())
                    productPercent = product.getPercent(getRoot().getContext());
                    // read product.getReviewCount(getRoot().getContext())
                    productReviewCount = product.getReviewCount(getRoot().getContext());
                    // read product.getDiscountRate()
                    productDiscountRate = product.getDiscountRate();
                }

                // For example, a satisfaction level of 3 makes the review frame VISIBLE, while 0
                // or a negative level makes it GONE. The discount rate follows the same rule.
                boolean hasSatisfaction = productSatisfactionLevel > 0;
                boolean hasDiscount = productDiscountRate > 0;

            if((dirtyFlags & 0x3L) != 0) {
                if(hasSatisfaction) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(hasDiscount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read satisfactionLevel > 0 ? View.VISIBLE : View.GONE
                satisfactionVisibility = hasSatisfaction ? android.view.View.VISIBLE : android.view.View.GONE;
                // read discountRate > 0 ? View.VISIBLE : View.GONE
                discountVisibility = hasDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // All eight writes happen together. The percent view takes both its visibility and its
        // text from the discount values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivReview.setImageResource(productReviewImage);
            this.llReview.setVisibility(satisfactionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
            this.mboundView3.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReview, productReviewCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPrice, productSellerPrice);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
