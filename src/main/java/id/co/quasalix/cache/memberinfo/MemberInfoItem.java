/*
 * A flat record of a member's profile, order and coupon counters, notification flags, session
 * token and related lists. Its two copy methods overwrite different field subsets in place and
 * never touch the lists. Every field that copyFromLeft sets is also set by copy, which adds
 * eCoupon, point, cancelOrd, token, voucher, nonReedemECoupon and onDelivery.
 */
package id.co.quasalix.cache.memberinfo;

import id.co.quasalix.productuser.lastorder.LastOrderItem;
import id.co.quasalix.myelevenia.home.recentorder.RecentOrder;
import id.co.quasalix.productuser.sellerfav.FavSellerItem;
import id.co.quasalix.productuser.wishlist.ProductWishList;

import java.util.List;

public class MemberInfoItem  {
    public int lastOrder;
    public double favStore;
    public String isMinorYn;
    public String gradeName;
    public double order;
    public String email;
    public double qaHistory;
    public String name;
    public String isAuthYn;
    public double wishlist;
    public double confirmOrd;
    public String gradeCode;
    public String orderNoti;
    public String qnaNoti;
    public int onDelivery;
    public double nonReedemECoupon;
    public double voucher;
    public double eCoupon;
    public String point;
    public String token;
    public double cancelOrd;
    public String promoNoti;
    public List<ProductWishList> wishlists;
    public List<FavSellerItem> favSellers;
    public List<LastOrderItem> lastOrders;
    public List<RecentOrder> recentOrders;

    /**
     * A null argument is ignored. Only this subset is copied. lastOrder, eCoupon, point, token,
     * voucher, cancelOrd, onDelivery, nonReedemECoupon, promoNoti and the lists keep their
     * current values.
     */
    public void copyFromLeft(MemberInfoItem left){
        // With a null argument the method returns here and no field changes.
        if(left==null){
            return;
        }

        this.favStore = left.favStore;
        this.isMinorYn = left.isMinorYn;
        this.gradeName = left.gradeName;
        this.order = left.order;
        this.email= left.email;
        this.qaHistory = left.qaHistory;
        // If this item is a MemberInfo's record, copying a null or empty name makes that
        // MemberInfo's isLogged return false.
        this.name= left.name;
        this.isAuthYn= left.isAuthYn;
        this.wishlist = left.wishlist;
        this.confirmOrd = left.confirmOrd;
        this.gradeCode= left.gradeCode;
        this.orderNoti= left.orderNoti;
        this.qnaNoti= left.qnaNoti;
    }

    /**
     * src must not be null. lastOrder, promoNoti and the lists are never copied, so
     * they keep their current values. Every other field is overwritten, nulls included.
     */
    public void copy(MemberInfoItem src){
        // Each copied field is a primitive or an immutable String, so after copy the two items
        // share no mutable state.
        this.isMinorYn = src.isMinorYn;
        this.eCoupon = src.eCoupon;
        this.qaHistory = src.qaHistory;
        this.confirmOrd = src.confirmOrd;
        this.favStore = src.favStore;
        this.point= src.point;
        this.gradeName= src.gradeName;
        this.cancelOrd= src.cancelOrd;
        this.order = src.order;
        this.email= src.email;
        this.token= src.token;
        this.isAuthYn = src.isAuthYn;
        this.name= src.name;
        this.wishlist = src.wishlist;
        this.voucher = src.voucher;
        this.nonReedemECoupon = src.nonReedemECoupon;
        this.gradeCode= src.gradeCode;
        // onDelivery is an int like lastOrder, but unlike lastOrder it is copied here.
        this.onDelivery = src.onDelivery;
        this.orderNoti= src.orderNoti;
        this.qnaNoti= src.qnaNoti;
    }
}
